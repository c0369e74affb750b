/*
 * Creates DetailVideoPresenter instances for dependency injection. get builds a presenter whose
 * constructor already runs applicationComponent.inject, then assigns videoService again from the
 * provider. The value kept is therefore the one from the provider.
 */
package ir.dalmelin.navad.ui.activities.video_detail;

import dagger.internal.Factory;

import ir.dalmelin.navad.data.api.VideoService;

import javax.inject.Provider;

public final class DetailVideoPresenter_Factory implements Factory<DetailVideoPresenter> {
  private final Provider<VideoService> videoServiceProvider;

  public DetailVideoPresenter_Factory(Provider<VideoService> videoServiceProvider) {
    this.videoServiceProvider = videoServiceProvider;
  }

  @Override
  public DetailVideoPresenter get() {
    DetailVideoPresenter instance = newDetailVideoPresenter();
    DetailVideoPresenter_MembersInjector.injectVideoService(instance, videoServiceProvider.get());
    return instance;
  }

  public static DetailVideoPresenter_Factory create(Provider<VideoService> videoServiceProvider) {
    return new DetailVideoPresenter_Factory(videoServiceProvider);
  }

  /**
   * Uses the no-argument constructor, which also pulls the application component from the
   * application context.
   */
  public static DetailVideoPresenter newDetailVideoPresenter() {
    return new DetailVideoPresenter();
  }
}
