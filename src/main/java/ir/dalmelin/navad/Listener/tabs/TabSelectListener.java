package ir.dalmelin.navad.Listener.tabs;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import ir.dalmelin.navad.R;

/**
 * The match detail's tabs: the tab chosen turns the pager to its page and takes its active icon;
 * the tab left takes its inactive one.
 */
public class TabSelectListener implements TabLayout.OnTabSelectedListener {

    private static final int[] ACTIVE = {R.drawable.detail_data_active, R.drawable.event_timer, R.drawable.detail_chart_active};
    private static final int[] INACTIVE = {R.drawable.detail_data_deactive, R.drawable.event_timer_deactive, R.drawable.detail_chart_deactive};

    private final ViewPager viewPager;

    public TabSelectListener(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
        tab.setIcon(ACTIVE[tab.getPosition()]);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        tab.setIcon(INACTIVE[tab.getPosition()]);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
