/*
 * Fills ListNewsActivity's three @Inject fields from Dagger providers. injectMembers takes one
 * value from each provider per call and writes the toolbar, bottom bar and presenter in that order
 * through the static helpers, which assign the package-private fields directly.
 */
package ir.dalmelin.navad.ui.activities.news_list;

import dagger.MembersInjector;

import ir.dalmelin.navad.ui.listener.CustomBottomBar;
import ir.dalmelin.navad.ui.listener.CustomToolbar;

import javax.inject.Provider;

public final class ListNewsActivity_MembersInjector implements MembersInjector<ListNewsActivity> {
  private final Provider<CustomToolbar> customToolbarProvider;

  private final Provider<CustomBottomBar> customBottomBarProvider;

  private final Provider<ListNewsPresenter> presenterProvider;

  /**
   * Providers are kept rather than values, so each injectMembers call draws from them again.
   */
  public ListNewsActivity_MembersInjector(
      Provider<CustomToolbar> customToolbarProvider,
      Provider<CustomBottomBar> customBottomBarProvider,
      Provider<ListNewsPresenter> presenterProvider) {
    this.customToolbarProvider = customToolbarProvider;
    this.customBottomBarProvider = customBottomBarProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ListNewsActivity> create(
      Provider<CustomToolbar> customToolbarProvider,
      Provider<CustomBottomBar> customBottomBarProvider,
      Provider<ListNewsPresenter> presenterProvider) {
    return new ListNewsActivity_MembersInjector(
        customToolbarProvider, customBottomBarProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ListNewsActivity instance) {
    injectCustomToolbar(instance, customToolbarProvider.get());
    injectCustomBottomBar(instance, customBottomBarProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * These static helpers let other code fill a single field without a provider; they only work
   * because the target fields are not private.
   */
  public static void injectCustomToolbar(
      ListNewsActivity instance, CustomToolbar customToolbar) {
    instance.customToolbar = customToolbar;
  }

  public static void injectCustomBottomBar(
      ListNewsActivity instance, CustomBottomBar customBottomBar) {
    instance.customBottomBar = customBottomBar;
  }

  public static void injectPresenter(
      ListNewsActivity instance, ListNewsPresenter presenter) {
    instance.presenter = presenter;
  }
}
