/*
 * Shows the lineups of a match's two teams in a list, with a two-button radio group that picks
 * home or away. onCreateView injects the presenter, binds the views and attaches itself to the
 * presenter. The first onShowFragment call runs startApi, which asks the presenter for the lineup
 * of the match id held in the arguments. The presenter answers through initLineUp or one of the
 * error callbacks. initLineUp stores the list that onCheckedChanged reads whenever the checked
 * team changes, and onCheckedChanged swaps in a new adapter.
 */
package ir.dalmelin.navad.ui.fragments.match_lineup;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.constants.AppConstants;
import ir.dalmelin.navad.data.model.TeamLineup;
import ir.dalmelin.navad.ui.base.BaseTabFragment;
import ir.dalmelin.navad.ui.fragments.match_lineup.adapter.LineupListAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MatchLineupFragment extends BaseTabFragment implements MatchLineupMvpView, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.error_handling_layout)
    RelativeLayout errorLayout;

    @BindView(R.id.lineupListView)
    RecyclerView lineupListView;

    @BindView(R.id.filterGroup)
    RadioGroup filterGroup;

    /**
     * Index 0 is the home filter and index 1 the away filter, the same order as the teams in the
     * lineup list.
     */
    @BindViews({
            R.id.filter_homeTeam,
            R.id.filter_awayTeam,
    })
    RadioButton[] filters;
    @Inject
    MatchLineupPresenter matchLineupPresenter;
    private Unbinder unbinder;
    private View view;
    private LineupListAdapter adapter;
    /**
     * Starts empty so that onCheckedChanged can test the size before any lineup has arrived.
     */
    private List<TeamLineup> matchLineup = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_match_lineup, container, false);
        // Injection must come before attachView below, because matchLineupPresenter is null until
        // then.
        applicationComponent().inject(this);
        // Binding must come before initLoadingView and the listener setup, which both use the
        // bound views.
        unbinder = ButterKnife.bind(this, view);
        matchLineupPresenter.attachView(this);


        initLoadingView(this, errorLayout, lineupListView);
        filterGroup.setOnCheckedChangeListener(this);

        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        matchLineupPresenter.detachView();
    }

    @Override
    public void startApi() {
        baseStartApi();
        // The match id is read as an int under INTEGER_KEY, and a missing key gives 0.
        matchLineupPresenter.getMatchLineup(getArguments().getInt(AppConstants.INTEGER_KEY));
    }

    @Override
    public void initLineUp(List<TeamLineup> matchLineup) {
        this.matchLineup = matchLineup;
        // Labels the radio buttons with the team names, taking home from index 0 and away from
        // index 1.
        filters[0].setText(matchLineup.get(0).getName());
        filters[1].setText(matchLineup.get(1).getName());
        baseInit();
        lineupListView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The team whose filter is checked, which may have changed while the lineup loaded.
        adapter = new LineupListAdapter(getActivity(), matchLineup.get(filterGroup.getCheckedRadioButtonId() == R.id.filter_awayTeam ? 1 : 0).getLineup());
        lineupListView.setAdapter(adapter);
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
    public void errorResponse() {
        baseErrorResponse();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Checking home makes its label white and the away label accent-coloured, and checking
        // away does the reverse. The size guard skips the list swap when no lineup has loaded yet,
        // but the colours still change.
        switch (checkedId) {
            case R.id.filter_homeTeam:
                filters[0].setTextColor(getActivity().getResources().getColor(R.color.official_white));
                filters[1].setTextColor(getActivity().getResources().getColor(R.color.colorAccent));

                if (matchLineup.size() > 0)
                    lineupListView.setAdapter(new LineupListAdapter(getActivity(), matchLineup.get(0).getLineup()));
                break;
            case R.id.filter_awayTeam:
                filters[0].setTextColor(getActivity().getResources().getColor(R.color.colorAccent));
                filters[1].setTextColor(getActivity().getResources().getColor(R.color.official_white));

                if (matchLineup.size() > 0)
                    lineupListView.setAdapter(new LineupListAdapter(getActivity(), matchLineup.get(1).getLineup()));
                break;
        }
    }

    @Override
    public void onShowFragment() {
        // firstCall comes from the base class. Clearing it after the first show keeps later tab
        // switches from fetching again.
        if (firstCall) {
            startApi();
            firstCall = false;
        }
    }
}
