/*
 * Supplies CustomToolbar for injection: create returns one shared factory, and each get builds a
 * new toolbar awaiting initToolbar.
 */
package ir.dalmelin.navad.ui.listener;

import dagger.internal.Factory;

public final class CustomToolbar_Factory implements Factory<CustomToolbar> {
  private static final CustomToolbar_Factory INSTANCE = new CustomToolbar_Factory();

  public static CustomToolbar_Factory create() {
    return INSTANCE;
  }

  @Override
  public CustomToolbar get() {
    return new CustomToolbar();
  }
}
