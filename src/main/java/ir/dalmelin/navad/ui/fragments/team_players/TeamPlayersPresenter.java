/*
 * Fetches a team's players for a tournament, parses the JSON reply into one flat list of position
 * headers and player rows, and reports the result to the attached view. getTeamPlayers checks
 * connectivity, enqueues the service call, and in the callback parses the body and picks
 * initPlayers, nullResponse, errorResponse or noNetwork.
 */
package ir.dalmelin.navad.ui.fragments.team_players;

import com.google.gson.Gson;

import ir.dalmelin.navad.HattrickApplication;
import ir.dalmelin.navad.data.api.TeamDetailService;
import ir.dalmelin.navad.data.model.Player;
import ir.dalmelin.navad.data.model.Position;
import ir.dalmelin.navad.data.model.Statistics;
import ir.dalmelin.navad.data.model.Team;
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

public class TeamPlayersPresenter extends BasePresenter<TeamPlayersFragment> {

    @Inject
    TeamDetailService teamDetailService;
    /**
     * Field initialisers run before the constructor body, so this is already set when inject(this)
     * runs below.
     */
    private final ApplicationComponent applicationComponent = HattrickApplication.get(HattrickApplication.getAppContext()).getApplicationComponent();

    @Inject
    public TeamPlayersPresenter() {
        applicationComponent.inject(this);
    }

    /**
     * Builds the list in document order: for each data entry, one header Position holding the
     * position name, then one Position per player. For example, two groups with three and two
     * players give seven items, with headers at indexes 0 and 4. A JSONException stops parsing and
     * returns whatever was added so far, so a malformed later entry gives a partial list instead
     * of an error.
     */
    private List<Position> parsePlayers(String response) {
        List<Position> positionList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray dataArray = jsonObject.getJSONArray("data");
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject dataObject = dataArray.getJSONObject(i);
                Position position = new Position(dataObject.getString("position"));
                positionList.add(position);
                JSONArray playersArray = dataObject.getJSONArray("players");
                for (int j = 0; j < playersArray.length(); j++) {
                    JSONObject playerObject = playersArray.getJSONObject(j);
                    JSONObject countryObject = playerObject.getJSONObject("country");
                    Team team = new Gson().fromJson(countryObject.toString(), Team.class);
                    // Stays null when the player has no statistics key, and the adapter then shows
                    // dashes for that player.
                    Statistics statistics = null;
                    if (playerObject.has("statistics")) {
                        JSONObject statisticsObject = playerObject.getJSONObject("statistics");
                        statistics = new Gson().fromJson(statisticsObject.toString(), Statistics.class);
                    }
                    // id and age must be integers while shirtNumber is read as a string; otherwise
                    // parsing stops here.
                    Player player = new Player(playerObject.getInt("id"), playerObject.getString("name"), playerObject.getInt("age"), playerObject.getString("shirtNumber"), team, statistics);
                    positionList.add(new Position(player));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return positionList;
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    public void getTeamPlayers(int teamId, int tournamentId) {
        // Without a connection no call is made, and the view gets noNetwork instead.
        if (NetworkUtil.checkNetConnection(applicationComponent.context())) {
            Call<ResponseBody> call = teamDetailService.getTeamPlayers(teamId, tournamentId);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Only status 200 counts as success; every other code, including other 2xx
                    // codes, leads to errorResponse.
                    if (response.code() == 200) {
                        try {
                            // A null body on a 200 reply throws here and is caught below as
                            // errorResponse.
                            String body = response.body().string();
                            final List<Position> playerList = parsePlayers(body);
                            if (getMvpView() != null) {
                                // An empty list, whether from an empty data array or a failure at
                                // the first entry, is reported as nullResponse rather than as an
                                // error.
                                if (playerList.size() == 0)
                                    getMvpView().nullResponse();
                                else
                                    getMvpView().initPlayers(playerList);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (getMvpView() != null)
                                getMvpView().errorResponse();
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
                    // Each view call is skipped when getMvpView() returns null.
                    if (getMvpView() != null) {
                        getMvpView().errorResponse();
                    }
                }
            });
        } else {
            if (getMvpView() != null) {
                getMvpView().noNetwork();
            }
        }
    }

}
