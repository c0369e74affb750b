/*
 * Callbacks the activity implements to label tabs, fill the match header from a Match and build
 * the pager.
 */
package ir.dalmelin.navad.ui.activities.match_detail;

import ir.dalmelin.navad.data.model.Match;
import ir.dalmelin.navad.ui.base.MvpView;

public interface MatchDetailMvpView extends MvpView{
    void createTabView();

    void initMatch(Match match);

    void initViewPager();
}
