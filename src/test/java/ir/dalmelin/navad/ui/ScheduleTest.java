/*
 * Checks that the tournament schedule lists the stage chosen in its spinner, and that the share
 * button's text has the stage title as header, one line per match with a score or kick-off time,
 * and a closing signature. The list's tag being set marks a finished load, and `TablesTest.shared`
 * returns the text the share button sends.
 */
package ir.dalmelin.navad.UI;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;

import ir.dalmelin.navad.AppTestCase;
import ir.dalmelin.navad.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ScheduleTest extends AppTestCase {

    @Test
    public void theChosenStageIsListedAndShared() {
        ActivityTournamentSchedule schedule = Robolectric.buildActivity(ActivityTournamentSchedule.class).setup().get();
        RecyclerView holder = schedule.findViewById(R.id.activityTournamentScheduleHolder);
        // The holder's tag is set once the stage's data is shown, so a non-null tag means loading
        // is done.
        waitFor(() -> holder.getTag() != null);
        assertTrue(texts(holder).contains("مراکش"));
        String text = TablesTest.shared(schedule, R.id.activityTournamentScheduleShare);
        // A played match shows its score between the teams, and an unplayed one shows its kick-off
        // time instead.
        assertTrue(text, text.startsWith("جام جهانی - مرحله گروهی\n\n") && text.contains("\nمراکش ۰ - ۱ ایران\n")
                && text.contains("\nاسپانیا ۲۰:۳۰ مراکش\n") && text.endsWith("\n\nورزش"));

        // Clearing the tag makes the next wait see the new stage's load and not the finished first
        // one.
        holder.setTag(null);
        ((Spinner) schedule.findViewById(R.id.activityTournamentScheduleSubSpinner)).setSelection(1);
        waitFor(() -> holder.getTag() != null);
        text = TablesTest.shared(schedule, R.id.activityTournamentScheduleShare);
        assertTrue(text, text.startsWith("جام جهانی - یک هشتم نهایی\n\n") && text.contains("\nایران ۲۱:۳۰ اسپانیا\n"));
    }
}
