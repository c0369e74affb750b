/*
 * Builds MatchPreGamePresenter instances for injection. get creates a new presenter with its
 * no-argument constructor and then sets matchDetailService from the provider, so each call returns
 * a separate presenter. create wraps a provider in a factory, and newMatchPreGamePresenter does
 * only the construction step.
 */
package ir.dalmelin.navad.ui.fragments.match_pregame;

import dagger.internal.Factory;

import ir.dalmelin.navad.data.api.MatchDetailService;

import javax.inject.Provider;

public final class MatchPreGamePresenter_Factory implements Factory<MatchPreGamePresenter> {
  private final Provider<MatchDetailService> matchDetailServiceProvider;

  public MatchPreGamePresenter_Factory(Provider<MatchDetailService> matchDetailServiceProvider) {
    this.matchDetailServiceProvider = matchDetailServiceProvider;
  }

  @Override
  public MatchPreGamePresenter get() {
    MatchPreGamePresenter instance = newMatchPreGamePresenter();
    // The service set here replaces the one that the presenter's constructor already injected
    // through the application component.
    MatchPreGamePresenter_MembersInjector.injectMatchDetailService(instance, matchDetailServiceProvider.get());
    return instance;
  }

  public static MatchPreGamePresenter_Factory create(
      Provider<MatchDetailService> matchDetailServiceProvider) {
    return new MatchPreGamePresenter_Factory(matchDetailServiceProvider);
  }

  public static MatchPreGamePresenter newMatchPreGamePresenter() {
    return new MatchPreGamePresenter();
  }
}
