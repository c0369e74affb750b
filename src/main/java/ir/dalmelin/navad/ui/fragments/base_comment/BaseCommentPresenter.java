/*
 * A presenter for the comment fragment that injects its own dependencies through the
 * application-wide component when it is constructed.
 */
package ir.dalmelin.navad.ui.fragments.base_comment;

import ir.dalmelin.navad.HattrickApplication;
import ir.dalmelin.navad.injection.component.ApplicationComponent;
import ir.dalmelin.navad.ui.base.BasePresenter;

import javax.inject.Inject;

public class BaseCommentPresenter extends BasePresenter<BaseCommentFragment> {

    /**
     * Field initializers run before the constructor body, so the component is already resolved
     * when inject(this) is called.
     */
    private final ApplicationComponent applicationComponent = HattrickApplication.get(HattrickApplication.getAppContext())
            .getApplicationComponent();

    @Inject
    public BaseCommentPresenter() {
        applicationComponent.inject(this);
    }
}
