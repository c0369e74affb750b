/*
 * Fills the presenter field of a MatchResultFragment from a dagger Provider. injectMembers asks
 * the provider for a presenter on each call and passes it to injectPresenter, which writes the
 * package-private field directly.
 */
package ir.dalmelin.navad.ui.fragments.match_result;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchResultFragment_MembersInjector implements MembersInjector<MatchResultFragment> {
  private final Provider<MatchResultPresenter> presenterProvider;

  public MatchResultFragment_MembersInjector(Provider<MatchResultPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MatchResultFragment> create(
      Provider<MatchResultPresenter> presenterProvider) {
    return new MatchResultFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MatchResultFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MatchResultFragment instance, MatchResultPresenter presenter) {
    instance.presenter = presenter;
  }
}
