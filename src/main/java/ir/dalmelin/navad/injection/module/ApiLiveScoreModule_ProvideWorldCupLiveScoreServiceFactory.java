/*
 * Yields WorldCupService instances by calling ApiLiveScoreModule.provideWorldCupLiveScoreService
 * with a Retrofit obtained from the injected provider. The work is lazy: create only stores the
 * module and provider, and no adapter is requested until get runs. The static proxy skips the
 * provider and is meant for callers that already hold a Retrofit.
 */
package ir.dalmelin.navad.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.dalmelin.navad.data.api.WorldCupService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiLiveScoreModule_ProvideWorldCupLiveScoreServiceFactory
    implements Factory<WorldCupService> {
  private final ApiLiveScoreModule module;
  private final Provider<Retrofit> restAdapterProvider;

  public ApiLiveScoreModule_ProvideWorldCupLiveScoreServiceFactory(
      ApiLiveScoreModule module, Provider<Retrofit> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override public WorldCupService get() {
    // A null from the module ends in NullPointerException carrying the message below, so null
    // never reaches an injection site.
    return Preconditions.checkNotNull(
        module.provideWorldCupLiveScoreService(restAdapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiLiveScoreModule_ProvideWorldCupLiveScoreServiceFactory create(
      ApiLiveScoreModule module, Provider<Retrofit> restAdapterProvider) {
    return new ApiLiveScoreModule_ProvideWorldCupLiveScoreServiceFactory(module, restAdapterProvider);
  }

  public static WorldCupService proxyProvideWorldCupLiveScoreService(ApiLiveScoreModule instance,
      Retrofit restAdapter) {
    return Preconditions.checkNotNull(
        instance.provideWorldCupLiveScoreService(restAdapter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
