/*
 * Fills LiveListFragment's presenter and socketResponse fields from two providers. injectMembers
 * takes a value from each provider on every call and writes it through the static helpers, which
 * set the package-private fields directly. create only wraps the providers.
 */
package ir.dalmelin.navad.ui.fragments.live_list;

import dagger.MembersInjector;

import ir.dalmelin.navad.socket.LiveScoreListSocketResponse;

import javax.inject.Provider;

public final class LiveListFragment_MembersInjector implements MembersInjector<LiveListFragment> {
  private final Provider<LiveListPresenter> presenterProvider;

  private final Provider<LiveScoreListSocketResponse> socketResponseProvider;

  public LiveListFragment_MembersInjector(
      Provider<LiveListPresenter> presenterProvider,
      Provider<LiveScoreListSocketResponse> socketResponseProvider) {
    this.presenterProvider = presenterProvider;
    this.socketResponseProvider = socketResponseProvider;
  }

  public static MembersInjector<LiveListFragment> create(
      Provider<LiveListPresenter> presenterProvider,
      Provider<LiveScoreListSocketResponse> socketResponseProvider) {
    return new LiveListFragment_MembersInjector(presenterProvider, socketResponseProvider);
  }

  @Override
  public void injectMembers(LiveListFragment instance) {
    // Presenter first, then socketResponse; whether get() returns a new or a shared instance
    // depends on the provider.
    injectPresenter(instance, presenterProvider.get());
    injectSocketResponse(instance, socketResponseProvider.get());
  }

  /**
   * Assigns the field directly, which needs the fragment field to be visible in this package.
   */
  public static void injectPresenter(LiveListFragment instance, LiveListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSocketResponse(
      LiveListFragment instance, LiveScoreListSocketResponse socketResponse) {
    instance.socketResponse = socketResponse;
  }
}
