package ir.dalmelin.navad.injection.module;

import dagger.Provides;

import ir.dalmelin.navad.data.repository.LocalDBRepository;
import ir.dalmelin.navad.data.repository.SharedPreferencesRepository;

/**
 * A module that provides the data repositories
 * <p>
 * {@link Module}s are classes that contribute to the object graph.
 * Module can have 2 types of methods Provides and Binds.
 * {@link Provides} methods are used to create dependencies ready to be injected into graph.
 * {@link Binds} methods are used to bind instances to implementations of interfaces.
 */
@dagger.Module
public class RepositoryModule {

    /**
     * Unscoped, unlike the network providers, so every injection gets a new LocalDBRepository.
     */
    @Provides public LocalDBRepository provideLocalDBRepository() {
        return new LocalDBRepository();
    }

    /**
     * Also unscoped, so each injection site receives its own SharedPreferencesRepository.
     */
    @Provides public SharedPreferencesRepository sharedPreferencesRepository() {
        return new SharedPreferencesRepository();
    }

}
