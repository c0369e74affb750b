package ir.dalmelin.navad.Listener.LiveScore;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

/**
 * Turns the live-score pager to the page of the tab chosen.
 */
public class LiveScoreTabListener implements TabLayout.OnTabSelectedListener {

    private final ViewPager viewPager;

    public LiveScoreTabListener(ViewPager viewPager) {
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
