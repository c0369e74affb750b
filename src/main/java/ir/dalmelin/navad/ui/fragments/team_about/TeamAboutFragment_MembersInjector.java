/*
 * Puts a TeamAboutPresenter into a TeamAboutFragment's field. On every call, injectMembers asks
 * the provider for a presenter and passes it to the static injectPresenter, which writes the
 * package-private field directly.
 */
package ir.dalmelin.navad.ui.fragments.team_about;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamAboutFragment_MembersInjector implements MembersInjector<TeamAboutFragment> {
  private final Provider<TeamAboutPresenter> presenterProvider;

  public TeamAboutFragment_MembersInjector(Provider<TeamAboutPresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TeamAboutFragment> create(Provider<TeamAboutPresenter> presenterProvider) {  
      return new TeamAboutFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TeamAboutFragment instance) {  
    // Each injection makes a fresh provider call, and the provider alone decides whether that
    // returns a new instance.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TeamAboutFragment instance, TeamAboutPresenter presenter) {  
    instance.presenter = presenter;
  }
}
