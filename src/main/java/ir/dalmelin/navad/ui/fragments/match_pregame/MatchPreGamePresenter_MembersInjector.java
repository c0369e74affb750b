/*
 * Sets MatchPreGamePresenter's matchDetailService field. injectMembers takes a value from the
 * provider on each call and passes it to injectMatchDetailService, the static field assignment
 * that MatchPreGamePresenter_Factory also calls after constructing a presenter.
 */
package ir.dalmelin.navad.ui.fragments.match_pregame;

import dagger.MembersInjector;

import ir.dalmelin.navad.data.api.MatchDetailService;

import javax.inject.Provider;

public final class MatchPreGamePresenter_MembersInjector implements MembersInjector<MatchPreGamePresenter> {
  private final Provider<MatchDetailService> matchDetailServiceProvider;

  public MatchPreGamePresenter_MembersInjector(
      Provider<MatchDetailService> matchDetailServiceProvider) {
    this.matchDetailServiceProvider = matchDetailServiceProvider;
  }

  public static MembersInjector<MatchPreGamePresenter> create(
      Provider<MatchDetailService> matchDetailServiceProvider) {
    return new MatchPreGamePresenter_MembersInjector(matchDetailServiceProvider);
  }

  @Override
  public void injectMembers(MatchPreGamePresenter instance) {
    injectMatchDetailService(instance, matchDetailServiceProvider.get());
  }

  public static void injectMatchDetailService(MatchPreGamePresenter instance,
      MatchDetailService matchDetailService) {
    // A plain assignment, so calling it again replaces the earlier service.
    instance.matchDetailService = matchDetailService;
  }
}
