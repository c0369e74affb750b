/*
 * Makes MatchResultPresenter instances for dagger. create always returns the one shared factory,
 * but each get builds a new presenter.
 */
package ir.dalmelin.navad.ui.fragments.match_result;

import dagger.internal.Factory;

public final class MatchResultPresenter_Factory implements Factory<MatchResultPresenter> {
  private static final MatchResultPresenter_Factory INSTANCE = new MatchResultPresenter_Factory();

  public static MatchResultPresenter_Factory create() {
    return INSTANCE;
  }

  @Override
  public MatchResultPresenter get() {
    return new MatchResultPresenter();
  }
}
