/*
 * Supplies TeamPlayersPresenter instances. get builds one with the no-argument constructor and
 * then sets its service field from the provider through the presenter's members injector.
 * newTeamPlayersPresenter only constructs, so the field keeps whatever the constructor set.
 */
package ir.dalmelin.navad.ui.fragments.team_players;

import dagger.internal.Factory;

import ir.dalmelin.navad.data.api.TeamDetailService;

import javax.inject.Provider;

public final class TeamPlayersPresenter_Factory implements Factory<TeamPlayersPresenter> {
  private final Provider<TeamDetailService> teamDetailServiceProvider;

  public TeamPlayersPresenter_Factory(Provider<TeamDetailService> teamDetailServiceProvider) {
    this.teamDetailServiceProvider = teamDetailServiceProvider;
  }

  @Override
  public TeamPlayersPresenter get() {
    TeamPlayersPresenter instance = new TeamPlayersPresenter();
    // The constructor has already injected teamDetailService from the application component, so
    // this assignment replaces it and the provider's value is the one kept.
    TeamPlayersPresenter_MembersInjector.injectTeamDetailService(instance, teamDetailServiceProvider.get());
    return instance;
  }

  public static TeamPlayersPresenter_Factory create(Provider<TeamDetailService> teamDetailServiceProvider) {
    return new TeamPlayersPresenter_Factory(teamDetailServiceProvider);
  }

  public static TeamPlayersPresenter newTeamPlayersPresenter() {
    return new TeamPlayersPresenter();
  }
}
