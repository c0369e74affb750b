/*
 * Sets the presenter's service field from a provider. The factory calls the static setter right
 * after construction, and injectMembers does the same for an existing instance. The field is
 * package-visible so this class can write it.
 */
package ir.dalmelin.navad.ui.activities.team_detail;

import dagger.MembersInjector;

import ir.dalmelin.navad.data.api.TeamDetailService;

import javax.inject.Provider;

public final class TeamDetailPresenter_MembersInjector implements MembersInjector<TeamDetailPresenter> {
  private final Provider<TeamDetailService> teamDetailServiceProvider;

  public TeamDetailPresenter_MembersInjector(
      Provider<TeamDetailService> teamDetailServiceProvider) {
    this.teamDetailServiceProvider = teamDetailServiceProvider;
  }

  public static MembersInjector<TeamDetailPresenter> create(
      Provider<TeamDetailService> teamDetailServiceProvider) {
    return new TeamDetailPresenter_MembersInjector(teamDetailServiceProvider);
  }

  @Override
  public void injectMembers(TeamDetailPresenter instance) {
    // Each call asks the provider again, so calling it twice can swap in a different service
    // instance.
    injectTeamDetailService(instance, teamDetailServiceProvider.get());
  }

  public static void injectTeamDetailService(TeamDetailPresenter instance,
      TeamDetailService teamDetailService) {
    instance.teamDetailService = teamDetailService;
  }
}
