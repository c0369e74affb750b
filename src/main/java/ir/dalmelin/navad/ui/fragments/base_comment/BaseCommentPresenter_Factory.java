/*
 * A Factory that returns a new BaseCommentPresenter on each get(), while create always returns the
 * same shared factory instance.
 */
package ir.dalmelin.navad.ui.fragments.base_comment;

import dagger.internal.Factory;

public final class BaseCommentPresenter_Factory implements Factory<BaseCommentPresenter> {
  private static final BaseCommentPresenter_Factory INSTANCE = new BaseCommentPresenter_Factory();

  @Override
  public BaseCommentPresenter get() {
    return new BaseCommentPresenter();
  }

  public static BaseCommentPresenter_Factory create() {
    return INSTANCE;
  }
}
