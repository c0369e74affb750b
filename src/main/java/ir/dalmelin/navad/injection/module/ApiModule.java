package ir.dalmelin.navad.injection.module;

import dagger.Provides;

import ir.dalmelin.navad.data.api.NewsService;
import ir.dalmelin.navad.data.api.VideoService;
import ir.dalmelin.navad.injection.qualifier.Sport;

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
public class ApiModule {

    @Provides
    @Singleton public NewsService provideNewsService(@Sport Retrofit restAdapter) {
        // @Singleton keeps one proxy per component.
        return restAdapter.create(NewsService.class);
    }

    @Provides
    @Singleton public VideoService provideVideoService(@Sport Retrofit restAdapter) {
        return restAdapter.create(VideoService.class);
    }
}
