/*
 * Builds MatchDetailPresenter instances for Dagger. get constructs the presenter, whose
 * constructor already injects itself through the application component, and then sets
 * matchDetailService again from the supplied provider. newMatchDetailPresenter returns an instance
 * without that provider step.
 */
package ir.dalmelin.navad.ui.activities.match_detail;

import dagger.internal.Factory;

import ir.dalmelin.navad.data.api.MatchDetailService;

import javax.inject.Provider;

public final class MatchDetailPresenter_Factory implements Factory<MatchDetailPresenter> {
  private final Provider<MatchDetailService> matchDetailServiceProvider;

  public MatchDetailPresenter_Factory(Provider<MatchDetailService> matchDetailServiceProvider) {
    this.matchDetailServiceProvider = matchDetailServiceProvider;
  }

  @Override
  public MatchDetailPresenter get() {
    MatchDetailPresenter instance = new MatchDetailPresenter();
    // The provider's value replaces whatever the constructor's own injection stored in the field.
    MatchDetailPresenter_MembersInjector.injectMatchDetailService(instance, matchDetailServiceProvider.get());
    return instance;
  }

  public static MatchDetailPresenter_Factory create(
      Provider<MatchDetailService> matchDetailServiceProvider) {
    return new MatchDetailPresenter_Factory(matchDetailServiceProvider);
  }

  public static MatchDetailPresenter newMatchDetailPresenter() {
    return new MatchDetailPresenter();
  }
}
