/*
 * A tab fragment for team facts. onCreateView inflates the layout, injects the fragment, binds
 * views and attaches the presenter, and onDestroy unbinds and detaches. onShowFragment runs
 * startApi on the first show only, and the callbacks and initFact have empty bodies.
 */
package ir.dalmelin.navad.ui.fragments.team_fact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.data.model.Fact;
import ir.dalmelin.navad.ui.base.BaseTabFragment;

import javax.inject.Inject;

public class TeamFactFragment extends BaseTabFragment implements TeamFactMvpView {
    @Inject
    TeamFactPresenter presenter;


    private View view;
    private Unbinder unbinder;


    @Override
    public void errorResponse() {

    }

    @Override
    public void nullResponse() {

    }

    @Override
    public void noNetwork() {

    }

    @Override
    public void startApi() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_team_fact, container, false);
        // Injection has to come before attachView because presenter stays null until the component
        // fills it.
        applicationComponent().inject(this);
        unbinder = ButterKnife.bind(this, view);
        presenter.attachView(this);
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
        // firstCall is cleared after the first show, so later shows of the tab start nothing.
        if (firstCall) {
            startApi();
            firstCall = false;
        }
    }

    @Override
    public void initFact(Fact fact) {

    }
}
