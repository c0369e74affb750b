/*
 * Shows a match's events as one tab in a list. onCreateView inflates the layout, injects the
 * presenter, binds the views and attaches this fragment as the presenter's view. The first time
 * the tab is shown, startApi asks the presenter for the fixture's events. The presenter answers
 * through initEvent, nullResponse or errorResponse, and initEvent installs the adapter. After
 * that, updateBySocket appends single events to the same adapter.
 */
package ir.dalmelin.navad.ui.fragments.match_event;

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
import ir.dalmelin.navad.data.model.Event;
import ir.dalmelin.navad.ui.base.BaseTabFragment;
import ir.dalmelin.navad.ui.fragments.match_event.adapter.EventListAdapter;

import java.util.List;

import javax.inject.Inject;

public class MatchEventFragment extends BaseTabFragment implements MatchEventMvpView {

    /**
     * Filled by the application component in onCreateView, so it is null before that call.
     */
    @Inject
    MatchEventPresenter presenter;

    @BindView(R.id.error_handling_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.eventListView)
    RecyclerView eventListView;

    private View view;
    private Unbinder unbinder;

    @Override
    public void errorResponse() {
        baseErrorResponse();
    }

    @Override
    public void initEvent(List<Event> eventList) {
        // Runs the inherited setup before the list is filled, then gives the list a vertical
        // layout and an adapter over the presenter's parsed events.
        baseInit();

        eventListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        EventListAdapter adapter = new EventListAdapter(getActivity(),eventList);
        eventListView.setAdapter(adapter);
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
        view = inflater.inflate(R.layout.fragment_match_report, container, false);
        // Injection must come before attachView, because the presenter field is null until then.
        applicationComponent().inject(this);
        // Binding must come before initLoadingView, which receives errorLayout and eventListView;
        // both fields are null until they are bound.
        unbinder = ButterKnife.bind(this, view);
        presenter.attachView(this);
        initLoadingView(this,errorLayout,eventListView);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sets the bound view fields back to null; calling unbind a second time throws.
        unbinder.unbind();
        // Presenter callbacks check getMvpView() for null before calling back into the view.
        presenter.detachView();
    }

    @Override
    public void onShowFragment() {
        // The inherited firstCall flag limits the request to the first time the tab is shown;
        // later shows reuse the loaded list.
        if (firstCall) {
            startApi();
            firstCall = false;
        }
    }

    @Override
    public void startApi() {
        baseStartApi();
        // The fixture id comes from the arguments under AppConstants.INTEGER_KEY and is 0 if that
        // key is absent.
        presenter.getEvents(getArguments().getInt(AppConstants.INTEGER_KEY,0));
    }

    /**
     * Needs initEvent to have run first, because it casts the adapter that initEvent installs.
     */
    public void updateBySocket(Event event) {
        ((EventListAdapter)eventListView.getAdapter()).updateBySocket(event);
    }
}
