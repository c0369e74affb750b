/*
 * Supplies CustomBottomBar for injection: create returns one shared factory, and each get builds a
 * new, not yet initialised bar.
 */
package ir.dalmelin.navad.ui.listener;

import dagger.internal.Factory;

public final class CustomBottomBar_Factory implements Factory<CustomBottomBar> {
  private static final CustomBottomBar_Factory INSTANCE = new CustomBottomBar_Factory();

  public static CustomBottomBar_Factory create() {
    return INSTANCE;
  }

  @Override
  public CustomBottomBar get() {
    return new CustomBottomBar();
  }
}
