/*
 * Supplies LiveListPresenter instances for injection. get builds a new presenter, whose
 * constructor already injects itself through the application component. It then passes the
 * provider's MatchService to LiveListPresenter_MembersInjector.injectMatchService, so each call
 * returns a separate instance.
 */
package ir.dalmelin.navad.ui.fragments.live_list;

import dagger.internal.Factory;

import ir.dalmelin.navad.data.api.MatchService;

import javax.inject.Provider;

public final class LiveListPresenter_Factory implements Factory<LiveListPresenter> {
  private final Provider<MatchService> matchServiceProvider;

  public LiveListPresenter_Factory(Provider<MatchService> matchServiceProvider) {
    this.matchServiceProvider = matchServiceProvider;
  }

  @Override
  public LiveListPresenter get() {
    LiveListPresenter instance = newLiveListPresenter();
    LiveListPresenter_MembersInjector.injectMatchService(instance, matchServiceProvider.get());
    return instance;
  }

  public static LiveListPresenter_Factory create(Provider<MatchService> matchServiceProvider) {
    return new LiveListPresenter_Factory(matchServiceProvider);
  }

  /**
   * Plain construction; only the injection the constructor does itself is applied here, not the
   * extra step in get.
   */
  public static LiveListPresenter newLiveListPresenter() {
    return new LiveListPresenter();
  }
}
