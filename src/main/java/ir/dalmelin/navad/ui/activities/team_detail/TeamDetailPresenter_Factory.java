/*
 * Builds a presenter and then sets its service from the provider. The no-argument constructor
 * already injects itself through the application component, so the service field is written twice.
 * The provider's instance, assigned last, is the one that stays. create gives a new factory for
 * each provider.
 */
package ir.dalmelin.navad.ui.activities.team_detail;

import dagger.internal.Factory;

import ir.dalmelin.navad.data.api.TeamDetailService;

import javax.inject.Provider;

public final class TeamDetailPresenter_Factory implements Factory<TeamDetailPresenter> {
  private final Provider<TeamDetailService> teamDetailServiceProvider;

  public TeamDetailPresenter_Factory(Provider<TeamDetailService> teamDetailServiceProvider) {
    this.teamDetailServiceProvider = teamDetailServiceProvider;
  }

  @Override
  public TeamDetailPresenter get() {
    // Construction runs the presenter's own self-injection before the assignment on the next line.
    TeamDetailPresenter instance = newTeamDetailPresenter();
    TeamDetailPresenter_MembersInjector.injectTeamDetailService(instance, teamDetailServiceProvider.get());
    return instance;
  }

  public static TeamDetailPresenter_Factory create(
      Provider<TeamDetailService> teamDetailServiceProvider) {
    return new TeamDetailPresenter_Factory(teamDetailServiceProvider);
  }

  public static TeamDetailPresenter newTeamDetailPresenter() {
    return new TeamDetailPresenter();
  }
}
