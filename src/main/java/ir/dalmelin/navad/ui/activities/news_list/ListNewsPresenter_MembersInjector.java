/*
 * Sets ListNewsPresenter's newsService field from a provider. injectMembers pulls one value per
 * call. The static injectNewsService writes the package-private field directly, and
 * ListNewsPresenter_Factory also uses it when building a presenter.
 */
package ir.dalmelin.navad.ui.activities.news_list;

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
