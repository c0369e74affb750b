/*
 * Builds MatchLineupPresenter instances for the dependency graph. get creates a presenter with its
 * no-argument constructor, then sets matchDetailService from the provider through the presenter's
 * members injector. create wraps a provider, and newMatchLineupPresenter only constructs, leaving
 * the service field as the constructor set it.
 */
package ir.dalmelin.navad.ui.fragments.match_lineup;

import dagger.internal.Factory;

import ir.dalmelin.navad.data.api.MatchDetailService;

import javax.inject.Provider;

public final class MatchLineupPresenter_Factory implements Factory<MatchLineupPresenter> {
  private final Provider<MatchDetailService> matchDetailServiceProvider;

  public MatchLineupPresenter_Factory(Provider<MatchDetailService> matchDetailServiceProvider) {
    this.matchDetailServiceProvider = matchDetailServiceProvider;
  }

  @Override
  public MatchLineupPresenter get() {
    MatchLineupPresenter instance = newMatchLineupPresenter();
    MatchLineupPresenter_MembersInjector.injectMatchDetailService(instance, matchDetailServiceProvider.get());
    return instance;
  }

  public static MatchLineupPresenter_Factory create(
      Provider<MatchDetailService> matchDetailServiceProvider) {
    return new MatchLineupPresenter_Factory(matchDetailServiceProvider);
  }

  public static MatchLineupPresenter newMatchLineupPresenter() {
    return new MatchLineupPresenter();
  }
}
