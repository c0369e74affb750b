/*
 * Builds the home screen: a two-page ViewPager tied to a TabLayout, plus toolbar, bottom bar,
 * drawer and a floating search view. onCreate injects dependencies, lays out and binds the views,
 * then calls initViewPager, which installs a ViewPagerAdapter, relabels the tabs through
 * createTabView and opens on the second page. The adapter and the page-change listener share the
 * fragments array: the adapter fills a slot whenever the pager creates or restores a page, and the
 * listener calls onShowFragment on whichever slot is filled for the page being scrolled or
 * selected. Back presses pop the fragment back stack first, then open the drawer, then finish.
 */
package ir.dalmelin.navad.ui.activities.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.google.firebase.analytics.FirebaseAnalytics;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.constants.AppConstants;
import ir.dalmelin.navad.data.repository.SharedPreferencesRepository;
import ir.dalmelin.navad.ui.base.BaseActivity;
import ir.dalmelin.navad.ui.base.BaseTabFragment;
import ir.dalmelin.navad.ui.fragments.home_stages.StagesFragment;
import ir.dalmelin.navad.ui.fragments.home_standing.StandingFragment;
import ir.dalmelin.navad.ui.listener.CustomBottomBar;
import ir.dalmelin.navad.ui.listener.CustomToolbar;
import ir.dalmelin.navad.utils.ViewUtil;

import javax.inject.Inject;

public class HomeActivity
        extends BaseActivity
        implements HomeMvpView {

    @Inject
    CustomToolbar customToolbar;
    @Inject
    CustomBottomBar customBottomBar;
    @Inject
    SharedPreferencesRepository preferencesRepository;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.floating_search_view)
    FloatingSearchView floatingSearchView;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.bottombar)
    LinearLayout bottombar;

    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy, which sets the bound
     * view fields back to null.
     */
    private Unbinder unbinder;
    /**
     * Filled by ViewPagerAdapter.instantiateItem, one slot per page. A slot stays null until the
     * pager asks for that page, so every read checks for null.
     */
    private BaseTabFragment fragments[];

    /**
     * Runs after setupWithViewPager has made one tab per adapter page, so getTabCount is 2 here;
     * tab 0 gets the schedule title and every later tab the stage title. The adapter defines no
     * page titles, so these labels are the only tab text.
     */
    @Override
    public void createTabView() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {

            switch (i) {
                case 0:
                    tabLayout.getTabAt(i).setText(getResources().getString(R.string.tab_title_schedule));
                    break;
                default:
                    tabLayout.getTabAt(i).setText(getResources().getString(R.string.tab_title_stage));
                    break;
            }
        }
        ViewUtil.changeTabsFont(tabLayout);
    }

    @Override
    public void initViewPager() {
        // Building the adapter also allocates the fragments array, so it has to happen before the
        // listener below can read it.
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        // A limit of 2 covers both pages, so neither page fragment is torn down when the user
        // swipes away from it.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        createTabView();
        // Opens on index 1, the StandingFragment page; the listener is added only afterwards, so
        // this first selection does not reach onShowFragment.
        viewPager.setCurrentItem(1);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Called on every scroll frame, so onShowFragment can run many times per swipe;
                // position is the left page of the pair on screen, 0 or 1 here.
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

    /**
     * Three cases in order: with back-stack entries, hide the keyboard and pop one entry; with an
     * empty stack and the start drawer closed, open it; with the drawer already open, finish the
     * activity. So from the bare screen it takes two presses to leave.
     */
    @Override
    public void onBackPressed() {
        // The keyboard is hidden only when some view holds focus, and before the pop so it does
        // not stay over the screen underneath.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            View currentFocus = getCurrentFocus();
            if (currentFocus != null)
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            getSupportFragmentManager().popBackStack();
        } else
            if (!drawerLayout.isDrawerOpen(Gravity.START))
                drawerLayout.openDrawer(Gravity.START);
            else if (drawerLayout.isDrawerOpen(Gravity.START))
                finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Fills the three @Inject fields; every later step in onCreate uses one of them or the
        // bound views.
        applicationComponent().inject(this);
        addBaseLayout(R.layout.layout_home);
        // Binding searches the window's decor view, so it must follow setContentView and
        // addBaseLayout; a missing id fails here instead of later.
        unbinder = ButterKnife.bind(this);
        // A stored LOCALE value of "APPLICATION_SPORT" is rewritten to "fa_IR"; any other stored
        // value is left as it is.
        if (preferencesRepository.getString("LOCALE").equals("APPLICATION_SPORT"))
            preferencesRepository.addString("LOCALE", "fa_IR");
        changeStatusBar(AppConstants.StatusBarHandler.NO_LIMIT);
        // toolbar and bottombar are bound views, so these calls need bind to have run first.
        customToolbar.initToolbar(this, toolbar, CustomToolbar.ToolbarMode.HOME);
        customBottomBar.init(this, bottombar, CustomBottomBar.Mode.HOME);
        initDrawerLayout(drawerLayout, 0);
        initViewPager();
        // Logs one SELECT_CONTENT event with ITEM_NAME "ACTIVITY_HOME" per onCreate, so a
        // recreated activity, for example after rotation, logs again.
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "ACTIVITY_HOME");
        getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind sets every bound view field back to null and throws if called a second time.
        unbinder.unbind();
    }

    @Override
    public void onToolbarFirstButtonClick() {
        // Moves focus into the floating search view, the only use of that bound view in this
        // class.
        floatingSearchView.setSearchFocused(true);
    }

    @Override
    public void onToolbarRightButtonClick() {
        drawerHandler();
    }

    /**
     * Inner (non-static) class so it can write the activity's fragments array; each new adapter
     * replaces that array with two empty slots.
     */
    private class ViewPagerAdapter
            extends FragmentPagerAdapter {

        private final int FRAGMENT_COUNT = 2;

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
            fragments = new BaseTabFragment[FRAGMENT_COUNT];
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
            fragments[position] = (BaseTabFragment) super.instantiateItem(container, position);
            return fragments[position];
        }

        /**
         * getCount limits position to 0 or 1, so the default branch is not reached: 0 gives a
         * StagesFragment and 1 a StandingFragment.
         */
        @Override
        public Fragment getItem(int position) {

            BaseTabFragment baseTabFragment;
            switch (position) {
                case 0:
                    baseTabFragment = new StagesFragment();
                    break;
                case 1:
                    baseTabFragment = new StandingFragment();
                    break;
                default:
                    baseTabFragment = new StagesFragment();
                    break;

            }
            // instantiateItem stores the returned fragment in the same slot right after, so the
            // slot ends up holding this fragment either way.
            fragments[position] = baseTabFragment;
            return fragments[position];
        }
    }
}
