/*
 * A tab fragment with an injected presenter. Through onShowFragment it calls startApi on its first
 * show only, and its response callbacks have empty bodies.
 */
package ir.dalmelin.navad.ui.fragments.team_about;

import ir.dalmelin.navad.ui.base.BaseTabFragment;

import javax.inject.Inject;

public class TeamAboutFragment extends BaseTabFragment implements TeamAboutMvpView {
    @Inject
    TeamAboutPresenter presenter;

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
    public void onShowFragment() {
        if (firstCall) {
            startApi();
            firstCall = false;
        }
    }
}
