/*
 * Adds to the base API view contract the one callback that receives the parsed list of headers and
 * player rows.
 */
package ir.dalmelin.navad.ui.fragments.team_players;

import ir.dalmelin.navad.data.model.Position;
import ir.dalmelin.navad.ui.base.ApiMvpView;

import java.util.List;

public interface TeamPlayersMvpView extends ApiMvpView {
    void initPlayers(final List<Position> positionList);
}
