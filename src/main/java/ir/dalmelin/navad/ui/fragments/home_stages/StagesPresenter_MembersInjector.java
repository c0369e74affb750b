/*
 * Writes the repository and the web service into an existing StagesPresenter. injectMembers pulls
 * one instance from each stored provider, repository first, and passes them to the two static
 * helpers, which assign the package-private fields directly. The factory calls the same helpers
 * after construction, so these values replace whatever the constructor's own injection set.
 */
package ir.dalmelin.navad.ui.fragments.home_stages;

import dagger.MembersInjector;

import ir.dalmelin.navad.data.api.WorldCupService;
import ir.dalmelin.navad.data.repository.LocalDBRepository;

import javax.inject.Provider;

public final class StagesPresenter_MembersInjector implements MembersInjector<StagesPresenter> {
  private final Provider<LocalDBRepository> dbRepositoryProvider;

  private final Provider<WorldCupService> worldCupServiceProvider;

  public StagesPresenter_MembersInjector(Provider<LocalDBRepository> dbRepositoryProvider,
      Provider<WorldCupService> worldCupServiceProvider) {
    this.dbRepositoryProvider = dbRepositoryProvider;
    this.worldCupServiceProvider = worldCupServiceProvider;
  }

  public static MembersInjector<StagesPresenter> create(
      Provider<LocalDBRepository> dbRepositoryProvider,
      Provider<WorldCupService> worldCupServiceProvider) {
    return new StagesPresenter_MembersInjector(dbRepositoryProvider, worldCupServiceProvider);
  }

  @Override
  public void injectMembers(StagesPresenter instance) {
    injectDbRepository(instance, dbRepositoryProvider.get());
    injectWorldCupService(instance, worldCupServiceProvider.get());
  }

  public static void injectDbRepository(StagesPresenter instance, LocalDBRepository dbRepository) {
    instance.dbRepository = dbRepository;
  }

  public static void injectWorldCupService(StagesPresenter instance,
      WorldCupService worldCupService) {
    instance.worldCupService = worldCupService;
  }
}
