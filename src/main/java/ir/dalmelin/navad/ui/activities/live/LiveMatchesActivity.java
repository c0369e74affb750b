/*
 * Shows live-match lists in a four-page ViewPager tied to a TabLayout, with toolbar, bottom bar
 * and drawer. Every page is a LiveListFragment; getItem tells them apart only by the MODE string
 * in its arguments: BY_DATE, TOMORROW, TODAY or YESTERDAY for indexes 0 to 3. onCreate injects,
 * lays out, attaches the presenter, binds views and calls initViewPager, which labels the tabs and
 * opens on the today page. The adapter fills the shared fragments array, the page-change listener
 * calls onShowFragment on filled slots, and onDestroy unbinds the views and detaches the
 * presenter.
 */
package ir.dalmelin.navad.ui.activities.live;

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
import ir.dalmelin.navad.ui.fragments.live_list.LiveListFragment;
import ir.dalmelin.navad.ui.listener.CustomBottomBar;
import ir.dalmelin.navad.ui.listener.CustomToolbar;
import ir.dalmelin.navad.utils.ViewUtil;

import javax.inject.Inject;

public class LiveMatchesActivity extends BaseActivity implements LiveMatchesMvpView {

    @Inject
    CustomToolbar customToolbar;
    @Inject
    CustomBottomBar customBottomBar;
    @Inject
    LiveMatchesPresenter presenter;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.bottombar)
    LinearLayout bottombar;

    private Unbinder unbinder;
    /**
     * One slot per page, filled by instantiateItem. A slot is null until that page is created.
     */
    private LiveListFragment fragments[];

    /**
     * Tab index to label: 0 gets the calendar icon and no text, 1 tomorrow, 3 yesterday, and 2
     * falls to the default, today, matching the mode getItem gives each index.
     */
    @Override
    public void createTabView() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            switch (i) {
                case 0:
                    tabLayout.getTabAt(i).setIcon(getResources().getDrawable(R.drawable.ic_calender));
                    break;
                case 1:
                    tabLayout.getTabAt(i).setText(getResources().getString(R.string.tab_title_tomorrow));
                    break;
                case 3:
                    tabLayout.getTabAt(i).setText(getResources().getString(R.string.tab_title_yesterday));
                    break;
                default:
                    tabLayout.getTabAt(i).setText(getResources().getString(R.string.tab_title_today));
                    break;
            }
        }
        ViewUtil.changeTabsFont(tabLayout);
    }

    @Override
    public void initViewPager() {
        // Building the adapter allocates the fragments array that the listener reads.
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        // A limit of 4 covers all four pages, so every list stays in memory while the activity
        // shows any one of them.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setupWithViewPager(viewPager);
        createTabView();
        // Index 2 is the today page; the listener is registered afterwards, so this first
        // selection does not call onShowFragment.
        viewPager.setCurrentItem(2);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Runs on every scroll frame, with position as the left page of the visible pair,
                // 0 to 3 here.
                if (fragments[position] != null)
                    fragments[position].onShowFragment();
            }

            @Override
            public void onPageSelected(int position) {
                if (fragments[position] != null) {
                    fragments[position].onShowFragment();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        applicationComponent().inject(this);
        addBaseLayout(R.layout.layout_official_list);
        // The presenter is attached before the views are bound and detached in onDestroy after
        // they are unbound.
        presenter.attachView(this);
        unbinder = ButterKnife.bind(this);
        changeStatusBar(AppConstants.StatusBarHandler.NO_LIMIT);
        customToolbar.initToolbar(this, toolbar, CustomToolbar.ToolbarMode.HOME);
        customBottomBar.init(this, bottombar, CustomBottomBar.Mode.LIVE);
        initDrawerLayout(drawerLayout, 4);
        initViewPager();
        Bundle params = new Bundle();
        // One SELECT_CONTENT event with ITEM_NAME "ACTIVITY_LIVE_LIST" per onCreate.
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "ACTIVITY_LIVE_LIST");
        getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
        // Runs after the tabs exist, so all four tabs show at once instead of in a scrolling
        // strip.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        presenter.detachView();
    }

    @Override
    public void onToolbarRightButtonClick() {
        drawerHandler();
    }

    /**
     * Inner class so it can write the activity's fragments array; creating an adapter replaces the
     * array with four empty slots.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {

        private final int FRAGMENT_COUNT = 4;

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
            fragments = new LiveListFragment[FRAGMENT_COUNT];
        }

        @Override
        public int getCount() {
            return FRAGMENT_COUNT;
        }

        /**
         * Pages that the FragmentManager restores skip getItem, so the slot is filled here from
         * whichever page the pager hands back.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            fragments[position] = (LiveListFragment) super.instantiateItem(container, position);
            return fragments[position];
        }

        /**
         * Builds a fresh LiveListFragment for the position; the arguments carry the enum
         * constant's name under AppConstants.MODE, so position 1 stores "TOMORROW". getCount keeps
         * position within 0 to 3, so the default branch serves only index 2.
         */
        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            switch (position) {
                case 0:
                    bundle.putString(AppConstants.MODE, LiveListFragment.LiveMode.BY_DATE.name());
                    break;
                case 1:
                    bundle.putString(AppConstants.MODE, LiveListFragment.LiveMode.TOMORROW.name());
                    break;
                case 3:
                    bundle.putString(AppConstants.MODE, LiveListFragment.LiveMode.YESTERDAY.name());
                    break;
                default:
                    bundle.putString(AppConstants.MODE, LiveListFragment.LiveMode.TODAY.name());
                    break;
            }
            // Arguments are set before the fragment goes back to the pager, so they are in place
            // when the fragment is first added.
            fragments[position] = new LiveListFragment();
            fragments[position].setArguments(bundle);
            return fragments[position];
        }
    }
}
