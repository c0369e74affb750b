/*
 * Builds plain text from a schedule JSON object. Each key is a day title and each value is an
 * array of match objects. The text is read from each match's nested team names, its two scores and
 * its start time, and its digits are turned into Persian ones.
 */
package ir.dalmelin.navad.share;

import android.content.Context;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.utils.PersianUtil;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The text shared for a schedule: the league and stage, then each day's title and its matches,
 * one a line ("home score - score away" once played, else "home time away"), and the app's name.
 */
public class ScheduleShareBuilder {

    private final Context context;
    private final JSONObject schedules;
    private final String league;
    private final String stage;

    public ScheduleShareBuilder(Context context, JSONObject schedules, String league, String stage) {
        this.context = context;
        this.schedules = schedules;
        this.league = league;
        this.stage = stage;
    }

    /**
     * Throws JSONException when a day's value is not an array, or a match lacks home_team,
     * away_team or their name. It also throws when a match with a missing score lacks start_time.
     */
    public String build() throws JSONException {
        StringBuilder text = new StringBuilder(league + " - " + stage);
        for (Iterator<String> days = schedules.keys(); days.hasNext(); ) {
            String day = days.next();
            text.append("\n\n").append(day);
            JSONArray matches = schedules.getJSONArray(day);
            for (int i = 0; i < matches.length(); i++) {
                JSONObject match = matches.getJSONObject(i);
                // A match counts as played only when both scores are non-null. For example, scores
                // 2 and 1 give "2 - 1", while a null away score falls back to a start time such as
                // "20:30".
                String middle = match.isNull("home_score") || match.isNull("away_score")
                        ? match.getString("start_time")
                        : match.getString("home_score") + " - " + match.getString("away_score");
                text.append('\n').append(match.getJSONObject("home_team").getString("name")).append(' ')
                        .append(PersianUtil.changeNumberToPersian(middle)).append(' ')
                        .append(match.getJSONObject("away_team").getString("name"));
            }
        }
        // The app name ends the text after a blank line. If schedules is empty, the text is just
        // the header and the name.
        return text.append("\n\n").append(context.getString(R.string.app_name)).toString();
    }
}
