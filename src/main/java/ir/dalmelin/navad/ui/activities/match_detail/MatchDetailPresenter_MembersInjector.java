/*
 * Sets the matchDetailService field of an existing MatchDetailPresenter from a provider.
 * injectMembers calls the provider each time it runs. The static injectMatchDetailService does the
 * actual write and is shared with the factory, so both injection paths set the field the same way.
 */
package ir.dalmelin.navad.ui.activities.match_detail;

import dagger.MembersInjector;

import ir.dalmelin.navad.data.api.MatchDetailService;

import javax.inject.Provider;

public final class MatchDetailPresenter_MembersInjector implements MembersInjector<MatchDetailPresenter> {
  private final Provider<MatchDetailService> matchDetailServiceProvider;

  public MatchDetailPresenter_MembersInjector(Provider<MatchDetailService> matchDetailServiceProvider) {
    this.matchDetailServiceProvider = matchDetailServiceProvider;
  }

  @Override
  public void injectMembers(MatchDetailPresenter instance) {
    injectMatchDetailService(instance, matchDetailServiceProvider.get());
  }

  public static MembersInjector<MatchDetailPresenter> create(
      Provider<MatchDetailService> matchDetailServiceProvider) {
    return new MatchDetailPresenter_MembersInjector(matchDetailServiceProvider);
  }

  public static void injectMatchDetailService(MatchDetailPresenter instance,
      MatchDetailService matchDetailService) {
    // Writes the package-private field directly, which only works from the presenter's own
    // package.
    instance.matchDetailService = matchDetailService;
  }
}
