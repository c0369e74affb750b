/*
 * Sets the fragment's presenter field. injectMembers takes a presenter from the provider when it
 * is called and passes it to injectPresenter, which assigns it directly; this direct access needs
 * the field to be visible within the package.
 */
package ir.dalmelin.navad.ui.fragments.team_matches;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamMatchesFragment_MembersInjector implements MembersInjector<TeamMatchesFragment> {
  private final Provider<TeamMatchesPresenter> presenterProvider;

  public TeamMatchesFragment_MembersInjector(Provider<TeamMatchesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TeamMatchesFragment> create(
      Provider<TeamMatchesPresenter> presenterProvider) {
    return new TeamMatchesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TeamMatchesFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TeamMatchesFragment instance,
      TeamMatchesPresenter presenter) {
    instance.presenter = presenter;
  }
}
