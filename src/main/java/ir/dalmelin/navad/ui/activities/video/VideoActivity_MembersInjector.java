/*
 * Dagger members injector for VideoActivity: it keeps one provider for each injected field, and
 * injectMembers takes a value from each and assigns the activity's package-visible toolbar and
 * bottom-bar fields. The static inject methods do each single assignment without needing an
 * injector instance.
 */
package ir.dalmelin.navad.ui.activities.video;

import dagger.MembersInjector;

import ir.dalmelin.navad.ui.listener.CustomBottomBar;
import ir.dalmelin.navad.ui.listener.CustomToolbar;

import javax.inject.Provider;

public final class VideoActivity_MembersInjector implements MembersInjector<VideoActivity> {
  private final Provider<CustomToolbar> customToolbarProvider;

  private final Provider<CustomBottomBar> customBottomBarProvider;

  public VideoActivity_MembersInjector(
      Provider<CustomToolbar> customToolbarProvider,
      Provider<CustomBottomBar> customBottomBarProvider) {
    this.customToolbarProvider = customToolbarProvider;
    this.customBottomBarProvider = customBottomBarProvider;
  }

  public static MembersInjector<VideoActivity> create(
      Provider<CustomToolbar> customToolbarProvider,
      Provider<CustomBottomBar> customBottomBarProvider) {
    return new VideoActivity_MembersInjector(customToolbarProvider, customBottomBarProvider);
  }

  @Override
  public void injectMembers(VideoActivity instance) {
    // The toolbar is set before the bottom bar; each get() is called once per injection, and
    // onCreate uses both values right after inject.
    injectCustomToolbar(instance, customToolbarProvider.get());
    injectCustomBottomBar(instance, customBottomBarProvider.get());
  }

  public static void injectCustomToolbar(VideoActivity instance, CustomToolbar customToolbar) {
    instance.customToolbar = customToolbar;
  }

  public static void injectCustomBottomBar(
      VideoActivity instance, CustomBottomBar customBottomBar) {
    instance.customBottomBar = customBottomBar;
  }
}
