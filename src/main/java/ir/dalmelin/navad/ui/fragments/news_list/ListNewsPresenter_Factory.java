/*
 * Builds ListNewsPresenter instances for dagger. get constructs a new presenter with
 * newListNewsPresenter and then sets its newsService from the provider through
 * ListNewsPresenter_MembersInjector, so each call returns a separate presenter. create and the
 * constructor only store the provider.
 */
package ir.dalmelin.navad.ui.fragments.news_list;

import dagger.internal.Factory;

import ir.dalmelin.navad.data.api.NewsService;

import javax.inject.Provider;

public final class ListNewsPresenter_Factory implements Factory<ListNewsPresenter> {
  private final Provider<NewsService> newsServiceProvider;

  public ListNewsPresenter_Factory(Provider<NewsService> newsServiceProvider) {
    this.newsServiceProvider = newsServiceProvider;
  }

  @Override
  public ListNewsPresenter get() {
    ListNewsPresenter instance = newListNewsPresenter();
    ListNewsPresenter_MembersInjector.injectNewsService(instance, newsServiceProvider.get());
    return instance;
  }

  public static ListNewsPresenter_Factory create(Provider<NewsService> newsServiceProvider) {
    return new ListNewsPresenter_Factory(newsServiceProvider);
  }

  public static ListNewsPresenter newListNewsPresenter() {
    return new ListNewsPresenter();
  }
}
