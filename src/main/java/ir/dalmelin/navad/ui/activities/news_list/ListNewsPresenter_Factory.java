/*
 * Builds ListNewsPresenter instances for Dagger: get creates a new presenter on every call and
 * fills its newsService from the provider, using the members injector's static setter.
 * newListNewsPresenter only constructs, leaving newsService unset.
 */
package ir.dalmelin.navad.ui.activities.news_list;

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
