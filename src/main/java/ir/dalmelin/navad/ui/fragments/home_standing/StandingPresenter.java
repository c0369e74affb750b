/*
 * Fetches the standings, caches the raw JSON in a local store under the key "standing" and turns
 * it into a flat list for the view. getStandings uses the cached JSON when it is younger than one
 * minute or the device is offline. Otherwise it calls the service when online, or reports
 * noNetwork when there is no cache. Both the cache and network paths parse with parsStandingJson,
 * report an empty list as nullResponse and any other list as okResponse, and report nothing when
 * no view is attached.
 */
package ir.dalmelin.navad.ui.fragments.home_standing;

import ir.dalmelin.navad.HattrickApplication;
import ir.dalmelin.navad.data.api.WorldCupService;
import ir.dalmelin.navad.data.model.LocalDB;
import ir.dalmelin.navad.data.model.Standing;
import ir.dalmelin.navad.data.model.Standing_Team;
import ir.dalmelin.navad.data.model.Team;
import ir.dalmelin.navad.data.repository.LocalDBRepository;
import ir.dalmelin.navad.injection.component.ApplicationComponent;
import ir.dalmelin.navad.ui.base.BasePresenter;
import ir.dalmelin.navad.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StandingPresenter extends BasePresenter<StandingFragment>{

    /**
     * Field initializers run before the constructor body, so the component is ready when
     * inject(this) is called below.
     */
    private final ApplicationComponent applicationComponent = HattrickApplication.get(
        HattrickApplication.getAppContext()).getApplicationComponent();

    @Inject
    LocalDBRepository dbRepository;
    @Inject
    WorldCupService worldCupService;

    @Inject
    public StandingPresenter() {
        // The presenter injects itself through the component, so dbRepository and worldCupService
        // are set even when it is created with newStandingPresenter; StandingPresenter_Factory
        // then sets them again.
        applicationComponent.inject(this);
    }

    /**
     * Builds one flat list: for each entry of "data", a Standing with its id and name, followed by
     * one Standing wrapping a Standing_Team for each entry of that entry's "standing" array. Two
     * groups of four teams give 10 items. On a JSONException the stack trace is printed and the
     * items added so far are returned, so a bad entry midway gives a partial list and a bad top
     * level gives an empty one.
     */
    private List<Standing> parsStandingJson(String jsonResponse) {
        List<Standing> standingList = new ArrayList<>();
        try {
            JSONObject baseJsonResponse = new JSONObject(jsonResponse);
            JSONArray dataArray = baseJsonResponse.getJSONArray("data");

            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject currentStanding = dataArray.getJSONObject(i);

                standingList.add(new Standing(
                        currentStanding.getInt("id"),
                        currentStanding.getString("name")
                ));

                JSONArray standingList_team = currentStanding.getJSONArray("standing");
                for (int j = 0; j < standingList_team.length(); j++) {
                    JSONObject currentStanding_team = standingList_team.getJSONObject(j);
                    JSONObject team_json = currentStanding_team.getJSONObject("team");

                    // Only rank is read as an int; points, played, wins, draws, "defeits",
                    // goalsfor and goalsagainst are kept as strings.
                    Standing_Team standing = new Standing_Team(
                            currentStanding_team.getInt("rank"),
                            currentStanding_team.getString("points"),
                            currentStanding_team.getString("played"),
                            currentStanding_team.getString("wins"),
                            currentStanding_team.getString("draws"),
                            currentStanding_team.getString("defeits"),
                            currentStanding_team.getString("goalsfor"),
                            currentStanding_team.getString("goalsagainst"),
                            new Team(team_json.getInt("id"),
                                    team_json.getString("name"),
                                    team_json.getString("flag")));
                    standingList.add(new Standing(standing));
                }           }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return standingList;
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    public void getStandings() {
        // A request is needed when nothing is cached or the cached value is null, or when the
        // cache is at least 60000 ms old and the network is up. For a cache written at time t, a
        // call at t + 59,999 ms uses the cache, a call at t + 60,000 ms while online fetches, and
        // a call while offline uses the cache at any age.
        LocalDB dbItem = dbRepository.getData("standing");

        // cached data is used while fresh (one minute) or when offline
        if (dbItem == null || dbItem.getValue() == null ||
                (dbItem.getTime() + 60000L <= Calendar.getInstance().getTimeInMillis() &&
                        NetworkUtil.checkNetConnection(HattrickApplication.getAppContext()))) {
            // This branch is also reached with no cache while offline, which leads to noNetwork.
            if (NetworkUtil.checkNetConnection(HattrickApplication.getAppContext())) {
                worldCupService.getStanding().enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.code() == 200) {
                            try {
                                // The body is read once. It is stored with the current time before
                                // parsing, so a response that parses to an empty list is still
                                // cached.
                                String responseStr = response.body().string();
                                dbRepository.addData(new LocalDB("standing", responseStr,
                                        Calendar.getInstance().getTimeInMillis()));
                                List<Standing> standingList = parsStandingJson(responseStr);

                                if (getMvpView() != null) {
                                    // An empty parse result, for example from malformed JSON, is
                                    // reported as nullResponse, not as an error.
                                    if (standingList.size() == 0) {
                                        getMvpView().nullResponse();
                                    } else {
                                        getMvpView().okResponse(standingList);
                                    }
                                }
                            } catch (Exception e) {
                                // Any exception here, including a failure while reading the body
                                // or thrown from the view callbacks, ends in errorResponse.
                                e.printStackTrace();
                                if (getMvpView() != null) {
                                    getMvpView().errorResponse();
                                }
                            }
                        } else {
                            // Any status other than 200 is reported as an error and leaves the
                            // cache unchanged.
                            if (getMvpView() != null) {
                                getMvpView().errorResponse();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Transport failures such as timeouts end here and are reported like a bad
                        // status.
                        t.printStackTrace();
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
        } else {
            // The cached path is synchronous, so the view is called before getStandings returns;
            // the network path calls back later from the Retrofit callback.
            List<Standing> standingList = parsStandingJson(dbItem.getValue());
            if (getMvpView() != null) {
                if (standingList.size() == 0) {
                    getMvpView().nullResponse();
                } else {
                    getMvpView().okResponse(standingList);
                }
            }

        }
    }
}
