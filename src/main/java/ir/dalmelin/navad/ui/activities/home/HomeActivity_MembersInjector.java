/*
 * Assigns HomeActivity's three @Inject fields from providers. The providers are fixed when the
 * injector is built, through the constructor or the equivalent static create, and each
 * injectMembers call asks every provider for one value and stores it straight into the activity's
 * package-private fields. The static inject methods set one field each and need no injector
 * instance.
 */
package ir.dalmelin.navad.ui.activities.home;

import dagger.MembersInjector;

import ir.dalmelin.navad.data.repository.SharedPreferencesRepository;
import ir.dalmelin.navad.ui.listener.CustomBottomBar;
import ir.dalmelin.navad.ui.listener.CustomToolbar;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector
        implements MembersInjector<HomeActivity> {

    private final Provider<CustomToolbar> customToolbarProvider;
    private final Provider<CustomBottomBar> customBottomBarProvider;
    private final Provider<SharedPreferencesRepository> preferencesRepositoryProvider;

    public HomeActivity_MembersInjector(
            Provider<CustomToolbar> customToolbarProvider,
            Provider<CustomBottomBar> customBottomBarProvider,
            Provider<SharedPreferencesRepository> preferencesRepositoryProvider) {
        this.customToolbarProvider = customToolbarProvider;
        this.customBottomBarProvider = customBottomBarProvider;
        this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    }

    /**
     * Returns a new injector on every call, typed as the MembersInjector interface.
     */
    public static MembersInjector<HomeActivity> create(
            Provider<CustomToolbar> customToolbarProvider,
            Provider<CustomBottomBar> customBottomBarProvider,
            Provider<SharedPreferencesRepository> preferencesRepositoryProvider) {
        return new HomeActivity_MembersInjector(
                customToolbarProvider, customBottomBarProvider, preferencesRepositoryProvider);
    }

    /**
     * Order is toolbar, bottom bar, then preferences; a provider that throws leaves the fields
     * after it unset.
     */
    @Override
    public void injectMembers(HomeActivity instance) {
        injectCustomToolbar(instance, customToolbarProvider.get());
        injectCustomBottomBar(instance, customBottomBarProvider.get());
        injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    }

    /**
     * Works only because HomeActivity's fields are package-private and this class shares its
     * package.
     */
    public static void injectCustomToolbar(HomeActivity instance, CustomToolbar customToolbar) {
        instance.customToolbar = customToolbar;
    }

    public static void injectCustomBottomBar(HomeActivity instance, CustomBottomBar customBottomBar) {
        instance.customBottomBar = customBottomBar;
    }

    public static void injectPreferencesRepository(HomeActivity instance,
                                                   SharedPreferencesRepository preferencesRepository) {
        instance.preferencesRepository = preferencesRepository;
    }
}
