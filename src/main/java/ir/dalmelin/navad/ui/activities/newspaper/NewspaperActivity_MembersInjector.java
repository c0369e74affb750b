/*
 * Fills the activity's presenter and toolbar fields from two providers. injectMembers asks each
 * provider for one instance, presenter first. The static setters let the same assignment happen
 * without an injector instance. The fields are package-visible so that these setters can write
 * them.
 */
package ir.dalmelin.navad.ui.activities.newspaper;

import dagger.MembersInjector;

import ir.dalmelin.navad.ui.listener.CustomToolbar;

import javax.inject.Provider;

public final class NewspaperActivity_MembersInjector implements MembersInjector<NewspaperActivity> {
  private final Provider<NewspaperPresenter> presenterProvider;

  private final Provider<CustomToolbar> customToolbarProvider;

  public NewspaperActivity_MembersInjector(
      Provider<NewspaperPresenter> presenterProvider,
      Provider<CustomToolbar> customToolbarProvider) {
    this.presenterProvider = presenterProvider;
    this.customToolbarProvider = customToolbarProvider;
  }

  public static MembersInjector<NewspaperActivity> create(
      Provider<NewspaperPresenter> presenterProvider,
      Provider<CustomToolbar> customToolbarProvider) {
    return new NewspaperActivity_MembersInjector(presenterProvider, customToolbarProvider);
  }

  @Override
  public void injectMembers(NewspaperActivity instance) {
    // NewspaperPresenter_Factory builds a new presenter on every get, so a provider that uses it
    // gives each activity its own presenter.
    injectPresenter(instance, presenterProvider.get());
    injectCustomToolbar(instance, customToolbarProvider.get());
  }

  public static void injectPresenter(NewspaperActivity instance, NewspaperPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCustomToolbar(NewspaperActivity instance,
      CustomToolbar customToolbar) {
    instance.customToolbar = customToolbar;
  }
}
