/*
 * Fills the presenter field of a TeamPlayersFragment: injectMembers reads one value from the
 * provider on each call and passes it to injectPresenter.
 */
package ir.dalmelin.navad.ui.fragments.team_players;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamPlayersFragment_MembersInjector implements MembersInjector<TeamPlayersFragment> {
  private final Provider<TeamPlayersPresenter> presenterProvider;

  public TeamPlayersFragment_MembersInjector(Provider<TeamPlayersPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TeamPlayersFragment> create(
      Provider<TeamPlayersPresenter> presenterProvider) {
    return new TeamPlayersFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TeamPlayersFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      TeamPlayersFragment instance, TeamPlayersPresenter presenter) {
    // Assigning the field directly requires presenter to be non-private in the fragment.
    instance.presenter = presenter;
  }
}
