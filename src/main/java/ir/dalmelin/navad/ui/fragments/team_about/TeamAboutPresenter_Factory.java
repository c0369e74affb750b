/*
 * Hands out one shared factory instance, while each get call builds a new TeamAboutPresenter
 * through its no-argument constructor.
 */
package ir.dalmelin.navad.ui.fragments.team_about;

import dagger.internal.Factory;

public final class TeamAboutPresenter_Factory implements Factory<TeamAboutPresenter> {
  private static final TeamAboutPresenter_Factory INSTANCE = new TeamAboutPresenter_Factory();

  public static TeamAboutPresenter_Factory create() {  
    return INSTANCE;
  }

  @Override
  public TeamAboutPresenter get() {  
    return new TeamAboutPresenter();
  }
}
