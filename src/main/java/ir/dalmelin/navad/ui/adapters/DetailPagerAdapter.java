package ir.dalmelin.navad.UI.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.ui.base.BaseTabFragment;
import ir.dalmelin.navad.ui.fragments.base_comment.BaseCommentFragment;
import ir.dalmelin.navad.ui.fragments.base_related.BaseRelatedFragment;

/**
 * The video detail's tabs: its comments and its related content, the current version's pages.
 */
public class DetailPagerAdapter extends FragmentPagerAdapter {

    private final Context context;
    private final BaseTabFragment[] fragments = new BaseTabFragment[2];

    public DetailPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        fragments[position] = position == 0 ? new BaseCommentFragment() : new BaseRelatedFragment();
        return fragments[position];
    }

    /**
     * Pages that the FragmentManager restores skip getItem, so the slot is filled here from
     * whichever page the pager hands back.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        fragments[position] = (BaseTabFragment) super.instantiateItem(container, position);
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(position == 0 ? R.string.tab_title_comment : R.string.tab_title_related);
    }

    /**
     * The page's fragment, or null while the pager has not made or restored it.
     */
    public BaseTabFragment getFragment(int position) {
        return fragments[position];
    }
}
