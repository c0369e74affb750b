/*
 * Delivers the Sport Retrofit by giving NetworkModule.provideSportRestAdapter the OkHttpClient
 * returned by the stored provider. That provider must yield the Sport-qualified client so requests
 * carry api-token. create pairs a module and provider, and the static proxy takes a client the
 * caller already holds.
 */
package ir.dalmelin.navad.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSportRestAdapterFactory implements Factory<Retrofit> {
  private final NetworkModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideSportRestAdapterFactory(
      NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override public Retrofit get() {
    // The client is fetched first and the adapter is built from it. A null adapter ends in
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSportRestAdapter(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideSportRestAdapterFactory create(
      NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideSportRestAdapterFactory(module, okHttpClientProvider);
  }

  public static Retrofit proxyProvideSportRestAdapter(
      NetworkModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(
        instance.provideSportRestAdapter(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
