/*
 * Sets the newsService field of a ListNewsPresenter from a dagger Provider. injectMembers takes a
 * service from the provider on each call and passes it to the static injectNewsService, which
 * ListNewsPresenter_Factory also calls directly after construction.
 */
package ir.dalmelin.navad.ui.fragments.news_list;

import dagger.MembersInjector;

import ir.dalmelin.navad.data.api.NewsService;

import javax.inject.Provider;

public final class ListNewsPresenter_MembersInjector implements MembersInjector<ListNewsPresenter> {
  private final Provider<NewsService> newsServiceProvider;

  public ListNewsPresenter_MembersInjector(Provider<NewsService> newsServiceProvider) {
    this.newsServiceProvider = newsServiceProvider;
  }

  public static MembersInjector<ListNewsPresenter> create(
      Provider<NewsService> newsServiceProvider) {
    return new ListNewsPresenter_MembersInjector(newsServiceProvider);
  }

  @Override
  public void injectMembers(ListNewsPresenter instance) {
    injectNewsService(instance, newsServiceProvider.get());
  }

  public static void injectNewsService(ListNewsPresenter instance, NewsService newsService) {
    instance.newsService = newsService;
  }
}
