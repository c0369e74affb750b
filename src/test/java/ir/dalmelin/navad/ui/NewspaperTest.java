/*
 * Tests for the newspaper screen. With no extras it lists today's papers, and the update button
 * asks for the server's timestamp only once before fetching that day's papers. With an id and
 * title it lists that paper's issues under the title, and an unknown id shows the error text.
 * `sportRequests` ignores the front-page image requests, which hit the same stub server.
 */
package ir.dalmelin.navad.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import ir.dalmelin.navad.AppTestCase;
import ir.dalmelin.navad.R;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class NewspaperTest extends AppTestCase {

    private static ActivityNewspaper open(Intent intent) {
        return Robolectric.buildActivity(ActivityNewspaper.class, intent).setup().get();
    }

    private static int shown(ActivityNewspaper newspaper) {
        RecyclerView list = newspaper.findViewById(R.id.activityNewspaperList);
        // Before data arrives the list has no adapter, which counts as zero items.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The requests but those of the front pages' images. */
    private static List<String> sportRequests() {
        return server.requests().stream().filter(r -> r.startsWith("GET /sport/")).collect(Collectors.toList());
    }

    @Test
    public void todaysNewspapersAndTheUpdateAskTheServersDayOnce() {
        ActivityNewspaper newspaper = open(new Intent());
        // Today's papers come from the server asynchronously, so the test waits for all three.
        waitFor(() -> shown(newspaper) == 3);
        assertTrue(texts(newspaper.findViewById(R.id.activityNewspaperList)).containsAll(Arrays.asList("ورزش امروز", "صبح ورزش", "جام")));

        // Clearing the log leaves only the requests made by the update button.
        server.clearRequests();
        newspaper.findViewById(R.id.imageButton).performClick();
        // The first click asks for the timestamp and then the papers for that day: two requests.
        waitFor(() -> sportRequests().size() == 2);
        newspaper.findViewById(R.id.imageButton).performClick();
        // The second click adds only the day's papers, so the timestamp is not asked for again.
        waitFor(() -> sportRequests().size() == 3);
        LocalDate today = LocalDate.now();
        // The date query uses month and day without zero padding.
        String day = "GET /sport/newspapers?date=" + today.getYear() + "-" + today.getMonthValue() + "-" + today.getDayOfMonth();
        assertEquals(Arrays.asList("GET /sport/timestamp", day, day), sportRequests());
    }

    @Test
    public void oneNewspapersIssuesUnderItsTitleAndAnUnknownOneFails() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityNewspaper.class);
        ActivityNewspaper newspaper = open(intent.putExtra("id", "2").putExtra("title", "صبح ورزش"));
        assertEquals("صبح ورزش", ((TextView) newspaper.findViewById(R.id.activityNewspaperTitle)).getText().toString());
        // The paper with id 2 has seven issues on the stub server.
        waitFor(() -> shown(newspaper) == 7);

        // The same intent is reused with the id replaced by one the server does not know. The
        // title extra stays.
        ActivityNewspaper unknown = open(intent.putExtra("id", "99"));
        // `isShown` needs the message and all of its parents to be visible.
        waitFor(() -> unknown.findViewById(R.id.activityNewspaperMessage).isShown());
        assertEquals(unknown.getString(R.string.errorResponseText),
                ((TextView) unknown.findViewById(R.id.activityNewspaperMessage)).getText().toString());
    }
}
