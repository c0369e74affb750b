/*
 * Shows one match. onCreate fills the header from intent extras, calls presenter.getMatchInfo with
 * the match id, and builds a four-page pager whose fragments each receive that id. initMatch
 * rewrites the header from a Match, choosing score, kick-off time or live minute by its status,
 * and makes both team blocks open the team screen. While the screen is resumed, an injected
 * handler that was given this activity listens on the socket's livescore channel, and updateEvent
 * passes events to the events tab. The collapsing app bar drives onOffsetChanged, which scales and
 * fades the header according to how far it has scrolled.
 */
package ir.dalmelin.navad.ui.activities.match_detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.jackandphantom.circularprogressbar.CircleProgressbar;
import com.squareup.picasso.Picasso;

import io.socket.client.Socket;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.constants.AppConstants;
import ir.dalmelin.navad.data.model.Event;
import ir.dalmelin.navad.data.model.Match;
import ir.dalmelin.navad.socket.LiveScoreMatchSocketResponse;
import ir.dalmelin.navad.ui.activities.team_detail.TeamDetailActivity;
import ir.dalmelin.navad.ui.base.BaseActivity;
import ir.dalmelin.navad.ui.base.BaseTabFragment;
import ir.dalmelin.navad.ui.customview.PersianBoldTextView;
import ir.dalmelin.navad.ui.customview.PersianTextView;
import ir.dalmelin.navad.ui.fragments.match_event.MatchEventFragment;
import ir.dalmelin.navad.ui.fragments.match_lineup.MatchLineupFragment;
import ir.dalmelin.navad.ui.fragments.match_pregame.MatchPreGameFragment;
import ir.dalmelin.navad.ui.fragments.match_result.MatchResultFragment;
import ir.dalmelin.navad.ui.listener.CustomToolbar;
import ir.dalmelin.navad.utils.PersianUtil;
import ir.dalmelin.navad.utils.ViewUtil;
import ir.hamsaa.persiandatepicker.util.PersianCalendar;

import javax.inject.Inject;

/**
 * Match detail screen: a header with both teams, the score and the date or live minute, and four
 * tabs. The header collapses with the app bar, and live events arrive over the "livescore" socket
 * while the screen is resumed.
 */
public class MatchDetailActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, MatchDetailMvpView {

