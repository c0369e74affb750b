/*
 * Fills the activity's presenter and toolbar fields from two providers. injectMembers asks each
 * provider for one instance, presenter first. The static setters perform the same assignment
 * without an injector instance. The fields are package-visible so that these setters can write
 * them.
 */
package ir.dalmelin.navad.ui.activities.team_detail;

import dagger.MembersInjector;

import ir.dalmelin.navad.ui.listener.CustomToolbar;

import javax.inject.Provider;

public final class TeamDetailActivity_MembersInjector implements MembersInjector<TeamDetailActivity> {
  private final Provider<TeamDetailPresenter> presenterProvider;

  private final Provider<CustomToolbar> customToolbarProvider;

  public TeamDetailActivity_MembersInjector(
      Provider<TeamDetailPresenter> presenterProvider,
      Provider<CustomToolbar> customToolbarProvider) {
    this.presenterProvider = presenterProvider;
    this.customToolbarProvider = customToolbarProvider;
  }

  public static MembersInjector<TeamDetailActivity> create(
      Provider<TeamDetailPresenter> presenterProvider,
      Provider<CustomToolbar> customToolbarProvider) {
    return new TeamDetailActivity_MembersInjector(presenterProvider, customToolbarProvider);
  }

  @Override
  public void injectMembers(TeamDetailActivity instance) {
    // Each get may build a new object or return a shared one, depending on the provider passed to
    // the constructor.
    injectPresenter(instance, presenterProvider.get());
    injectCustomToolbar(instance, customToolbarProvider.get());
  }

  public static void injectPresenter(TeamDetailActivity instance, TeamDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCustomToolbar(TeamDetailActivity instance,
      CustomToolbar customToolbar) {
    instance.customToolbar = customToolbar;
  }
}
