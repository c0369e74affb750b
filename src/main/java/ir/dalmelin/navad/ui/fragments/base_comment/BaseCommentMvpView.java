/*
 * The view contract for the comment screen; it adds no methods to ApiMvpView.
 */
package ir.dalmelin.navad.ui.fragments.base_comment;

import ir.dalmelin.navad.ui.base.ApiMvpView;

public interface BaseCommentMvpView extends ApiMvpView {
}
