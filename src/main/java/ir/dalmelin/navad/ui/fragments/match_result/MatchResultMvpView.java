/*
 * View contract for the match-result screen; it adds nothing to ApiMvpView.
 */
package ir.dalmelin.navad.ui.fragments.match_result;

import ir.dalmelin.navad.ui.base.ApiMvpView;

public interface MatchResultMvpView extends ApiMvpView {
}
