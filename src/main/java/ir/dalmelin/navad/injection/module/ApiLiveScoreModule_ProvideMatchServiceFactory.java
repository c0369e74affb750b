/*
 * Turns ApiLiveScoreModule.provideMatchService into an injectable source of MatchService. Each get
 * fetches a Retrofit from the stored provider and hands it to the module, which builds the service
 * from that adapter. create wraps a module and a provider into a factory. proxyProvideMatchService
 * does the same single call for a caller that already has a Retrofit.
 */
package ir.dalmelin.navad.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.dalmelin.navad.data.api.MatchService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiLiveScoreModule_ProvideMatchServiceFactory
    implements Factory<MatchService> {
  private final ApiLiveScoreModule module;
  private final Provider<Retrofit> restAdapterProvider;

  public ApiLiveScoreModule_ProvideMatchServiceFactory(
      ApiLiveScoreModule module, Provider<Retrofit> restAdapterProvider) {
    this.module = module;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override public MatchService get() {
    // If the module returns null, this throws NullPointerException with the message below instead
    // of passing null into the graph.
    return Preconditions.checkNotNull(
        module.provideMatchService(restAdapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiLiveScoreModule_ProvideMatchServiceFactory create(
      ApiLiveScoreModule module, Provider<Retrofit> restAdapterProvider) {
    return new ApiLiveScoreModule_ProvideMatchServiceFactory(module, restAdapterProvider);
  }

  public static MatchService proxyProvideMatchService(ApiLiveScoreModule instance,
      Retrofit restAdapter) {
    return Preconditions.checkNotNull(
        instance.provideMatchService(restAdapter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
