package ir.dalmelin.navad.Listener.tab;

import android.content.Context;
import android.support.v4.view.ViewPager;

import ir.dalmelin.navad.Listener.Index.ViewPagerTabListener;
import ir.dalmelin.navad.UI.adapters.VideoPagerAdapter;
import ir.dalmelin.navad.ui.base.BaseTabFragment;

/**
 * The video screen's tabs: turns the pager to the selected tab and shows its page, as
 * ViewPagerTabListener does for the home's news.
 */
public class TabPagerListener extends ViewPagerTabListener {

    public TabPagerListener(ViewPager viewPager, Context context) {
        super(viewPager, context);
    }

    @Override
    protected BaseTabFragment fragmentAt(int position) {
        return ((VideoPagerAdapter) viewPager.getAdapter()).getFragment(position);
    }
}
