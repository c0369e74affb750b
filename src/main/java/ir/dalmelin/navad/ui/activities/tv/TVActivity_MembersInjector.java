/*
 * Dagger members injector for TVActivity: it keeps one provider for each injected field, and
 * injectMembers takes a value from each provider and writes it into the activity's package-visible
 * fields. The static inject methods do the single assignments so they can also be called without
 * an injector instance.
 */
package ir.dalmelin.navad.ui.activities.tv;

import dagger.MembersInjector;

import ir.dalmelin.navad.ui.listener.CustomBottomBar;
import ir.dalmelin.navad.ui.listener.CustomToolbar;

import javax.inject.Provider;

public final class TVActivity_MembersInjector implements MembersInjector<TVActivity> {
  private final Provider<CustomToolbar> customToolbarProvider;

  private final Provider<CustomBottomBar> customBottomBarProvider;

  public TVActivity_MembersInjector(
      Provider<CustomToolbar> customToolbarProvider,
      Provider<CustomBottomBar> customBottomBarProvider) {
    this.customToolbarProvider = customToolbarProvider;
    this.customBottomBarProvider = customBottomBarProvider;
  }

  public static MembersInjector<TVActivity> create(
      Provider<CustomToolbar> customToolbarProvider,
      Provider<CustomBottomBar> customBottomBarProvider) {
    return new TVActivity_MembersInjector(customToolbarProvider, customBottomBarProvider);
  }

  @Override
  public void injectMembers(TVActivity instance) {
    // Each get() call asks its provider for a value at injection time; the toolbar is set before
    // the bottom bar, and both must be set before onCreate uses them.
    injectCustomToolbar(instance, customToolbarProvider.get());
    injectCustomBottomBar(instance, customBottomBarProvider.get());
  }

  public static void injectCustomToolbar(TVActivity instance, CustomToolbar customToolbar) {
    instance.customToolbar = customToolbar;
  }

  public static void injectCustomBottomBar(TVActivity instance, CustomBottomBar customBottomBar) {
    instance.customBottomBar = customBottomBar;
  }
}
