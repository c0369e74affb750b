/*
 * Shows one team under a collapsing header with three tabbed pages. onCreate reads the team id,
 * tournament id and name, and the display name and icon from the intent, and shows the name and
 * icon at once. It then asks the presenter for the full team, and initTeam receives the result and
 * replaces the flag and title. The pager adapter creates the tab fragments, gives each one the
 * team and tournament arguments, and stores it in the shared fragments array so the page listeners
 * can call onShowFragment. onOffsetChanged slides the title and fades the flag and slogan as the
 * app bar collapses.
 */
package ir.dalmelin.navad.ui.activities.team_detail;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.constants.AppConstants;
import ir.dalmelin.navad.data.model.Team;
import ir.dalmelin.navad.ui.base.BaseActivity;
import ir.dalmelin.navad.ui.base.BaseTabFragment;
import ir.dalmelin.navad.ui.customview.PersianTextView;
import ir.dalmelin.navad.ui.fragments.team_matches.TeamMatchesFragment;
import ir.dalmelin.navad.ui.fragments.team_overview.TeamOverviewFragment;
import ir.dalmelin.navad.ui.fragments.team_players.TeamPlayersFragment;
import ir.dalmelin.navad.ui.listener.CustomToolbar;
import ir.dalmelin.navad.utils.ViewUtil;

import javax.inject.Inject;

public class TeamDetailActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, TeamDetailMvpView {


    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;


