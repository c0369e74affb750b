/*
 * Assigns LiveMatchesActivity's toolbar, bottom bar and presenter fields from providers fixed at
 * construction, through the constructor or the equivalent static create. Each injectMembers call
 * asks every provider once, in that order, and writes the values straight into the activity's
 * package-private fields; a throwing provider leaves the later fields unset. The static inject
 * methods each set one field without needing an injector.
 */
package ir.dalmelin.navad.ui.activities.live;

import dagger.MembersInjector;

import ir.dalmelin.navad.ui.listener.CustomBottomBar;
import ir.dalmelin.navad.ui.listener.CustomToolbar;

import javax.inject.Provider;

public final class LiveMatchesActivity_MembersInjector
        implements MembersInjector<LiveMatchesActivity> {

    private final Provider<CustomToolbar> customToolbarProvider;
    private final Provider<CustomBottomBar> customBottomBarProvider;
    private final Provider<LiveMatchesPresenter> presenterProvider;

    public LiveMatchesActivity_MembersInjector(
            Provider<CustomToolbar> customToolbarProvider,
            Provider<CustomBottomBar> customBottomBarProvider,
            Provider<LiveMatchesPresenter> presenterProvider) {
        this.customToolbarProvider = customToolbarProvider;
        this.customBottomBarProvider = customBottomBarProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LiveMatchesActivity> create(
            Provider<CustomToolbar> customToolbarProvider,
            Provider<CustomBottomBar> customBottomBarProvider,
            Provider<LiveMatchesPresenter> presenterProvider) {
        return new LiveMatchesActivity_MembersInjector(
                customToolbarProvider, customBottomBarProvider, presenterProvider);
    }

    @Override
    public void injectMembers(LiveMatchesActivity instance) {
        injectCustomToolbar(instance, customToolbarProvider.get());
        injectCustomBottomBar(instance, customBottomBarProvider.get());
        // Whether each call yields a fresh presenter depends on the bound provider; the injector
        // stores no injected values itself.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectCustomToolbar(LiveMatchesActivity instance,
                                           CustomToolbar customToolbar) {
        instance.customToolbar = customToolbar;
    }

    public static void injectCustomBottomBar(LiveMatchesActivity instance,
                                             CustomBottomBar customBottomBar) {
        instance.customBottomBar = customBottomBar;
    }

    /**
     * Relies on the presenter field being package-private in the same package.
     */
    public static void injectPresenter(LiveMatchesActivity instance, LiveMatchesPresenter presenter) {
        instance.presenter = presenter;
    }
}
