/*
 * View contract for the team screen: set up the pager and its tabs, and show a loaded team.
 */
package ir.dalmelin.navad.ui.activities.team_detail;

import ir.dalmelin.navad.data.model.Team;
import ir.dalmelin.navad.ui.base.MvpView;

public interface TeamDetailMvpView extends MvpView {

    void initViewPager();

    void createTabView();

    void initTeam(Team team);
}
