/*
 * Shows a team's overview tab: coach and website, a block of ten season statistics, five circles
 * for recent results and a list of title rows. onCreateView inflates the layout, injects the
 * presenter, binds the views and attaches itself to the presenter. onShowFragment then calls
 * startApi once, and startApi asks the presenter for team info and recent matches. The presenter
 * answers asynchronously through the TeamOverviewMvpView callbacks, which fill the bound views.
 * Those views must therefore stay bound until onDestroy unbinds them and detaches the presenter.
 */
package ir.dalmelin.navad.ui.fragments.team_overview;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.constants.AppConstants;
import ir.dalmelin.navad.data.model.Match;
import ir.dalmelin.navad.data.model.Overview;
import ir.dalmelin.navad.data.model.TeamTitles;
import ir.dalmelin.navad.ui.activities.match_detail.MatchDetailActivity;
import ir.dalmelin.navad.ui.base.BaseTabFragment;
import ir.dalmelin.navad.ui.customview.PersianTextView;
import ir.dalmelin.navad.utils.PersianUtil;
import ir.hamsaa.persiandatepicker.util.PersianCalendar;

import java.util.List;

import javax.inject.Inject;

public class TeamOverviewFragment extends BaseTabFragment implements TeamOverviewMvpView {

    /**
     * Index 0 holds the coach view and index 1 the website view, in the order the binding fills
     * the array.
     */
    @BindViews({R.id.coach, R.id.website})
    PersianTextView[] items;
    /**
     * Five result circles; the view at position i shows the match at position i of the list given
     * to initRecentlyMatches.
     */
    @BindViews({R.id.result_a, R.id.result_b, R.id.result_c, R.id.result_d, R.id.result_e})
    TextView[] lastGames;
    /**
     * Ten statistic views whose order is fixed by this ID list: initOverview writes played at
     * index 0 through red cards at index 9, so reordering the IDs changes which number each view
     * shows.
     */
    @BindViews({R.id.played_count, R.id.wins_count, R.id.draws_count, R.id.defits_count,
            R.id.points, R.id.goalsfor, R.id.goalsagainst, R.id.cleanShit, R.id.yellowCard, R.id.redCard})
    PersianTextView[] results;
    @BindView(R.id.error_handling_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.mainPage)
    NestedScrollView mainPage;
    @BindView(R.id.official_header)
    PersianTextView officialHeader;
    @BindView(R.id.teamTitles)
    LinearLayout teamTitles;
    @Inject
    TeamOverviewPresenter presenter;

    private View view;
    private Unbinder unbinder;

    @Override
    public void errorResponse() {
        baseErrorResponse();
    }

    @Override
    public void initOverview(Overview overview) {
        baseInit();
        // The header text comes from the fragment arguments, not from the response, so the
        // tournament name must be in the arguments when the fragment is created.
        officialHeader.setText(getArguments().getString(AppConstants.TOURNAMENT_NAME));
        items[0].setText(overview.getTeam().getCoach());
        items[1].setText(overview.getTeam().getWebsite());
        // Statistics are absent when the response has no statistics object; then the ten views
        // keep whatever text they had and only coach and website change.
        if (overview.getTeamStatistics() != null) {
            results[0].setText(PersianUtil.changeNumberToPersian(overview.getTeamStatistics().getPlayed()));
            results[1].setText(PersianUtil.changeNumberToPersian(overview.getTeamStatistics().getWins()));
            results[2].setText(PersianUtil.changeNumberToPersian(overview.getTeamStatistics().getDraws()));
            results[3].setText(PersianUtil.changeNumberToPersian(overview.getTeamStatistics().getDefeits()));
            results[4].setText(PersianUtil.changeNumberToPersian(overview.getTeamStatistics().getPoints()));
            results[5].setText(PersianUtil.changeNumberToPersian(overview.getTeamStatistics().getGoalsfor()));
            results[6].setText(PersianUtil.changeNumberToPersian(overview.getTeamStatistics().getGoalsagainst()));
            results[7].setText(PersianUtil.changeNumberToPersian(overview.getTeamStatistics().getCleansheets()));
            results[8].setText(PersianUtil.changeNumberToPersian(overview.getTeamStatistics().getYellowcards()));
            results[9].setText(PersianUtil.changeNumberToPersian(overview.getTeamStatistics().getRedcards()));
        }
    }

