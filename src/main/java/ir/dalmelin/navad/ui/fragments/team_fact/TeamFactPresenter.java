/*
 * Presenter for the team-fact fragment. On construction it fetches the application component from
 * the application object and injects itself through it, and detachView only defers to the base
 * class.
 */
package ir.dalmelin.navad.ui.fragments.team_fact;

import ir.dalmelin.navad.HattrickApplication;
import ir.dalmelin.navad.injection.component.ApplicationComponent;
import ir.dalmelin.navad.ui.base.BasePresenter;

import javax.inject.Inject;

public class TeamFactPresenter extends BasePresenter<TeamFactFragment> {
    private final ApplicationComponent applicationComponent;

    @Inject
    public TeamFactPresenter(){
        this.applicationComponent = HattrickApplication.get(HattrickApplication.getAppContext()).getApplicationComponent();
        applicationComponent.inject(this);

    }

    @Override
    public void detachView() {
        super.detachView();
    }
}
