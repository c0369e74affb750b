/*
 * Puts a TeamFactPresenter into a TeamFactFragment's field. On every call, injectMembers asks the
 * provider for a presenter and passes it to the static injectPresenter, which writes the
 * package-private field directly.
 */
package ir.dalmelin.navad.ui.fragments.team_fact;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamFactFragment_MembersInjector implements MembersInjector<TeamFactFragment> {
  private final Provider<TeamFactPresenter> presenterProvider;

  public TeamFactFragment_MembersInjector(Provider<TeamFactPresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TeamFactFragment> create(Provider<TeamFactPresenter> presenterProvider) {  
      return new TeamFactFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TeamFactFragment instance) {  
    // Each injection makes a fresh provider call, and the provider alone decides whether that
    // returns a new instance.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TeamFactFragment instance, TeamFactPresenter presenter) {  
    instance.presenter = presenter;
  }
}
