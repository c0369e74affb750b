/*
 * Sets a presenter's matchDetailService from a Provider. injectMembers gets one service from the
 * provider and hands it to the static injectMatchDetailService, which the factory also calls
 * directly.
 */
package ir.dalmelin.navad.ui.fragments.match_event;

import dagger.MembersInjector;

import ir.dalmelin.navad.data.api.MatchDetailService;

import javax.inject.Provider;

public final class MatchEventPresenter_MembersInjector
    implements MembersInjector<MatchEventPresenter> {
  private final Provider<MatchDetailService> matchDetailServiceProvider;

  public MatchEventPresenter_MembersInjector(Provider<MatchDetailService> matchDetailServiceProvider) {
    this.matchDetailServiceProvider = matchDetailServiceProvider;
  }

  public static MembersInjector<MatchEventPresenter> create(
      Provider<MatchDetailService> matchDetailServiceProvider) {
    return new MatchEventPresenter_MembersInjector(matchDetailServiceProvider);
  }

  @Override
  public void injectMembers(MatchEventPresenter instance) {
    injectMatchDetailService(instance, matchDetailServiceProvider.get());
  }

  public static void injectMatchDetailService(
      MatchEventPresenter instance, MatchDetailService matchDetailService) {
    // A direct write to a package-private field, so it relies on sharing the presenter's package.
    instance.matchDetailService = matchDetailService;
  }
}
