/*
 * Shows a team's players for one tournament as a vertical list grouped under position headers,
 * loaded the first time the tab is shown. onCreateView injects the presenter, binds the views and
 * attaches itself. onShowFragment then calls startApi once, which sends the team and tournament
 * ids from the arguments to the presenter. The presenter answers through the four view callbacks,
 * which either fill the list or hand off to the base tab's loading, error and no-network handling.
 */
package ir.dalmelin.navad.ui.fragments.team_players;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.constants.AppConstants;
import ir.dalmelin.navad.data.model.Position;
import ir.dalmelin.navad.ui.base.BaseTabFragment;
import ir.dalmelin.navad.ui.fragments.team_players.adapter.PositionListAdapter;

import java.util.List;

import javax.inject.Inject;

public class TeamPlayersFragment extends BaseTabFragment implements TeamPlayersMvpView {

    @BindView(R.id.playerListView)
    RecyclerView playerListView;
    @BindView(R.id.error_handling_layout)
    RelativeLayout errorLayout;

    @Inject
    TeamPlayersPresenter presenter;
    private Unbinder unbinder;
    private View view;

    @Override
    public void errorResponse() {
        baseErrorResponse();
    }

    @Override
    public void initPlayers(final List<Position> positionList) {
        baseInit();
        playerListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        playerListView.setAdapter(new PositionListAdapter(getActivity(), positionList));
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
        view = inflater.inflate(R.layout.fragment_team_players, container, false);
        // Injection has to come before attachView below, because presenter is still null until
        // then.
        applicationComponent().inject(this);
        unbinder = ButterKnife.bind(this, view);
        presenter.attachView(this);

        // Runs after binding so that errorLayout and playerListView are already set.
        initLoadingView(this, errorLayout, playerListView);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        presenter.detachView();
    }

    @Override
    public void onShowFragment() {
        // The inherited firstCall flag sends the request only on the first showing, so later
        // showings keep the list already loaded.
        if (firstCall) {
            startApi();
            firstCall = false;
        }
    }

    @Override
    public void startApi() {
        baseStartApi();
        // With no arguments no request is sent, and a missing key reads as 0 from Bundle.getInt.
        if (getArguments() != null)
            presenter.getTeamPlayers(getArguments().getInt(AppConstants.INTEGER_KEY), getArguments().getInt(AppConstants.TOURNAMENT_KEY));
    }
}
