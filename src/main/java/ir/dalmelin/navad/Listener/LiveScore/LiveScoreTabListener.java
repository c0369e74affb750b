package ir.dalmelin.navad.Listener.LiveScore;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

/**
 * Turns the live-score pager to the page of the tab chosen.
 */
public class LiveScoreTabListener extends TabLayout.ViewPagerOnTabSelectedListener {

    public LiveScoreTabListener(ViewPager viewPager) {
        super(viewPager);
    }
}
