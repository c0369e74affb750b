package ir.dalmelin.navad.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.dalmelin.navad.R;

/**
 * Toolbar, tab, share and size helpers shared by the older screens.
 */
public class AppUtils {

    /**
     * Makes the toolbar the activity's action bar with an up button (the screens finish on
     * android.R.id.home); a null title keeps the activity's label.
     */
    public static void setupToolbar(AppCompatActivity activity, Toolbar toolbar, String title) {
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            if (title != null) actionBar.setTitle(title);
        }
    }

    public static int dpToPx(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Makes the toolbar the activity's action bar without an up button, for the screens reached
     * from the bottom bar; a null title keeps the activity's label.
     */
    public static void applyToolbar(AppCompatActivity activity, Toolbar toolbar, String title) {
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null && title != null) actionBar.setTitle(title);
    }

    /**
     * Gives the tabs' titles the app's font (that of PersianTextView); call it once the tabs are
     * there.
     */
    public static void applyTabLayout(TabLayout tabLayout, Context context) {
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/IRAN_Sans.ttf");
        ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            ViewGroup tab = (ViewGroup) strip.getChildAt(i);
            for (int j = 0; j < tab.getChildCount(); j++)
                if (tab.getChildAt(j) instanceof TextView) ((TextView) tab.getChildAt(j)).setTypeface(font);
        }
    }

    /** Offers the text to the apps that share plain text. */
    public static void shareText(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.shareTitle)));
    }
}
