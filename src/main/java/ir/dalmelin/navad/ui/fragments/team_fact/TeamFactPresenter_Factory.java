/*
 * Hands out one shared factory instance, while each get call builds a new TeamFactPresenter
 * through its no-argument constructor.
 */
package ir.dalmelin.navad.ui.fragments.team_fact;

import dagger.internal.Factory;

public final class TeamFactPresenter_Factory implements Factory<TeamFactPresenter> {
  private static final TeamFactPresenter_Factory INSTANCE = new TeamFactPresenter_Factory();

  public static TeamFactPresenter_Factory create() {  
    return INSTANCE;
  }

  @Override
  public TeamFactPresenter get() {  
    return new TeamFactPresenter();
  }
}
