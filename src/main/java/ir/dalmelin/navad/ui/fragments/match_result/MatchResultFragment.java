/*
 * Shows a match-result tab whose startApi sends no request and goes straight to the empty-result
 * path through nullResponse. onCreateView inflates the layout, injects and attaches the presenter,
 * and binds the body and error layouts before handing them to initLoadingView. onShowFragment
 * starts this only on the first show, and onDestroy detaches the presenter.
 */
package ir.dalmelin.navad.ui.fragments.match_result;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.ui.base.BaseTabFragment;

import javax.inject.Inject;

public class MatchResultFragment extends BaseTabFragment implements MatchResultMvpView {

    /*================================================================================
     * Fields
     *================================================================================
     */
    @Inject
    MatchResultPresenter presenter;

    @BindView(R.id.match_result_body)
    LinearLayout matchResultBody;

    @BindView(R.id.error_handling_layout)
    RelativeLayout errorLayout;

    private Unbinder unbinder;
    private View view;

    /*================================================================================
     * Overriding Methods
     *================================================================================
     */


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_match_result, container, false);
        // Injection must come before attachView, because presenter stays null until the component
        // fills it.
        applicationComponent().inject(this);
        // Binding must come before initLoadingView, which is given the bound errorLayout and
        // matchResultBody.
        unbinder = ButterKnife.bind(this, view);
        presenter.attachView(this);

        //initViews
        initLoadingView(this, errorLayout, matchResultBody);


        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onShowFragment() {
        // firstCall is inherited from the base class; clearing it here means later shows of the
        // tab never run startApi again.
        if (firstCall) {
            startApi();
            firstCall = false;
        }
    }


    /*================================================================================
     * Interfaces Methods
     *================================================================================
     */

    @Override
    public void startApi() {
        nullResponse();
    }

    /**
     * Left empty, so an error or a missing network leaves the screen as it is.
     */
    @Override
    public void errorResponse() {

    }

    @Override
    public void noNetwork() {

    }

    @Override
    public void nullResponse() {
        baseNullResponse();
    }
}