    @BindView(R.id.main_appbar)
    AppBarLayout mainAppBar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.flag)
    ImageView flag;
    @BindViews({R.id.title, R.id.slogan})
    PersianTextView[] titles;


    @Inject
    TeamDetailPresenter presenter;
    @Inject
    CustomToolbar customToolbar;
    /**
     * The adapter constructor allocates this with one slot per page, indexed by position, so it is
     * null until initViewPager runs.
     */
    private BaseTabFragment[] fragments;
    private Unbinder unbinder;
    /**
     * Kept as a field so that every offset callback uses the same curve; with the default factor
     * it squares its input.
     */
    private AccelerateInterpolator interpolator = new AccelerateInterpolator();
    private int tournamentID;
    private int teamID;
    private String tournamentName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        applicationComponent().inject(this);

        // The team layout is added before binding, since the bound ids must be in the view tree.
        addBaseLayout(R.layout.layout_team_detail);
        presenter.attachView(this);
        // Binding happens before getTeam is called, so the view fields are set by the time the
        // async result reaches initTeam.
        unbinder = ButterKnife.bind(this);
        changeStatusBar(AppConstants.StatusBarHandler.NO_LIMIT);
        customToolbar.initToolbar(this, toolbar, CustomToolbar.ToolbarMode.TEAM_DETAIL);
        if (getIntent() != null) {
            // Missing int extras default to 0 and missing string extras to null, so a bare intent
            // requests team 0.
            teamID = getIntent().getIntExtra(AppConstants.INTEGER_KEY, 0);
            tournamentID = getIntent().getIntExtra(AppConstants.TOURNAMENT_KEY, 0);
            tournamentName = getIntent().getStringExtra(AppConstants.TOURNAMENT_NAME);
            String teamName = getIntent().getStringExtra(AppConstants.HOME_NAME_KEY);
            String teamIcon = getIntent().getStringExtra(AppConstants.HOME_LINK_KEY);

            // titles[0] is the title view and titles[1] is the slogan, in the order the binding
            // builds the array.
            titles[0].setText(teamName);

            // This shows the caller's icon until initTeam loads the team's own flag.
            Picasso.with(this).load(teamIcon).fit().centerInside().into(flag);

        }
        mainAppBar.addOnOffsetChangedListener(this);
        presenter.getTeam(teamID);
        initDrawerLayout(drawerLayout, -1);
        // This uses viewPager and tabLayout, so it has to follow ButterKnife.bind.
        initViewPager();

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "ACTIVITY_TEAM_DETAIL");
        getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        presenter.detachView();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int maxScroll = appBarLayout.getTotalScrollRange();
        // verticalOffset runs from 0 when expanded to minus the total scroll range when collapsed,
        // so percentage runs from 0 to 1.
        float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;

        // 9 * height / 12 is integer math before the float multiply, for example a 100 px toolbar
        // gives 900/12 = 75, and at percentage 0.5 the title moves down 37.5 px.
        titles[0].setTranslationY(9 * toolbar.getMeasuredHeight() / 12 * percentage);
        // Alpha is (1 - percentage) squared, for example 0.5 collapsed gives 0.25 and fully
        // collapsed gives 0.
        flag.setAlpha(interpolator.getInterpolation(1 - percentage));
        titles[1].setAlpha(interpolator.getInterpolation(1 - percentage));
    }

    @Override
    public void initTeam(Team team) {
        Picasso.with(this).load(team.getFlag()).fit().centerInside().into(flag);
        // The flag is always reloaded, but the intent's title is kept if the team has no name.
        if (team.getName() != null)
            titles[0].setText(team.getName());

        // The slogan is fixed text and is not taken from the team.
        titles[1].setText("شعار تیم");

    }


    @Override
    public void initViewPager() {

        // A new adapter allocates a fresh fragments array, so any earlier entries are dropped.
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));


        // With 3 pages and a limit of 3 on each side, every page stays alive once it is created,
        // whichever page is current.
        viewPager.setOffscreenPageLimit(3);

        // setupWithViewPager builds one tab per page. The adapter gives no page titles, so
        // createTabView has to run after this to label the tabs.
        tabLayout.setupWithViewPager(viewPager);

        createTabView();
        // Opens on position 2, which getItem maps to the overview page and createTabView labels as
        // overview.
        viewPager.setCurrentItem(2);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // An entry stays null until instantiateItem has run for that page. This fires on
                // every scroll step, so onShowFragment can run many times per swipe.
                if (fragments[position] != null)
                    fragments[position].onShowFragment();
            }

            @Override
            public void onPageSelected(int position) {
                // The same null guard applies as in onPageScrolled, because a page selected before
                // instantiateItem has no entry yet.
                if (fragments[position] != null)
                    fragments[position].onShowFragment();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void createTabView() {

        // Labels follow getItem's order: 0 matches, 1 players, and any other index overview.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            switch (i) {
                case 0:
                    tabLayout.getTabAt(i).setText(getResources().getString(R.string.tab_title_team_matches));

                    break;
                case 1:
                    tabLayout.getTabAt(i).setText(getResources().getString(R.string.tab_title_team_players));

                    break;
                default:
                    tabLayout.getTabAt(i).setText(getResources().getString(R.string.tab_title_team_overview));

                    break;
            }

        }
        // The font is applied after the texts are set, so that all three labels get it.
        ViewUtil.changeTabsFont(tabLayout);
    }

    @Override
    public void onToolbarRightButtonClick() {
        // The right toolbar button acts as back.
        onBackPressed();
    }


    /**
     * Writes into the activity's fragments array, so the page listeners can reach fragments that
     * the pager made or restored.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
            fragments = new BaseTabFragment[3];
        }

        @Override
        public int getCount() {

            // This has to match the fragments array length of 3; a higher count would index past
            // the array in getItem and instantiateItem.
            return 3;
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
        public Fragment getItem(int position) {

            BaseTabFragment baseTabFragment;
            switch (position) {
                case 0:
                    baseTabFragment = new TeamMatchesFragment();
                    break;
                case 1:
                    baseTabFragment = new TeamPlayersFragment();
                    break;
                case 2:
                    baseTabFragment = new TeamOverviewFragment();
                    break;
                default:
                    baseTabFragment = new TeamOverviewFragment();
                    break;
            }

            // instantiateItem later writes the same object into this slot again.
            fragments[position] = baseTabFragment;

            Bundle bundle = new Bundle();
            bundle.putInt(AppConstants.INTEGER_KEY, teamID);
            bundle.putInt(AppConstants.TOURNAMENT_KEY, tournamentID);
            bundle.putString(AppConstants.TOURNAMENT_NAME, tournamentName);
            // Arguments are set before the fragment is returned, so they are in place before it is
            // attached.
            fragments[position].setArguments(bundle);
            return fragments[position];
        }


    }
}
