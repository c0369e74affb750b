/*
 * Joins two callbacks through the activity held by the ActivityContext. The server-time callback
 * opens the date picker on the server's day, and the picker's callback starts the calendar screen.
 * A failed time request only shows the error toast.
 */
package ir.dalmelin.navad.Listener.livescore;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.UI.ActivityCalendarMatches;
import ir.dalmelin.navad.helper.RequestSender;
import ir.dalmelin.navad.utils.ActivityContext;

import java.util.Calendar;

/**
 * Given the server's time, opens the Persian date picker on that day; the day picked opens the
 * calendar screen's matches of that day (its "timestamp": the day's start, epoch seconds).
 */
public class LivescoreListener implements RequestSender.TimestampCallback, DatePickerDialog.OnDateSetListener {

    private final ActivityContext context;

    public LivescoreListener(ActivityContext context) {
        this.context = context;
    }

    @Override
    public void onTimestamp(long timestamp) {
        PersianCalendar today = new PersianCalendar();
        // The server time arrives in epoch seconds, but the calendar takes milliseconds; for
        // example, 1,500,000,000 s becomes 1,500,000,000,000 ms.
        today.setTimeInMillis(timestamp * 1000L);
        DatePickerDialog.newInstance(this, today.getPersianYear(), today.getPersianMonth(), today.getPersianDay())
                .show(context.getActivity().getFragmentManager(), "calendar");
    }

    @Override
    public void onFailure() {
        Toast.makeText(context.getActivity(), R.string.errorResponseText, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        PersianCalendar day = new PersianCalendar();
        day.setPersianDate(year, monthOfYear, dayOfMonth);
        // Setting the date keeps the current time of day, so these four sets move the value to the
        // local midnight that starts the chosen day, whatever the hour when the calendar was made.
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        Activity activity = context.getActivity();
        // The extra is divided back to seconds, the same unit as the server timestamp.
        activity.startActivity(new Intent(activity, ActivityCalendarMatches.class)
                .putExtra("timestamp", day.getTimeInMillis() / 1000L));
    }
}
