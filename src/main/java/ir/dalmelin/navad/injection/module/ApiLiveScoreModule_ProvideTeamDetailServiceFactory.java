/*
 * Produces TeamDetailService objects by delegating to ApiLiveScoreModule.provideTeamDetailService,
 * passing whatever Retrofit the stored provider returns at that moment. The factory keeps no
 * result between get calls, so sharing one service depends on how the surrounding graph wraps it.
 * create defers all work through the Provider, while the static proxy takes a Retrofit directly.
 */
package ir.dalmelin.navad.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.dalmelin.navad.data.api.TeamDetailService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiLiveScoreModule_ProvideTeamDetailServiceFactory
    implements Factory<TeamDetailService> {
  private final ApiLiveScoreModule module;
  private final Provider<Retrofit> restAdapterProvider;

  public ApiLiveScoreModule_ProvideTeamDetailServiceFactory(
      ApiLiveScoreModule module, Provider<Retrofit> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override public TeamDetailService get() {
    // The Retrofit is obtained before the module call, and a null service is rejected with
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideTeamDetailService(restAdapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiLiveScoreModule_ProvideTeamDetailServiceFactory create(
      ApiLiveScoreModule module, Provider<Retrofit> restAdapterProvider) {
    return new ApiLiveScoreModule_ProvideTeamDetailServiceFactory(module, restAdapterProvider);
  }

  public static TeamDetailService proxyProvideTeamDetailService(ApiLiveScoreModule instance,
      Retrofit restAdapter) {
    return Preconditions.checkNotNull(
        instance.provideTeamDetailService(restAdapter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