    @BindView(R.id.minute)
    PersianTextView minute;
    @BindView(R.id.minuteLayout)
    RelativeLayout minuteLayout;
    @BindView(R.id.minuteProgress)
    CircleProgressbar minuteProgress;
    /**
     * Index 0 is the home block and 1 the away block, following the id order in the annotation;
     * flags and names use the same order.
     */
    @BindViews({R.id.home_layout, R.id.away_layout})
    LinearLayout[] teamLayouts;
    @BindView(R.id.matchScore)
    PersianBoldTextView matchScore;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    /**
     * This field is injected, not bound, and it is set before ButterKnife.bind runs in onCreate.
     */
    @Inject
    CustomToolbar customToolbar;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.main_appbar)
    AppBarLayout mainAppBar;
    private Unbinder unbinder;
    /**
     * Entries stay null until the adapter's instantiateItem has run for that position, so every
     * read must check for null.
     */
    private BaseTabFragment[] fragments;
    /**
     * With the default factor it returns the input squared, so the fade and shrink move fastest
     * just as the bar starts to collapse.
     */
    private AccelerateInterpolator interpolator = new AccelerateInterpolator();

    /**
     * Score text sizes in sp: textLarge when the bar is expanded, textSmall when it is fully
     * collapsed.
     */
    private float textSmall = 20;
    private float textLarge = 22;
    /**
     * Read from the intent in onCreate, and 0 if the extra is absent. It must be set before
     * initViewPager, because getItem copies it into each fragment's arguments.
     */
    private int matchID;

    @Inject
    MatchDetailPresenter presenter;

    @Inject
    LiveScoreMatchSocketResponse socketResponse;
    @BindViews({R.id.home_flag, R.id.away_flag})
    ImageView[] flags;
    @BindViews({R.id.home_name, R.id.away_name})
    PersianTextView[] names;
    @BindView(R.id.matchDate)
    PersianTextView matchDate;
    @BindView(R.id.matchStatus)
    PersianTextView matchStatus;

    /**
     * Taken from the application component in onCreate, and connected only between onResume and
     * onPause.
     */
    private Socket socket;
    /**
     * Both come from the intent and are forwarded unchanged to the team screen.
     */
    private int tournamentID;
    private String tournamentName;

    /**
     * Builds a click listener that opens TeamDetailActivity for one team. The team's name and flag
     * go under HOME_NAME_KEY and HOME_LINK_KEY whichever side was tapped, and tournamentID and
     * tournamentName are read when the click happens, not when the listener is built.
     */
    private View.OnClickListener onTeamDetail(final int teamId, final String teamName, final String teamFlag) {

        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MatchDetailActivity.this, TeamDetailActivity.class);
                i.putExtra(AppConstants.INTEGER_KEY, teamId);
                i.putExtra(AppConstants.TOURNAMENT_KEY, tournamentID);
                i.putExtra(AppConstants.TOURNAMENT_NAME, tournamentName);
                i.putExtra(AppConstants.HOME_NAME_KEY, teamName);
                i.putExtra(AppConstants.HOME_LINK_KEY, teamFlag);
                startActivity(i);
            }
        };
    }

    @Override
    public void createTabView() {
        // Labels are set after setupWithViewPager has created one tab per adapter page. The
        // adapter supplies no page titles, so without this loop the tabs would have no text. Any
        // index above 2 gets the pregame label.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            switch (i) {
                case 0:
                    tabLayout.getTabAt(i).setText(getResources().getString(R.string.tab_title_match_result));
                    break;
                case 1:
                    tabLayout.getTabAt(i).setText(getResources().getString(R.string.tab_title_match_report));
                    break;
                case 2:
                    tabLayout.getTabAt(i).setText(getResources().getString(R.string.tab_title_match_lineup));
                    break;
                default:
                    tabLayout.getTabAt(i).setText(getResources().getString(R.string.tab_title_match_pregame));
                    break;

            }
        }

        // Runs last, once every tab has its label.
        ViewUtil.changeTabsFont(tabLayout);
    }

    @Override
    public void initMatch(Match match) {
        // Overwrites the header that onCreate filled from intent extras, this time using the Match
        // itself.
        Picasso.with(this).load(match.getHome_team().getFlag()).fit().centerInside().into(flags[0]);
        Picasso.with(this).load(match.getAway_team().getFlag()).fit().centerInside().into(flags[1]);
        names[0].setText(match.getHome_team().getName());
        names[1].setText(match.getAway_team().getName());
        // The multiplier is a long literal, so the product is computed in long arithmetic even
        // when start_date is an int.
        PersianCalendar persianCalendar = new PersianCalendar(match.getStart_date() * 1000L);
        // Two lines: day, month name and year on the first, and the start time on the second.
        String date = persianCalendar.getPersianDay() + " " + persianCalendar.getPersianMonthName() + " " + persianCalendar.getPersianYear() + "\n" + match.getStart_time();
        matchDate.setText(PersianUtil.changeNumberToPersian(date));
        // Resets to the not-live layout first, so any status other than inprogress shows the date
        // and hides the minute and status. A status that matches no case leaves the score text as
        // onCreate set it.
        minuteLayout.setVisibility(View.GONE);
        matchStatus.setVisibility(View.GONE);
        matchDate.setVisibility(View.VISIBLE);

        switch (match.getStatus()) {
            case "finished":
                matchScore.setText(PersianUtil.changeNumberToPersian(match.getAway_score() + " - " + match.getHome_score()));
                break;
            case "inprogress":
                matchScore.setText(PersianUtil.changeNumberToPersian(match.getAway_score() + " - " + match.getHome_score()));

                minuteLayout.setVisibility(View.VISIBLE);
                matchStatus.setVisibility(View.VISIBLE);
                matchDate.setVisibility(View.GONE);

                // The live minute comes only from the ELAPSED_KEY extra, not from the Match;
                // without that extra the clock shows 0'.
                int elapsed = 0;
                if (getIntent().hasExtra(AppConstants.ELAPSED_KEY)) {
                    elapsed = getIntent().getIntExtra(AppConstants.ELAPSED_KEY, 0);
                }

                minute.setText(PersianUtil.changeNumberToPersian(elapsed + "'"));
                minuteProgress.setProgress(elapsed);

                matchStatus.setText(match.getStatus_desc());

                // The ring's full scale is 90, so an elapsed value of 45 fills half of it.
                minuteProgress.setMaxProgress(90.f);
                // Halftime and Finished get the muted colour, and the running phases get the
                // accent and live colours. Any other description keeps whatever colours the views
                // already had.
                switch (match.getStatus_desc()) {
                    case "Halftime":
                        matchStatus.setTextColor(getResources().getColor(R.color.text_official_light));
                        minute.setTextColor(getResources().getColor(R.color.text_official_light));
                        break;
                    case "1st half":
                        matchStatus.setTextColor(getResources().getColor(R.color.colorAccent));
                        minute.setTextColor(getResources().getColor(R.color.live_light));
                        break;
                    case "Extra Time - 1st half":
                        matchStatus.setTextColor(getResources().getColor(R.color.colorAccent));
                        minute.setTextColor(getResources().getColor(R.color.live_light));
                        break;
                    case "Penalty":
                        matchStatus.setTextColor(getResources().getColor(R.color.colorAccent));
                        minute.setTextColor(getResources().getColor(R.color.live_light));
                        break;
                    case "2st half":
                        matchStatus.setTextColor(getResources().getColor(R.color.colorAccent));
                        minute.setTextColor(getResources().getColor(R.color.live_light));
                        break;
                    case "Extra Time - 2st half":
                        matchStatus.setTextColor(getResources().getColor(R.color.colorAccent));
                        minute.setTextColor(getResources().getColor(R.color.live_light));
                        break;
                    case "Finished":
                        matchStatus.setTextColor(getResources().getColor(R.color.text_official_light));
                        minute.setTextColor(getResources().getColor(R.color.text_official_light));
                        break;
                }
                break;
            case "notstarted":
                // Before kick-off the score slot shows the start time instead of a score.
                matchScore.setText(PersianUtil.changeNumberToPersian(match.getStart_time()));
                break;
            case "canceled":
                matchScore.setText(PersianUtil.changeNumberToPersian(getResources().getString(R.string.matchStatus_canceledTitle)));
                break;
        }

        // The listeners are attached only here, so tapping a team block does nothing until
        // initMatch has run.
        teamLayouts[0].setOnClickListener(onTeamDetail(match.getHome_team().getId(), match.getHome_team().getName(), match.getHome_team().getFlag()));
        teamLayouts[1].setOnClickListener(onTeamDetail(match.getAway_team().getId(), match.getAway_team().getName(), match.getAway_team().getFlag()));
    }

    @Override
    public void initViewPager() {
        // Creating the adapter also allocates a new four-slot fragments array.
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        // A limit of 3 with only 4 pages keeps every fragment attached, so the references in
        // fragments stay usable after swiping away.
        viewPager.setOffscreenPageLimit(3);

        tabLayout.setupWithViewPager(viewPager);

        createTabView();

        // Opens on index 1, the events tab, which also makes instantiateItem(1) run before any
        // socket update reaches updateEvent.
        viewPager.setCurrentItem(1);

        // Both callbacks tell the page at the given position that it is showing. During a drag,
        // onPageScrolled fires repeatedly with the left-hand visible page, so onShowFragment can
        // be called many times for one swipe.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                if (fragments[position] != null)
                    fragments[position].onShowFragment();
            }

            @Override
            public void onPageSelected(int position) {
                if (fragments[position] != null)
                    fragments[position].onShowFragment();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind runs only after both setContentView and addBaseLayout, because every
        // bound view is required and binding throws if an id is not found in the window.
        setContentView(R.layout.activity_main);
        // Injection must come before any use below of presenter, customToolbar or socketResponse.
        applicationComponent().inject(this);
        addBaseLayout(R.layout.layout_match_detail);

        presenter.attachView(this);
        unbinder = ButterKnife.bind(this);
        changeStatusBar(AppConstants.StatusBarHandler.NO_LIMIT);
        customToolbar.initToolbar(this, toolbar, CustomToolbar.ToolbarMode.MATCH_DETAIL);

        // The launching screen's extras fill the header straight away, and initMatch overwrites
        // them when it runs. A missing extra gives null text or an id of 0.
        if (getIntent() != null) {
            matchID = getIntent().getIntExtra(AppConstants.INTEGER_KEY, 0);
            tournamentID = getIntent().getIntExtra(AppConstants.TOURNAMENT_KEY, 0);
            tournamentName = getIntent().getStringExtra(AppConstants.TOURNAMENT_NAME);

            String homeName = getIntent().getStringExtra(AppConstants.HOME_NAME_KEY);
            String homeLink = getIntent().getStringExtra(AppConstants.HOME_LINK_KEY);
            String awayName = getIntent().getStringExtra(AppConstants.AWAY_NAME_KEY);
            String awayLink = getIntent().getStringExtra(AppConstants.AWAY_LINK_KEY);
            String score = getIntent().getStringExtra(AppConstants.SCORE_KEY);
            String date = getIntent().getStringExtra(AppConstants.DATE_KEY);
            names[0].setText(homeName);
            names[1].setText(awayName);

            Picasso.with(this).load(homeLink).fit().centerInside().into(flags[0]);
            Picasso.with(this).load(awayLink).fit().centerInside().into(flags[1]);
            matchScore.setText(PersianUtil.changeNumberToPersian(score));
            matchDate.setText(PersianUtil.changeNumberToPersian(date));
        }

        socket = applicationComponent().socket();

        // The handler is given this activity before onResume registers it on the socket.
        socketResponse.initView(this);

        mainAppBar.addOnOffsetChangedListener(this);

        // Depends on the matchID read above; with no extra it asks for id 0.
        presenter.getMatchInfo(matchID);
        initDrawerLayout(drawerLayout, -1);

        // Must follow the matchID read, since each fragment's arguments are built from it.
        initViewPager();

        // Logs a SELECT_CONTENT analytics event with this screen's item name each time the
        // activity is created.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "ACTIVITY_MATCH_DETAIL");
        getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Views are cleared before the presenter is detached; the socket listener was already
        // removed in onPause.
        unbinder.unbind();
        presenter.detachView();
    }

    // Shrinks the flags, scales the score and fades names and date as the app bar collapses.
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // percentage is 0 when the bar is expanded and 1 when it is fully collapsed. With a range
        // of 200 and an offset of -100 it is 0.5: the flags scale to (1 - 0.125) squared, about
        // 0.77, the score to 22 + (20 - 22) x 0.5 = 21 sp, and the names and date to alpha 0.25.
        // Fully collapsed gives flags 0.5625, score 20 sp and alpha 0.
        int maxScroll = appBarLayout.getTotalScrollRange();
        float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;

        // Pivots are set on every call so the flags shrink about their centre even if their
        // measured size has changed.
        flags[0].setPivotX(flags[0].getMeasuredWidth() / 2);
        flags[0].setPivotY(flags[0].getMeasuredHeight() / 2);

        flags[0].setScaleX(interpolator.getInterpolation(1 - percentage / 4));
        flags[0].setScaleY(interpolator.getInterpolation(1 - percentage / 4));

        flags[1].setPivotX(flags[1].getMeasuredWidth() / 2);
        flags[1].setPivotY(flags[1].getMeasuredHeight() / 2);
        flags[1].setScaleX(interpolator.getInterpolation(1 - percentage / 4));
        flags[1].setScaleY(interpolator.getInterpolation(1 - percentage / 4));

        matchScore.setTextSize(TypedValue.COMPLEX_UNIT_SP, textLarge + (textSmall - textLarge) * (percentage));

        names[0].setAlpha(interpolator.getInterpolation(1 - percentage));
        names[1].setAlpha(interpolator.getInterpolation(1 - percentage));

        matchDate.setAlpha(interpolator.getInterpolation(1 - percentage));
    }

    @Override
    public void onPause() {
        super.onPause();

        // Removing the listener before disconnecting stops each resume from adding another
        // livescore listener and keeps events from reaching a paused screen.
        socket.off("livescore", socketResponse);

        socket.disconnect();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The listener is registered before connect, so it is already in place when the connection
        // opens.
        socket.on("livescore", socketResponse);
        socket.connect();
    }

    @Override
    public void onToolbarRightButtonClick() {
        // The toolbar's right-hand button acts as back.
        onBackPressed();
    }

    /**
     * Returns the id read in onCreate, or 0 if none was passed.
     */
    public int getMatchID() {
        return matchID;
    }

    /**
     * Passes a socket event to the events tab. Slot 1 must already be filled, and getItem always
     * puts a MatchEventFragment there.
     */
    public void updateEvent(Event event) {
        ((MatchEventFragment) fragments[1]).updateBySocket(event);
    }

    /**
     * Fixed four-page adapter that records each page it hands out in the activity's fragments
     * array.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);

            // A new adapter replaces the array, so references from an earlier adapter are dropped.
            fragments = new BaseTabFragment[4];
        }

        @Override
        public int getCount() {
            // Must stay in step with the array length above and the four tab labels.
            return 4;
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
            // Positions 3 and above fall to the pregame page, matching the labels in
            // createTabView.
            BaseTabFragment fragment;
            switch (position) {
                case 0:
                    fragment = new MatchResultFragment();
                    break;
                case 1:
                    fragment = new MatchEventFragment();
                    break;
                case 2:
                    fragment = new MatchLineupFragment();
                    break;
                default:
                    fragment = new MatchPreGameFragment();
                    break;
            }
            // The page is stored here as well as in instantiateItem, and each page receives only
            // the match id in its arguments.
            fragments[position] = fragment;
            Bundle bundle = new Bundle();
            bundle.putInt(AppConstants.INTEGER_KEY, matchID);
            fragments[position].setArguments(bundle);
            return fragments[position];
        }
    }

}
