package ir.dalmelin.navad.data.callback.calendar;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.data.model.LiveScoreMatches;
import ir.dalmelin.navad.data.model.Match;
import ir.dalmelin.navad.data.model.Team;
import ir.dalmelin.navad.helper.RequestSender;
import ir.dalmelin.navad.ui.fragments.live_list.LiveListFragment;
import ir.dalmelin.navad.ui.fragments.live_list.adapter.LiveScoreAdapter;
import ir.dalmelin.navad.utils.ActivityContext;
import ir.dalmelin.navad.utils.PersianUtil;
import ir.hamsaa.persiandatepicker.util.PersianCalendar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the matches of the requested day on the calendar screen, by stage, as the live list
 * shows a day's matches; the day itself (Persian date) heads the list.
 */
public class CalendarMatchesListener implements RequestSender.ResponseCallback {

    private final ActivityContext context;
    private final long timestamp;

    public CalendarMatchesListener(ActivityContext context, long timestamp) {
        this.context = context;
        this.timestamp = timestamp;
    }

    @Override
    public void onResponse(JSONObject body) {
        Activity activity = context.getActivity();
        PersianCalendar day = new PersianCalendar(timestamp * 1000L);
        ((TextView) activity.findViewById(R.id.activityCalendarMatchesDate)).setText(PersianUtil.changeNumberToPersian(
                day.getPersianDay() + " " + day.getPersianMonthName() + " " + day.getPersianYear()));
        List<LiveScoreMatches> stages;
        try {
            stages = parse(body.getJSONArray("data"));
        } catch (JSONException e) {
            e.printStackTrace();
            onFailure();
            return;
        }
        if (stages.isEmpty()) {
            showMessage(R.string.nullResponseText);
            return;
        }
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.activityCalendarMatchesList);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new LiveScoreAdapter(activity, stages, LiveListFragment.TodayMode.ALL));
    }

    @Override
    public void onFailure() {
        showMessage(R.string.errorResponseText);
    }

    private void showMessage(int text) {
        TextView message = (TextView) context.getActivity().findViewById(R.id.activityCalendarMatchesMessage);
        message.setText(text);
        message.setVisibility(View.VISIBLE);
    }

    private static List<LiveScoreMatches> parse(JSONArray jsonStages) throws JSONException {
        List<LiveScoreMatches> stages = new ArrayList<>();
        for (int i = 0; i < jsonStages.length(); i++) {
            JSONObject stage = jsonStages.getJSONObject(i);
            JSONArray jsonMatches = stage.getJSONArray("matches");
            List<Match> matches = new ArrayList<>();
            for (int j = 0; j < jsonMatches.length(); j++) {
                JSONObject m = jsonMatches.getJSONObject(j);
                JSONObject home = m.getJSONObject("home_team");
                JSONObject away = m.getJSONObject("away_team");
                Match match = new Match(m.getInt("id"), m.getLong("start_date"), m.getString("start_time"),
                        m.getString("status"), m.getString("status_desc"),
                        new Team(home.getInt("id"), home.getString("name"), home.getString("flag")), m.getString("home_score"),
                        new Team(away.getInt("id"), away.getString("name"), away.getString("flag")), m.getString("away_score"));
                if (match.getStatus().equals("inprogress")) match.setMinute(m.optInt("elapsed", -1));
                matches.add(match);
            }
            stages.add(new LiveScoreMatches(stage.getInt("stage_id"), stage.getString("stage_name"), matches));
        }
        return stages;
    }
}
