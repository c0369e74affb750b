/*
 * Keeps the pager in step with the gallery tab bar: selecting a tab sets the pager's current item
 * to that tab's position, while unselect and reselect do nothing.
 */
package ir.dalmelin.navad.Listener.gallery;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

/**
 * Shows the page of the selected gallery tab.
 */
public class GalleryTabListener implements TabLayout.OnTabSelectedListener {

    private final ViewPager viewPager;

    /**
     * The activity argument is not stored, and a null pager makes each selection a no-op.
     */
    public GalleryTabListener(ViewPager viewPager, Activity activity) {
        this.viewPager = viewPager;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (viewPager != null) viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
