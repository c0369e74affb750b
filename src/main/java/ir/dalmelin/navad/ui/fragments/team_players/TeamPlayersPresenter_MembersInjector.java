/*
 * Sets the teamDetailService field of a TeamPlayersPresenter from a provider. injectMembers reads
 * one value per call. The static injectTeamDetailService is also called by the presenter factory
 * right after construction.
 */
package ir.dalmelin.navad.ui.fragments.team_players;

import dagger.MembersInjector;

import ir.dalmelin.navad.data.api.TeamDetailService;

import javax.inject.Provider;

public final class TeamPlayersPresenter_MembersInjector implements MembersInjector<TeamPlayersPresenter> {
  private final Provider<TeamDetailService> teamDetailServiceProvider;

  public TeamPlayersPresenter_MembersInjector(Provider<TeamDetailService> teamDetailServiceProvider) {
    this.teamDetailServiceProvider = teamDetailServiceProvider;
  }

  public static MembersInjector<TeamPlayersPresenter> create(
      Provider<TeamDetailService> teamDetailServiceProvider) {
    return new TeamPlayersPresenter_MembersInjector(teamDetailServiceProvider);
  }

  @Override
  public void injectMembers(TeamPlayersPresenter instance) {
    injectTeamDetailService(instance, teamDetailServiceProvider.get());
  }

  public static void injectTeamDetailService(
      TeamPlayersPresenter instance, TeamDetailService teamDetailService) {
    // Overwrites any value already in the field.
    instance.teamDetailService = teamDetailService;
  }
}
