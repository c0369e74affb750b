/*
 * Builds StagesPresenter instances for the dependency graph. get creates one with the constructor,
 * then sets the repository and then the service from the two providers, through the presenter's
 * injector helpers. create wraps the providers into a factory. newStagesPresenter returns a
 * presenter from the constructor alone, without these provider assignments.
 */
package ir.dalmelin.navad.ui.fragments.home_stages;

import dagger.internal.Factory;

import ir.dalmelin.navad.data.api.WorldCupService;
import ir.dalmelin.navad.data.repository.LocalDBRepository;

import javax.inject.Provider;

public final class StagesPresenter_Factory implements Factory<StagesPresenter> {
  private final Provider<LocalDBRepository> dbRepositoryProvider;

  private final Provider<WorldCupService> worldCupServiceProvider;

  public StagesPresenter_Factory(Provider<LocalDBRepository> dbRepositoryProvider,
      Provider<WorldCupService> worldCupServiceProvider) {
    this.dbRepositoryProvider = dbRepositoryProvider;
    this.worldCupServiceProvider = worldCupServiceProvider;
  }

  @Override
  public StagesPresenter get() {
    StagesPresenter instance = new StagesPresenter();
    StagesPresenter_MembersInjector.injectDbRepository(instance, dbRepositoryProvider.get());
    StagesPresenter_MembersInjector.injectWorldCupService(instance, worldCupServiceProvider.get());
    return instance;
  }

  public static StagesPresenter_Factory create(Provider<LocalDBRepository> dbRepositoryProvider,
      Provider<WorldCupService> worldCupServiceProvider) {
    return new StagesPresenter_Factory(dbRepositoryProvider, worldCupServiceProvider);
  }

  public static StagesPresenter newStagesPresenter() {
    return new StagesPresenter();
  }
}
