package ir.dalmelin.navad.ui.fragments.home_stages;

import dagger.MembersInjector;

import ir.dalmelin.navad.data.api.WorldCupService;
import ir.dalmelin.navad.data.repository.LocalDBRepository;

import javax.inject.Provider;

/**
 * Sets the two injected presenter fields; they are package-private so these static setters can
 * reach them.
 */
public final class StagesPresenter_MembersInjector implements MembersInjector<StagesPresenter> {
  private final Provider<LocalDBRepository> dbRepositoryProvider;

  private final Provider<WorldCupService> scoreServiceProvider;

  public StagesPresenter_MembersInjector(Provider<LocalDBRepository> dbRepositoryProvider,
      Provider<WorldCupService> scoreServiceProvider) {
    this.dbRepositoryProvider = dbRepositoryProvider;
    this.scoreServiceProvider = scoreServiceProvider;
  }

  public static MembersInjector<StagesPresenter> create(
      Provider<LocalDBRepository> dbRepositoryProvider,
      Provider<WorldCupService> scoreServiceProvider) {
    return new StagesPresenter_MembersInjector(dbRepositoryProvider, scoreServiceProvider);
  }

  @Override
  public void injectMembers(StagesPresenter instance) {
    // The repository is set before the service, and each provider is asked once per call.
    injectDbRepository(instance, dbRepositoryProvider.get());
    injectScoreService(instance, scoreServiceProvider.get());
  }

  public static void injectDbRepository(StagesPresenter instance, LocalDBRepository dbRepository) {
    instance.dbRepository = dbRepository;
  }

  /**
   * The scoreService parameter is stored in the worldCupService field.
   */
  public static void injectScoreService(StagesPresenter instance,
      WorldCupService scoreService) {
    instance.worldCupService = scoreService;
  }
}
