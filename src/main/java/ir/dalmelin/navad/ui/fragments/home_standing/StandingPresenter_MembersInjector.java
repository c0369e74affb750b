/*
 * Sets the two injected fields of StandingPresenter, dbRepository and worldCupService, from
 * providers. injectMembers takes one value from each provider per call and passes it to the static
 * setters. StandingPresenter_Factory also calls those setters directly after constructing an
 * instance. They assign the fields directly, which works because the fields are package-visible.
 */
package ir.dalmelin.navad.ui.fragments.home_standing;

import dagger.MembersInjector;

import ir.dalmelin.navad.data.api.WorldCupService;
import ir.dalmelin.navad.data.repository.LocalDBRepository;

import javax.inject.Provider;

public final class StandingPresenter_MembersInjector implements MembersInjector<StandingPresenter> {
  private final Provider<LocalDBRepository> dbRepositoryProvider;

  private final Provider<WorldCupService> worldCupServiceProvider;

  public StandingPresenter_MembersInjector(Provider<LocalDBRepository> dbRepositoryProvider,
      Provider<WorldCupService> worldCupServiceProvider) {
    this.dbRepositoryProvider = dbRepositoryProvider;
    this.worldCupServiceProvider = worldCupServiceProvider;
  }

  public static MembersInjector<StandingPresenter> create(
      Provider<LocalDBRepository> dbRepositoryProvider,
      Provider<WorldCupService> worldCupServiceProvider) {
    return new StandingPresenter_MembersInjector(dbRepositoryProvider, worldCupServiceProvider);
  }

  @Override
  public void injectMembers(StandingPresenter instance) {
    // Each setter writes a separate field, so the order of these two calls does not change the
    // result.
    injectDbRepository(instance, dbRepositoryProvider.get());
    injectWorldCupService(instance, worldCupServiceProvider.get());
  }

  public static void injectDbRepository(StandingPresenter instance,
      LocalDBRepository dbRepository) {
    // The value is stored as given, with no null check, so a null from the provider leaves the
    // field null.
    instance.dbRepository = dbRepository;
  }

  public static void injectWorldCupService(StandingPresenter instance,
      WorldCupService worldCupService) {
    instance.worldCupService = worldCupService;
  }
}
