/*
 * A tab screen that shows the standings in a vertical list. onCreateView injects the presenter,
 * binds the views, attaches itself as the presenter's view and passes the error layout and list to
 * the base loading setup. The first time the tab is shown it starts the request, and the presenter
 * answers through okResponse, nullResponse, errorResponse or noNetwork. onDestroyView unbinds the
 * views and detaches from the presenter.
 */
package ir.dalmelin.navad.ui.fragments.home_standing;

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
import ir.dalmelin.navad.data.model.Standing;
import ir.dalmelin.navad.ui.base.BaseTabFragment;
import ir.dalmelin.navad.ui.fragments.home_standing.adapter.StandingListAdapter;

import java.util.List;

import javax.inject.Inject;

public class StandingFragment extends BaseTabFragment implements StandingMvpView  {

    @Inject
    StandingPresenter presenter;

    @BindView(R.id.error_handling_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.standingListView)
    RecyclerView standingListView;

    private Unbinder unbinder;
    private View view;

    public StandingFragment() {
    }

    @Override
    public void errorResponse() {
        baseErrorResponse();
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
    public void okResponse(List<Standing> standingList) {
        // A new layout manager and adapter are set on each okResponse, so a repeated call replaces
        // the list on screen.
        baseInit();
        standingListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        StandingListAdapter adapter = new StandingListAdapter(getActivity(), standingList);
        standingListView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_standing, container, false);
        // Injection must come before attachView, because until then presenter is null.
        applicationComponent().inject(this);
        unbinder = ButterKnife.bind(this, view);
        presenter.attachView(this);
        // This uses errorLayout and standingListView, so it must follow the ButterKnife binding.
        initLoadingView(this, errorLayout, standingListView);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        presenter.detachView();
    }

    @Override
    public void onShowFragment() {
        // firstCall is shared with the base class. Clearing it here means later showings of this
        // tab keep what is already on screen instead of requesting again.
        if (firstCall) {
            startApi();
            firstCall = false;
        }
    }

    @Override
    public void startApi() {
        baseStartApi();
        presenter.getStandings();
    }
}
