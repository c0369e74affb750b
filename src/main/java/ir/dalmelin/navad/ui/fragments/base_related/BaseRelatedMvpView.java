/*
 * The view contract for the related-content screen: ApiMvpView plus a hook that builds the related
 * content.
 */
package ir.dalmelin.navad.ui.fragments.base_related;

import ir.dalmelin.navad.ui.base.ApiMvpView;

public interface BaseRelatedMvpView extends ApiMvpView {
    void initRelatedContent();
}
