package ir.dalmelin.navad.share;

import android.content.Context;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.utils.PersianUtil;
import ir.hamsaa.persiandatepicker.util.PersianCalendar;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The text shared from the TV table: its title, then one line per programme: when, what and on
 * which channel.
 */
public class TvShareBuilder {

    private final Context context;
    private final JSONArray schedules;

    public TvShareBuilder(Context context, JSONArray schedules) {
        this.context = context;
        this.schedules = schedules;
    }

    public String build() {
        StringBuilder text = new StringBuilder(context.getString(R.string.drawer_tvTable));
        for (int i = 0; i < schedules.length(); i++) {
            JSONObject programme = schedules.optJSONObject(i);
            text.append('\n').append(airTime(programme)).append(" - ").append(programme.optString("title"))
                    .append(" (").append(programme.optString("channel")).append(')');
        }
        return text.toString();
    }

    /** A programme's Persian day and start time, e.g. "۳۰ خرداد ۱۳۹۷ ۲۰:۳۰". */
    public static String airTime(JSONObject programme) {
        PersianCalendar day = new PersianCalendar(programme.optLong("start") * 1000L);
        return PersianUtil.changeNumberToPersian(day.getPersianDay() + " " + day.getPersianMonthName() + " "
                + day.getPersianYear() + " " + programme.optString("time"));
    }
}
