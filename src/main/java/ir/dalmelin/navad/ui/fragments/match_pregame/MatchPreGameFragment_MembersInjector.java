/*
 * Sets the fragment's presenter field from a Provider. injectMembers asks the provider for a
 * presenter on every call and passes it to injectPresenter, which does the plain field assignment
 * and can also be called directly.
 */
package ir.dalmelin.navad.ui.fragments.match_pregame;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchPreGameFragment_MembersInjector implements MembersInjector<MatchPreGameFragment> {
  private final Provider<MatchPreGamePresenter> presenterProvider;

  public MatchPreGameFragment_MembersInjector(Provider<MatchPreGamePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MatchPreGameFragment> create(
      Provider<MatchPreGamePresenter> presenterProvider) {
    return new MatchPreGameFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MatchPreGameFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MatchPreGameFragment instance,
      MatchPreGamePresenter presenter) {
    instance.presenter = presenter;
  }
}
