/*
 * Adds a call that delivers the parsed team lineups to the callbacks inherited from ApiMvpView.
 */
package ir.dalmelin.navad.ui.fragments.match_lineup;

import ir.dalmelin.navad.data.model.TeamLineup;
import ir.dalmelin.navad.ui.base.ApiMvpView;

import java.util.List;

public interface MatchLineupMvpView extends ApiMvpView {
    void initLineUp(List<TeamLineup> matchLineup);
}
