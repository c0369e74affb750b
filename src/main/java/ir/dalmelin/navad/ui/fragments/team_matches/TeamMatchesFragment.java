/*
 * Shows a team's finished and upcoming matches as two lists grouped by stage, filled by the
 * presenter through the view interface. onCreateView inflates the layout, injects, binds the
 * views, attaches the presenter and sets the titles of the two section headers. The first time the
 * tab is shown, startApi asks for both lists using the team id from the fragment arguments. Each
 * list callback adds one header row per stage, with a row per match under it, and tapping a match
 * row opens the match detail screen with that match's data. Error, no-network and empty outcomes
 * go to the base fragment's handlers.
 */
package ir.dalmelin.navad.ui.fragments.team_matches;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.constants.AppConstants;
import ir.dalmelin.navad.data.model.LiveScoreMatches;
import ir.dalmelin.navad.data.model.Match;
import ir.dalmelin.navad.ui.activities.match_detail.MatchDetailActivity;
import ir.dalmelin.navad.ui.base.BaseTabFragment;
import ir.dalmelin.navad.ui.customview.PersianTextView;
import ir.dalmelin.navad.utils.NetworkUtil;
import ir.dalmelin.navad.utils.PersianUtil;
import ir.hamsaa.persiandatepicker.util.PersianCalendar;

import java.util.List;

import javax.inject.Inject;

public class TeamMatchesFragment extends BaseTabFragment implements TeamMatchesMvpView {

    @Inject
    TeamMatchesPresenter presenter;

    /**
     * Receives one stage block per finished-match stage; addToView only appends rows and never
     * clears them.
     */
    @BindView(R.id.finishedGames)
    LinearLayout finishedGames;
    @BindView(R.id.notStartedGames)
    LinearLayout notStartedGames;
    @BindView(R.id.error_handling_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.main)
    LinearLayout main;

    /**
     * The order follows the ids listed: index 0 is the finished head and index 1 the not-started
     * head, and onCreateView relies on this order.
     */
    @BindViews({R.id.finishedHead, R.id.notStartedHead})
    LinearLayout[] headLayouts;

    private View view;
    /**
     * Kept so onDestroy can clear the bindings made in onCreateView.
     */
    private Unbinder unbinder;

    @Override
    public void errorResponse() {
        baseErrorResponse();
    }

    @Override
    public void initFinishedMatches(List<LiveScoreMatches> matches) {
        // The shown presenter calls this only with a non-empty list; baseInit from the base class
        // runs before any rows are added.
        baseInit();
        addToView(finishedGames, matches);
    }

    @Override
    public void initNotStartedMatches(List<LiveScoreMatches> matches) {
        baseInit();
        addToView(notStartedGames, matches);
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
        // Inflated without attaching to the container, because the fragment framework attaches the
        // returned view itself.
        view = inflater.inflate(R.layout.fragment_team_matches, container, false);
        // Injection must come before attachView below, because injection is what sets the
        // presenter field.
        applicationComponent().inject(this);
        unbinder = ButterKnife.bind(this, view);
        presenter.attachView(this);

        initLoadingView(this, errorLayout, main);
        // Both heads use the same official_header id inside their own layouts, so each title is
        // looked up within its own head layout.
        PersianTextView finishedMatchesTitle = this.headLayouts[0].findViewById(R.id.official_header);
        finishedMatchesTitle.setText(getActivity().getResources().getString(R.string.team_finishedGames));
        PersianTextView notStartedMatchesTitle = this.headLayouts[1].findViewById(R.id.official_header);
        notStartedMatchesTitle.setText(getActivity().getResources().getString(R.string.team_notStartedGames));

        return view;
    }

    @Override
    public void onDestroy() {
        // Bindings are cleared before the presenter is detached; the presenter's callbacks check
        // that a view is present before calling back.
        super.onDestroy();
        unbinder.unbind();
        presenter.detachView();
    }

    @Override
    public void onShowFragment() {
        // firstCall comes from the base tab fragment and limits the requests to the first time
        // this tab is shown; later shows keep the rows already built.
        if (firstCall) {
            startApi();
            firstCall = false;
        }
    }

    @Override
    public void startApi() {
        // baseStartApi runs even when offline; the network check then chooses between the two
        // requests and the no-network state.
        baseStartApi();
        if (NetworkUtil.checkNetConnection(getActivity())) {
            // Finished games are requested first because that call resets the empty-list count
            // that both replies share; the team id is read from the arguments under INTEGER_KEY,
            // so arguments must be set.
            presenter.getLastFinishedGames(getArguments().getInt(AppConstants.INTEGER_KEY));
            presenter.getNonStartedGames(getArguments().getInt(AppConstants.INTEGER_KEY));
        } else noNetwork();
    }

