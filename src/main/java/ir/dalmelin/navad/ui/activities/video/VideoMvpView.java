/*
 * View contract for the video screen: VideoActivity implements both methods, and initViewPager
 * calls createTabView after the tabs are linked to the pager.
 */
package ir.dalmelin.navad.ui.activities.video;

import ir.dalmelin.navad.ui.base.MvpView;

public interface VideoMvpView extends MvpView {

    void createTabView();

    void initViewPager();

}
