/*
 * Assigns teamDetailService on an existing presenter. injectMembers takes a service from the
 * provider when it is called, and the static injectTeamDetailService does the assignment; the
 * presenter factory also calls it after construction. This direct field access needs the field to
 * be visible within the package.
 */
package ir.dalmelin.navad.ui.fragments.team_matches;

import dagger.MembersInjector;

import ir.dalmelin.navad.data.api.TeamDetailService;

import javax.inject.Provider;

public final class TeamMatchesPresenter_MembersInjector implements MembersInjector<TeamMatchesPresenter> {
  private final Provider<TeamDetailService> teamDetailServiceProvider;

  public TeamMatchesPresenter_MembersInjector(
      Provider<TeamDetailService> teamDetailServiceProvider) {
    this.teamDetailServiceProvider = teamDetailServiceProvider;
  }

  public static MembersInjector<TeamMatchesPresenter> create(
      Provider<TeamDetailService> teamDetailServiceProvider) {
    return new TeamMatchesPresenter_MembersInjector(teamDetailServiceProvider);
  }

  @Override
  public void injectMembers(TeamMatchesPresenter instance) {
    // A provider value is fetched on every call, so injecting the same presenter twice replaces
    // the service from the first call.
    injectTeamDetailService(instance, teamDetailServiceProvider.get());
  }

  public static void injectTeamDetailService(TeamMatchesPresenter instance,
      TeamDetailService teamDetailService) {
    instance.teamDetailService = teamDetailService;
  }
}
