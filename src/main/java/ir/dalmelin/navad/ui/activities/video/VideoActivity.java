/*
 * Shows three VideoListFragment pages in a ViewPager with matching tabs: popular at index 0,
 * latest at index 1 and special at index 2. onCreate sets up the shared screen frame and then
 * initViewPager, which builds the adapter, links the tabs, titles them through createTabView and
 * opens on the middle page. The adapter and the page listener share the fragments array: the
 * adapter fills each slot as it makes or restores a page, and the listener calls onShowFragment on
 * whichever slot is filled.
 */
package ir.dalmelin.navad.ui.activities.video;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.analytics.FirebaseAnalytics;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.constants.AppConstants;
import ir.dalmelin.navad.ui.base.BaseActivity;
import ir.dalmelin.navad.ui.fragments.video_list.VideoListFragment;
import ir.dalmelin.navad.ui.listener.CustomBottomBar;
import ir.dalmelin.navad.ui.listener.CustomToolbar;
import ir.dalmelin.navad.utils.ViewUtil;

import javax.inject.Inject;

public class VideoActivity extends BaseActivity implements VideoMvpView {

    private Unbinder unbinder;
    @Inject
    CustomToolbar customToolbar;

    @Inject
    CustomBottomBar customBottomBar;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.bottombar)
    LinearLayout bottombar;

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;

    /**
     * An entry is filled when the adapter's instantiateItem hands back that page, so it may stay
     * null until then, which is why every read checks for null.
     */
    private VideoListFragment[] fragments;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        applicationComponent().inject(this);
        // The page body comes from layout_official_list, and its viewPager and tabLayout ids must
        // exist before ButterKnife.bind on the next line.
        addBaseLayout(R.layout.layout_official_list);
        unbinder = ButterKnife.bind(this);
        changeStatusBar(AppConstants.StatusBarHandler.NO_LIMIT);
        customToolbar.initToolbar(this, toolbar, CustomToolbar.ToolbarMode.HOME);
        customBottomBar.init(this,bottombar, CustomBottomBar.Mode.VIDEO);
        initDrawerLayout(drawerLayout, 2);

        // This must come after binding, because it uses viewPager and tabLayout.
        initViewPager();

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "ACTIVITY_VIDEO_LIST");
        getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onToolbarRightButtonClick() {
        drawerHandler();
    }

    @Override
    public void createTabView() {
        // Indexes map to the same modes as getItem: 0 is popular, 2 is special, and any other
        // index, so index 1, is latest, which keeps each tab's text in line with its fragment's
        // mode.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {

            switch (i) {
                case 0:
                    tabLayout.getTabAt(i).setText(getResources().getString(R.string.tab_title_video_popular));
                    break;
                case 2:
                    tabLayout.getTabAt(i).setText(getResources().getString(R.string.tab_title_video_special));
                    break;
                default:
                    tabLayout.getTabAt(i).setText(getResources().getString(R.string.tab_title_video_last));
                    break;
            }
        }

        // Fonts are changed after the texts are set, so the tab views already hold their titles.
        ViewUtil.changeTabsFont(tabLayout);
    }

    @Override
    public void initViewPager() {
        // Making the adapter also allocates the fragments array, so it must happen before the page
        // listener below can read the array.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every page alive from any position, so slots once
        // filled are not dropped by the pager.
        viewPager.setOffscreenPageLimit(3);
        // setupWithViewPager makes one tab for each adapter page; the adapter gives no page
        // titles, so createTabView then sets their text.
        tabLayout.setupWithViewPager(viewPager);

        createTabView();

        // Opens on index 1, the latest videos page.
        viewPager.setCurrentItem(1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The position is the leftmost visible page and this fires on every scroll step,
                // so onShowFragment can run many times during one swipe.
                if (fragments[position] != null) {
                    fragments[position].onShowFragment();
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Slots are read by position with a null check, since a page may not have been
                // made yet.
                if (fragments[position] != null) {
                    fragments[position].onShowFragment();
                }
            }
        });
    }


    private class ViewPagerAdapter extends FragmentPagerAdapter {

        /**
         * Each new adapter replaces the activity's fragments array with three empty slots.
         */
        public ViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            fragments = new VideoListFragment[3];
        }

        @Override
        public int getCount() {
            // The count of 3 must match the array length and the index cases in getItem and
            // createTabView.
            return 3;
        }

        /**
         * Pages that the FragmentManager restores skip getItem, so the slot is filled here from
         * whichever page the pager hands back.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The cast expects every page to be a VideoListFragment, which holds as long as
            // getItem creates only that type.
            fragments[position] = (VideoListFragment) super.instantiateItem(container, position);
            return fragments[position];
        }

        @Override
        public Fragment getItem(int position) {

            // The mode is passed as the enum constant's name under AppConstants.MODE: 0 is
            // POPULAR, 2 is SPECIAL, and any other index is LAST.
            Bundle bundle = new Bundle();
            switch (position) {
                case 0:
                    bundle.putString(AppConstants.MODE, VideoListFragment.VideoMode.POPULAR.name());
                    break;
                case 2:
                    bundle.putString(AppConstants.MODE, VideoListFragment.VideoMode.SPECIAL.name());
                    break;
                default:
                    bundle.putString(AppConstants.MODE, VideoListFragment.VideoMode.LAST.name());
                    break;
            }

            // The new fragment is stored in its slot as well, though instantiateItem overwrites
            // the slot with the same page right after.
            fragments[position] = new VideoListFragment();
            fragments[position].setArguments(bundle);

            return fragments[position];
        }
    }
}
