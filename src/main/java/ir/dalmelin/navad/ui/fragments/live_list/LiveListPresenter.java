/*
 * Fetches match lists from MatchService and turns the JSON body into stages of matches for the
 * attached view. getMatch lowercases the mode, enqueues the call and parses a 200 body with
 * parseLiveScoreJson. It then reports a non-empty result, an empty result or an error through the
 * view's callbacks. Every callback first checks for an attached view, since the response may
 * arrive after the fragment has detached.
 */
package ir.dalmelin.navad.ui.fragments.live_list;

import ir.dalmelin.navad.HattrickApplication;
import ir.dalmelin.navad.data.api.MatchService;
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

public class LiveListPresenter extends BasePresenter<LiveListFragment> {


    @Inject
    MatchService matchService;

    private final ApplicationComponent applicationComponent;

    /**
     * Injects its own fields from the application component, so matchService is set even when the
     * presenter is built with new.
     */
    @Inject
    public LiveListPresenter() {
        applicationComponent = HattrickApplication.get(HattrickApplication.getAppContext()).getApplicationComponent();
        applicationComponent.inject(this);
    }

    /**
     * Expects an object with a "data" array of stages, each with "stage_id", "stage_name" and a
     * "matches" array. A JSONException anywhere stops parsing and returns the stages finished so
     * far: with three stages and a bad match in the second, the list holds only the first.
     * Unparsable input returns an empty list.
     */
    public static List<LiveScoreMatches> parseLiveScoreJson(String output) {
        List<LiveScoreMatches> stages = new ArrayList<>();
        try {
            JSONObject jo = new JSONObject(output);
            JSONArray jsonStages = jo.getJSONArray("data");

            for (int i = 0; i < jsonStages.length(); i++) {
                JSONObject stageObject = jsonStages.getJSONObject(i);
                JSONArray jsonMatches = stageObject.getJSONArray("matches");
                List<Match> matches = new ArrayList<>();


                for (int j = 0; j < jsonMatches.length(); j++) {
                    JSONObject matchObject = jsonMatches.getJSONObject(j);

                    JSONObject homeObject = matchObject.getJSONObject("home_team");
                    JSONObject awayObject = matchObject.getJSONObject("away_team");

                    // Ids are read as ints and names and flags as strings; a missing key throws
                    // and ends the whole parse.
                    Team homeTeam = new Team(homeObject.getInt("id"), homeObject.getString("name"), homeObject.getString("flag"));
                    Team awayTeam = new Team(awayObject.getInt("id"), awayObject.getString("name"), awayObject.getString("flag"));

                    Match match = new Match(matchObject.getInt("id"),
                        matchObject.getLong("start_date"),
                        matchObject.getString("start_time"),
                        matchObject.getString("status"),
                        matchObject.getString("status_desc"),
                        homeTeam,
                        matchObject.getString("home_score"),
                        awayTeam,
                        matchObject.getString("away_score"));

                    // Only matches with status "inprogress" get a minute; a missing or non-integer
                    // "elapsed" gives -1 instead of ending the parse.
                    if (match.getStatus().equals("inprogress")) {
                        try {
                            match.setMinute(matchObject.getInt("elapsed"));
                        } catch (Exception e) {
                            match.setMinute(-1);
                        }
                    }
                    matches.add(match);

                }
                stages.add(new LiveScoreMatches(stageObject.getInt("stage_id"), stageObject.getString("stage_name"), matches));

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return stages;
    }

    /**
     * Runs asynchronously; the result reaches the view later through one of the callbacks below.
     */
    public void getMatch(String mode) {
        matchService.getMatches(mode.toLowerCase()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // Only 200 counts as success; any other code, even another 2xx, is reported as an
                // error.
                if (response.code() == 200) {
                    try {
                        // Reading the body can throw IOException, which the catch below turns into
                        // errorResponse.
                        String output = response.body().string();
                        List<LiveScoreMatches> list = parseLiveScoreJson(output);
                        if (getMvpView() != null) {
                            // An empty list, including one from unparsable JSON, is reported as
                            // nullResponse rather than as an error.
                            if (list.size() > 0) {
                                getMvpView().initMatchList(list);
                            } else
                                getMvpView().nullResponse();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        if (getMvpView() != null)
                            getMvpView().errorResponse();
                    }
                } else {
                    if (getMvpView() != null)
                        getMvpView().errorResponse();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network failures end up here and are reported as errorResponse.
                t.printStackTrace();
                if (getMvpView() != null)
                    getMvpView().errorResponse();
            }
        });
    }


}
