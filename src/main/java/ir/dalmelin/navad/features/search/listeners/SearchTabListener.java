package ir.dalmelin.navad.features.search.listeners;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

/**
 * Turns the search screen's pager to the page of the selected tab.
 */
public class SearchTabListener extends TabLayout.ViewPagerOnTabSelectedListener {

    public SearchTabListener(ViewPager viewPager) {
        super(viewPager);
    }
}
