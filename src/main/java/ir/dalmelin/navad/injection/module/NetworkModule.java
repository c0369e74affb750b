/*
 * Builds two parallel HTTP chains, each tagged by a qualifier. One shared HttpLoggingInterceptor
 * feeds both the LiveScore and Sport OkHttpClients, and each client feeds the Retrofit with the
 * same qualifier, which the API modules use to create service interfaces. The clients differ only
 * in the token header they stamp on every request, and the adapters differ only in base URL. Every
 * provider is @Singleton, so within one component each chain is built once.
 */
package ir.dalmelin.navad.injection.module;

import android.util.Log;

import dagger.Provides;

import ir.dalmelin.navad.constants.UrlConstants;
import ir.dalmelin.navad.injection.qualifier.LiveScore;
import ir.dalmelin.navad.injection.qualifier.Sport;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

/**
 * A module to wrap the networking layer
 * <p>
 * {@link Module}s are classes that contribute to the object graph.
 * Module can have 2 types of methods Provides and Binds.
 * {@link Provides} methods are used to create dependencies ready to be injected into graph.
 * {@link Binds} methods are used to bind instances to implementations of interfaces.
 */
@dagger.Module
public class NetworkModule {

    /**
     * Adds an Authorization header with HTTP basic credentials to each request that passes through
     * it. It is an inner, non-static class, so constructing it needs an enclosing NetworkModule.
     */
    protected class BasicAuthInterceptor implements Interceptor {

        private String credentials;

        public BasicAuthInterceptor(String user, String password) {
            this.credentials = Credentials.basic(user, password);
        }

        @Override public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // header() replaces any existing Authorization value rather than adding a second one.
            // Requests are immutable, so a modified copy is built and passed down the chain.
            Request authenticatedRequest = request.newBuilder()
                    .header("Authorization", credentials).build();
            return chain.proceed(authenticatedRequest);
        }

    }

    @Provides @Singleton public HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(
                new HttpLoggingInterceptor.Logger() {
            @Override public void log(String message) {
                Timber.tag("OKHttp").d(message);
            }
        });
        // BODY level writes request and response lines, headers and bodies through Timber under
        // the OKHttp tag, so the token headers added below also appear in these logs.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        return logging;
    }

    @LiveScore @Provides @Singleton public OkHttpClient provideLiveScoreOkHttpClient(HttpLoggingInterceptor logging) {
        // The connect timeout is 30 s and the read timeout 60 s. OkHttp runs application
        // interceptors in the order they are added, so the token is attached before the logging
        // interceptor sees the request.
        return new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(new Interceptor() {
                public Response intercept(Chain chain) throws IOException {
                    // addHeader appends, so a request that already carries auth-token would send
                    // it twice.
                    Request newRequest = chain.request().newBuilder()
                            .addHeader("auth-token", "YOUR_AUTH_TOKEN")
                            .build();
                    return chain.proceed(newRequest);
                }
            }).addInterceptor(logging).build();
    }

    @LiveScore @Provides @Singleton public Retrofit provideLiveScoreRestAdapter(@LiveScore OkHttpClient okHttpClient) {
        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit's baseUrl throws IllegalArgumentException if the URL path does not end in '/'.
        // The RxJava adapter lets service methods return RxJava types, and Gson converts the JSON
        // bodies.
        builder.client(okHttpClient)
                .baseUrl(UrlConstants.getBaseLiveScoreUrl())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        Log.wtf("=================>", UrlConstants.getBaseLiveScoreUrl());
        return builder.build();
    }

    /**
     * Uses the same timeouts and interceptor order as the LiveScore client. Only the header
     * differs: api-token instead of auth-token.
     */
    @Sport @Provides @Singleton public OkHttpClient provideSportOkHttpClient(HttpLoggingInterceptor logging) {
        return new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(new Interceptor() {
                public Response intercept(Chain chain) throws IOException {
                    Request newRequest = chain.request().newBuilder()
                            .addHeader("api-token", "YOUR_API_TOKEN")
                            .build();
                    return chain.proceed(newRequest);
                }
            }).addInterceptor(logging).build();
    }

    @Sport @Provides @Singleton public Retrofit provideSportRestAdapter(@Sport OkHttpClient okHttpClient) {
        Retrofit.Builder builder = new Retrofit.Builder();
        // Mirrors the LiveScore adapter but uses the Sport base URL and the Sport client, so
        // services created from it send the api-token header.
        builder.client(okHttpClient)
                .baseUrl(UrlConstants.getBaseSportUrl())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        Log.wtf("=================>", UrlConstants.getBaseSportUrl());
        return builder.build();
    }

}
