/*
 * Dagger factory for SharedPreferencesRepository: create() always returns the same static factory,
 * and each get() builds a fresh repository whose constructor reads the application component and
 * the default preferences.
 */
package ir.dalmelin.navad.data.repository;

import dagger.internal.Factory;

public final class SharedPreferencesRepository_Factory implements Factory<SharedPreferencesRepository> {
    private static final SharedPreferencesRepository_Factory INSTANCE = new SharedPreferencesRepository_Factory();

    public static SharedPreferencesRepository_Factory create() {
        return INSTANCE;
    }

    @Override
    public SharedPreferencesRepository get() {
        return new SharedPreferencesRepository();
    }
}
