/*
 * A tab fragment for comments that starts its API load only the first time the tab is shown, using
 * the firstCall flag inherited from BaseTabFragment. startApi and the callbacks for no network, a
 * null response and an error response all have empty bodies.
 */
package ir.dalmelin.navad.ui.fragments.base_comment;

import ir.dalmelin.navad.ui.base.BaseTabFragment;

import javax.inject.Inject;

public class BaseCommentFragment extends BaseTabFragment implements BaseCommentMvpView {

    @Inject
    BaseCommentPresenter presenter;


    @Override
    public void onShowFragment() {
        // Clearing firstCall after the call keeps later showings of the tab from loading again.
        if (firstCall) {
            startApi();
            firstCall = false;
        }
    }

    @Override
    public void startApi() {}

    @Override
    public void noNetwork() {

    }

    @Override
    public void nullResponse() {

    }

    @Override
    public void errorResponse() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
