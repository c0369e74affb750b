/*
 * Creates a VideoListPresenter with its no-argument constructor and then assigns videoService from
 * the given provider before returning it.
 */
package ir.dalmelin.navad.ui.fragments.video_list;

import dagger.internal.Factory;

import ir.dalmelin.navad.data.api.VideoService;

import javax.inject.Provider;

public final class VideoListPresenter_Factory implements Factory<VideoListPresenter> {
  private final Provider<VideoService> videoServiceProvider;

  public VideoListPresenter_Factory(Provider<VideoService> videoServiceProvider) {
    this.videoServiceProvider = videoServiceProvider;
  }

  @Override
  public VideoListPresenter get() {
    VideoListPresenter instance = newVideoListPresenter();
    // The constructor already obtained a service through the application component, and the value
    // set here replaces it.
    VideoListPresenter_MembersInjector.injectVideoService(instance, videoServiceProvider.get());
    return instance;
  }

  public static VideoListPresenter_Factory create(
      Provider<VideoService> videoServiceProvider) {
    return new VideoListPresenter_Factory(videoServiceProvider);
  }

  public static VideoListPresenter newVideoListPresenter() {
    return new VideoListPresenter();
  }
}
