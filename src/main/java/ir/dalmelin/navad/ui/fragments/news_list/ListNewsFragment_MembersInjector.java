/*
 * Fills the presenter field of a ListNewsFragment from a dagger Provider. injectMembers takes a
 * presenter from the provider on each call and hands it to injectPresenter, which assigns the
 * package-private field.
 */
package ir.dalmelin.navad.ui.fragments.news_list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListNewsFragment_MembersInjector implements MembersInjector<ListNewsFragment> {
  private final Provider<ListNewsPresenter> presenterProvider;

  public ListNewsFragment_MembersInjector(Provider<ListNewsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ListNewsFragment> create(
      Provider<ListNewsPresenter> presenterProvider) {
    return new ListNewsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ListNewsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ListNewsFragment instance, ListNewsPresenter presenter) {
    instance.presenter = presenter;
  }
}
