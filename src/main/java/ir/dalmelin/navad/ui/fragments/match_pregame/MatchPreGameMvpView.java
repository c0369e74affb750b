package ir.dalmelin.navad.ui.fragments.match_pregame;

import ir.dalmelin.navad.ui.base.ApiMvpView;

/**
 * Adds initPage, which the fragment maps to baseInit and the pie chart of the games between the two
 * teams, to the API callbacks.
 */
public interface MatchPreGameMvpView extends ApiMvpView {

    void initPage(int games, int homeWins, int draws, int awayWins);

}