    @Override
    public void initRecentlyMatches(List<Match> matches) {
        // Walks the list by index, so the first match lands in result_a, the second in result_b
        // and so on; with three matches only the first three circles change.
        for (int index = 0; index < matches.size(); index++) {
            Match match = matches.get(index);
            // A result other than winner, equal or loser matches no case, so the circle keeps its
            // old text and background but still gets a click listener below.
            switch (match.getResult()) {
                case "winner":
                    lastGames[index].setText("W");
                    lastGames[index].setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_win));
                    break;
                case "equal":
                    lastGames[index].setText("D");
                    lastGames[index].setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_draw));

                    break;
                case "loser":
                    lastGames[index].setText("L");
                    lastGames[index].setBackground(getActivity().getResources().getDrawable(R.drawable.bg_circle_lose));
                    break;
            }
            // The listener captures this loop's match, so each circle opens the detail of its own
            // game.
            lastGames[index].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // start_date is in seconds and PersianCalendar takes milliseconds, so
                    // 1500000000 becomes 1500000000000.
                    long date = match.getStart_date() * 1000;
                    PersianCalendar persianCalendar = new PersianCalendar(date);
                    // Joins day, month name and year with spaces; the digits are converted to
                    // Persian only when the text is put into the intent.
                    String dateText = persianCalendar.getPersianDay() + " " +
                            persianCalendar.getPersianMonthName() + " " +
                            persianCalendar.getPersianYear();
                    // The intent carries everything the detail screen needs: match and tournament
                    // ids, tournament name, both team names and flags, score and date, taken from
                    // the match and from this fragment's arguments.
                    Intent intent = new Intent(getActivity(), MatchDetailActivity.class);
                    intent.putExtra(AppConstants.INTEGER_KEY, match.getId());
                    intent.putExtra(AppConstants.TOURNAMENT_KEY, getArguments().getInt(AppConstants.TOURNAMENT_KEY));
                    intent.putExtra(AppConstants.TOURNAMENT_NAME, getArguments().getString(AppConstants.TOURNAMENT_NAME));
                    intent.putExtra(AppConstants.HOME_NAME_KEY, match.getHome_team().getName());
                    intent.putExtra(AppConstants.HOME_LINK_KEY, match.getHome_team().getFlag());
                    intent.putExtra(AppConstants.AWAY_NAME_KEY, match.getAway_team().getName());
                    intent.putExtra(AppConstants.AWAY_LINK_KEY, match.getAway_team().getFlag());
                    // The score text is the away score, a dash, then the home score, so away 2 and
                    // home 1 gives 2 - 1 before the digit conversion.
                    intent.putExtra(AppConstants.SCORE_KEY, PersianUtil.changeNumberToPersian(match.getAway_score() + " - " + match.getHome_score()));
                    intent.putExtra(AppConstants.DATE_KEY, PersianUtil.changeNumberToPersian(dateText));
                    getActivity().startActivity(intent);
                }
            });
        }
    }

    @Override
    public void initTitles(List<TeamTitles> teamTitles) {
        // Adds five rows, each inflated from row_team_titles and appended to the teamTitles
        // container.
        for (int i = 0; i < 5; i++) {
            // Inflated with a null parent, so the row root's own layout parameters are not applied
            // and addView gives it the container's defaults.
            final View inflatedLayout = LayoutInflater.from(getActivity()).inflate(R.layout.row_team_titles, null, false);
            PersianTextView name = inflatedLayout.findViewById(R.id.title_name);
            TextView count = inflatedLayout.findViewById(R.id.title_count);
            //TODO change static input text
            name.setText("قهرمانی جام جهانی");
            //TODO get Name and count
            count.setText(PersianUtil.changeNumberToPersian("" + (i + 2)));
            // Rows are appended, not replaced, so a second call adds five more rows.
            this.teamTitles.addView(inflatedLayout);
            // The spacer is hidden only on the fifth row, so no gap follows the last title.
            if (i == 4) {
                inflatedLayout.findViewById(R.id.titles_spacer).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void noNetwork() {
        baseNoNetwork();
    }

    @Override
    public void nullResponse() {
        baseNullResponse();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_team_overview, container, false);
        // Injection must run before presenter.attachView, because presenter is null until then.
        applicationComponent().inject(this);
        // Binding must come before initLoadingView, which receives the bound errorLayout and
        // mainPage.
        unbinder = ButterKnife.bind(this, view);
        presenter.attachView(this);
        initLoadingView(this, errorLayout, mainPage);
        return view;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding's unbind throws if run twice, so bindings are cleared only here.
        unbinder.unbind();
        presenter.detachView();
    }

    @Override
    public void onShowFragment() {
        // firstCall is cleared after the first request, so switching back to this tab does not
        // request the data again while the flag stays false.
        if (firstCall) {
            startApi();
            firstCall = false;
        }
    }

    @Override
    public void startApi() {
        baseStartApi();
        // Without arguments no request is sent, because the team and tournament ids come from
        // them.
        if (getArguments() != null) {
            presenter.getTeamInfo(getArguments().getInt(AppConstants.INTEGER_KEY), getArguments().getInt(AppConstants.TOURNAMENT_KEY));
            // The two requests run independently; recent matches are fetched even when the
            // team-info call reports no network, since only getTeamInfo checks connectivity.
            presenter.getRecentlyMatch(getArguments().getInt(AppConstants.INTEGER_KEY));
        }
    }
}
