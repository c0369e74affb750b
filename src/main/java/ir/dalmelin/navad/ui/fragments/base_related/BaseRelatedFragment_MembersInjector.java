/*
 * Implements Dagger's MembersInjector for BaseRelatedFragment. create builds an injector around a
 * presenter provider. injectMembers takes one presenter from that provider on each call and hands
 * it to injectPresenter, which assigns the package-private field directly.
 */
package ir.dalmelin.navad.ui.fragments.base_related;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseRelatedFragment_MembersInjector implements MembersInjector<BaseRelatedFragment> {
  private final Provider<BaseRelatedPresenter> presenterProvider;

  public BaseRelatedFragment_MembersInjector(Provider<BaseRelatedPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BaseRelatedFragment> create(
      Provider<BaseRelatedPresenter> presenterProvider) {
    return new BaseRelatedFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BaseRelatedFragment instance) {
    // Each injection calls get() again, so the provider decides whether fragments receive the same
    // presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BaseRelatedFragment instance,
      BaseRelatedPresenter presenter) {
    instance.presenter = presenter;
  }
}
