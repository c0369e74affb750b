/*
 * Creates DetailNewsPresenter instances for Dagger. get builds the presenter, whose constructor
 * already injects itself through the application component, and then assigns newsService again
 * from the provider, so the provider's value is the one kept. newDetailNewsPresenter skips that
 * provider step.
 */
package ir.dalmelin.navad.ui.activities.news_detail;

import dagger.internal.Factory;

import ir.dalmelin.navad.data.api.NewsService;

import javax.inject.Provider;

public final class DetailNewsPresenter_Factory implements Factory<DetailNewsPresenter> {
  private final Provider<NewsService> newsServiceProvider;

  public DetailNewsPresenter_Factory(Provider<NewsService> newsServiceProvider) {
    this.newsServiceProvider = newsServiceProvider;
  }

  @Override
  public DetailNewsPresenter get() {
    DetailNewsPresenter instance = new DetailNewsPresenter();
    DetailNewsPresenter_MembersInjector.injectNewsService(instance, newsServiceProvider.get());
    return instance;
  }

  public static DetailNewsPresenter_Factory create(Provider<NewsService> newsServiceProvider) {
    return new DetailNewsPresenter_Factory(newsServiceProvider);
  }

  public static DetailNewsPresenter newDetailNewsPresenter() {
    return new DetailNewsPresenter();
  }
}
