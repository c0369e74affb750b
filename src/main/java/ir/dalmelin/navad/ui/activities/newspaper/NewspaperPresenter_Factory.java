/*
 * Hands out one shared factory instance, whose get builds a brand-new presenter with no arguments
 * each time.
 */
package ir.dalmelin.navad.ui.activities.newspaper;

import dagger.internal.Factory;

public final class NewspaperPresenter_Factory implements Factory<NewspaperPresenter> {
  private static final NewspaperPresenter_Factory INSTANCE = new NewspaperPresenter_Factory();

  public static NewspaperPresenter_Factory create() {
    return INSTANCE;
  }

  @Override
  public NewspaperPresenter get() {
    return new NewspaperPresenter();
  }
}
