package ir.dalmelin.navad.Listener.tab;

import android.content.Context;
import android.support.v4.view.ViewPager;

import ir.dalmelin.navad.Listener.Index.ViewPagerTabListener;
import ir.dalmelin.navad.UI.adapters.DetailPagerAdapter;
import ir.dalmelin.navad.ui.base.BaseTabFragment;

/**
 * The video detail's tabs: turns the pager to the selected tab and shows its page, as
 * ViewPagerTabListener does for the home's news.
 */
public class TabPageSelectListener extends ViewPagerTabListener {

    public TabPageSelectListener(ViewPager viewPager, Context context) {
        super(viewPager, context);
    }

    @Override
    protected BaseTabFragment fragmentAt(int position) {
        return ((DetailPagerAdapter) viewPager.getAdapter()).getFragment(position);
    }
}
