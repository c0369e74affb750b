/*
 * Fetches a team's finished and not-started matches, parses each JSON reply into stages of
 * matches, and passes the result to the attached view. The two requests run in parallel and share
 * emptyLists, which getLastFinishedGames resets, so it must be called before getNonStartedGames. A
 * non-empty list goes to its own init callback, and an empty one counts toward the null response.
 * A non-200 code, a failed body read or a network failure reports an error instead.
 */
package ir.dalmelin.navad.ui.fragments.team_matches;

import ir.dalmelin.navad.HattrickApplication;
import ir.dalmelin.navad.data.api.TeamDetailService;
import ir.dalmelin.navad.data.model.LiveScoreMatches;
import ir.dalmelin.navad.data.model.Match;
import ir.dalmelin.navad.data.model.Team;
import ir.dalmelin.navad.injection.component.ApplicationComponent;
import ir.dalmelin.navad.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeamMatchesPresenter extends BasePresenter<TeamMatchesFragment> {

    @Inject
    TeamDetailService teamDetailService;
    /**
     * Field initializers run before the constructor body, so the component is ready when the
     * constructor injects the presenter.
     */
    private final ApplicationComponent applicationComponent = HattrickApplication
            .get(HattrickApplication.getAppContext()).getApplicationComponent();

    /**
     * How many of the two lists came back empty; the empty state shows only when both did.
     */
    private int emptyLists;

    @Inject
    public TeamMatchesPresenter() {
        // Fills teamDetailService through the application component when the presenter is created.
        applicationComponent.inject(this);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    public void getLastFinishedGames(final int team_id) {
        // The fragment asks for both lists together, this one first.
        emptyLists = 0;
        // Replies arrive later on the callbacks, so each branch checks that a view is still
        // attached before calling it.
        teamDetailService.getLastFinishedGames(team_id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only code 200 is parsed; any other code, including other 2xx codes, is reported
                // as an error.
                if (response.code() == 200) {
                    try {
                        String body = response.body().string();
                        // parseTeamMatches does not throw on bad JSON; it returns the stages read
                        // before the failure, which may be none.
                        List<LiveScoreMatches> liveMatches = parseTeamMatches(body);
                        if (getMvpView() != null) {
                            // An empty list is shown as a null response, not an error, once the
                            // other list is empty too. This covers both no stages and a parse that
                            // failed before the first stage finished.
                            if (liveMatches.size() > 0)
                                getMvpView().initFinishedMatches(liveMatches);
                            else if (++emptyLists == 2) getMvpView().nullResponse();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Reached when the body cannot be read or a view callback throws; the
                        // error is reported whatever the other request returns.
                        if (getMvpView() != null) getMvpView().errorResponse();
                    }
                } else if (getMvpView() != null) getMvpView().errorResponse();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                if (getMvpView() != null) getMvpView().errorResponse();
            }
        });
    }

    public void getNonStartedGames(final int team_id) {
        // Shares emptyLists with the finished request. If both replies are empty, the count
        // reaches 2 and nullResponse fires once, on whichever reply comes second; if one list has
        // stages, the count stops at 1 and only that list is shown.
        teamDetailService.getNonStartedGames(team_id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    try {
                        String body = response.body().string();
                        List<LiveScoreMatches> liveMatches = parseTeamMatches(body);
                        if (getMvpView() != null) {
                            if (liveMatches.size() > 0)
                                getMvpView().initNotStartedMatches(liveMatches);
                            else if (++emptyLists == 2) getMvpView().nullResponse();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (getMvpView() != null) getMvpView().errorResponse();
                    }
                } else if (getMvpView() != null) getMvpView().errorResponse();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                if (getMvpView() != null) getMvpView().errorResponse();
            }
        });
    }

    /**
     * Expects an object whose data array holds stages, each with a matches array plus stage_id and
     * stage_name. Each match needs an id, start_time, start_date, both scores and two team
     * objects, each with an id, name and flag.
     */
    private List<LiveScoreMatches> parseTeamMatches(String teamMatches) {
        List<Match> matches;
        List<LiveScoreMatches> liveScoreMatches = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(teamMatches);
            JSONArray stageArray = jsonObject.getJSONArray("data");
            for (int i = 0; i < stageArray.length(); i++) {
                JSONObject stageObject = stageArray.getJSONObject(i);
                JSONArray matchArray = stageObject.getJSONArray("matches");
                matches = new ArrayList<>();
                for (int j = 0; j < matchArray.length(); j++) {
                    JSONObject match = matchArray.getJSONObject(j);
                    JSONObject home = match.getJSONObject("home_team");
                    JSONObject away = match.getJSONObject("away_team");
                    Team homeTeam, awayTeam;
                    homeTeam = new Team(home.getInt("id"), home.getString("name"),
                            home.getString("flag"));
                    awayTeam = new Team(away.getInt("id"), away.getString("name"),
                            away.getString("flag"));
                    // result is optional: when reading it throws, the match is built again without
                    // it.
                    try {
                        matches.add(new Match(match.getInt("id"), match.getString("start_time"),
                                match.getLong("start_date"), homeTeam, match.getString("home_score"),
                                awayTeam, match.getString("away_score"), match.getString("result")));
                    } catch (Exception e) {
                        // If a field other than result caused the failure, this second read throws
                        // as well and ends the parse in the outer catch.
                        matches.add(new Match(match.getInt("id"), match.getString("start_time"),
                                match.getLong("start_date"), homeTeam, match.getString("home_score"),
                                awayTeam, match.getString("away_score")));
                    }
                }
                // The stage id and name are read after the matches, so a stage missing either is
                // dropped together with its parsed matches.
                int stage_id = stageObject.getInt("stage_id");
                String stage_name = stageObject.getString("stage_name");
                liveScoreMatches.add(new LiveScoreMatches(stage_id, stage_name, matches));
            }
        } catch (JSONException e) {
            // A JSON error stops parsing but keeps the stages already completed; a body that is
            // not valid JSON gives an empty list.
            e.printStackTrace();
        }
        return liveScoreMatches;
    }

}
