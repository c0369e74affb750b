/*
 * Hands out the LiveScore OkHttpClient from NetworkModule.provideLiveScoreOkHttpClient. It first
 * obtains an HttpLoggingInterceptor from the injected provider, so logging is wired into the
 * client when it is built. create only stores the module and provider. The static proxy builds a
 * client from an interceptor the caller already has.
 */
package ir.dalmelin.navad.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideLiveScoreOkHttpClientFactory
    implements Factory<OkHttpClient> {
  private final NetworkModule module;
  private final Provider<HttpLoggingInterceptor> loggingProvider;

  public NetworkModule_ProvideLiveScoreOkHttpClientFactory(
      NetworkModule module, Provider<HttpLoggingInterceptor> loggingProvider) {
    this.module = module;
    this.loggingProvider = loggingProvider;
  }

  @Override public OkHttpClient get() {
    // Every get builds a new client through the module unless the graph adds scoping; a null
    // result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideLiveScoreOkHttpClient(loggingProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideLiveScoreOkHttpClientFactory create(
      NetworkModule module, Provider<HttpLoggingInterceptor> loggingProvider) {
    return new NetworkModule_ProvideLiveScoreOkHttpClientFactory(module, loggingProvider);
  }

  public static OkHttpClient proxyProvideLiveScoreOkHttpClient(NetworkModule instance,
      HttpLoggingInterceptor logging) {
    return Preconditions.checkNotNull(
        instance.provideLiveScoreOkHttpClient(logging),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
