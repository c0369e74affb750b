/*
 * Supplies presenters. get builds one through the no-argument constructor, which already injects
 * itself from the application component, and then sets teamDetailService again from the provider,
 * so the provider's service is the one left in the field. create wraps a provider, and each get
 * call makes a new presenter.
 */
package ir.dalmelin.navad.ui.fragments.team_matches;

import dagger.internal.Factory;

import ir.dalmelin.navad.data.api.TeamDetailService;

import javax.inject.Provider;

public final class TeamMatchesPresenter_Factory implements Factory<TeamMatchesPresenter> {
  private final Provider<TeamDetailService> teamDetailServiceProvider;

  public TeamMatchesPresenter_Factory(Provider<TeamDetailService> teamDetailServiceProvider) {
    this.teamDetailServiceProvider = teamDetailServiceProvider;
  }

  @Override
  public TeamMatchesPresenter get() {
    TeamMatchesPresenter instance = newTeamMatchesPresenter();
    TeamMatchesPresenter_MembersInjector.injectTeamDetailService(instance, teamDetailServiceProvider.get());
    return instance;
  }

  public static TeamMatchesPresenter_Factory create(
      Provider<TeamDetailService> teamDetailServiceProvider) {
    return new TeamMatchesPresenter_Factory(teamDetailServiceProvider);
  }

  public static TeamMatchesPresenter newTeamMatchesPresenter() {
    return new TeamMatchesPresenter();
  }
}
