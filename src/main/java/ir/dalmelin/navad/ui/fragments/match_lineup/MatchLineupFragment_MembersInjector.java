/*
 * Sets the fragment's matchLineupPresenter field. injectMembers takes one presenter from the
 * provider on each call, while the static injectPresenter assigns a given presenter directly. The
 * field must be package-visible for this assignment to compile.
 */
package ir.dalmelin.navad.ui.fragments.match_lineup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchLineupFragment_MembersInjector implements MembersInjector<MatchLineupFragment> {
  private final Provider<MatchLineupPresenter> presenterProvider;

  public MatchLineupFragment_MembersInjector(Provider<MatchLineupPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MatchLineupFragment> create(
      Provider<MatchLineupPresenter> presenterProvider) {
    return new MatchLineupFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MatchLineupFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      MatchLineupFragment instance, MatchLineupPresenter presenter) {
    instance.matchLineupPresenter = presenter;
  }
}
