/*
 * Assigns DetailVideoPresenter's videoService field from a provider. injectMembers takes one value
 * per call, and the static injectVideoService is the same assignment that the presenter factory
 * calls directly.
 */
package ir.dalmelin.navad.ui.activities.video_detail;

import dagger.MembersInjector;

import ir.dalmelin.navad.data.api.VideoService;

import javax.inject.Provider;

public final class DetailVideoPresenter_MembersInjector implements MembersInjector<DetailVideoPresenter> {
  private final Provider<VideoService> videoServiceProvider;

  public DetailVideoPresenter_MembersInjector(Provider<VideoService> videoServiceProvider) {
    this.videoServiceProvider = videoServiceProvider;
  }

  public static MembersInjector<DetailVideoPresenter> create(
      Provider<VideoService> videoServiceProvider) {
    return new DetailVideoPresenter_MembersInjector(videoServiceProvider);
  }

  @Override
  public void injectMembers(DetailVideoPresenter instance) {
    injectVideoService(instance, videoServiceProvider.get());
  }

  public static void injectVideoService(DetailVideoPresenter instance, VideoService videoService) {
    // Works because videoService is package-private in DetailVideoPresenter, and this class shares
    // its package.
    instance.videoService = videoService;
  }
}
