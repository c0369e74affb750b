/*
 * Builds presenters for injection. get() runs the constructor, which already injects itself
 * through the application component, then overwrites matchDetailService with the provider's
 * instance. The provider's service is therefore the one the presenter uses.
 */
package ir.dalmelin.navad.ui.fragments.match_event;

import dagger.internal.Factory;

import ir.dalmelin.navad.data.api.MatchDetailService;

import javax.inject.Provider;

public final class MatchEventPresenter_Factory implements Factory<MatchEventPresenter> {
  private final Provider<MatchDetailService> matchDetailServiceProvider;

  public MatchEventPresenter_Factory(Provider<MatchDetailService> matchDetailServiceProvider) {
    this.matchDetailServiceProvider = matchDetailServiceProvider;
  }

  @Override
  public MatchEventPresenter get() {
    MatchEventPresenter instance = new MatchEventPresenter();
    MatchEventPresenter_MembersInjector.injectMatchDetailService(
        instance, matchDetailServiceProvider.get());
    return instance;
  }

  public static MatchEventPresenter_Factory create(
      Provider<MatchDetailService> matchDetailServiceProvider) {
    return new MatchEventPresenter_Factory(matchDetailServiceProvider);
  }

  /** Proxies {@link MatchEventPresenter#MatchEventPresenter()}. */
  public static MatchEventPresenter newMatchEventPresenter() {
    // Runs only the constructor, so the service comes solely from the application component's
    // injection.
    return new MatchEventPresenter();
  }
}
