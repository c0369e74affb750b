/*
 * Builds StandingPresenter instances for the dependency graph. get creates a presenter with its
 * no-argument constructor, then sets dbRepository and worldCupService through
 * StandingPresenter_MembersInjector, taking a fresh value from each provider on every call.
 * newStandingPresenter skips that step and relies only on the constructor's own injection.
 */
package ir.dalmelin.navad.ui.fragments.home_standing;

import dagger.internal.Factory;

import ir.dalmelin.navad.data.api.WorldCupService;
import ir.dalmelin.navad.data.repository.LocalDBRepository;

import javax.inject.Provider;

public final class StandingPresenter_Factory implements Factory<StandingPresenter> {
  private final Provider<LocalDBRepository> dbRepositoryProvider;

  private final Provider<WorldCupService> worldCupServiceProvider;

  public StandingPresenter_Factory(Provider<LocalDBRepository> dbRepositoryProvider,
      Provider<WorldCupService> worldCupServiceProvider) {
    this.dbRepositoryProvider = dbRepositoryProvider;
    this.worldCupServiceProvider = worldCupServiceProvider;
  }

  @Override
  public StandingPresenter get() {
    // The constructor already injects both fields through the application component, so the two
    // calls after it overwrite them with the providers' values.
    StandingPresenter instance = new StandingPresenter();
    StandingPresenter_MembersInjector.injectDbRepository(instance, dbRepositoryProvider.get());
    StandingPresenter_MembersInjector.injectWorldCupService(instance, worldCupServiceProvider.get());
    return instance;
  }

  public static StandingPresenter_Factory create(
      Provider<LocalDBRepository> dbRepositoryProvider,
      Provider<WorldCupService> worldCupServiceProvider) {
    return new StandingPresenter_Factory(dbRepositoryProvider, worldCupServiceProvider);
  }

  public static StandingPresenter newStandingPresenter() {
    return new StandingPresenter();
  }
}
