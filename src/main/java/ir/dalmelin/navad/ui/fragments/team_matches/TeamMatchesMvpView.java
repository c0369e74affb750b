/*
 * The view contract for the two match lists, added on top of the shared API outcome callbacks.
 */
package ir.dalmelin.navad.ui.fragments.team_matches;

import ir.dalmelin.navad.data.model.LiveScoreMatches;
import ir.dalmelin.navad.ui.base.ApiMvpView;

import java.util.List;

interface TeamMatchesMvpView extends ApiMvpView {
    void initFinishedMatches(List<LiveScoreMatches> matches);
    void initNotStartedMatches(List<LiveScoreMatches> matches);
}
