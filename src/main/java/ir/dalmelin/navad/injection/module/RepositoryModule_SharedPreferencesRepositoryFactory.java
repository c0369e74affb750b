/*
 * Gives out SharedPreferencesRepository objects by calling
 * RepositoryModule.sharedPreferencesRepository, which needs no dependencies, so only the module is
 * stored. The module method constructs a new repository on each call and get keeps no copy, so
 * each injection receives its own instance.
 */
package ir.dalmelin.navad.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.dalmelin.navad.data.repository.SharedPreferencesRepository;

public final class RepositoryModule_SharedPreferencesRepositoryFactory
    implements Factory<SharedPreferencesRepository> {
  private final RepositoryModule module;

  public RepositoryModule_SharedPreferencesRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override public SharedPreferencesRepository get() {
    // A null return would throw NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.sharedPreferencesRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_SharedPreferencesRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_SharedPreferencesRepositoryFactory(module);
  }

  public static SharedPreferencesRepository proxySharedPreferencesRepository(
      RepositoryModule instance) {
    return Preconditions.checkNotNull(
        instance.sharedPreferencesRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
