/*
 * The view contract for the standings screen: it adds okResponse, which receives the parsed list,
 * to the response callbacks inherited from ApiMvpView.
 */
package ir.dalmelin.navad.ui.fragments.home_standing;

import ir.dalmelin.navad.data.model.Standing;
import ir.dalmelin.navad.ui.base.ApiMvpView;

import java.util.List;

public interface StandingMvpView extends ApiMvpView {

    /**
     * StandingPresenter calls this only with a non-empty list; an empty result goes to
     * nullResponse instead.
     */
    void okResponse(List<Standing> standingList);
}
