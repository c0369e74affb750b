/*
 * Dagger component that builds the application's object graph from six modules and fills the
 * injected fields of activities, fragments, presenters, repositories and the search suggestion
 * adapter. Callers obtain it from the application and call the inject overload that matches their
 * own type. The three provision methods hand out the Application, Context and Socket bindings to
 * code that asks for them directly, as SharedPreferencesRepository does for its Context. Because
 * the component is @Singleton, bindings with that scope are created once per component instance
 * and shared by every caller.
 */
package ir.dalmelin.navad.injection.component;

import android.app.Application;
import android.content.Context;

import dagger.Component;

import io.socket.client.Socket;

import ir.dalmelin.navad.data.repository.LocalDBRepository;
import ir.dalmelin.navad.data.repository.SharedPreferencesRepository;
import ir.dalmelin.navad.injection.module.ActivityModule;
import ir.dalmelin.navad.injection.module.ApiLiveScoreModule;
import ir.dalmelin.navad.injection.module.ApiModule;
import ir.dalmelin.navad.injection.module.ApplicationModule;
import ir.dalmelin.navad.injection.module.RepositoryModule;
import ir.dalmelin.navad.injection.module.SocketModule;
import ir.dalmelin.navad.ui.activities.home.HomeActivity;
import ir.dalmelin.navad.ui.activities.live.LiveMatchesActivity;
import ir.dalmelin.navad.ui.activities.live.LiveMatchesPresenter;
import ir.dalmelin.navad.ui.activities.match_detail.MatchDetailActivity;
import ir.dalmelin.navad.ui.activities.match_detail.MatchDetailPresenter;
import ir.dalmelin.navad.ui.activities.news_detail.DetailNewsActivity;
import ir.dalmelin.navad.ui.activities.news_detail.DetailNewsPresenter;
import ir.dalmelin.navad.ui.activities.news_list.ListNewsActivity;
import ir.dalmelin.navad.ui.activities.newspaper.NewspaperActivity;
import ir.dalmelin.navad.ui.activities.newspaper.NewspaperPresenter;
import ir.dalmelin.navad.ui.activities.team_detail.TeamDetailActivity;
import ir.dalmelin.navad.ui.activities.team_detail.TeamDetailPresenter;
import ir.dalmelin.navad.ui.activities.tv.TVActivity;
import ir.dalmelin.navad.ui.activities.video.VideoActivity;
import ir.dalmelin.navad.ui.activities.video_detail.DetailVideoActivity;
import ir.dalmelin.navad.ui.activities.video_detail.DetailVideoPresenter;
import ir.dalmelin.navad.ui.base.adapter.FloatingSearchSuggestionAdapter;
import ir.dalmelin.navad.ui.fragments.base_comment.BaseCommentFragment;
import ir.dalmelin.navad.ui.fragments.base_comment.BaseCommentPresenter;
import ir.dalmelin.navad.ui.fragments.base_related.BaseRelatedFragment;
import ir.dalmelin.navad.ui.fragments.base_related.BaseRelatedPresenter;
import ir.dalmelin.navad.ui.fragments.home_stages.StagesFragment;
import ir.dalmelin.navad.ui.fragments.home_stages.StagesPresenter;
import ir.dalmelin.navad.ui.fragments.home_standing.StandingFragment;
import ir.dalmelin.navad.ui.fragments.home_standing.StandingPresenter;
import ir.dalmelin.navad.ui.fragments.live_list.LiveListFragment;
import ir.dalmelin.navad.ui.fragments.live_list.LiveListPresenter;
import ir.dalmelin.navad.ui.fragments.match_event.MatchEventFragment;
import ir.dalmelin.navad.ui.fragments.match_event.MatchEventPresenter;
import ir.dalmelin.navad.ui.fragments.match_lineup.MatchLineupFragment;
import ir.dalmelin.navad.ui.fragments.match_lineup.MatchLineupPresenter;
import ir.dalmelin.navad.ui.fragments.match_pregame.MatchPreGameFragment;
import ir.dalmelin.navad.ui.fragments.match_pregame.MatchPreGamePresenter;
import ir.dalmelin.navad.ui.fragments.match_result.MatchResultFragment;
import ir.dalmelin.navad.ui.fragments.match_result.MatchResultPresenter;
import ir.dalmelin.navad.ui.fragments.news_list.ListNewsFragment;
import ir.dalmelin.navad.ui.fragments.news_list.ListNewsPresenter;
import ir.dalmelin.navad.ui.fragments.team_about.TeamAboutFragment;
import ir.dalmelin.navad.ui.fragments.team_about.TeamAboutPresenter;
import ir.dalmelin.navad.ui.fragments.team_fact.TeamFactFragment;
import ir.dalmelin.navad.ui.fragments.team_fact.TeamFactPresenter;
import ir.dalmelin.navad.ui.fragments.team_matches.TeamMatchesFragment;
import ir.dalmelin.navad.ui.fragments.team_matches.TeamMatchesPresenter;
import ir.dalmelin.navad.ui.fragments.team_overview.TeamOverviewFragment;
import ir.dalmelin.navad.ui.fragments.team_overview.TeamOverviewPresenter;
import ir.dalmelin.navad.ui.fragments.team_players.TeamPlayersFragment;
import ir.dalmelin.navad.ui.fragments.team_players.TeamPlayersPresenter;
import ir.dalmelin.navad.ui.fragments.video_list.VideoListFragment;
import ir.dalmelin.navad.ui.fragments.video_list.VideoListPresenter;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        ActivityModule.class,
        ApiLiveScoreModule.class,
        ApiModule.class,
        ApplicationModule.class,
        RepositoryModule.class,
        SocketModule.class
})
public interface ApplicationComponent {

