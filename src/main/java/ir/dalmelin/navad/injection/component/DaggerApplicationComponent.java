/*
 * Wires the app's object graph. A builder collects six module instances, and the component turns
 * them into lazily built, once-per-component providers for the socket, two HTTP stacks and six API
 * services. The inject methods then fill the fields of activities, fragments and presenters from
 * those providers. Data flows from a logging interceptor into two OkHttp clients, from each client
 * into its own Retrofit adapter, and from each adapter into the services built on it; the socket
 * is built from its options the same way. Presenters are created fresh on every injection, while
 * the services they receive are shared. Callers obtain the component through builder(), must set
 * an ApplicationModule, call build(), and only then call inject or the accessors.
 */
package ir.dalmelin.navad.injection.component;

import android.app.Application;
import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.socket.client.IO;
import io.socket.client.Socket;

import ir.dalmelin.navad.data.api.MatchDetailService;
import ir.dalmelin.navad.data.api.MatchService;
import ir.dalmelin.navad.data.api.NewsService;
import ir.dalmelin.navad.data.api.TeamDetailService;
import ir.dalmelin.navad.data.api.VideoService;
import ir.dalmelin.navad.data.api.WorldCupService;
import ir.dalmelin.navad.data.repository.LocalDBRepository;
import ir.dalmelin.navad.data.repository.SharedPreferencesRepository;
import ir.dalmelin.navad.injection.module.ActivityModule;
import ir.dalmelin.navad.injection.module.ApiLiveScoreModule;
import ir.dalmelin.navad.injection.module.ApiLiveScoreModule_ProvideMatchDetailServiceFactory;
import ir.dalmelin.navad.injection.module.ApiLiveScoreModule_ProvideMatchServiceFactory;
import ir.dalmelin.navad.injection.module.ApiLiveScoreModule_ProvideTeamDetailServiceFactory;
import ir.dalmelin.navad.injection.module.ApiLiveScoreModule_ProvideWorldCupLiveScoreServiceFactory;
import ir.dalmelin.navad.injection.module.ApiModule;
import ir.dalmelin.navad.injection.module.ApiModule_ProvideNewsServiceFactory;
import ir.dalmelin.navad.injection.module.ApiModule_ProvideVideoServiceFactory;
import ir.dalmelin.navad.injection.module.ApplicationModule;
import ir.dalmelin.navad.injection.module.ApplicationModule_ProvideApplicationFactory;
import ir.dalmelin.navad.injection.module.ApplicationModule_ProvideContextFactory;
import ir.dalmelin.navad.injection.module.NetworkModule;
import ir.dalmelin.navad.injection.module.NetworkModule_ProvideHttpLoggingInterceptorFactory;
import ir.dalmelin.navad.injection.module.NetworkModule_ProvideLiveScoreOkHttpClientFactory;
import ir.dalmelin.navad.injection.module.NetworkModule_ProvideLiveScoreRestAdapterFactory;
import ir.dalmelin.navad.injection.module.NetworkModule_ProvideSportOkHttpClientFactory;
import ir.dalmelin.navad.injection.module.NetworkModule_ProvideSportRestAdapterFactory;
import ir.dalmelin.navad.injection.module.RepositoryModule;
import ir.dalmelin.navad.injection.module.RepositoryModule_ProvideLocalDBRepositoryFactory;
import ir.dalmelin.navad.injection.module.RepositoryModule_SharedPreferencesRepositoryFactory;
import ir.dalmelin.navad.injection.module.SocketModule;
import ir.dalmelin.navad.injection.module.SocketModule_ProvideOptionsFactory;
import ir.dalmelin.navad.injection.module.SocketModule_ProvideSocketFactory;
import ir.dalmelin.navad.socket.LiveScoreListSocketResponse;
import ir.dalmelin.navad.socket.LiveScoreMatchSocketResponse;
import ir.dalmelin.navad.ui.activities.home.HomeActivity;
import ir.dalmelin.navad.ui.activities.home.HomeActivity_MembersInjector;
import ir.dalmelin.navad.ui.activities.live.LiveMatchesActivity;
import ir.dalmelin.navad.ui.activities.live.LiveMatchesActivity_MembersInjector;
import ir.dalmelin.navad.ui.activities.live.LiveMatchesPresenter;
import ir.dalmelin.navad.ui.activities.match_detail.MatchDetailActivity;
import ir.dalmelin.navad.ui.activities.match_detail.MatchDetailActivity_MembersInjector;
import ir.dalmelin.navad.ui.activities.match_detail.MatchDetailPresenter;
import ir.dalmelin.navad.ui.activities.match_detail.MatchDetailPresenter_Factory;
import ir.dalmelin.navad.ui.activities.match_detail.MatchDetailPresenter_MembersInjector;
import ir.dalmelin.navad.ui.activities.news_detail.DetailNewsActivity;
import ir.dalmelin.navad.ui.activities.news_detail.DetailNewsActivity_MembersInjector;
import ir.dalmelin.navad.ui.activities.news_detail.DetailNewsPresenter;
import ir.dalmelin.navad.ui.activities.news_detail.DetailNewsPresenter_Factory;
import ir.dalmelin.navad.ui.activities.news_detail.DetailNewsPresenter_MembersInjector;
import ir.dalmelin.navad.ui.activities.news_list.ListNewsActivity;
import ir.dalmelin.navad.ui.activities.news_list.ListNewsActivity_MembersInjector;
import ir.dalmelin.navad.ui.activities.news_list.ListNewsPresenter;
import ir.dalmelin.navad.ui.activities.news_list.ListNewsPresenter_Factory;
import ir.dalmelin.navad.ui.activities.news_list.ListNewsPresenter_MembersInjector;
import ir.dalmelin.navad.ui.activities.newspaper.NewspaperActivity;
import ir.dalmelin.navad.ui.activities.newspaper.NewspaperActivity_MembersInjector;
import ir.dalmelin.navad.ui.activities.newspaper.NewspaperPresenter;
import ir.dalmelin.navad.ui.activities.team_detail.TeamDetailActivity;
import ir.dalmelin.navad.ui.activities.team_detail.TeamDetailActivity_MembersInjector;
import ir.dalmelin.navad.ui.activities.team_detail.TeamDetailPresenter;
import ir.dalmelin.navad.ui.activities.team_detail.TeamDetailPresenter_Factory;
import ir.dalmelin.navad.ui.activities.team_detail.TeamDetailPresenter_MembersInjector;
import ir.dalmelin.navad.ui.activities.tv.TVActivity;
import ir.dalmelin.navad.ui.activities.tv.TVActivity_MembersInjector;
import ir.dalmelin.navad.ui.activities.video.VideoActivity;
import ir.dalmelin.navad.ui.activities.video.VideoActivity_MembersInjector;
import ir.dalmelin.navad.ui.activities.video_detail.DetailVideoActivity;
import ir.dalmelin.navad.ui.activities.video_detail.DetailVideoActivity_MembersInjector;
import ir.dalmelin.navad.ui.activities.video_detail.DetailVideoPresenter;
import ir.dalmelin.navad.ui.activities.video_detail.DetailVideoPresenter_Factory;
import ir.dalmelin.navad.ui.activities.video_detail.DetailVideoPresenter_MembersInjector;
import ir.dalmelin.navad.ui.base.adapter.FloatingSearchSuggestionAdapter;
import ir.dalmelin.navad.ui.fragments.base_comment.BaseCommentFragment;
import ir.dalmelin.navad.ui.fragments.base_comment.BaseCommentFragment_MembersInjector;
import ir.dalmelin.navad.ui.fragments.base_comment.BaseCommentPresenter;
import ir.dalmelin.navad.ui.fragments.base_related.BaseRelatedFragment;
import ir.dalmelin.navad.ui.fragments.base_related.BaseRelatedFragment_MembersInjector;
import ir.dalmelin.navad.ui.fragments.base_related.BaseRelatedPresenter;
import ir.dalmelin.navad.ui.fragments.home_stages.StagesFragment;
import ir.dalmelin.navad.ui.fragments.home_stages.StagesFragment_MembersInjector;
import ir.dalmelin.navad.ui.fragments.home_stages.StagesPresenter;
import ir.dalmelin.navad.ui.fragments.home_stages.StagesPresenter_Factory;
import ir.dalmelin.navad.ui.fragments.home_stages.StagesPresenter_MembersInjector;
import ir.dalmelin.navad.ui.fragments.home_standing.StandingFragment;
import ir.dalmelin.navad.ui.fragments.home_standing.StandingFragment_MembersInjector;
import ir.dalmelin.navad.ui.fragments.home_standing.StandingPresenter;
import ir.dalmelin.navad.ui.fragments.home_standing.StandingPresenter_Factory;
import ir.dalmelin.navad.ui.fragments.home_standing.StandingPresenter_MembersInjector;
import ir.dalmelin.navad.ui.fragments.live_list.LiveListFragment;
import ir.dalmelin.navad.ui.fragments.live_list.LiveListFragment_MembersInjector;
import ir.dalmelin.navad.ui.fragments.live_list.LiveListPresenter;
import ir.dalmelin.navad.ui.fragments.live_list.LiveListPresenter_Factory;
import ir.dalmelin.navad.ui.fragments.live_list.LiveListPresenter_MembersInjector;
import ir.dalmelin.navad.ui.fragments.match_event.MatchEventFragment;
import ir.dalmelin.navad.ui.fragments.match_event.MatchEventFragment_MembersInjector;
import ir.dalmelin.navad.ui.fragments.match_event.MatchEventPresenter;
import ir.dalmelin.navad.ui.fragments.match_event.MatchEventPresenter_Factory;
import ir.dalmelin.navad.ui.fragments.match_event.MatchEventPresenter_MembersInjector;
import ir.dalmelin.navad.ui.fragments.match_lineup.MatchLineupFragment;
import ir.dalmelin.navad.ui.fragments.match_lineup.MatchLineupFragment_MembersInjector;
import ir.dalmelin.navad.ui.fragments.match_lineup.MatchLineupPresenter;
import ir.dalmelin.navad.ui.fragments.match_lineup.MatchLineupPresenter_Factory;
import ir.dalmelin.navad.ui.fragments.match_lineup.MatchLineupPresenter_MembersInjector;
import ir.dalmelin.navad.ui.fragments.match_pregame.MatchPreGameFragment;
import ir.dalmelin.navad.ui.fragments.match_pregame.MatchPreGameFragment_MembersInjector;
import ir.dalmelin.navad.ui.fragments.match_pregame.MatchPreGamePresenter;
import ir.dalmelin.navad.ui.fragments.match_pregame.MatchPreGamePresenter_Factory;
import ir.dalmelin.navad.ui.fragments.match_pregame.MatchPreGamePresenter_MembersInjector;
import ir.dalmelin.navad.ui.fragments.match_result.MatchResultFragment;
import ir.dalmelin.navad.ui.fragments.match_result.MatchResultFragment_MembersInjector;
import ir.dalmelin.navad.ui.fragments.match_result.MatchResultPresenter;
import ir.dalmelin.navad.ui.fragments.news_list.ListNewsFragment;
import ir.dalmelin.navad.ui.fragments.news_list.ListNewsFragment_MembersInjector;
import ir.dalmelin.navad.ui.fragments.team_about.TeamAboutFragment;
import ir.dalmelin.navad.ui.fragments.team_about.TeamAboutFragment_MembersInjector;
import ir.dalmelin.navad.ui.fragments.team_about.TeamAboutPresenter;
import ir.dalmelin.navad.ui.fragments.team_fact.TeamFactFragment;
import ir.dalmelin.navad.ui.fragments.team_fact.TeamFactFragment_MembersInjector;
import ir.dalmelin.navad.ui.fragments.team_fact.TeamFactPresenter;
import ir.dalmelin.navad.ui.fragments.team_matches.TeamMatchesFragment;
import ir.dalmelin.navad.ui.fragments.team_matches.TeamMatchesFragment_MembersInjector;
import ir.dalmelin.navad.ui.fragments.team_matches.TeamMatchesPresenter;
import ir.dalmelin.navad.ui.fragments.team_matches.TeamMatchesPresenter_Factory;
import ir.dalmelin.navad.ui.fragments.team_matches.TeamMatchesPresenter_MembersInjector;
import ir.dalmelin.navad.ui.fragments.team_overview.TeamOverviewFragment;
import ir.dalmelin.navad.ui.fragments.team_overview.TeamOverviewFragment_MembersInjector;
import ir.dalmelin.navad.ui.fragments.team_overview.TeamOverviewPresenter;
import ir.dalmelin.navad.ui.fragments.team_overview.TeamOverviewPresenter_Factory;
import ir.dalmelin.navad.ui.fragments.team_overview.TeamOverviewPresenter_MembersInjector;
import ir.dalmelin.navad.ui.fragments.team_players.TeamPlayersFragment;
import ir.dalmelin.navad.ui.fragments.team_players.TeamPlayersFragment_MembersInjector;
import ir.dalmelin.navad.ui.fragments.team_players.TeamPlayersPresenter;
import ir.dalmelin.navad.ui.fragments.team_players.TeamPlayersPresenter_Factory;
import ir.dalmelin.navad.ui.fragments.team_players.TeamPlayersPresenter_MembersInjector;
import ir.dalmelin.navad.ui.fragments.video_list.VideoListFragment;
import ir.dalmelin.navad.ui.fragments.video_list.VideoListFragment_MembersInjector;
import ir.dalmelin.navad.ui.fragments.video_list.VideoListPresenter;
import ir.dalmelin.navad.ui.fragments.video_list.VideoListPresenter_Factory;
import ir.dalmelin.navad.ui.fragments.video_list.VideoListPresenter_MembersInjector;
import ir.dalmelin.navad.ui.listener.CustomBottomBar;
import ir.dalmelin.navad.ui.listener.CustomToolbar;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Holds fourteen cached providers, each set once in initialize and never reassigned, plus the two
 * modules whose provision methods are called directly on each request. Every object a cached
 * provider hands out therefore lives as long as this component instance does.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Backs application(). DoubleCheck makes every get() after the first return the same Application
   * the module produced.
   */
  private Provider<Application> provideApplicationProvider;

  /**
   * Socket options, built only when the socket provider first asks for them.
   */
  private Provider<IO.Options> provideOptionsProvider;

  /**
   * Backs socket(). Building the socket first pulls the options from provideOptionsProvider, so
   * both objects appear together on first demand.
   */
  private Provider<Socket> provideSocketProvider;

  /**
   * Kept as a plain module rather than wrapped in a provider. Each repository injection calls into
   * it anew, so this class adds no caching of its own for the shared-preferences or local-database
   * repositories.
   */
  private RepositoryModule repositoryModule;

  /**
   * Used directly by context() on every call, while the same module instance also feeds the cached
   * Application provider.
   */
  private ApplicationModule applicationModule;

  /**
   * One interceptor instance, handed to both OkHttp clients below.
   */
  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  /**
   * HTTP client behind the sport Retrofit adapter, which in turn serves the news and video
   * services.
   */
  private Provider<OkHttpClient> provideSportOkHttpClientProvider;

  /**
   * Retrofit adapter for the sport endpoints; only NewsService and VideoService are built on it.
   */
  private Provider<Retrofit> provideSportRestAdapterProvider;

  private Provider<NewsService> provideNewsServiceProvider;

  /**
   * A second, separate client for the live-score adapter. It is wired to the same interceptor as
   * the sport client but is a different cached object.
   */
  private Provider<OkHttpClient> provideLiveScoreOkHttpClientProvider;

  /**
   * Retrofit adapter shared by the four live-score services: team detail, match detail, world cup
   * and match.
   */
  private Provider<Retrofit> provideLiveScoreRestAdapterProvider;

  /**
   * Injected into the team detail, team matches, team overview and team players presenters, all of
   * which receive this one instance.
   */
  private Provider<TeamDetailService> provideTeamDetailServiceProvider;

  /**
   * Injected into the match detail, match event, match lineup and match pre-game presenters, all
   * of which receive this one instance.
   */
  private Provider<MatchDetailService> provideMatchDetailServiceProvider;

  private Provider<VideoService> provideVideoServiceProvider;

  /**
   * Given to both the stages and standing presenters, so the two home fragments work against the
   * same service object.
   */
  private Provider<WorldCupService> provideWorldCupLiveScoreServiceProvider;

  private Provider<MatchService> provideMatchServiceProvider;

  /**
   * Private so that instances come only from Builder.build(), which has already checked or
   * defaulted every module before this runs.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for callers. Each call returns an independent builder with no modules set yet.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds every provider in dependency order. A provider must already be assigned before it is
   * passed to a factory that needs it: creating the sport Retrofit provider before its OkHttp
   * client provider, for example, would hand that factory a null field. No application object is
   * created here; each one is built lazily on the first get() of its provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Cached so that application() hands out a single Application per component.
    this.provideApplicationProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApplicationFactory.create(builder.applicationModule));

    this.provideOptionsProvider =
        DoubleCheck.provider(SocketModule_ProvideOptionsFactory.create(builder.socketModule));

    // Receives the options provider rather than the options themselves, so neither object is built
    // until socket() is first called.
    this.provideSocketProvider =
        DoubleCheck.provider(
            SocketModule_ProvideSocketFactory.create(
                builder.socketModule, provideOptionsProvider));

    // Copied out of the builder because the inject methods and context() call module methods
    // directly at injection time. From then on the builder is never read again.
    this.repositoryModule = builder.repositoryModule;

    this.applicationModule = builder.applicationModule;

    // Both OkHttp factories below receive this same provider, so the two clients end up wired to
    // one interceptor object.
    this.provideHttpLoggingInterceptorProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideHttpLoggingInterceptorFactory.create(builder.networkModule));

    // Takes the interceptor provider, not the interceptor, so building the client also builds the
    // interceptor on first use.
    this.provideSportOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideSportOkHttpClientFactory.create(
                builder.networkModule, provideHttpLoggingInterceptorProvider));

    // Depends on the sport client provider assigned just above. Reordering these two assignments
    // would hand this factory a null provider.
    this.provideSportRestAdapterProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideSportRestAdapterFactory.create(
                builder.networkModule, provideSportOkHttpClientProvider));

    // News is one of the two services built on the sport adapter; video, further down, is the
    // other.
    this.provideNewsServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideNewsServiceFactory.create(
                builder.apiModule, provideSportRestAdapterProvider));

    // Reuses provideHttpLoggingInterceptorProvider. If the sport client already forced the
    // interceptor into existence, this client gets that same instance rather than a new one.
    this.provideLiveScoreOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideLiveScoreOkHttpClientFactory.create(
                builder.networkModule, provideHttpLoggingInterceptorProvider));

    // Must follow the live-score client provider it depends on, for the same ordering reason as
    // the sport adapter.
    this.provideLiveScoreRestAdapterProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideLiveScoreRestAdapterFactory.create(
                builder.networkModule, provideLiveScoreOkHttpClientProvider));

    // All four live-score services read provideLiveScoreRestAdapterProvider. Whichever is
    // requested first triggers creation of the live-score client and adapter, and the other three
    // reuse them.
    this.provideTeamDetailServiceProvider =
        DoubleCheck.provider(
            ApiLiveScoreModule_ProvideTeamDetailServiceFactory.create(
                builder.apiLiveScoreModule, provideLiveScoreRestAdapterProvider));

    this.provideMatchDetailServiceProvider =
        DoubleCheck.provider(
            ApiLiveScoreModule_ProvideMatchDetailServiceFactory.create(
                builder.apiLiveScoreModule, provideLiveScoreRestAdapterProvider));

    // Placed after the live-score chain but depends only on the sport adapter, which has already
    // been assigned at this point.
    this.provideVideoServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideVideoServiceFactory.create(
                builder.apiModule, provideSportRestAdapterProvider));

    this.provideWorldCupLiveScoreServiceProvider =
        DoubleCheck.provider(
            ApiLiveScoreModule_ProvideWorldCupLiveScoreServiceFactory.create(
                builder.apiLiveScoreModule, provideLiveScoreRestAdapterProvider));

    this.provideMatchServiceProvider =
        DoubleCheck.provider(
            ApiLiveScoreModule_ProvideMatchServiceFactory.create(
                builder.apiLiveScoreModule, provideLiveScoreRestAdapterProvider));
  }

  /**
   * Each call builds a brand-new presenter and then fills its service field. Every injected
   * activity therefore gets its own presenter, while the NewsService inside it is the one
   * component-wide cached instance.
   */
  private DetailNewsPresenter getDetailNewsPresenter() {
    return injectDetailNewsPresenter(DetailNewsPresenter_Factory.newDetailNewsPresenter());
  }

  private DetailVideoPresenter getDetailVideoPresenter() {
    return injectDetailVideoPresenter(DetailVideoPresenter_Factory.newDetailVideoPresenter());
  }

  private ListNewsPresenter getListNewsPresenter() {
    return injectListNewsPresenter(ListNewsPresenter_Factory.newListNewsPresenter());
  }

  /**
   * Serves the ListNewsPresenter from the fragments package. That is a different class from the
   * activity package's ListNewsPresenter despite the same simple name, which is why it is written
   * fully qualified.
   */
  private ir.dalmelin.navad.ui.fragments.news_list.ListNewsPresenter getListNewsPresenter2() {
    return injectListNewsPresenter2(
        ir.dalmelin.navad.ui.fragments.news_list.ListNewsPresenter_Factory.newListNewsPresenter());
  }

  /**
   * A new presenter per call. Only its MatchDetailService field comes from the cache.
   */
  private MatchDetailPresenter getMatchDetailPresenter() {
    return injectMatchDetailPresenter(MatchDetailPresenter_Factory.newMatchDetailPresenter());
  }

  private TeamDetailPresenter getTeamDetailPresenter() {
    return injectTeamDetailPresenter(TeamDetailPresenter_Factory.newTeamDetailPresenter());
  }

  /**
   * A new presenter per call, filled with both a repository and the world-cup service by
   * injectStagesPresenter.
   */
  private StagesPresenter getStagesPresenter() {
    return injectStagesPresenter(StagesPresenter_Factory.newStagesPresenter());
  }

  private StandingPresenter getStandingPresenter() {
    return injectStandingPresenter(StandingPresenter_Factory.newStandingPresenter());
  }

  private LiveListPresenter getLiveListPresenter() {
    return injectLiveListPresenter(LiveListPresenter_Factory.newLiveListPresenter());
  }

  private MatchEventPresenter getMatchEventPresenter() {
    return injectMatchEventPresenter(MatchEventPresenter_Factory.newMatchEventPresenter());
  }

  private MatchLineupPresenter getMatchLineupPresenter() {
    return injectMatchLineupPresenter(MatchLineupPresenter_Factory.newMatchLineupPresenter());
  }

  private MatchPreGamePresenter getMatchPreGamePresenter() {
    return injectMatchPreGamePresenter(MatchPreGamePresenter_Factory.newMatchPreGamePresenter());
  }

  private TeamMatchesPresenter getTeamMatchesPresenter() {
    return injectTeamMatchesPresenter(TeamMatchesPresenter_Factory.newTeamMatchesPresenter());
  }

  private TeamOverviewPresenter getTeamOverviewPresenter() {
    return injectTeamOverviewPresenter(TeamOverviewPresenter_Factory.newTeamOverviewPresenter());
  }

  private TeamPlayersPresenter getTeamPlayersPresenter() {
    return injectTeamPlayersPresenter(TeamPlayersPresenter_Factory.newTeamPlayersPresenter());
  }

  private VideoListPresenter getVideoListPresenter() {
    return injectVideoListPresenter(VideoListPresenter_Factory.newVideoListPresenter());
  }

  /**
   * Sets the presenter first, then a toolbar created with new. Each DetailNewsActivity thus gets
   * its own CustomToolbar instead of a shared one.
   */
  private DetailNewsActivity injectDetailNewsActivity(DetailNewsActivity instance) {
    DetailNewsActivity_MembersInjector.injectPresenter(instance, getDetailNewsPresenter());
    DetailNewsActivity_MembersInjector.injectCustomToolbar(instance, new CustomToolbar());
    return instance;
  }

  /**
   * Also reached from inject(DetailNewsPresenter) for presenters built outside the component. The
   * first provideNewsServiceProvider.get() anywhere can trigger the whole sport chain:
   * interceptor, client, Retrofit, then the service.
   */
  private DetailNewsPresenter injectDetailNewsPresenter(DetailNewsPresenter instance) {
    DetailNewsPresenter_MembersInjector.injectNewsService(
        instance, provideNewsServiceProvider.get());
    return instance;
  }

  /**
   * Same shape as the news detail activity: a fresh presenter carrying the cached VideoService,
   * plus a fresh toolbar.
   */
  private DetailVideoActivity injectDetailVideoActivity(DetailVideoActivity instance) {
    DetailVideoActivity_MembersInjector.injectPresenter(instance, getDetailVideoPresenter());
    DetailVideoActivity_MembersInjector.injectCustomToolbar(instance, new CustomToolbar());
    return instance;
  }

  private DetailVideoPresenter injectDetailVideoPresenter(DetailVideoPresenter instance) {
    DetailVideoPresenter_MembersInjector.injectVideoService(
        instance, provideVideoServiceProvider.get());
    return instance;
  }

  /**
   * Fills three fields, none of them from a cached provider. Calling inject again on the same
   * activity replaces them with a new toolbar, a new bottom bar and a fresh repository call.
   */
  private HomeActivity injectHomeActivity(HomeActivity instance) {
    HomeActivity_MembersInjector.injectCustomToolbar(instance, new CustomToolbar());
    HomeActivity_MembersInjector.injectCustomBottomBar(instance, new CustomBottomBar());
    // Goes to the repository module through the proxy each time, not through a stored provider, so
    // nothing in this class keeps the returned repository.
    HomeActivity_MembersInjector.injectPreferencesRepository(
        instance,
        RepositoryModule_SharedPreferencesRepositoryFactory.proxySharedPreferencesRepository(
            repositoryModule));
    return instance;
  }

  private ListNewsActivity injectListNewsActivity(ListNewsActivity instance) {
    ListNewsActivity_MembersInjector.injectCustomToolbar(instance, new CustomToolbar());
    ListNewsActivity_MembersInjector.injectCustomBottomBar(instance, new CustomBottomBar());
    ListNewsActivity_MembersInjector.injectPresenter(instance, getListNewsPresenter());
    return instance;
  }

  private ListNewsPresenter injectListNewsPresenter(ListNewsPresenter instance) {
    ListNewsPresenter_MembersInjector.injectNewsService(instance, provideNewsServiceProvider.get());
    return instance;
  }

  /**
   * Gives the live matches screen its own toolbar, bottom bar and presenter.
   */
  private LiveMatchesActivity injectLiveMatchesActivity(LiveMatchesActivity instance) {
    LiveMatchesActivity_MembersInjector.injectCustomToolbar(instance, new CustomToolbar());
    LiveMatchesActivity_MembersInjector.injectCustomBottomBar(instance, new CustomBottomBar());
    // The presenter is created with new and receives no injected services here. This differs from
    // the presenters built by the get...Presenter methods, and inject(LiveMatchesPresenter) is
    // likewise empty.
    LiveMatchesActivity_MembersInjector.injectPresenter(instance, new LiveMatchesPresenter());
    return instance;
  }

  private MatchDetailActivity injectMatchDetailActivity(MatchDetailActivity instance) {
    MatchDetailActivity_MembersInjector.injectPresenter(instance, getMatchDetailPresenter());
    MatchDetailActivity_MembersInjector.injectCustomToolbar(instance, new CustomToolbar());
    // Each match detail activity gets its own LiveScoreMatchSocketResponse. The cached Socket is
    // not set on the activity by this method.
    MatchDetailActivity_MembersInjector.injectSocketResponse(
        instance, new LiveScoreMatchSocketResponse());
    return instance;
  }

  private MatchDetailPresenter injectMatchDetailPresenter(MatchDetailPresenter instance) {
    MatchDetailPresenter_MembersInjector.injectMatchDetailService(
        instance, provideMatchDetailServiceProvider.get());
    return instance;
  }

  /**
   * Like the live matches screen, the NewspaperPresenter here is made with new and gets nothing
   * further from the component.
   */
  private NewspaperActivity injectNewspaperActivity(NewspaperActivity instance) {
    NewspaperActivity_MembersInjector.injectPresenter(instance, new NewspaperPresenter());
    NewspaperActivity_MembersInjector.injectCustomToolbar(instance, new CustomToolbar());
    return instance;
  }

  /**
   * A fresh TeamDetailPresenter carrying the cached TeamDetailService, followed by a fresh
   * toolbar.
   */
  private TeamDetailActivity injectTeamDetailActivity(TeamDetailActivity instance) {
    TeamDetailActivity_MembersInjector.injectPresenter(instance, getTeamDetailPresenter());
    TeamDetailActivity_MembersInjector.injectCustomToolbar(instance, new CustomToolbar());
    return instance;
  }

  private TeamDetailPresenter injectTeamDetailPresenter(TeamDetailPresenter instance) {
    TeamDetailPresenter_MembersInjector.injectTeamDetailService(
        instance, provideTeamDetailServiceProvider.get());
    return instance;
  }

  /**
   * Only the two UI helpers are set; no presenter is supplied to this screen here.
   */
  private TVActivity injectTVActivity(TVActivity instance) {
    TVActivity_MembersInjector.injectCustomToolbar(instance, new CustomToolbar());
    TVActivity_MembersInjector.injectCustomBottomBar(instance, new CustomBottomBar());
    return instance;
  }

  private VideoActivity injectVideoActivity(VideoActivity instance) {
    VideoActivity_MembersInjector.injectCustomToolbar(instance, new CustomToolbar());
    VideoActivity_MembersInjector.injectCustomBottomBar(instance, new CustomBottomBar());
    return instance;
  }

  /**
   * Combines two dependencies of different lifetimes: a local database repository obtained from
   * the module on each call, and the cached world-cup service.
   */
  private StagesPresenter injectStagesPresenter(StagesPresenter instance) {
    StagesPresenter_MembersInjector.injectDbRepository(
        instance,
        RepositoryModule_ProvideLocalDBRepositoryFactory.proxyProvideLocalDBRepository(
            repositoryModule));
    StagesPresenter_MembersInjector.injectWorldCupService(
        instance, provideWorldCupLiveScoreServiceProvider.get());
    return instance;
  }

  /**
   * Takes the same pair as the stages presenter, so both presenters hold one WorldCupService while
   * each gets a separate call to the repository module.
   */
  private StandingPresenter injectStandingPresenter(StandingPresenter instance) {
    StandingPresenter_MembersInjector.injectDbRepository(
        instance,
        RepositoryModule_ProvideLocalDBRepositoryFactory.proxyProvideLocalDBRepository(
            repositoryModule));
    StandingPresenter_MembersInjector.injectWorldCupService(
        instance, provideWorldCupLiveScoreServiceProvider.get());
    return instance;
  }

  /**
   * Supplies the cached MatchService; no other field of the live list presenter is set here.
   */
  private LiveListPresenter injectLiveListPresenter(LiveListPresenter instance) {
    LiveListPresenter_MembersInjector.injectMatchService(
        instance, provideMatchServiceProvider.get());
    return instance;
  }

  /**
   * Match event, lineup and pre-game presenters all receive the same MatchDetailService that the
   * match detail activity's presenter uses. For example, injecting a MatchDetailActivity and one
   * of each of the three match fragments creates four presenters and calls this provider four
   * times, but yields a single service.
   */
  private MatchEventPresenter injectMatchEventPresenter(MatchEventPresenter instance) {
    MatchEventPresenter_MembersInjector.injectMatchDetailService(
        instance, provideMatchDetailServiceProvider.get());
    return instance;
  }

  private MatchLineupPresenter injectMatchLineupPresenter(MatchLineupPresenter instance) {
    MatchLineupPresenter_MembersInjector.injectMatchDetailService(
        instance, provideMatchDetailServiceProvider.get());
    return instance;
  }

  private MatchPreGamePresenter injectMatchPreGamePresenter(MatchPreGamePresenter instance) {
    MatchPreGamePresenter_MembersInjector.injectMatchDetailService(
        instance, provideMatchDetailServiceProvider.get());
    return instance;
  }

  /**
   * Team matches, overview and players presenters, plus the team detail activity's presenter, all
   * receive one TeamDetailService object.
   */
  private TeamMatchesPresenter injectTeamMatchesPresenter(TeamMatchesPresenter instance) {
    TeamMatchesPresenter_MembersInjector.injectTeamDetailService(
        instance, provideTeamDetailServiceProvider.get());
    return instance;
  }

  private TeamOverviewPresenter injectTeamOverviewPresenter(TeamOverviewPresenter instance) {
    TeamOverviewPresenter_MembersInjector.injectTeamDetailService(
        instance, provideTeamDetailServiceProvider.get());
    return instance;
  }

  private TeamPlayersPresenter injectTeamPlayersPresenter(TeamPlayersPresenter instance) {
    TeamPlayersPresenter_MembersInjector.injectTeamDetailService(
        instance, provideTeamDetailServiceProvider.get());
    return instance;
  }

  /**
   * The cached VideoService is the same one DetailVideoPresenter receives, since both come from
   * provideVideoServiceProvider.
   */
  private VideoListPresenter injectVideoListPresenter(VideoListPresenter instance) {
    VideoListPresenter_MembersInjector.injectVideoService(instance, provideVideoServiceProvider.get());
    return instance;
  }

  /**
   * BaseCommentPresenter is built with new and left without injected fields;
   * inject(BaseCommentPresenter) is empty as well.
   */
  private BaseCommentFragment injectBaseCommentFragment(BaseCommentFragment instance) {
    BaseCommentFragment_MembersInjector.injectPresenter(instance, new BaseCommentPresenter());
    return instance;
  }

  /**
   * Same pattern as the comment fragment: a new BaseRelatedPresenter with no fields filled by this
   * component.
   */
  private BaseRelatedFragment injectBaseRelatedFragment(BaseRelatedFragment instance) {
    BaseRelatedFragment_MembersInjector.injectPresenter(instance, new BaseRelatedPresenter());
    return instance;
  }

  /**
   * Gives each live list fragment its own presenter, holding the shared MatchService, and its own
   * LiveScoreListSocketResponse.
   */
  private LiveListFragment injectLiveListFragment(LiveListFragment instance) {
    LiveListFragment_MembersInjector.injectPresenter(instance, getLiveListPresenter());
    LiveListFragment_MembersInjector.injectSocketResponse(
        instance, new LiveScoreListSocketResponse());
    return instance;
  }

  private MatchEventFragment injectMatchEventFragment(MatchEventFragment instance) {
    MatchEventFragment_MembersInjector.injectPresenter(instance, getMatchEventPresenter());
    return instance;
  }

  private MatchLineupFragment injectMatchLineupFragment(MatchLineupFragment instance) {
    MatchLineupFragment_MembersInjector.injectPresenter(instance, getMatchLineupPresenter());
    return instance;
  }

  private MatchPreGameFragment injectMatchPreGameFragment(MatchPreGameFragment instance) {
    MatchPreGameFragment_MembersInjector.injectPresenter(instance, getMatchPreGamePresenter());
    return instance;
  }

  /**
   * MatchResultPresenter is created with new, and inject(MatchResultPresenter) does nothing, so it
   * receives no services from here.
   */
  private MatchResultFragment injectMatchResultFragment(MatchResultFragment instance) {
    MatchResultFragment_MembersInjector.injectPresenter(instance, new MatchResultPresenter());
    return instance;
  }

  private StagesFragment injectStagesFragment(StagesFragment instance) {
    StagesFragment_MembersInjector.injectPresenter(instance, getStagesPresenter());
    return instance;
  }

  private StandingFragment injectStandingFragment(StandingFragment instance) {
    StandingFragment_MembersInjector.injectPresenter(instance, getStandingPresenter());
    return instance;
  }

  /**
   * Uses getListNewsPresenter2, so this fragment receives the fragments-package presenter rather
   * than the activity's ListNewsPresenter.
   */
  private ListNewsFragment injectListNewsFragment(ListNewsFragment instance) {
    ListNewsFragment_MembersInjector.injectPresenter(instance, getListNewsPresenter2());
    return instance;
  }

  /**
   * Also reached from the inject overload taking the fragments-package presenter. It sets the same
   * cached NewsService that the activity's ListNewsPresenter receives.
   */
  private ir.dalmelin.navad.ui.fragments.news_list.ListNewsPresenter injectListNewsPresenter2(ir.dalmelin.navad.ui.fragments.news_list.ListNewsPresenter instance) {
    ir.dalmelin.navad.ui.fragments.news_list.ListNewsPresenter_MembersInjector.injectNewsService(
        instance, provideNewsServiceProvider.get());
    return instance;
  }

  /**
   * TeamAboutPresenter is made with new and not injected further; the team fact fragment below
   * follows the same pattern.
   */
  private TeamAboutFragment injectTeamAboutFragment(TeamAboutFragment instance) {
    TeamAboutFragment_MembersInjector.injectPresenter(instance, new TeamAboutPresenter());
    return instance;
  }

  private TeamFactFragment injectTeamFactFragment(TeamFactFragment instance) {
    TeamFactFragment_MembersInjector.injectPresenter(instance, new TeamFactPresenter());
    return instance;
  }

  /**
   * Fragment and presenter are both new per call; only the TeamDetailService is shared.
   */
  private TeamMatchesFragment injectTeamMatchesFragment(TeamMatchesFragment instance) {
    TeamMatchesFragment_MembersInjector.injectPresenter(instance, getTeamMatchesPresenter());
    return instance;
  }

  private TeamOverviewFragment injectTeamOverviewFragment(TeamOverviewFragment instance) {
    TeamOverviewFragment_MembersInjector.injectPresenter(instance, getTeamOverviewPresenter());
    return instance;
  }

  private TeamPlayersFragment injectTeamPlayersFragment(TeamPlayersFragment instance) {
    TeamPlayersFragment_MembersInjector.injectPresenter(instance, getTeamPlayersPresenter());
    return instance;
  }

  /**
   * Each video list fragment gets its own presenter, built and filled through
   * getVideoListPresenter.
   */
  private VideoListFragment injectVideoListFragment(VideoListFragment instance) {
    VideoListFragment_MembersInjector.injectPresenter(instance, getVideoListPresenter());
    return instance;
  }

  /**
   * Returns the cached Application. The first call asks the ApplicationModule for it, and later
   * calls return that same object.
   */
  @Override
  public Application application() {
    return provideApplicationProvider.get();
  }

  /**
   * Not cached here: each call goes to the module through the proxy, unlike application(), which
   * goes through a DoubleCheck provider.
   */
  @Override
  public Context context() {
    return ApplicationModule_ProvideContextFactory.proxyProvideContext(applicationModule);
  }

  /**
   * Intentionally empty. The component sets no members on this type, so the call returns without
   * touching its argument.
   */
  @Override
  public void inject(LocalDBRepository localDBRepository) {}

  @Override
  public void inject(SharedPreferencesRepository sharedPreferencesRepository) {}

  @Override
  public void inject(HomeActivity homeActivity) {
    injectHomeActivity(homeActivity);
  }

  @Override
  public void inject(LiveMatchesActivity liveMatchesActivity) {
    injectLiveMatchesActivity(liveMatchesActivity);
  }

  /**
   * Empty, matching the fact that LiveMatchesActivity receives this presenter already built with
   * new.
   */
  @Override
  public void inject(LiveMatchesPresenter liveMatchesPresenter) {}

  @Override
  public void inject(MatchDetailActivity matchDetailActivity) {
    injectMatchDetailActivity(matchDetailActivity);
  }

  /**
   * Lets a presenter constructed outside the component receive the same cached service as
   * presenters built by getMatchDetailPresenter. Calling it twice simply sets the same service
   * again.
   */
  @Override
  public void inject(MatchDetailPresenter matchDetailPresenter) {
    injectMatchDetailPresenter(matchDetailPresenter);
  }

  @Override
  public void inject(DetailNewsActivity detailNewsActivity) {
    injectDetailNewsActivity(detailNewsActivity);
  }

  @Override
  public void inject(DetailNewsPresenter detailNewsPresenter) {
    injectDetailNewsPresenter(detailNewsPresenter);
  }

  @Override
  public void inject(ListNewsActivity listNewsActivity) {
    injectListNewsActivity(listNewsActivity);
  }

  @Override
  public void inject(NewspaperActivity newspaperActivity) {
    injectNewspaperActivity(newspaperActivity);
  }

  @Override
  public void inject(NewspaperPresenter newspaperPresenter) {}

  @Override
  public void inject(TeamDetailActivity teamDetailActivity) {
    injectTeamDetailActivity(teamDetailActivity);
  }

  @Override
  public void inject(TeamDetailPresenter teamDetailPresenter) {
    injectTeamDetailPresenter(teamDetailPresenter);
  }

  @Override
  public void inject(TVActivity tVActivity) {
    injectTVActivity(tVActivity);
  }

  @Override
  public void inject(VideoActivity videoActivity) {
    injectVideoActivity(videoActivity);
  }

  @Override
  public void inject(DetailVideoActivity detailVideoActivity) {
    injectDetailVideoActivity(detailVideoActivity);
  }

  @Override
  public void inject(DetailVideoPresenter detailVideoPresenter) {
    injectDetailVideoPresenter(detailVideoPresenter);
  }

  /**
   * No members are set on the adapter; the call has no effect.
   */
  @Override
  public void inject(FloatingSearchSuggestionAdapter floatingSearchSuggestionAdapter) {}

  @Override
  public void inject(StagesFragment stagesFragment) {
    injectStagesFragment(stagesFragment);
  }

  @Override
  public void inject(StagesPresenter stagesPresenter) {
    injectStagesPresenter(stagesPresenter);
  }

  @Override
  public void inject(StandingFragment standingFragment) {
    injectStandingFragment(standingFragment);
  }

  @Override
  public void inject(StandingPresenter standingPresenter) {
    injectStandingPresenter(standingPresenter);
  }

  @Override
  public void inject(BaseCommentFragment baseCommentFragment) {
    injectBaseCommentFragment(baseCommentFragment);
  }

  @Override
  public void inject(BaseCommentPresenter baseCommentPresenter) {}

  @Override
  public void inject(BaseRelatedFragment baseRelatedFragment) {
    injectBaseRelatedFragment(baseRelatedFragment);
  }

  @Override
  public void inject(BaseRelatedPresenter baseRelatedPresenter) {}

  @Override
  public void inject(LiveListFragment liveListFragment) {
    injectLiveListFragment(liveListFragment);
  }

  @Override
  public void inject(LiveListPresenter liveListPresenter) {
    injectLiveListPresenter(liveListPresenter);
  }

  @Override
  public void inject(MatchEventFragment matchEventFragment) {
    injectMatchEventFragment(matchEventFragment);
  }

  @Override
  public void inject(MatchEventPresenter matchEventPresenter) {
    injectMatchEventPresenter(matchEventPresenter);
  }

  @Override
  public void inject(MatchLineupFragment matchLineupFragment) {
    injectMatchLineupFragment(matchLineupFragment);
  }

  @Override
  public void inject(MatchLineupPresenter matchLineupPresenter) {
    injectMatchLineupPresenter(matchLineupPresenter);
  }

  @Override
  public void inject(MatchPreGameFragment matchPreGameFragment) {
    injectMatchPreGameFragment(matchPreGameFragment);
  }

  @Override
  public void inject(MatchPreGamePresenter matchPreGamePresenter) {
    injectMatchPreGamePresenter(matchPreGamePresenter);
  }

  @Override
  public void inject(MatchResultFragment matchResultFragment) {
    injectMatchResultFragment(matchResultFragment);
  }

  @Override
  public void inject(MatchResultPresenter matchResultPresenter) {}

  @Override
  public void inject(ListNewsFragment listNewsFragment) {
    injectListNewsFragment(listNewsFragment);
  }

  /**
   * Overload for the fragments-package ListNewsPresenter. It routes to injectListNewsPresenter2,
   * not to the activity package's injector.
   */
  @Override
  public void inject(ir.dalmelin.navad.ui.fragments.news_list.ListNewsPresenter listNewsPresenter) {
    injectListNewsPresenter2(listNewsPresenter);
  }

  @Override
  public void inject(TeamAboutFragment teamAboutFragment) {
    injectTeamAboutFragment(teamAboutFragment);
  }

  @Override
  public void inject(TeamAboutPresenter teamAboutPresenter) {}

  @Override
  public void inject(TeamFactFragment teamFactFragment) {
    injectTeamFactFragment(teamFactFragment);
  }

  @Override
  public void inject(TeamFactPresenter teamFactPresenter) {}

  @Override
  public void inject(TeamMatchesFragment teamMatchesFragment) {
    injectTeamMatchesFragment(teamMatchesFragment);
  }

  @Override
  public void inject(TeamMatchesPresenter teamMatchesPresenter) {
    injectTeamMatchesPresenter(teamMatchesPresenter);
  }

  @Override
  public void inject(TeamOverviewFragment teamOverviewFragment) {
    injectTeamOverviewFragment(teamOverviewFragment);
  }

  @Override
  public void inject(TeamOverviewPresenter teamOverviewPresenter) {
    injectTeamOverviewPresenter(teamOverviewPresenter);
  }

  @Override
  public void inject(TeamPlayersFragment teamPlayersFragment) {
    injectTeamPlayersFragment(teamPlayersFragment);
  }

  @Override
  public void inject(TeamPlayersPresenter teamPlayersPresenter) {
    injectTeamPlayersPresenter(teamPlayersPresenter);
  }

  @Override
  public void inject(VideoListFragment videoListFragment) {
    injectVideoListFragment(videoListFragment);
  }

  @Override
  public void inject(VideoListPresenter videoListPresenter) {
    injectVideoListPresenter(videoListPresenter);
  }

  /**
   * Returns the single cached socket. The first call builds the options and then the socket; every
   * later call returns that same object.
   */
  @Override
  public Socket socket() {
    return provideSocketProvider.get();
  }

  /**
   * Collects module instances before build(). Each setter rejects null through
   * Preconditions.checkNotNull, so a module field stays null only if its setter was never called.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private SocketModule socketModule;

    private RepositoryModule repositoryModule;

    private NetworkModule networkModule;

    private ApiModule apiModule;

    private ApiLiveScoreModule apiLiveScoreModule;

    /**
     * Private so that builders come only from DaggerApplicationComponent.builder().
     */
    private Builder() {}

    /**
     * ApplicationModule is the one module that must be supplied; the other five are created with
     * their no-argument constructors when missing. Those defaults are written back into the
     * builder, so a second build() reuses the same module objects while producing a new component
     * with fresh providers and fresh cached objects.
     */
    public ApplicationComponent build() {
      // Fails with IllegalStateException naming the module's class. This is the only check that
      // can stop build().
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (socketModule == null) {
        this.socketModule = new SocketModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (apiLiveScoreModule == null) {
        this.apiLiveScoreModule = new ApiLiveScoreModule();
      }
      // Passing this builder lets initialize read every module field directly.
      return new DaggerApplicationComponent(this);
    }

    /**
     * Returns this so calls can be chained. A null argument throws before the field changes.
     */
    public Builder apiLiveScoreModule(ApiLiveScoreModule apiLiveScoreModule) {
      this.apiLiveScoreModule = Preconditions.checkNotNull(apiLiveScoreModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * Required before build(). Passing null fails here with a NullPointerException rather than
     * later at build().
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This
     *     method is a no-op.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // Still rejects null, even though the argument is then discarded and never stored.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * Replaces the default SocketModule. The socket and its options come from whichever module is
     * set when build() runs.
     */
    public Builder socketModule(SocketModule socketModule) {
      this.socketModule = Preconditions.checkNotNull(socketModule);
      return this;
    }
  }
}
