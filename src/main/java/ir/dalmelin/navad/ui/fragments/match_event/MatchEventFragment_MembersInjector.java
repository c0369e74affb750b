/*
 * Sets the fragment's presenter field. injectMembers takes one presenter from the provider and
 * passes it to the static injectPresenter, which writes the field directly.
 */
package ir.dalmelin.navad.ui.fragments.match_event;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchEventFragment_MembersInjector
    implements MembersInjector<MatchEventFragment> {
  private final Provider<MatchEventPresenter> presenterProvider;

  public MatchEventFragment_MembersInjector(Provider<MatchEventPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MatchEventFragment> create(
      Provider<MatchEventPresenter> presenterProvider) {
    return new MatchEventFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MatchEventFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      MatchEventFragment instance, MatchEventPresenter presenter) {
    // A direct field write; this works because the field is package-private and this class is in
    // the same package.
    instance.presenter = presenter;
  }
}
