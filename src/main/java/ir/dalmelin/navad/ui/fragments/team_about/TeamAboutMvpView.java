/*
 * View type for the team-about screen that adds nothing to ApiMvpView.
 */
package ir.dalmelin.navad.ui.fragments.team_about;

import ir.dalmelin.navad.ui.base.ApiMvpView;

public interface TeamAboutMvpView extends ApiMvpView {
}
