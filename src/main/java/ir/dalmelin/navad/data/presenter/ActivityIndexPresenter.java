package ir.dalmelin.navad.data.presenter;

import com.roughike.bottombar.BottomBarTab;

import ir.dalmelin.navad.UI.ActivityIndex;
import ir.dalmelin.navad.helper.RequestSender;
import ir.dalmelin.navad.utils.ActivityContext;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads what the older index-style screens show, for the screen it works for.
 */
public class ActivityIndexPresenter {

    private final ActivityContext context;

    public ActivityIndexPresenter(ActivityContext context) {
        this.context = context;
    }

    /**
     * Loads the matches of the day (on this device's calendar) that holds the timestamp, in epoch
     * seconds, from the live-score server: its answer lists them by stage.
     */
    public void loadMatches(long timestamp, RequestSender.ResponseCallback listener) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(timestamp * 1000L);
        String date = day.get(Calendar.YEAR) + "-" + (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DAY_OF_MONTH);
        new RequestSender(context.getActivity()).getLive("livescore/dates/" + date, listener);
    }

    /**
     * Counts today's matches being played now into ActivityIndex.liveMatchCount and shows the count as
     * the tab's badge; a failed answer leaves both as they were.
     */
    public void updateTab(final BottomBarTab tab) {
        new RequestSender(context.getActivity()).getLive("livescore/dates/today", new RequestSender.ResponseCallback() {
            @Override
            public void onResponse(JSONObject body) {
                try {
                    JSONArray stages = body.getJSONArray("data");
                    int live = 0;
                    for (int i = 0; i < stages.length(); i++) {
                        JSONArray matches = stages.getJSONObject(i).getJSONArray("matches");
                        for (int j = 0; j < matches.length(); j++)
                            if (matches.getJSONObject(j).optString("status").equals("inprogress")) live++;
                    }
                    ActivityIndex.liveMatchCount = live;
                    tab.setBadgeCount(live);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }
}
