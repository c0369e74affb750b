/*
 * Shows a spinner of stages and, under it, the match schedule of the selected stage, acting as the
 * view that StagesPresenter reports to. The first time the tab is shown, startApi asks the
 * presenter for stage titles. The presenter answers through initSpinner, which requests matches
 * for the first stage and wires the spinner. Matches come back through initList or one of the
 * status callbacks. selectedTitleID holds the stage last requested so that a pull-to-refresh
 * repeats it, and onDestroyView releases the bindings and detaches the presenter.
 */
package ir.dalmelin.navad.ui.fragments.home_stages;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.data.model.Schedule;
import ir.dalmelin.navad.data.model.Stage;
import ir.dalmelin.navad.ui.base.BaseTabFragment;
import ir.dalmelin.navad.ui.fragments.home_stages.adapter.ScheduleListAdapter;
import ir.dalmelin.navad.ui.fragments.home_stages.adapter.SpinnerAdapter;

import java.util.List;

import javax.inject.Inject;

public class StagesFragment extends BaseTabFragment implements SwipeRefreshLayout.OnRefreshListener, StagesMvpView {
    private Unbinder unbinder;
    private View view;
    @Inject
    StagesPresenter presenter;
    /**
     * Id of the stage last requested; it stays 0 until initSpinner sets it, and onRefresh reloads
     * whatever it holds.
     */
    private int selectedTitleID;
    @BindView(R.id.error_handling_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.schedule_spinner)
    Spinner titlesSpinner;
    @BindView(R.id.scheduleListView)
    RecyclerView scheduleListView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout refreshLayout;

    @Override
    public void errorResponse() {
        baseErrorResponse();
    }

    @Override
    public void initList(List<Schedule> schedules) {
        // startApi and spinner selections disable pull-to-refresh, and only this method turns it
        // back on, once matches have arrived.
        refreshLayout.setEnabled(true);
        baseInit();
        refreshLayout.setRefreshing(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        scheduleListView.setLayoutManager(linearLayoutManager);
        scheduleListView.setAdapter(new ScheduleListAdapter(getActivity(), schedules));
    }

    @Override
    public void initSpinner(final List<Stage> stages) {
        // No stages to select from
        if (stages.isEmpty()) {
            // An empty stage list is shown the same way as an empty server answer, and no matches
            // are requested.
            baseNullResponse();
            return;
        }
        // The first stage is loaded right away instead of waiting on the spinner's listener.
        selectedTitleID = stages.get(0).getId();
        presenter.getMatches(stages.get(0).getId());
        titlesSpinner.setAdapter(new SpinnerAdapter(getActivity(), stages));
        titlesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each selection shows the loading state and blocks pull-to-refresh until the new
                // list comes back through initList.
                baseStartApi();
                selectedTitleID = stages.get(position).getId();
                refreshLayout.setEnabled(false);
                presenter.getMatches(stages.get(position).getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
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
        view = inflater.inflate(R.layout.fragment_stages, container, false);
        // Injection has to come before attachView below, because presenter is null until it runs.
        applicationComponent().inject(this);
        unbinder = ButterKnife.bind(this, view);
        presenter.attachView(this);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.official_blue),
                getResources().getColor(R.color.official_red));
        refreshLayout.setOnRefreshListener(this);
        initLoadingView(this, errorLayout, scheduleListView);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the bound view fields, so nothing may touch errorLayout, the spinner, the
        // list or refreshLayout after this point.
        unbinder.unbind();
        presenter.detachView();
    }

    @Override
    public void onRefresh() {
        presenter.getMatches(selectedTitleID);
    }

    @Override
    public void onShowFragment() {
        // firstCall limits the stage-title request to the first time this tab becomes visible.
        if (firstCall) {
            startApi();
            firstCall = false;
        }
    }

    @Override
    public void startApi() {
        refreshLayout.setEnabled(false);
        baseStartApi();
        refreshLayout.setRefreshing(false);
        presenter.getStagesTitle();
    }
}
