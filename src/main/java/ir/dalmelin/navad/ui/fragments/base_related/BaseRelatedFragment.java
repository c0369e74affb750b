/*
 * A tab fragment for related content. In onCreateView it inflates its layout, injects its
 * presenter through the application component, binds its views and attaches itself to the
 * presenter. As on the comment tab, startApi runs only the first time the tab is shown, and the
 * API and content callbacks are empty. The binding and the presenter link are released in
 * onDestroy.
 */
package ir.dalmelin.navad.ui.fragments.base_related;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.ui.base.BaseTabFragment;

import javax.inject.Inject;

public class BaseRelatedFragment extends BaseTabFragment implements BaseRelatedMvpView {

    private Unbinder unbinder;
    private View view;

    @Inject
    BaseRelatedPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_team_related, container, false);

        // Injection has to happen before attachView, because presenter stays null until inject has
        // run.
        applicationComponent().inject(this);
        unbinder = ButterKnife.bind(this, view);
        presenter.attachView(this);

        return view;
    }

    @Override
    public void onShowFragment() {
        if (firstCall) {
            startApi();
            firstCall = false;
        }
    }

    @Override
    public void startApi() {
    }

    @Override
    public void initRelatedContent() {

    }

    @Override
    public void noNetwork() {

    }

    @Override
    public void nullResponse() {

    }

    @Override
    public void errorResponse() {

    }

    /**
     * Unbinding and detaching happen when the fragment itself is destroyed, not when only its view
     * is torn down.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        presenter.detachView();
    }
}
