package ir.dalmelin.navad.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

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
     * The app's tab look: its Persian face on the tab titles.
     */
    public static void setupTabLayout(TabLayout tabLayout, Context context) {
        ViewUtil.changeTabsFont(tabLayout);
    }

    /**
     * Glide's image requests for the screen.
     */
    public static RequestManager glide(Context context) {
        return Glide.with(context);
    }

    /**
     * Gives the tab titles the app's Persian face; a missing tab layout is left alone.
     */
    public static void applyTabFont(TabLayout tabLayout, Context context) {
        if (tabLayout != null) ViewUtil.changeTabsFont(tabLayout);
    }

    private static Context appContext;

    /**
     * Keeps the application for getConfig.
     */
    public static void init(Activity activity) {
        appContext = activity.getApplicationContext();
    }

    /**
     * The screen's sizes as they are now (after init).
     */
    public static SessionInfo getConfig() {
        return new SessionInfo(appContext);
    }

    /**
     * Gives the status bar the toolbars' colour (Android 5 and later).
     */
    public static void setupActivity(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.official_blue));
    }

    /**
     * The app's Persian face.
     */
    public static Typeface loadTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/IRAN_Sans.ttf");
    }

    /** Offers the text to the apps that share plain text. */
    public static void shareText(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.shareTitle)));
    }
}
