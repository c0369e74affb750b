package ir.dalmelin.navad.utils;

import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ViewUtil {

    /**
     * Sets the IRAN Sans face on the title of every tab, as the Persian text views have it.
     */
    public static void changeTabsFont(TabLayout tabLayout) {
        Typeface typeface = Typeface.createFromAsset(tabLayout.getContext().getAssets(), "fonts/IRAN_Sans.ttf");
        ViewGroup tabs = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ViewGroup tab = (ViewGroup) tabs.getChildAt(i);
            for (int j = 0; j < tab.getChildCount(); j++) {
                View child = tab.getChildAt(j);
                if (child instanceof TextView) {
                    ((TextView) child).setTypeface(typeface);
                }
            }
        }
    }
}
