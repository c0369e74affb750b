/*
 * Presenter for the newspaper screen that adds no methods of its own. Its constructor gets the
 * application component through the application's static context and injects into itself, so the
 * application must already exist.
 */
package ir.dalmelin.navad.ui.activities.newspaper;

import ir.dalmelin.navad.HattrickApplication;
import ir.dalmelin.navad.injection.component.ApplicationComponent;
import ir.dalmelin.navad.ui.base.BasePresenter;

import javax.inject.Inject;

public class NewspaperPresenter extends BasePresenter<NewspaperActivity> {


    private final ApplicationComponent applicationComponent;
    @Inject
    public NewspaperPresenter() {
        applicationComponent = HattrickApplication.get(HattrickApplication.getAppContext()).getApplicationComponent();
        applicationComponent.inject(this);

    }



}
