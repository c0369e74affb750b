/*
 * Sets VideoListPresenter's package-private videoService field, either from a Provider through
 * injectMembers or directly through the static injectVideoService. VideoListPresenter_Factory uses
 * the static method after construction.
 */
package ir.dalmelin.navad.ui.fragments.video_list;

import dagger.MembersInjector;

import ir.dalmelin.navad.data.api.VideoService;

import javax.inject.Provider;

public final class VideoListPresenter_MembersInjector
    implements MembersInjector<VideoListPresenter> {
  private final Provider<VideoService> videoServiceProvider;

  public VideoListPresenter_MembersInjector(Provider<VideoService> videoServiceProvider) {
    this.videoServiceProvider = videoServiceProvider;
  }

  public static MembersInjector<VideoListPresenter> create(
      Provider<VideoService> videoServiceProvider) {
    return new VideoListPresenter_MembersInjector(videoServiceProvider);
  }

  @Override
  public void injectMembers(VideoListPresenter instance) {
    // Takes a value from the provider on every call and overwrites whatever service the presenter
    // held before.
    injectVideoService(instance, videoServiceProvider.get());
  }

  public static void injectVideoService(VideoListPresenter instance, VideoService videoService) {
    instance.videoService = videoService;
  }
}
