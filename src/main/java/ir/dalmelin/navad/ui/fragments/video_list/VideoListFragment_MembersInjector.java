/*
 * Sets VideoListFragment's presenter field, either from a Provider through injectMembers or
 * directly through the static injectPresenter; the field is package-private, so plain assignment
 * works.
 */
package ir.dalmelin.navad.ui.fragments.video_list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoListFragment_MembersInjector
    implements MembersInjector<VideoListFragment> {
  private final Provider<VideoListPresenter> presenterProvider;

  public VideoListFragment_MembersInjector(Provider<VideoListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VideoListFragment> create(
      Provider<VideoListPresenter> presenterProvider) {
    return new VideoListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VideoListFragment instance) {
    // Takes a value from the provider on every call; whether that value is a new presenter depends
    // on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(VideoListFragment instance, VideoListPresenter presenter) {
    instance.presenter = presenter;
  }
}
