package ir.dalmelin.navad.injection.module;

import dagger.Provides;

import ir.dalmelin.navad.data.api.MatchDetailService;
import ir.dalmelin.navad.data.api.MatchService;
import ir.dalmelin.navad.data.api.TeamDetailService;
import ir.dalmelin.navad.data.api.WorldCupService;
import ir.dalmelin.navad.injection.qualifier.LiveScore;

import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * A module to wrap the api networking layer
 * <p>
 * {@link Module}s are classes that contribute to the object graph.
 * Module can have 2 types of methods Provides and Binds.
 * {@link Provides} methods are used to create dependencies ready to be injected into graph.
 * {@link Binds} methods are used to bind instances to implementations of interfaces.
 */
@dagger.Module(includes = NetworkModule.class)
public class ApiLiveScoreModule {

    @Provides
    @Singleton public MatchService provideMatchService(@LiveScore Retrofit restAdapter) {
        // @Singleton keeps this Retrofit proxy per component, so create runs at most once there.
        return restAdapter.create(MatchService.class);
    }

    @Provides
    @Singleton public MatchDetailService provideMatchDetailService(@LiveScore Retrofit restAdapter) {
        return restAdapter.create(MatchDetailService.class);
    }

    @Provides
    @Singleton public WorldCupService provideWorldCupLiveScoreService(@LiveScore Retrofit restAdapter) {
        return restAdapter.create(WorldCupService.class);
    }

    @Provides
    @Singleton public TeamDetailService provideTeamDetailService(@LiveScore Retrofit restAdapter) {
        return restAdapter.create(TeamDetailService.class);
    }
}
