/*
 * View contract for the team-fact screen, made of ApiMvpView plus initFact for a Fact.
 */
package ir.dalmelin.navad.ui.fragments.team_fact;

import ir.dalmelin.navad.data.model.Fact;
import ir.dalmelin.navad.ui.base.ApiMvpView;

public interface TeamFactMvpView extends ApiMvpView {
    void initFact(Fact fact);
}
