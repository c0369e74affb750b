package ir.dalmelin.navad.ui.activities.live;

import ir.dalmelin.navad.ui.base.MvpView;

/**
 * Live matches view contract: set up tab labels and the pager.
 */
public interface LiveMatchesMvpView extends MvpView {

    void createTabView();

    void initViewPager();
}
