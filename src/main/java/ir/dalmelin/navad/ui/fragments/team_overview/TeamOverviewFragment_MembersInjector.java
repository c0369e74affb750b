/*
 * Sets the fragment's presenter field from a provider when the fragment is injected; create wraps
 * the provider, and injectMembers fetches one presenter per call and assigns it through
 * injectPresenter.
 */
package ir.dalmelin.navad.ui.fragments.team_overview;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamOverviewFragment_MembersInjector
    implements MembersInjector<TeamOverviewFragment> {
  private final Provider<TeamOverviewPresenter> presenterProvider;

  public TeamOverviewFragment_MembersInjector(Provider<TeamOverviewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TeamOverviewFragment> create(
      Provider<TeamOverviewPresenter> presenterProvider) {
    return new TeamOverviewFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TeamOverviewFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TeamOverviewFragment instance,
      TeamOverviewPresenter presenter) {
    // The direct assignment works because presenter is package-private and this class is in the
    // same package.
    instance.presenter = presenter;
  }
}
