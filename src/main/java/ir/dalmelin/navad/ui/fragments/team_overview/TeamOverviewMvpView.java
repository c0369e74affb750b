/*
 * Declares the three callbacks the presenter uses to hand team data, recent matches and titles to
 * the view, in addition to those in ApiMvpView.
 */
package ir.dalmelin.navad.ui.fragments.team_overview;

import ir.dalmelin.navad.data.model.Match;
import ir.dalmelin.navad.data.model.Overview;
import ir.dalmelin.navad.data.model.TeamTitles;
import ir.dalmelin.navad.ui.base.ApiMvpView;

import java.util.List;

public interface TeamOverviewMvpView extends ApiMvpView{
    void initOverview(Overview overview);

    void initRecentlyMatches(List<Match>matches);

    void initTitles(List<TeamTitles>titles);
}
