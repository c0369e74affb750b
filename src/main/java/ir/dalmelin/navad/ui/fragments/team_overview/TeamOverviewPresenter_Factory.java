/*
 * Builds a TeamOverviewPresenter: get creates the instance with its no-argument constructor and
 * then sets teamDetailService from the provider through the presenter's members injector. create
 * only wraps the provider, and each get call returns a new presenter.
 */
package ir.dalmelin.navad.ui.fragments.team_overview;

import dagger.internal.Factory;

import ir.dalmelin.navad.data.api.TeamDetailService;

import javax.inject.Provider;

public final class TeamOverviewPresenter_Factory implements Factory<TeamOverviewPresenter> {
  private final Provider<TeamDetailService> teamDetailServiceProvider;

  public TeamOverviewPresenter_Factory(Provider<TeamDetailService> teamDetailServiceProvider) {
    this.teamDetailServiceProvider = teamDetailServiceProvider;
  }

  @Override
  public TeamOverviewPresenter get() {
    TeamOverviewPresenter instance = newTeamOverviewPresenter();
    // This assignment replaces whatever service the constructor's own injection already set.
    TeamOverviewPresenter_MembersInjector.injectTeamDetailService(instance, teamDetailServiceProvider.get());
    return instance;
  }

  public static TeamOverviewPresenter_Factory create(
      Provider<TeamDetailService> teamDetailServiceProvider) {
    return new TeamOverviewPresenter_Factory(teamDetailServiceProvider);
  }

  public static TeamOverviewPresenter newTeamOverviewPresenter() {
    return new TeamOverviewPresenter();
  }
}
