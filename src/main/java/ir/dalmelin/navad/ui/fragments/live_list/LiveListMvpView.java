/*
 * Adds to the base API view the callback through which the presenter delivers parsed match stages.
 */
package ir.dalmelin.navad.ui.fragments.live_list;

import ir.dalmelin.navad.data.model.LiveScoreMatches;
import ir.dalmelin.navad.ui.base.ApiMvpView;

import java.util.List;

public interface LiveListMvpView extends ApiMvpView {
    void initMatchList(List<LiveScoreMatches> matchList);

}
