/*
 * Delivers the LiveScore Retrofit by passing the OkHttpClient from the stored provider to
 * NetworkModule.provideLiveScoreRestAdapter. That provider has to supply the LiveScore-qualified
 * client for the auth-token header and timeouts to apply. create defers all work, and the static
 * proxy accepts a client directly.
 */
package ir.dalmelin.navad.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideLiveScoreRestAdapterFactory
    implements Factory<Retrofit> {
  private final NetworkModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideLiveScoreRestAdapterFactory(
      NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override public Retrofit get() {
    // The client is resolved before the adapter is built, and a null Retrofit is rejected with
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideLiveScoreRestAdapter(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideLiveScoreRestAdapterFactory create(
      NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideLiveScoreRestAdapterFactory(module, okHttpClientProvider);
  }

  public static Retrofit proxyProvideLiveScoreRestAdapter(NetworkModule instance,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(
        instance.provideLiveScoreRestAdapter(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
