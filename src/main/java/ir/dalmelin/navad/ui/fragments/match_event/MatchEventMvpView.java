/*
 * View contract for the match event screen: the inherited API callbacks, plus initEvent, which the
 * presenter calls only with a non-empty list.
 */
package ir.dalmelin.navad.ui.fragments.match_event;

import ir.dalmelin.navad.data.model.Event;
import ir.dalmelin.navad.ui.base.ApiMvpView;

import java.util.List;

public interface MatchEventMvpView extends ApiMvpView {

    void initEvent(List<Event> eventList);

}
