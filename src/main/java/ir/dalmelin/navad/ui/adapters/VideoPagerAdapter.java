package ir.dalmelin.navad.UI.adapters;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.constants.AppConstants;
import ir.dalmelin.navad.ui.base.BaseTabFragment;
import ir.dalmelin.navad.ui.fragments.video_list.VideoListFragment;

/**
 * The video screen's pages: the most viewed, the latest and the special videos, each the video
 * list of the current version. A page loads its list when it is first shown (see TabPagerListener).
 */
public class VideoPagerAdapter extends FragmentPagerAdapter {

    private static final VideoListFragment.VideoMode[] MODES = {
            VideoListFragment.VideoMode.POPULAR, VideoListFragment.VideoMode.LAST, VideoListFragment.VideoMode.SPECIAL};
    private static final int[] TITLES = {
            R.string.tab_title_video_popular, R.string.tab_title_video_last, R.string.tab_title_video_special};

    private final Context context;
    private final BaseTabFragment[] fragments = new BaseTabFragment[MODES.length];

    public VideoPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle arguments = new Bundle();
        arguments.putString(AppConstants.MODE, MODES[position].name());
        fragments[position] = new VideoListFragment();
        fragments[position].setArguments(arguments);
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
        return MODES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(TITLES[position]);
    }

    /**
     * The page's fragment, or null while the pager has not made or restored it.
     */
    public BaseTabFragment getFragment(int position) {
        return fragments[position];
    }
}
