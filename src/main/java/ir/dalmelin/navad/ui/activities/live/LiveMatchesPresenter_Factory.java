package ir.dalmelin.navad.ui.activities.live;

import dagger.internal.Factory;

/**
 * Supplies LiveMatchesPresenter instances: create always returns the one shared factory, while
 * each get builds a new presenter, since the presenter needs no dependencies.
 */
public final class LiveMatchesPresenter_Factory
        implements Factory<LiveMatchesPresenter> {

    private static final LiveMatchesPresenter_Factory INSTANCE = new LiveMatchesPresenter_Factory();

    public static LiveMatchesPresenter_Factory create() {
        return INSTANCE;
    }

    @Override
    public LiveMatchesPresenter get() {
        return new LiveMatchesPresenter();
    }
}
