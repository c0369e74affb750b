/*
 * Supplies NewsService for injection by pulling a Retrofit from the stored provider and passing it
 * to ApiModule.provideNewsService on every get. create pairs a module with a provider.
 * proxyProvideNewsService runs the same null-checked call with an adapter supplied directly.
 */
package ir.dalmelin.navad.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.dalmelin.navad.data.api.NewsService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideNewsServiceFactory implements Factory<NewsService> {
  private final ApiModule module;
  private final Provider<Retrofit> restAdapterProvider;

  public ApiModule_ProvideNewsServiceFactory(
      ApiModule module, Provider<Retrofit> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override public NewsService get() {
    // The provider is resolved first and the module call comes second. A null service then fails
    // fast with NullPointerException.
    return Preconditions.checkNotNull(
        module.provideNewsService(restAdapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiModule_ProvideNewsServiceFactory create(
      ApiModule module, Provider<Retrofit> restAdapterProvider) {
    return new ApiModule_ProvideNewsServiceFactory(module, restAdapterProvider);
  }

  public static NewsService proxyProvideNewsService(ApiModule instance, Retrofit restAdapter) {
    return Preconditions.checkNotNull(
        instance.provideNewsService(restAdapter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
