/*
 * Assigns a MatchDetailService to a presenter's package-visible matchDetailService field.
 * injectMembers takes a value from the wrapped provider on each call, while the static
 * injectMatchDetailService assigns a given service directly. The factory uses the static form
 * after constructing a presenter, and the presenter's constructor also injects through the
 * application component.
 */
package ir.dalmelin.navad.ui.fragments.match_lineup;

import dagger.MembersInjector;

import ir.dalmelin.navad.data.api.MatchDetailService;

import javax.inject.Provider;

public final class MatchLineupPresenter_MembersInjector implements MembersInjector<MatchLineupPresenter> {
  private final Provider<MatchDetailService> matchDetailServiceProvider;

  public MatchLineupPresenter_MembersInjector(Provider<MatchDetailService> matchDetailServiceProvider) {
    this.matchDetailServiceProvider = matchDetailServiceProvider;
  }

  public static MembersInjector<MatchLineupPresenter> create(
      Provider<MatchDetailService> matchDetailServiceProvider) {
    return new MatchLineupPresenter_MembersInjector(matchDetailServiceProvider);
  }

  @Override
  public void injectMembers(MatchLineupPresenter instance) {
    injectMatchDetailService(instance, matchDetailServiceProvider.get());
  }

  public static void injectMatchDetailService(
      MatchLineupPresenter instance, MatchDetailService matchDetailService) {
    instance.matchDetailService = matchDetailService;
  }
}
