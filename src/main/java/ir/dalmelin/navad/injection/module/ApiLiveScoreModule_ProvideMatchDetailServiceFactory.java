/*
 * Supplies MatchDetailService objects for injection by calling
 * ApiLiveScoreModule.provideMatchDetailService with a Retrofit taken from the stored provider each
 * time get runs. create pairs a module with a provider without touching either.
 * proxyProvideMatchDetailService makes the same null-checked call for a caller that already holds
 * a Retrofit.
 */
package ir.dalmelin.navad.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.dalmelin.navad.data.api.MatchDetailService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiLiveScoreModule_ProvideMatchDetailServiceFactory
  implements Factory<MatchDetailService> {
  private final ApiLiveScoreModule module;
  private final Provider<Retrofit> restAdapterProvider;

  public ApiLiveScoreModule_ProvideMatchDetailServiceFactory(
ApiLiveScoreModule module   , Provider<Retrofit> restAdapterProvider  ) {  
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override
  public MatchDetailService get() {  
    // The provider is resolved on every get and nothing is cached here, so whether callers share
    // one service depends on the graph's scoping. A null result fails at once with
    // NullPointerException.
    return Preconditions.checkNotNull(
      module.provideMatchDetailService(restAdapterProvider.get()), 
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiLiveScoreModule_ProvideMatchDetailServiceFactory create(
ApiLiveScoreModule module    , Provider<Retrofit> restAdapterProvider    ) {  
    return new ApiLiveScoreModule_ProvideMatchDetailServiceFactory(module, restAdapterProvider);
  }

  public static MatchDetailService proxyProvideMatchDetailService(
ApiLiveScoreModule instance, Retrofit restAdapter) {
    return Preconditions.checkNotNull(
      instance.provideMatchDetailService(restAdapter),
      "Cannot return null from a non-@Nullable @Provides method");
  }
}
