/*
 * Tests for the match detail screen. One test reaches it the way the app does, from a live-score
 * row. The others build intents by hand for a match days ahead, one weeks ahead and a postponed
 * one. `match` supplies two fixed teams, an empty events array and the given type and status text,
 * and each test adds the extras its case needs, such as time, timestamp or results. `background`
 * reads which drawable resource a view's background was created from.
 */
package ir.dalmelin.navad.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import ir.adad.client.Adad;
import ir.dalmelin.navad.AppTestCase;
import ir.dalmelin.navad.R;

import java.time.Duration;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class LiveScoreMatchDetailTest extends AppTestCase {

    private static ActivityLiveScoreMatchDetail open(Intent intent) {
        return Robolectric.buildActivity(ActivityLiveScoreMatchDetail.class, intent).setup().get();
    }

    /** A match of the feed, as a live-score row opens it. */
    private static Intent match(String type, String timestatus) {
        // "events" is an empty JSON array, so these matches have no event rows.
        return new Intent(RuntimeEnvironment.getApplication(), ActivityLiveScoreMatchDetail.class).putExtra("events", "[]")
                .putExtra("home", "ایران").putExtra("away", "اسپانیا").putExtra("type", type).putExtra("timestatus", timestatus);
    }

    private static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void liveMatchFromTheLiveScoreShowsTeamsEventsAndResultColours() {
        // `LiveScoreTest`'s helper waits until the feed shows today's live match, so the clicked
        // row carries real feed data.
        ActivityController<ActivityLiveScore> liveScore = LiveScoreTest.openLiveScore();
        // Page 1 is today. Its second row is the live match that follows the league header.
        LiveScoreTest.page(liveScore.get(), 1).getChildAt(1).performClick();
        Intent intent = shadowOf(liveScore.get()).getNextStartedActivity();
        // The live-score screen only supplies the intent. It is shut down before the detail screen
        // opens so that the two do not run at the same time.
        liveScore.pause().stop().destroy();

        ActivityLiveScoreMatchDetail detail = open(intent);
        // The row holding the home view lists the home name, home score, minute, away score and
        // away name. A 1–0 score makes home the winner.
        assertEquals(Arrays.asList("کرواسی", "1", "55", "0", "نیجریه"),
                texts((View) detail.findViewById(R.id.activityLiveScoreMatchDetailHome).getParent()));
        // The winner's result gets the green circle and the loser's the red one.
        assertEquals(R.drawable.circle_green, background(detail.findViewById(R.id.activityLiveScoreMatchDetailHomeResult)));
        assertEquals(R.drawable.circle_red, background(detail.findViewById(R.id.activityLiveScoreMatchDetailAwayResult)));
        // Banner ads are reported off on this screen, whereas the live-score screen leaves them
        // on.
        assertFalse(Adad.isBannerAdsEnabled());
        View pager = detail.findViewById(R.id.activityLiveScoreMatchDetailViewPager);
        // Event minutes appear in Persian digits in the events tab.
        assertTrue(texts(pager.findViewById(R.id.tabMatchDetailEventsList)).containsAll(Arrays.asList("۲۳", "۴۱")));
        assertEquals("۱", ((TextView) pager.findViewById(R.id.tabMatchDetailStatsHomeGoals)).getText().toString());
    }

    @Test
    public void matchDaysAwayCountsDownDaysHoursAndMinutes() {
        // Two days plus 1830 seconds, thirty and a half minutes, is expected to show as 2 days, 0
        // hours and 31 minutes. The half minute gives the test some slack before the shown minute
        // would change.
        long start = new Date().getTime() / 1000 + 2 * 86400 + 1830;
        // Before kick-off, the result view shows the start time instead of a score.
        ActivityLiveScoreMatchDetail detail = open(match("notstarted", "شروع نشده").putExtra("time", "21:30").putExtra("timestamp", (int) start));
        assertEquals("21:30", ((TextView) detail.findViewById(R.id.activityLiveScoreMatchDetailResult)).getText().toString());
        // Idling the main looper for 100 ms lets the countdown's posted update run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Arrays.asList("2", "روز", "0", "ساعت", "31", "دقیقه"),
                texts(detail.findViewById(R.id.activityLiveScoreMatchDetailViewPager).findViewWithTag("container")));
    }

    @Test
    public void matchWeeksAwayWhosePagesAreNotYetBuiltOpensWithoutCrashing() {
        long start = new Date().getTime() / 1000 + 10 * 86400;
        // Only `create` runs, so the pager's pages are not built when the countdown first fires.
        // The test passes as long as no exception is thrown.
        Robolectric.buildActivity(ActivityLiveScoreMatchDetail.class, match("notstarted", "شروع نشده").putExtra("timestamp", (int) start)).create();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void postponedMatchShowsItsLabelAndNoScores() {
        // A finished type with a postponed status and empty result strings.
        ActivityLiveScoreMatchDetail detail = open(match("fin", "به تعویق افتاده").putExtra("homeResult", "").putExtra("awayResult", ""));
        TextView result = detail.findViewById(R.id.activityLiveScoreMatchDetailResult);
        // The result shows the short postponed label on a gray circle instead of scores.
        assertEquals("تعویق", result.getText().toString());
        assertEquals(R.drawable.circle_gray, background(result));
    }
}
