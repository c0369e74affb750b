/*
 * Implements Dagger's MembersInjector to set the presenter field of a BaseCommentFragment. create
 * wraps a presenter provider in a new injector. injectMembers asks that provider for a presenter
 * and passes it to injectPresenter, which writes the package-private field directly.
 */
package ir.dalmelin.navad.ui.fragments.base_comment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseCommentFragment_MembersInjector implements MembersInjector<BaseCommentFragment> {
  private final Provider<BaseCommentPresenter> presenterProvider;

  public BaseCommentFragment_MembersInjector(Provider<BaseCommentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BaseCommentFragment> create(Provider<BaseCommentPresenter> presenterProvider) {
    return new BaseCommentFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BaseCommentFragment instance) {
    // get() is called on every injection, so whether fragments share one presenter depends on the
    // provider that was passed in.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BaseCommentFragment instance,
      BaseCommentPresenter presenter) {
    instance.presenter = presenter;
  }
}
