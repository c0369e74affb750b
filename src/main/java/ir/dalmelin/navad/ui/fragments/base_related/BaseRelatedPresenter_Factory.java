/*
 * A Factory that builds a new BaseRelatedPresenter on each get(); create always returns the single
 * static factory.
 */
package ir.dalmelin.navad.ui.fragments.base_related;

import dagger.internal.Factory;

public final class BaseRelatedPresenter_Factory implements Factory<BaseRelatedPresenter> {
  private static final BaseRelatedPresenter_Factory INSTANCE = new BaseRelatedPresenter_Factory();

  @Override
  public BaseRelatedPresenter get() {
    return new BaseRelatedPresenter();
  }

  public static BaseRelatedPresenter_Factory create() {
    return INSTANCE;
  }
}
