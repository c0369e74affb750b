/*
 * Hands out the Sport OkHttpClient by requesting an HttpLoggingInterceptor from the stored
 * provider and passing it to NetworkModule.provideSportOkHttpClient. No work happens until get is
 * called. create stores the module and provider, and the static proxy builds a client from an
 * interceptor passed in by the caller.
 */
package ir.dalmelin.navad.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideSportOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;
  private final Provider<HttpLoggingInterceptor> loggingProvider;

  public NetworkModule_ProvideSportOkHttpClientFactory(
      NetworkModule module, Provider<HttpLoggingInterceptor> loggingProvider) {
    this.module = module;
    this.loggingProvider = loggingProvider;
  }

  @Override public OkHttpClient get() {
    // Nothing is cached here, so reuse of one client depends on the graph's scoping. A null client
    // throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSportOkHttpClient(loggingProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideSportOkHttpClientFactory create(
      NetworkModule module, Provider<HttpLoggingInterceptor> loggingProvider) {
    return new NetworkModule_ProvideSportOkHttpClientFactory(module, loggingProvider);
  }

  public static OkHttpClient proxyProvideSportOkHttpClient(
      NetworkModule instance, HttpLoggingInterceptor logging) {
    return Preconditions.checkNotNull(
        instance.provideSportOkHttpClient(logging),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
