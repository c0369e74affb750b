/*
 * Sets DetailVideoActivity's presenter and customToolbar fields from two providers. injectMembers
 * takes one value from each provider on every call. The static inject methods let a caller assign
 * a single field directly.
 */
package ir.dalmelin.navad.ui.activities.video_detail;

import dagger.MembersInjector;

import ir.dalmelin.navad.ui.listener.CustomToolbar;

import javax.inject.Provider;

public final class DetailVideoActivity_MembersInjector implements MembersInjector<DetailVideoActivity> {
  private final Provider<DetailVideoPresenter> presenterProvider;

  private final Provider<CustomToolbar> customToolbarProvider;

  public DetailVideoActivity_MembersInjector(
      Provider<DetailVideoPresenter> presenterProvider, Provider<CustomToolbar> customToolbarProvider) {
    this.presenterProvider = presenterProvider;
    this.customToolbarProvider = customToolbarProvider;
  }

  public static MembersInjector<DetailVideoActivity> create(
      Provider<DetailVideoPresenter> presenterProvider, Provider<CustomToolbar> customToolbarProvider) {
    return new DetailVideoActivity_MembersInjector(presenterProvider, customToolbarProvider);
  }

  /**
   * The presenter is assigned before the toolbar. Both fields are package-private, which is what
   * lets this class in the same package write them.
   */
  @Override
  public void injectMembers(DetailVideoActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectCustomToolbar(instance, customToolbarProvider.get());
  }

  public static void injectPresenter(DetailVideoActivity instance, DetailVideoPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCustomToolbar(
      DetailVideoActivity instance, CustomToolbar customToolbar) {
    instance.customToolbar = customToolbar;
  }
}
