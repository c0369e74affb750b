package ir.dalmelin.navad.ui.fragments.match_pregame;

import ir.dalmelin.navad.ui.base.ApiMvpView;

/**
 * Adds initPage, which the fragment maps to baseInit and the pie chart, to the API callbacks.
 */
public interface MatchPreGameMvpView extends ApiMvpView {

    void initPage();

}
