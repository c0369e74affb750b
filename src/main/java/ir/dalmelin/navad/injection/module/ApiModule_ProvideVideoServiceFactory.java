/*
 * Supplies VideoService for injection by requesting a Retrofit from the stored provider and
 * passing it to ApiModule.provideVideoService each time get is called. create only stores its two
 * arguments. proxyProvideVideoService performs the same null-checked call when the adapter is
 * already at hand.
 */
package ir.dalmelin.navad.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.dalmelin.navad.data.api.VideoService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideVideoServiceFactory implements Factory<VideoService> {
  private final ApiModule module;
  private final Provider<Retrofit> restAdapterProvider;

  public ApiModule_ProvideVideoServiceFactory(
      ApiModule module, Provider<Retrofit> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override public VideoService get() {
    // Nothing is cached between calls, and a null service from the module throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideVideoService(restAdapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideVideoServiceFactory create(
      ApiModule module, Provider<Retrofit> restAdapterProvider) {
    return new ApiModule_ProvideVideoServiceFactory(module, restAdapterProvider);
  }

  public static VideoService proxyProvideVideoService(ApiModule instance, Retrofit restAdapter) {
    return Preconditions.checkNotNull(
        instance.provideVideoService(restAdapter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
