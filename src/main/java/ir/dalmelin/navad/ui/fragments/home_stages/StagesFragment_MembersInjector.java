/*
 * Sets the fragment's presenter from a provider. injectMembers fetches one instance from the
 * stored provider and hands it to injectPresenter, which writes the package-private field
 * directly; create is a static way to build the injector.
 */
package ir.dalmelin.navad.ui.fragments.home_stages;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StagesFragment_MembersInjector implements MembersInjector<StagesFragment> {
  private final Provider<StagesPresenter> presenterProvider;

  public StagesFragment_MembersInjector(Provider<StagesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StagesFragment> create(Provider<StagesPresenter> presenterProvider) {
    return new StagesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StagesFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(StagesFragment instance, StagesPresenter presenter) {
    instance.presenter = presenter;
  }
}
