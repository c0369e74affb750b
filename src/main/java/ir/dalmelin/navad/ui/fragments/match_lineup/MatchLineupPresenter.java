/*
 * Fetches one match's lineup through MatchDetailService, parses the JSON body into a home and an
 * away TeamLineup, and reports the outcome to the attached fragment. The constructor injects the
 * service from the application component. getMatchLineup enqueues an asynchronous call. A 200
 * response that parses to a non-empty list leads to initLineUp, and an empty parse leads to
 * nullResponse. Any other status, read error or network failure leads to errorResponse.
 */
package ir.dalmelin.navad.ui.fragments.match_lineup;

import ir.dalmelin.navad.HattrickApplication;
import ir.dalmelin.navad.data.api.MatchDetailService;
import ir.dalmelin.navad.data.model.Player;
import ir.dalmelin.navad.data.model.TeamLineup;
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

public class MatchLineupPresenter extends BasePresenter<MatchLineupFragment> {

    @Inject
    MatchDetailService matchDetailService;

    private final ApplicationComponent applicationComponent = HattrickApplication.get(HattrickApplication.getAppContext()).getApplicationComponent();

    @Inject
    public MatchLineupPresenter() {
        applicationComponent.inject(this);
    }

    /**
     * Expects data.team_home and data.team_away objects, each with id, name, flag and a lineup
     * array, and returns home at index 0 and away at index 1. A JSONException is printed and the
     * teams added before it are returned. For example, a missing team_away key throws before any
     * add, which gives an empty list.
     */
    private List<TeamLineup> parseMatchLineup(String strLineUp) {
        List<TeamLineup> matchLineUp = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(strLineUp);
            JSONObject dataObject = jsonObject.getJSONObject("data");
            JSONObject homeObject = dataObject.getJSONObject("team_home");
            JSONObject awayObject = dataObject.getJSONObject("team_away");
            matchLineUp.add(new TeamLineup(homeObject.getInt("id"), homeObject.getString("name"), homeObject.getString("flag"), parsePlayers(homeObject)));
            matchLineUp.add(new TeamLineup(awayObject.getInt("id"), awayObject.getString("name"), awayObject.getString("flag"), parsePlayers(awayObject)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return matchLineUp;
    }

    /**
     * Turns each element of the team's lineup array into a Player, in array order, reading
     * shirtNumber and post as strings. A missing field throws to the caller, so that team is never
     * added.
     */
    private List<Player> parsePlayers(JSONObject teamObject) throws JSONException {
        List<Player> players = new ArrayList<>();
        JSONArray playerArray = teamObject.getJSONArray("lineup");
        for (int i = 0; i < playerArray.length(); i++) {
            JSONObject playerObject = playerArray.getJSONObject(i);
            players.add(new Player(playerObject.getInt("id"), playerObject.getString("name"), playerObject.getString("shirtNumber"), playerObject.getString("post")));
        }
        return players;
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    public void getMatchLineup(int matchId) {
        matchDetailService.getMatchLineup(matchId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only status 200 is parsed, so any other code, including other 2xx codes, is
                // reported as an error.
                if (response.code() == 200) {
                    try {
                        // string() reads the whole body. An IOException here, or a null body,
                        // lands in the catch below and becomes errorResponse.
                        String strLineUp = response.body().string();
                        List<TeamLineup> matchLineup = parseMatchLineup(strLineUp);
                        // The view may have detached while the request was in flight, so each
                        // branch checks for it before calling back.
                        if (getMvpView() != null)
                            if (matchLineup.size() == 0) {
                                getMvpView().nullResponse();
                            } else {
                                getMvpView().initLineUp(matchLineup);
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
                t.printStackTrace();
                if (getMvpView() != null)
                    getMvpView().errorResponse();
            }
        });
    }
}
