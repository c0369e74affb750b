package ir.dalmelin.navad.features.search.listeners;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

/**
 * Turns the search screen's pager to the page of the selected tab.
 */
public class SearchTabListener implements TabLayout.OnTabSelectedListener {

    private final ViewPager viewPager;

    public SearchTabListener(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
