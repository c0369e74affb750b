/*
 * Presenter for the match-result fragment. It keeps the application component and injects itself
 * in its constructor, sends no requests, and its detachView only passes on to BasePresenter.
 */
package ir.dalmelin.navad.ui.fragments.match_result;

import ir.dalmelin.navad.HattrickApplication;
import ir.dalmelin.navad.injection.component.ApplicationComponent;
import ir.dalmelin.navad.ui.base.BasePresenter;

import javax.inject.Inject;

public class MatchResultPresenter extends BasePresenter<MatchResultFragment> {

    /*================================================================================
     * Fields
     *================================================================================
     */

    private final ApplicationComponent applicationComponent = HattrickApplication.get(HattrickApplication.getAppContext()).getApplicationComponent();
    /*================================================================================
     * Constructor
     *================================================================================
     */

    @Inject
    public MatchResultPresenter() {
        // This works because field initializers run before the constructor body, so
        // applicationComponent is already taken from the application context here.
        applicationComponent.inject(this);
    }

    /*================================================================================
     * Overriding Methods
     *================================================================================
     */


    @Override
    public void detachView() {
        super.detachView();

    }
}
