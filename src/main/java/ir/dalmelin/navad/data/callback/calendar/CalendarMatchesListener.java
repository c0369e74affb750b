/*
 * Fills the calendar screen for one day once the live-score request made for it answers. The day's
 * Persian date goes into the header. The matches, parsed into stages by LiveListPresenter, go into
 * a list through a LiveScoreAdapter that shows all matches. An answer with no stage shows the
 * no-data text, and a failed request shows the error text, both in the screen's message view.
 */
package ir.dalmelin.navad.data.callback.calendar;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.data.model.LiveScoreMatches;
import ir.dalmelin.navad.helper.RequestSender;
import ir.dalmelin.navad.ui.fragments.live_list.LiveListFragment;
import ir.dalmelin.navad.ui.fragments.live_list.LiveListPresenter;
import ir.dalmelin.navad.ui.fragments.live_list.adapter.LiveScoreAdapter;
import ir.dalmelin.navad.utils.ActivityContext;
import ir.dalmelin.navad.utils.PersianUtil;
import ir.hamsaa.persiandatepicker.util.PersianCalendar;

import java.util.List;

import org.json.JSONObject;

/**
 * Shows the matches of the requested day on the calendar screen, by stage, as the live list
 * shows a day's matches; the day itself (Persian date) heads the list.
 */
public class CalendarMatchesListener implements RequestSender.ResponseCallback {

    /**
     * Gives the activity whose views are looked up when the answer arrives.
     */
    private final ActivityContext context;
    /**
     * The requested day in epoch seconds; it is multiplied by 1000 below because PersianCalendar
     * takes milliseconds.
     */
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
        // The header is set before this check, so an empty day still shows its date above the
        // no-data text.
        List<LiveScoreMatches> stages = LiveListPresenter.parseLiveScoreJson(body.toString());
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

    /**
     * Reveals the message view with the given string resource; the list is left as it is.
     */
    private void showMessage(int text) {
        TextView message = (TextView) context.getActivity().findViewById(R.id.activityCalendarMatchesMessage);
        message.setText(text);
        message.setVisibility(View.VISIBLE);
    }
}
