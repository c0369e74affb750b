package ir.dalmelin.navad.ui.activities.live;

import ir.dalmelin.navad.ui.base.BasePresenter;

import javax.inject.Inject;

/**
 * Presenter typed to LiveMatchesActivity, adding no state or behavior beyond BasePresenter.
 */
public class LiveMatchesPresenter extends BasePresenter<LiveMatchesActivity> {

    @Inject
    public LiveMatchesPresenter() {
    }
}