    // Provision methods return objects straight from the graph and need a binding for their return
    // type in one of the modules, or Dagger fails at build time.
    Application application();

    Context context();

    // Returns the Socket bound in the modules; whether each call gets the same socket or a new one
    // depends on that binding's scope.
    Socket socket();

    // Members-injection methods fill the @Inject fields and methods of an object that already
    // exists; they never construct it. Each object must therefore call its overload itself before
    // reading those fields, as LocalDBRepository does from its constructor.
    void inject(LocalDBRepository localDBRepository);

    void inject(SharedPreferencesRepository sharedPreferencesRepository);

    // Overloads are chosen by the argument's static type at compile time, so a reference typed as
    // a general supertype such as Activity matches none of these methods.
    void inject(HomeActivity homeActivity);

    void inject(LiveMatchesActivity liveMatchesActivity);

    void inject(LiveMatchesPresenter liveMatchesPresenter);

    void inject(MatchDetailActivity matchDetailActivity);

    void inject(MatchDetailPresenter matchDetailPresenter);

    void inject(DetailNewsActivity detailNewsActivity);

    void inject(DetailNewsPresenter detailNewsPresenter);

    void inject(ListNewsActivity listNewsActivity);

    void inject(NewspaperActivity newspaperActivity);

    void inject(NewspaperPresenter newspaperPresenter);

    void inject(TeamDetailActivity teamDetailActivity);

    void inject(TeamDetailPresenter teamDetailPresenter);

    void inject(TVActivity tvActivity);

    void inject(VideoActivity videoActivity);

    void inject(DetailVideoActivity detailVideoActivity);

    void inject(DetailVideoPresenter detailVideoPresenter);

    void inject(FloatingSearchSuggestionAdapter floatingSearchSuggestionAdapter);

    // For base types like this one, Dagger injects only the fields declared on the parameter's
    // type and its supertypes. A subclass passed through this overload gets none of its own
    // @Inject fields filled, so a subclass that adds such fields needs its own line here.
    void inject(BaseCommentFragment baseCommentFragment);

    void inject(BaseCommentPresenter baseCommentPresenter);

    void inject(BaseRelatedFragment baseRelatedFragment);

    void inject(BaseRelatedPresenter baseRelatedPresenter);

    // Fragments and presenters follow the same pattern as activities: each type has its own
    // overload. A new screen type that does not extend a listed type needs a new line here before
    // inject(newType) will compile.
    void inject(StagesFragment stagesFragment);

    void inject(StagesPresenter stagesPresenter);

    void inject(StandingFragment standingFragment);

    void inject(StandingPresenter standingPresenter);

    void inject(LiveListFragment liveListFragment);

    void inject(LiveListPresenter liveListPresenter);

    void inject(MatchEventFragment matchEventFragment);

    void inject(MatchEventPresenter matchEventPresenter);

    void inject(MatchLineupFragment matchLineupFragment);

    void inject(MatchLineupPresenter matchLineupPresenter);

    void inject(MatchPreGameFragment matchPreGameFragment);

    void inject(MatchPreGamePresenter matchPreGamePresenter);

    void inject(MatchResultFragment matchResultFragment);

    void inject(MatchResultPresenter matchResultPresenter);

    void inject(ListNewsFragment listNewsFragment);

    void inject(ListNewsPresenter listNewsPresenter);

    void inject(TeamAboutFragment teamAboutFragment);

    void inject(TeamAboutPresenter teamAboutPresenter);

    void inject(TeamFactFragment teamFactFragment);

    void inject(TeamFactPresenter teamFactPresenter);

    void inject(TeamMatchesFragment teamMatchesFragment);

    void inject(TeamMatchesPresenter teamMatchesPresenter);

    void inject(TeamOverviewFragment teamOverviewFragment);

    void inject(TeamOverviewPresenter teamOverviewPresenter);

    void inject(TeamPlayersFragment teamPlayersFragment);

    void inject(TeamPlayersPresenter teamPlayersPresenter);

    void inject(VideoListFragment videoListFragment);

    // The component must declare an overload for every type that requests injection, so this list
    // grows with each screen that uses the graph.
    void inject(VideoListPresenter videoListPresenter);
}
