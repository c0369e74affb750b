/*
 * Loads the head-to-head record for a match and passes the counts to the fragment.
 * getHeadToHead(id) first fetches the match to learn its home team. The private overload then
 * fetches the earlier games between the two teams, scores each game from that team's side and
 * calls initPage, or nullResponse when there are none. Failures, bad status codes and parse errors
 * end in errorResponse. Each callback skips the view when getMvpView returns null.
 */
package ir.dalmelin.navad.ui.fragments.match_pregame;

import com.google.gson.Gson;

import ir.dalmelin.navad.HattrickApplication;
import ir.dalmelin.navad.data.api.MatchDetailService;
import ir.dalmelin.navad.data.model.Match;
import ir.dalmelin.navad.injection.component.ApplicationComponent;
import ir.dalmelin.navad.ui.activities.match_detail.MatchDetailPresenter;
import ir.dalmelin.navad.ui.base.BasePresenter;
import ir.dalmelin.navad.utils.NetworkUtil;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MatchPreGamePresenter extends BasePresenter<MatchPreGameFragment> {

    @Inject
    MatchDetailService matchDetailService;

    private final ApplicationComponent applicationComponent;

    @Inject
    public MatchPreGamePresenter() {
        // The component comes from the application and injects matchDetailService into this
        // presenter as it is constructed.
        this.applicationComponent = HattrickApplication.get(HattrickApplication.getAppContext()).getApplicationComponent();
        applicationComponent.inject(this);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    /**
     * Asks for the match, for its home team, then for the games between its two teams. Without a
     * connection, reports noNetwork and sends no request.
     */
    public void getHeadToHead(final int id) {
        if (NetworkUtil.checkNetConnection(applicationComponent.context())) {
            matchDetailService.getMatchInfo(id).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        Match match = MatchDetailPresenter.parseMatchInfo(response.body().string());
                        // The same match id is used for the second request. The home team id
                        // decides from whose side each earlier game is scored.
                        getHeadToHead(id, match.getHome_team().getId());
                    } catch (Exception e) {
                        // A non-200 answer has no body, so it ends here too.
                        e.printStackTrace();
                        if (getMvpView() != null) getMvpView().errorResponse();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    if (getMvpView() != null) getMvpView().errorResponse();
                    t.printStackTrace();
                }
            });
        } else {
            if (getMvpView() != null) getMvpView().noNetwork();
        }
    }

    /**
     * Counts the earlier games by their scores, from the side of the open match's home team.
     */
    private void getHeadToHead(int id, final int homeTeamId) {
        matchDetailService.getMatchHeadToHead(id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    try {
                        // Only the data array of the JSON answer is parsed into Match objects. A
                        // missing data key throws and ends in errorResponse.
                        String data = new JSONObject(response.body().string()).getJSONArray("data").toString();
                        Match[] matches = new Gson().fromJson(data, Match[].class);
                        // Home team's wins, draws, away team's wins.
                        int[] counts = new int[3];
                        for (Match match : matches) {
                            // Scores arrive as strings. A non-numeric score throws
                            // NumberFormatException, which drops the whole list into
                            // errorResponse.
                            int home = Integer.parseInt(match.getHome_score()), away = Integer.parseInt(match.getAway_score());
                            // lead is the goal margin for the open match's home team. For example,
                            // if that team played away and the game ended 1-3, lead is 3 - 1 = 2,
                            // a win.
                            int lead = match.getHome_team().getId() == homeTeamId ? home - away : away - home;
                            // A lead above 0 counts at index 0, a lead of 0 at index 1 and a lead
                            // below 0 at index 2. With 2 wins, 1 draw and 0 losses, the counts sum
                            // to matches.length, which is 3.
                            counts[lead > 0 ? 0 : lead == 0 ? 1 : 2]++;
                        }
                        if (getMvpView() != null) {
                            // An empty list means no earlier games, and it is reported as
                            // nullResponse rather than drawn as a chart of zeros.
                            if (matches.length > 0)
                                getMvpView().initPage(matches.length, counts[0], counts[1], counts[2]);
                            else getMvpView().nullResponse();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (getMvpView() != null) getMvpView().errorResponse();
                    }
                } else {
                    if (getMvpView() != null) getMvpView().errorResponse();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getMvpView() != null) getMvpView().errorResponse();
                t.printStackTrace();
            }
        });
    }
}
