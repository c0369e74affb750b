/*
 * Fetches one match from the network and passes the parsed result to the match detail screen. The
 * constructor injects the service through the application-wide component, so getMatchInfo can be
 * called as soon as the presenter exists. The request runs asynchronously, and its callback turns
 * the body into a Match with parseMatchInfo before handing it to the attached view. The view gets
 * no call when there is no connection, the request fails, the status is not 200, parsing yields
 * null or no view is attached.
 */
package ir.dalmelin.navad.ui.activities.match_detail;

import android.util.Log;

import com.google.gson.Gson;

import ir.dalmelin.navad.HattrickApplication;
import ir.dalmelin.navad.data.api.MatchDetailService;
import ir.dalmelin.navad.data.model.Match;
import ir.dalmelin.navad.injection.component.ApplicationComponent;
import ir.dalmelin.navad.ui.base.BasePresenter;
import ir.dalmelin.navad.utils.NetworkUtil;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MatchDetailPresenter extends BasePresenter<MatchDetailActivity> {

    @Inject
    MatchDetailService matchDetailService;

    /**
     * The component is looked up once per presenter and reused both for injection and as the
     * Context source for the connectivity check.
     */
    private final ApplicationComponent applicationComponent = HattrickApplication.get(HattrickApplication.getAppContext()).getApplicationComponent();

    /**
     * Injects matchDetailService into this instance through the component, so the field is null
     * until this call returns.
     */
    @Inject
    public MatchDetailPresenter() {
        applicationComponent.inject(this);
    }

    /**
     * Unwraps the top-level "data" object and lets Gson map only that inner object to Match, so
     * {"data":{...}} yields a Match built from the braces inside. Returns null when the string is
     * not JSON or has no "data" object, and callers must check for that. Being static, it needs no
     * presenter instance.
     */
    public static Match parseMatchInfo(String response) {
        Log.wtf("============json", response);
        Gson gson = new Gson();
        try {
            JSONObject jsonObject = new JSONObject(response);
            Match match = gson.fromJson(jsonObject.getJSONObject("data").toString(), Match.class);
            return match;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The request is sent only when NetworkUtil reports a connection; otherwise the method returns
     * without touching the view.
     */
    public void getMatchInfo(int matchId) {
        if (NetworkUtil.checkNetConnection(applicationComponent.context())) {
            matchDetailService.getMatchInfo(matchId).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Only status 200 is parsed; any other code leaves the screen unchanged.
                    if (response.code() == 200) {
                        try {
                            // string() consumes the body stream, so it can be read only once;
                            // exceptions from reading or parsing are caught below.
                            String json = response.body().string();
                            Match match = parseMatchInfo(json);
                            // The view may have detached while the request was in flight, hence
                            // the null check before initMatch.
                            if (getMvpView() != null && match != null) {
                                getMvpView().initMatch(match);
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }
}
