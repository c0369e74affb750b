/*
 * Dagger factory whose create() always returns one static instance, while each get() call builds a
 * new LocalDBRepository, so repositories are not cached here.
 */
package ir.dalmelin.navad.data.repository;

import dagger.internal.Factory;

public final class LocalDBRepository_Factory implements Factory<LocalDBRepository> {
    private static final LocalDBRepository_Factory INSTANCE = new LocalDBRepository_Factory();

    public static LocalDBRepository_Factory create() {
        return INSTANCE;
    }

    @Override
    public LocalDBRepository get() {
        return new LocalDBRepository();
    }
}
