/*
 * Opens the day's matches screen for an epoch-seconds value passed in the "timestamp" extra. It
 * checks that the test server's matches are listed and that the date header names the Persian
 * month. It also checks that picking another day in the Persian date picker starts the same screen
 * for that day. A day twenty days ahead has no matches, so the null-response message shows
 * instead.
 */
package ir.dalmelin.navad.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import ir.dalmelin.navad.AppTestCase;
import ir.dalmelin.navad.R;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CalendarMatchesTest extends AppTestCase {

    /**
     * Returns midnight of today plus the given number of days in the default time zone, in epoch
     * seconds; dayStart(1), for example, is tomorrow at local midnight.
     */
    private static long dayStart(int days) {
        return LocalDate.now().plusDays(days).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    private static ActivityCalendarMatches open(long timestamp) {
        return Robolectric.buildActivity(ActivityCalendarMatches.class, new Intent(RuntimeEnvironment.getApplication(),
                ActivityCalendarMatches.class).putExtra("timestamp", timestamp)).setup().get();
    }

    @Test
    public void listsTheDaysMatchesAndTheCalendarOpensAnotherDay() {
        // One hour past today's midnight is still today, so today's matches and today's Persian
        // month name are expected.
        ActivityCalendarMatches calendar = open(dayStart(0) + 3600);
        waitFor(() -> texts(calendar.findViewById(R.id.activityCalendarMatchesList)).containsAll(Arrays.asList("جام جهانی", "نیجریه", "مراکش")));
        PersianCalendar today = new PersianCalendar();
        assertTrue(((TextView) calendar.findViewById(R.id.activityCalendarMatchesDate)).getText().toString().contains(today.getPersianMonthName()));

        calendar.findViewById(R.id.activityCalendarMatchesCalendar).performClick();
        waitFor(() -> calendar.getFragmentManager().findFragmentByTag("calendar") != null);
        DatePickerDialog picker = (DatePickerDialog) calendar.getFragmentManager().findFragmentByTag("calendar");
        // The picker is set to tomorrow's Persian date. After confirming, the started screen must
        // carry tomorrow's midnight in seconds, so the picked date is turned back into the start
        // of that day.
        today.setTimeInMillis(dayStart(1) * 1000);
        picker.pickDate(today.getPersianYear(), today.getPersianMonth(), today.getPersianDay());
        ((AlertDialog) picker.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the confirm click before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(calendar).getNextStartedActivity();
        assertEquals(ActivityCalendarMatches.class.getName(), next.getComponent().getClassName());
        assertEquals(dayStart(1), next.getLongExtra("timestamp", 0));
        assertTrue(server.requests().contains("GET /sport/timestamp"));
    }

    @Test
    public void dayWithoutMatchesSaysSo() {
        ActivityCalendarMatches calendar = open(dayStart(20));
        waitFor(() -> calendar.findViewById(R.id.activityCalendarMatchesMessage).isShown());
        assertEquals(calendar.getString(R.string.nullResponseText),
                ((TextView) calendar.findViewById(R.id.activityCalendarMatchesMessage)).getText().toString());
    }
}
