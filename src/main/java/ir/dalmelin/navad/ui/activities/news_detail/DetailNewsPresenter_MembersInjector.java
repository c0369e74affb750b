/*
 * Assigns DetailNewsPresenter's package-private newsService field from a provider. injectMembers
 * calls the provider once per invocation and passes the value to the static injectNewsService. The
 * factory also uses that static method, so both injection paths set the field identically.
 */
package ir.dalmelin.navad.ui.activities.news_detail;

import dagger.MembersInjector;

import ir.dalmelin.navad.data.api.NewsService;

import javax.inject.Provider;

public final class DetailNewsPresenter_MembersInjector implements MembersInjector<DetailNewsPresenter> {
  private final Provider<NewsService> newsServiceProvider;

  public DetailNewsPresenter_MembersInjector(Provider<NewsService> newsServiceProvider) {
    this.newsServiceProvider = newsServiceProvider;
  }

  @Override
  public void injectMembers(DetailNewsPresenter instance) {
    injectNewsService(instance, newsServiceProvider.get());
  }

  public static MembersInjector<DetailNewsPresenter> create(
      Provider<NewsService> newsServiceProvider) {
    return new DetailNewsPresenter_MembersInjector(newsServiceProvider);
  }

  public static void injectNewsService(DetailNewsPresenter instance, NewsService newsService) {
    instance.newsService = newsService;
  }
}
