/*
 * Assigns a TeamDetailService to a presenter's package-private field. injectMembers pulls one
 * service from the provider per call, while the static injectTeamDetailService lets the factory
 * set the field on an instance it has just built.
 */
package ir.dalmelin.navad.ui.fragments.team_overview;

import dagger.MembersInjector;

import ir.dalmelin.navad.data.api.TeamDetailService;

import javax.inject.Provider;

public final class TeamOverviewPresenter_MembersInjector
    implements MembersInjector<TeamOverviewPresenter> {
  private final Provider<TeamDetailService> teamDetailServiceProvider;

  public TeamOverviewPresenter_MembersInjector(
      Provider<TeamDetailService> teamDetailServiceProvider) {
    this.teamDetailServiceProvider = teamDetailServiceProvider;
  }

  public static MembersInjector<TeamOverviewPresenter> create(
      Provider<TeamDetailService> teamDetailServiceProvider) {
    return new TeamOverviewPresenter_MembersInjector(teamDetailServiceProvider);
  }

  @Override
  public void injectMembers(TeamOverviewPresenter instance) {
    injectTeamDetailService(instance, teamDetailServiceProvider.get());
  }

  public static void injectTeamDetailService(TeamOverviewPresenter instance,
      TeamDetailService teamDetailService) {
    // Overwrites any service the field already holds.
    instance.teamDetailService = teamDetailService;
  }
}