    /**
     * Builds a header row with the stage name for each stage, puts a child row for each match
     * inside its child_parent, and then appends the header to parent. For example, two stages with
     * 3 and 1 matches add two header rows holding 3 and 1 match rows.
     */
    private void addToView(LinearLayout parent, final List<LiveScoreMatches> liveScoreMatches) {
        for (int i = 0; i < liveScoreMatches.size(); i++) {
            LayoutInflater mInflater = LayoutInflater.from(getActivity());
            View headerView = mInflater.inflate(R.layout.row_team_matches_header, null, false);
            PersianTextView header = headerView.findViewById(R.id.official_header);
            header.setText(liveScoreMatches.get(i).getStage_name());
            LinearLayout childParent = headerView.findViewById(R.id.child_parent);
            final List<Match> matches = liveScoreMatches.get(i).getMatchList();
            final int stage_id = liveScoreMatches.get(i).getStage_id();
            final String stage_name = liveScoreMatches.get(i).getStage_name();
            for (int j = 0; j < matches.size(); j++) {
                View childView = mInflater.inflate(R.layout.row_team_matches_child, null, false);
                PersianTextView name_home = childView.findViewById(R.id.name_home);
                PersianTextView name_away = childView.findViewById(R.id.name_away);
                final PersianTextView matchScore = childView.findViewById(R.id.matchScore);
                final PersianTextView matchDate = childView.findViewById(R.id.matchDate);
                ImageView iconHome = childView.findViewById(R.id.flag_home);
                ImageView iconAway = childView.findViewById(R.id.flag_away);
                // The last match of a stage hides its spacer so no gap follows the final row; a
                // stage with a single match hides it on that row.
                if (j == matches.size() - 1)
                    childView.findViewById(R.id.spacer).setVisibility(View.GONE);
                // A null name leaves the layout's own text in place.
                if (matches.get(j).getHome_team().getName() != null)
                    name_home.setText(matches.get(j).getHome_team().getName());
                if (matches.get(j).getAway_team().getName() != null)
                    name_away.setText(matches.get(j).getAway_team().getName());
                // A date is shown only when start_time is present. It is built from start_date
                // read as seconds, multiplied by 1000 to give milliseconds for the Persian
                // calendar, and written as day, month name and year with the digits turned into
                // Persian.
                if (matches.get(j).getStart_time() != null) {
                    PersianCalendar persianCalendar = new PersianCalendar(matches.get(j).getStart_date() * 1000);
                    String dateTime = persianCalendar.getPersianDay() + " " + persianCalendar.getPersianMonthName() + " " + persianCalendar.getPersianYear();
                    matchDate.setText(PersianUtil.changeNumberToPersian(dateTime));
                }
                // Scores are compared with the text "null", which org.json's getString gives for a
                // JSON null. The score is shown only when both scores are present; otherwise the
                // start time is shown in gray.
                if (!matches.get(j).getHome_score().equals("null") && !matches.get(j).getAway_score().equals("null")) {
                    String home_score = matches.get(j).getHome_score();
                    String away_score = matches.get(j).getAway_score();
                    // The away score is written first: home "2" and away "1" give "1 - 2".
                    String score = away_score + " - " + home_score;
                    matchScore.setText(PersianUtil.changeNumberToPersian(score));
                    matchScore.setTextColor(getActivity().getResources().getColor(R.color.official_white));

                    // A rounded badge behind the score, blue by default. A result of winner, loser
                    // or equal turns it green, red or gray, and any other result keeps it blue.
                    GradientDrawable shape = new GradientDrawable();
                    shape.setCornerRadius(getActivity().getResources().getDimension(R.dimen.size_25));
                    shape.setColor(getActivity().getResources().getColor(R.color.official_blue));

                    if (matches.get(j).getResult() != null) {
                        switch (matches.get(j).getResult()) {
                            case "winner":
                                shape.setColor(getActivity().getResources().getColor(R.color.result_green));
                                break;

                            case "loser":
                                shape.setColor(getActivity().getResources().getColor(R.color.result_red));
                                break;

                            case "equal":
                                shape.setColor(getActivity().getResources().getColor(R.color.result_gray));
                                break;
                        }
                    }
                    matchScore.setBackground(shape);
                } else {
                    matchScore.setText(PersianUtil.changeNumberToPersian(matches.get(j).getStart_time()));
                    matchScore.setTextColor(getActivity().getResources().getColor(R.color.official_gray));
                }
                // Flags load asynchronously and are scaled to fit inside each icon's bounds.
                Picasso.with(getActivity()).load(matches.get(j).getHome_team().getFlag()).fit().centerInside().into(iconHome);
                Picasso.with(getActivity()).load(matches.get(j).getAway_team().getFlag()).fit().centerInside().into(iconAway);
                // The index, the match list and the stage fields are held in finals so the click
                // listener can read them after the loop has moved on.
                final int position = j;
                childView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), MatchDetailActivity.class);
                        intent.putExtra(AppConstants.INTEGER_KEY, matches.get(position).getId());
                        intent.putExtra(AppConstants.TOURNAMENT_KEY, stage_id);
                        intent.putExtra(AppConstants.TOURNAMENT_NAME, stage_name);
                        intent.putExtra(AppConstants.HOME_NAME_KEY, matches.get(position).getHome_team().getName());
                        intent.putExtra(AppConstants.HOME_LINK_KEY, matches.get(position).getHome_team().getFlag());
                        intent.putExtra(AppConstants.AWAY_NAME_KEY, matches.get(position).getAway_team().getName());
                        intent.putExtra(AppConstants.AWAY_LINK_KEY, matches.get(position).getAway_team().getFlag());
                        // Score and date are read from the row's views at click time, so the
                        // detail screen gets the text as it is shown, Persian digits included, or
                        // the layout's default when none was set.
                        intent.putExtra(AppConstants.SCORE_KEY, matchScore.getText());
                        intent.putExtra(AppConstants.DATE_KEY, matchDate.getText());
                        getActivity().startActivity(intent);
                    }
                });
                childParent.addView(childView);
            }
            // The header is appended only after all of its match rows are in place.
            parent.addView(headerView);

        }
    }

}
