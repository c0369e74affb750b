package ir.dalmelin.navad.ui.activities.home;

import ir.dalmelin.navad.ui.base.MvpView;

/**
 * Home screen view contract: set up the tab labels and the pager.
 */
public interface HomeMvpView
        extends MvpView {

    void createTabView();

    void initViewPager();
}
