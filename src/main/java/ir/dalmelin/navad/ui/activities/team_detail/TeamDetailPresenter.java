/*
 * Fetches one team over the network and passes it to the attached view. The constructor injects
 * through the application component so that teamDetailService is set. getTeam checks connectivity,
 * then queues an async call. On a 200 reply it reads the body, and parseTeam maps the first
 * element of the "data" array to a Team with Gson. With no network, any other status, a parse
 * failure or a call failure, the view gets no callback.
 */
package ir.dalmelin.navad.ui.activities.team_detail;

import com.google.gson.Gson;

import ir.dalmelin.navad.HattrickApplication;
import ir.dalmelin.navad.data.api.TeamDetailService;
import ir.dalmelin.navad.data.model.Team;
import ir.dalmelin.navad.injection.component.ApplicationComponent;
import ir.dalmelin.navad.ui.base.BasePresenter;
import ir.dalmelin.navad.utils.NetworkUtil;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeamDetailPresenter extends BasePresenter<TeamDetailActivity> {

    private final ApplicationComponent applicationComponent;

    @Inject
    TeamDetailService teamDetailService;

    @Inject
    public TeamDetailPresenter() {
        applicationComponent = HattrickApplication.get(HattrickApplication.getAppContext()).getApplicationComponent();
        applicationComponent.inject(this);
    }

    /**
     * Expects a body like {"data":[{...}]}. A missing "data" key or an empty array makes
     * getJSONObject throw JSONException, which returns null. A Gson syntax error is not a
     * JSONException, so it reaches the caller's catch instead.
     */
    private Team parseTeam(String json) {
        JSONObject jsonResponse;
        Team team;
        try {
            jsonResponse = new JSONObject(json);
            JSONArray dataArray = jsonResponse.getJSONArray("data");
            JSONObject first = dataArray.getJSONObject(0);
            Gson gson = new Gson();

            team = gson.fromJson(first.toString(), Team.class);

            return team;

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    public void getTeam(int teamId) {


        // With no connection nothing is queued and the view is not told.
        if (NetworkUtil.checkNetConnection(applicationComponent.context())) {

            Call<ResponseBody> call = teamDetailService.getTeam(teamId);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Only exactly 200 is handled. Other success codes and all error codes are
                    // dropped without a view call.
                    if (response.code() == 200) {

                        try {
                            // string() reads and closes the body, so it can be read only once.
                            String json = response.body().string();
                            Team team = parseTeam(json);


                            // The reply can arrive after detachView, so the view is checked, and a
                            // null team from parseTeam is skipped.
                            if (getMvpView() != null && team != null) {
                                getMvpView().initTeam(team);

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A transport failure is only logged.
                    t.printStackTrace();

                }
            });
        }
    }


}
