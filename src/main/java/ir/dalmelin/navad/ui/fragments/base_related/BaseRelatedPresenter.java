/*
 * A presenter for the related-content fragment. It injects its own dependencies through the
 * application component in its constructor and passes detachView straight to BasePresenter.
 */
package ir.dalmelin.navad.ui.fragments.base_related;

import ir.dalmelin.navad.HattrickApplication;
import ir.dalmelin.navad.injection.component.ApplicationComponent;
import ir.dalmelin.navad.ui.base.BasePresenter;

import javax.inject.Inject;

public class BaseRelatedPresenter extends BasePresenter<BaseRelatedFragment> {

    /**
     * This initializer runs before the constructor body, so the component is ready when
     * inject(this) is called.
     */
    private final ApplicationComponent applicationComponent = HattrickApplication.get(HattrickApplication.getAppContext())
            .getApplicationComponent();

    @Inject
    public BaseRelatedPresenter() {
        applicationComponent.inject(this);
    }

    @Override
    public void detachView() {
        super.detachView();
    }
}
