/*
 * Sets StandingFragment's presenter field from a provider. injectMembers takes one presenter from
 * the provider on each call and hands it to injectPresenter, which assigns the field directly;
 * that works because the field is package-visible.
 */
package ir.dalmelin.navad.ui.fragments.home_standing;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StandingFragment_MembersInjector implements MembersInjector<StandingFragment> {
  private final Provider<StandingPresenter> presenterProvider;

  public StandingFragment_MembersInjector(Provider<StandingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StandingFragment> create(
      Provider<StandingPresenter> presenterProvider) {
    return new StandingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StandingFragment instance) {
    // The provider is asked once per injection, so each fragment instance gets whatever that
    // provider returns at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(StandingFragment instance, StandingPresenter presenter) {
    instance.presenter = presenter;
  }
}
