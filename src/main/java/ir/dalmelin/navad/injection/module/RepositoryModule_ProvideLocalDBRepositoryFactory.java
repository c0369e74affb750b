/*
 * Gives out LocalDBRepository objects by calling RepositoryModule.provideLocalDBRepository, which
 * takes no inputs, so the factory holds only the module. That method constructs a new repository
 * and get caches nothing, so every get returns a separate instance.
 */
package ir.dalmelin.navad.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.dalmelin.navad.data.repository.LocalDBRepository;

public final class RepositoryModule_ProvideLocalDBRepositoryFactory
    implements Factory<LocalDBRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideLocalDBRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override public LocalDBRepository get() {
    // Fails with NullPointerException carrying the message below if the module ever returns null.
    return Preconditions.checkNotNull(
        module.provideLocalDBRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvideLocalDBRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideLocalDBRepositoryFactory(module);
  }

  public static LocalDBRepository proxyProvideLocalDBRepository(RepositoryModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLocalDBRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
