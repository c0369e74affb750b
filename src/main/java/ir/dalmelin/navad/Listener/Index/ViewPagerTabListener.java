package ir.dalmelin.navad.Listener.Index;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import ir.dalmelin.navad.UI.adapters.TabPagerAdapter;
import ir.dalmelin.navad.ui.base.BaseTabFragment;

/**
 * Turns the pager to the selected tab, and shows each page's fragment (it loads its list the first
 * time) as the pager comes to it: the first page once laid out, then each page swiped or tapped to.
 */
public class ViewPagerTabListener implements TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener {

    protected final ViewPager viewPager;

    public ViewPagerTabListener(ViewPager viewPager, Context context) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * The fragment of the page at the adapter's position, or null while there is none.
     */
    protected BaseTabFragment fragmentAt(int position) {
        return ((TabPagerAdapter) viewPager.getAdapter()).getFragment(position);
    }

    private void show(int position) {
        BaseTabFragment fragment = fragmentAt(position);
        if (fragment != null && fragment.getView() != null) fragment.onShowFragment();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
        show(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        show(position);
    }

    @Override
    public void onPageSelected(int position) {
        show(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
