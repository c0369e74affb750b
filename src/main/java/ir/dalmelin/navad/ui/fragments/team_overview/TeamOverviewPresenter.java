/*
 * Fetches a team's overview and recent matches over the network, parses the JSON replies and
 * passes the results to the attached view. getTeamInfo first checks connectivity, then enqueues a
 * request whose callback parses the body into an Overview and calls initOverview, nullResponse or
 * errorResponse. getRecentlyMatch enqueues its request without that check and calls
 * initRecentlyMatches. Every callback tests getMvpView for null before use, so a response that
 * arrives with no view attached is dropped.
 */
package ir.dalmelin.navad.ui.fragments.team_overview;

import com.google.gson.Gson;

import ir.dalmelin.navad.HattrickApplication;
import ir.dalmelin.navad.data.api.TeamDetailService;
import ir.dalmelin.navad.data.model.Match;
import ir.dalmelin.navad.data.model.Overview;
import ir.dalmelin.navad.data.model.Team;
import ir.dalmelin.navad.data.model.TeamStatistics;
import ir.dalmelin.navad.injection.component.ApplicationComponent;
import ir.dalmelin.navad.ui.base.BasePresenter;
import ir.dalmelin.navad.utils.NetworkUtil;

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

public class TeamOverviewPresenter extends BasePresenter<TeamOverviewFragment> {
    /**
     * Taken from the application singleton in the constructor; used for self-injection and for the
     * context passed to the network check.
     */
    private final ApplicationComponent applicationComponent;
    @Inject
    TeamDetailService teamDetailService;

    @Override
    public void detachView() {
        super.detachView();
    }

    @Inject
    public TeamOverviewPresenter() {
        // The constructor injects itself through the application component; the factory's get then
        // sets teamDetailService again from its own provider.
        applicationComponent = HattrickApplication.get(HattrickApplication.getAppContext())
                .getApplicationComponent();
        applicationComponent.inject(this);


    }

    /**
     * Returns null when the body is not valid JSON or has no data object; getTeamInfo reports that
     * as nullResponse.
     */
    private Overview parseOverview(String body) {
        Overview overview = null;
        try {
            JSONObject jsonBody = new JSONObject(body);
            JSONObject data = jsonBody.getJSONObject("data");
            Gson gson = new Gson();

            // The whole data object is mapped to Team, so the team fields are read from the top
            // level of data.
            Team team = gson.fromJson(data.toString(), Team.class);
            TeamStatistics teamStatistics = null;
            // Statistics are optional; a missing key leaves teamStatistics null, and initOverview
            // then skips the statistics views.
            if (data.has("statistics")){
                JSONObject statistics = data.getJSONObject("statistics");
                teamStatistics = gson.fromJson(statistics.toString(), TeamStatistics.class);
            }
            overview = new Overview(team, teamStatistics);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return overview;
    }

    private List<Match> parseRecentlyMatch(String body) {
        // Matches are added as they are parsed, so a JSONException in the third row returns the
        // first two matches, and a missing data array returns an empty list.
        List<Match> matches = new ArrayList<>();
        try {
            JSONArray jsonBody = new JSONObject(body).getJSONArray("data");
            for (int i = 0; i < jsonBody.length(); i++) {
                JSONObject row = jsonBody.getJSONObject(i);
                JSONObject home = row.getJSONObject("home_team");
                JSONObject away = row.getJSONObject("away_team");
                Team home_team = new Team(home.getInt("id"), home.getString("name"), home.getString("flag"));
                Team away_team = new Team(away.getInt("id"), away.getString("name"), away.getString("flag"));

                // Scores are read as integers and stored as strings, so a non-numeric score throws
                // and ends parsing at that row.
                matches.add(new Match(row.getInt("id"), row.getString("start_time"), row.getLong("start_date"), home_team,
                        String.valueOf(row.getInt("home_score")), away_team, String.valueOf(row.getInt("away_score")), row.getString("result")));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return matches;
    }

    public void getRecentlyMatch(int teamId) {

        teamDetailService.getRecentlyMatch(teamId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only status 200 counts as success; any other code, including other 2xx codes,
                // goes to errorResponse.
                if (response.code() == 200) {
                    try {
                        // OkHttp's string() consumes the body, so it is read once here and the
                        // text is passed on.
                        String body = response.body().string();
                        List<Match> matches = parseRecentlyMatch(body);
                        if (getMvpView() != null) {
                            getMvpView().initRecentlyMatches(matches);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (getMvpView() != null) {
                            getMvpView().errorResponse();
                        }
                    }
                }else if (getMvpView() != null) {
                    getMvpView().errorResponse();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure is only logged, so the result circles keep their current
                // state.
                t.printStackTrace();

            }
        });

    }

    public void getTeamInfo(int teamId, int tournamentId) {
        // Without a connection no request is made and the view gets noNetwork.
        if (NetworkUtil.checkNetConnection(applicationComponent.context())) {
            teamDetailService.getTeamStatistics(teamId, tournamentId).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.code() == 200) {
                        try {
                            String body = response.body().string();
                            Overview overview = parseOverview(body);
                            if (getMvpView() != null) {
                                // A parse failure comes back as a null Overview and is reported as
                                // nullResponse, not errorResponse.
                                if (overview != null) {
                                    getMvpView().initOverview(overview);
                                } else {
                                    getMvpView().nullResponse();
                                }
                            }
                        } catch (Exception e) {
                            // Exceptions from reading the body or thrown inside the view's
                            // initOverview both end here and become errorResponse.
                            e.printStackTrace();
                            if (getMvpView() != null) {
                                getMvpView().errorResponse();
                            }
                        }
                    } else {
                        if (getMvpView() != null) {
                            getMvpView().errorResponse();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                    if (getMvpView() != null) {
                        getMvpView().errorResponse();
                    }
                }
            });
        } else {
            if (getMvpView() != null)
                getMvpView().noNetwork();
        }
    }
}
