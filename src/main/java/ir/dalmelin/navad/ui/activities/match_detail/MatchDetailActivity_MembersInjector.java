/*
 * Dagger member injector that fills the activity's presenter, customToolbar and socketResponse
 * fields from three providers. On every call, injectMembers asks each provider for a value in the
 * order presenter, toolbar, socket response, and assigns it directly; this works because those
 * fields are package-private and in the same package. The static inject methods each set one
 * field, and create is a factory that only wraps the constructor.
 */
package ir.dalmelin.navad.ui.activities.match_detail;

import dagger.MembersInjector;

import ir.dalmelin.navad.socket.LiveScoreMatchSocketResponse;
import ir.dalmelin.navad.ui.listener.CustomToolbar;

import javax.inject.Provider;

public final class MatchDetailActivity_MembersInjector implements MembersInjector<MatchDetailActivity> {
  private final Provider<MatchDetailPresenter> presenterProvider;

  private final Provider<CustomToolbar> customToolbarProvider;

  private final Provider<LiveScoreMatchSocketResponse> socketResponseProvider;

  /**
   * Keeps the providers; nothing is requested from them until injectMembers runs.
   */
  public MatchDetailActivity_MembersInjector(
      Provider<MatchDetailPresenter> presenterProvider,
      Provider<CustomToolbar> customToolbarProvider,
      Provider<LiveScoreMatchSocketResponse> socketResponseProvider) {
    this.presenterProvider = presenterProvider;
    this.customToolbarProvider = customToolbarProvider;
    this.socketResponseProvider = socketResponseProvider;
  }

  public static MembersInjector<MatchDetailActivity> create(
      Provider<MatchDetailPresenter> presenterProvider,
      Provider<CustomToolbar> customToolbarProvider,
      Provider<LiveScoreMatchSocketResponse> socketResponseProvider) {
    return new MatchDetailActivity_MembersInjector(
        presenterProvider, customToolbarProvider, socketResponseProvider);
  }

  @Override
  public void injectMembers(MatchDetailActivity instance) {
    // Whether each get returns a new instance or a shared one depends on how the provider is
    // bound.
    injectPresenter(instance, presenterProvider.get());
    injectCustomToolbar(instance, customToolbarProvider.get());
    injectSocketResponse(instance, socketResponseProvider.get());
  }

  public static void injectPresenter(
      MatchDetailActivity instance, MatchDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCustomToolbar(
      MatchDetailActivity instance, CustomToolbar customToolbar) {
    instance.customToolbar = customToolbar;
  }

  public static void injectSocketResponse(
      MatchDetailActivity instance, LiveScoreMatchSocketResponse socketResponse) {
    instance.socketResponse = socketResponse;
  }
}
