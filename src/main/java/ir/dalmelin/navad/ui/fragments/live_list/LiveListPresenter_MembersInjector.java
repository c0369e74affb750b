/*
 * Supplies a LiveListPresenter's matchService field through Dagger's MembersInjector contract.
 * create wraps the provider, and injectMembers takes one MatchService from it on each call and
 * passes it to the static injectMatchService, which writes the field directly.
 */
package ir.dalmelin.navad.ui.fragments.live_list;

import dagger.MembersInjector;

import ir.dalmelin.navad.data.api.MatchService;

import javax.inject.Provider;

public final class LiveListPresenter_MembersInjector implements MembersInjector<LiveListPresenter> {
  private final Provider<MatchService> matchServiceProvider;

  public LiveListPresenter_MembersInjector(Provider<MatchService> matchServiceProvider) {
    this.matchServiceProvider = matchServiceProvider;
  }

  public static MembersInjector<LiveListPresenter> create(
      Provider<MatchService> matchServiceProvider) {
    return new LiveListPresenter_MembersInjector(matchServiceProvider);
  }

  @Override
  public void injectMembers(LiveListPresenter instance) {
    // A new get() happens on every injection; whether it returns a shared instance depends on how
    // the provider is bound.
    injectMatchService(instance, matchServiceProvider.get());
  }

  public static void injectMatchService(LiveListPresenter instance, MatchService matchService) {
    instance.matchService = matchService;
  }
}
