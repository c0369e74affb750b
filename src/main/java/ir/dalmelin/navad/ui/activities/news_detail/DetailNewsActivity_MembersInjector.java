/*
 * Fills DetailNewsActivity's presenter and customToolbar fields from two providers. injectMembers
 * sets the presenter first and the toolbar second, calling each provider once per call. The static
 * inject methods write the package-private fields directly, so they can also be used on their own.
 * The activity uses both fields in onCreate right after its component inject call, so they must be
 * set by then.
 */
package ir.dalmelin.navad.ui.activities.news_detail;

import dagger.MembersInjector;

import ir.dalmelin.navad.ui.listener.CustomToolbar;

import javax.inject.Provider;

public final class DetailNewsActivity_MembersInjector implements MembersInjector<DetailNewsActivity> {
  private final Provider<DetailNewsPresenter> presenterProvider;

  private final Provider<CustomToolbar> customToolbarProvider;

  public DetailNewsActivity_MembersInjector(Provider<DetailNewsPresenter> presenterProvider,
      Provider<CustomToolbar> customToolbarProvider) {
    this.presenterProvider = presenterProvider;
    this.customToolbarProvider = customToolbarProvider;
  }

  @Override
  public void injectMembers(DetailNewsActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectCustomToolbar(instance, customToolbarProvider.get());
  }

  public static MembersInjector<DetailNewsActivity> create(
      Provider<DetailNewsPresenter> presenterProvider,
      Provider<CustomToolbar> customToolbarProvider) {
    return new DetailNewsActivity_MembersInjector(presenterProvider, customToolbarProvider);
  }

  public static void injectPresenter(DetailNewsActivity instance,
      DetailNewsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCustomToolbar(DetailNewsActivity instance,
      CustomToolbar customToolbar) {
    instance.customToolbar = customToolbar;
  }
}
