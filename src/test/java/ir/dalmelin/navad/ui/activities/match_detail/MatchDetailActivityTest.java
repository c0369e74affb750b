/*
 * Drives the match detail screen under Robolectric against the shared test server. The screen is
 * opened either as a live list row would open it or with only a match id in the intent. Helpers
 * build a row's intent, find a tab's fragment view and read a TextView, and each test uses waitFor
 * until the loaded data is shown before it asserts. The live tests push socket messages through
 * the server's broadcast and check that the header and events tab take only those for the open
 * match. After each test the application's socket is disconnected.
 */
package ir.dalmelin.navad.ui.activities.match_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.jackandphantom.circularprogressbar.CircleProgressbar;

import ir.dalmelin.navad.AppTestCase;
import ir.dalmelin.navad.HattrickApplication;
import ir.dalmelin.navad.R;
import ir.dalmelin.navad.constants.AppConstants;
import ir.dalmelin.navad.ui.activities.live.LiveMatchesActivity;
import ir.dalmelin.navad.ui.activities.team_detail.TeamDetailActivity;
import ir.dalmelin.navad.ui.fragments.match_event.MatchEventFragment;
import ir.dalmelin.navad.ui.fragments.match_lineup.MatchLineupFragment;
import ir.dalmelin.navad.ui.fragments.match_pregame.MatchPreGameFragment;
import ir.dalmelin.navad.ui.fragments.match_result.MatchResultFragment;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

public class MatchDetailActivityTest extends AppTestCase {

    @After
    public void closeSocket() {
        // The socket belongs to the application component, not the activity, so it is closed here
        // after each test. Later tests wait for connected() and should see only a connection their
        // own screen made.
        HattrickApplication.get(HattrickApplication.getAppContext()).getApplicationComponent().socket().disconnect();
    }

    /** The intent the live list's row of a match starts, on the tab of its day (2 today, 1 tomorrow). */
    private static Intent rowIntent(int tab, int matchId) {
        // The intent comes from the live list's own click handling rather than being built by
        // hand, so tests receive the extras a row really sends.
        LiveMatchesActivity live = Robolectric.buildActivity(LiveMatchesActivity.class).setup().get();
        ((TabLayout) live.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        // Rows are found by a tag equal to their match id and appear only after the tab's data
        // arrives, so the lookup waits first.
        waitFor(() -> live.getWindow().getDecorView().findViewWithTag(matchId) != null);
        live.getWindow().getDecorView().findViewWithTag(matchId).performClick();
        // Robolectric records started activities instead of launching them, so this returns the
        // row's intent without opening the screen.
        return shadowOf(live).getNextStartedActivity();
    }

    private static View tab(MatchDetailActivity d, Class<?> type) {
        // This returns the view of the first fragment of the given type. If no such fragment is
        // attached, it throws an AssertionError naming the type.
        for (Fragment f : d.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError(type);
    }

    private static String text(MatchDetailActivity d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** Opens the live match 1004 from its row once its header and events are filled and the feed connected. */
    private static MatchDetailActivity openLive() {
        // Tab 2 is today's tab, where match 1004 is listed.
        MatchDetailActivity d = Robolectric.buildActivity(MatchDetailActivity.class, rowIntent(2, 1004)).setup().get();
        // Three conditions are waited for together: header status text, a shown event list and a
        // connected socket. Fed messages then have a connection to arrive on.
        waitFor(() -> text(d, R.id.matchStatus).length() > 0 && tab(d, MatchEventFragment.class).findViewById(R.id.eventListView).isShown()
                && HattrickApplication.get(d).getApplicationComponent().socket().connected());
        return d;
    }

    /** Sends a "livescore" message as the server's feed does. */
    private static void feed(String event, Object data) {
        // Messages go on the root namespace under the livescore event name, as a map with the
        // event kind and its data.
        server.broadcast("/", "livescore", Map.of("event", event, "data", data));
    }

    /**
     * Builds a payload with one away red card at minute 7, using the same id for the incident and
     * the player.
     */
    private static Map<String, Object> incident(int matchId, int playerId, String player) {
        return Map.of("matchId", matchId, "data", List.of(Map.of("id", playerId, "name", "Red card", "team", "away", "elapsed", "7",
                "player", Map.of("id", playerId, "name", player))));
    }

    @Test
    public void rowOpensHeaderTabsAndTeams() {
        MatchDetailActivity d = Robolectric.buildActivity(MatchDetailActivity.class, rowIntent(2, 1004)).setup().get();
        waitFor(() -> tab(d, MatchEventFragment.class).findViewById(R.id.eventListView).isShown() && text(d, R.id.matchStatus).length() > 0);
        // The first five header texts are home name, score, status, minute and away name, with the
        // score and minute in Persian digits.
        assertEquals("[نیجریه, ۰ - ۱, 2st half, ۵۵', کرواسی]", texts(d.findViewById(R.id.main_appbar)).subList(0, 5).toString());
        // The minute 55 also drives the circular progress, as 55f.
        assertEquals(55f, ((CircleProgressbar) d.findViewById(R.id.minuteProgress)).getProgress(), 0);
        assertEquals("[ایوان کووچ, ۲۳, ۴۱, ویلیام اوکافور]", texts(tab(d, MatchEventFragment.class)).subList(0, 4).toString());

        TabLayout tabs = d.findViewById(R.id.tabLayout);
        // Index 0 is the result tab, 2 the lineup and 3 the pre-game. The events tab is already
        // shown on open.
        assertEquals(4, tabs.getTabCount());
        tabs.getTabAt(0).select();
        assertEquals("[موردی برای نمایش نیست]", texts(tab(d, MatchResultFragment.class)).toString());
        tabs.getTabAt(2).select();
        View lineup = tab(d, MatchLineupFragment.class);
        // The lineup loads asynchronously, so the test waits for a home player's name before
        // reading the list.
        waitFor(() -> texts(lineup).contains("دانیل هورواتوف"));
        assertEquals("[نیجریه, کرواسی, Coach, زوران پاویچ, Base Team, Goalkeeper, دانیل هورواتوف]", texts(lineup).subList(0, 7).toString());
        // The away filter swaps the list to the away squad, shown by the appearance of an away
        // player.
        lineup.findViewById(R.id.filter_awayTeam).performClick();
        waitFor(() -> texts(lineup).contains("فرانسیس ادو"));
        tabs.getTabAt(3).select();
        // The two teams have met in no earlier game.
        waitFor(() -> texts(tab(d, MatchPreGameFragment.class)).equals(List.of("موردی برای نمایش نیست")));

        d.findViewById(R.id.away_layout).performClick();
        // The expected extras are team id 6723 under INTEGER_KEY and the name under HOME_NAME_KEY.
        Intent team = shadowOf(d).getNextStartedActivity();
        assertEquals(TeamDetailActivity.class.getName(), team.getComponent().getClassName());
        assertEquals(6723, team.getIntExtra(AppConstants.INTEGER_KEY, 0));
        assertEquals("نیجریه", team.getStringExtra(AppConstants.HOME_NAME_KEY));
    }

    @Test
    public void socketUpdatesHeaderAndEvents() {
        // The state is set before opening, so the first load already shows halftime. A minute of
        // -1 is then shown as 45'.
        server.setMatchState(1004, "FirstHalfEnded", -1);
        MatchDetailActivity d = Robolectric.buildActivity(MatchDetailActivity.class, rowIntent(2, 1004)).setup().get();
        try {
            waitFor(() -> text(d, R.id.matchStatus).equals("Halftime") && texts(tab(d, MatchEventFragment.class)).contains("۲۳")
                    && HattrickApplication.get(d).getApplicationComponent().socket().connected());
            assertEquals("۴۵'", text(d, R.id.minute));
            assertEquals(d.getResources().getColor(R.color.text_official_light), ((TextView) d.findViewById(R.id.matchStatus)).getCurrentTextColor());

            // This change reaches the open screen without reopening it: the minute, status and
            // progress all follow the new value of 60.
            server.setMatchState(1004, "SecondHalfStarted", 60);
            waitFor(() -> text(d, R.id.minute).equals("۶۰'"));
            assertEquals("شروع نیمه دوم", text(d, R.id.matchStatus));
            assertEquals(60f, ((CircleProgressbar) d.findViewById(R.id.minuteProgress)).getProgress(), 0);
            // A reported minute of 93 is expected to show as 90'.
            server.setMatchState(1004, "SecondHalfEnded", 93);
            waitFor(() -> text(d, R.id.matchStatus).equals("پایان نیمه دوم"));
            assertEquals("۹۰'", text(d, R.id.minute));

            // The new incident must appear in the events tab with its player's name and its minute
            // 62 in Persian digits.
            server.addIncident(1004, "Yellow card", "away", 672303, null, "62");
            waitFor(() -> texts(tab(d, MatchEventFragment.class)).contains("جان اکپه"));
            assertTrue(texts(tab(d, MatchEventFragment.class)).contains("۶۲"));
            // Once the game ends, the minute block hides and the match date shows in its place.
            server.setMatchState(1004, "GameEnded", -1);
            waitFor(() -> !d.findViewById(R.id.minuteLayout).isShown());
            assertTrue(d.findViewById(R.id.matchDate).isShown());
        } finally {
            // This restores the second half at minute 55, which rowOpensHeaderTabsAndTeams
            // asserts. It runs even if this test fails.
            server.setMatchState(1004, "SecondHalfStarted", 55);
        }
    }

    @Test
    public void unknownMatchAndNoNetworkShowErrorsWithRetry() {
        // Id 999 is unknown to the server, and no row is involved.
        Intent intent = new Intent(HattrickApplication.getAppContext(), MatchDetailActivity.class).putExtra(AppConstants.INTEGER_KEY, 999);
        MatchDetailActivity d = Robolectric.buildActivity(MatchDetailActivity.class, intent).setup().get();
        TabLayout tabs = d.findViewById(R.id.tabLayout);
        // Selecting tabs 2 and 3 creates the lineup and pre-game fragments, so their error states
        // can be checked.
        tabs.getTabAt(2).select();
        tabs.getTabAt(3).select();
        for (Class<?> type : List.of(MatchEventFragment.class, MatchLineupFragment.class, MatchPreGameFragment.class))
            waitFor(() -> texts(tab(d, type)).equals(List.of("خطا در دریافت اطلاعات", "تلاش دوباره")));
        ConnectivityManager cm = (ConnectivityManager) d.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as offline. Retry then shows the no-network text at once,
        // without any wait.
        shadowOf(cm).setActiveNetworkInfo(null);
        tab(d, MatchPreGameFragment.class).findViewById(R.id.tryAgain).performClick();
        assertEquals("[اتصال به اینترنت برقرار نیست, تلاش دوباره]", texts(tab(d, MatchPreGameFragment.class)).toString());
    }

    @Test
    public void preGameTabCountsTheEarlierGamesOfTheTwoTeams() {
        // Tab 1 is tomorrow's tab, where match 1007 is listed.
        MatchDetailActivity d = Robolectric.buildActivity(MatchDetailActivity.class, rowIntent(1, 1007)).setup().get();
        ((TabLayout) d.findViewById(R.id.tabLayout)).getTabAt(3).select();
        PieChart pie = d.findViewById(R.id.pieChart);
        waitFor(() -> pie.getData() != null);
        // One game, 1003, which the away team (Spain) won 0 - 1.
        assertTrue(pie.getCenterText().toString().startsWith("۱\n"));
        PieDataSet slices = pie.getData().getDataSet();
        // The single away win falls in the third slice, and the first two slices stay zero.
        assertEquals("[0.0, 0.0, 1.0]", List.of(slices.getEntryForIndex(0).getValue(), slices.getEntryForIndex(1).getValue(),
                slices.getEntryForIndex(2).getValue()).toString());
        assertTrue(pie.isShown());
    }

    @Test
    public void headerTakesOnlyTheOpenMatchesUpdates() {
        MatchDetailActivity d = openLive();
        // One elapsed message carries two matches. Only 1004's minute 57 should reach the header,
        // not 1008's minute 6.
        feed("elapsed", List.of(Map.of("matchId", 1004, "state", "SecondHalfStarted", "minute", 57),
                Map.of("matchId", 1008, "state", "GameStarted", "minute", 6)));
        waitFor(() -> text(d, R.id.minute).equals("۵۷'"));
        assertEquals("شروع نیمه دوم", text(d, R.id.matchStatus));
    }

    @Test
    public void eventsTakeOnlyTheOpenMatchesIncidents() {
        MatchDetailActivity d = openLive();
        // Match 1008's incident is sent first. Once 1004's player shows, the 1008 incident has
        // already been handled, so its absence means it was filtered out.
        feed("incident", incident(1008, 671302, "نبیل عزیزی"));
        feed("incident", incident(1004, 672303, "جان اکپه"));
        waitFor(() -> texts(tab(d, MatchEventFragment.class)).contains("جان اکپه"));
        assertFalse(texts(tab(d, MatchEventFragment.class)).contains("نبیل عزیزی"));
    }

    @Test
    public void recreatedScreenTakesIncidents() {
        // recreate() destroys and rebuilds the activity, so the incident must reach the new
        // instance.
        MatchDetailActivity d = Robolectric.buildActivity(MatchDetailActivity.class, rowIntent(2, 1004)).setup().recreate().get();
        waitFor(() -> tab(d, MatchEventFragment.class).findViewById(R.id.eventListView).isShown()
                && HattrickApplication.get(d).getApplicationComponent().socket().connected());
        feed("incident", incident(1004, 672303, "جان اکپه"));
        waitFor(() -> texts(tab(d, MatchEventFragment.class)).contains("جان اکپه"));
    }

    @Test
    public void lineupListsEachPlayerOnceWhenBoundAgain() {
        // The intent carries only the match id, without the row's other extras.
        Intent intent = new Intent(HattrickApplication.getAppContext(), MatchDetailActivity.class).putExtra(AppConstants.INTEGER_KEY, 1004);
        MatchDetailActivity d = Robolectric.buildActivity(MatchDetailActivity.class, intent).setup().get();
        ((TabLayout) d.findViewById(R.id.tabLayout)).getTabAt(2).select();
        android.support.v7.widget.RecyclerView list = tab(d, MatchLineupFragment.class).findViewById(R.id.lineupListView);
        waitFor(() -> list.getChildCount() > 1);
        List<String> shown = texts(list);
        // This rebinds every row. The texts must stay equal, so rebinding must not add players a
        // second time.
        list.getAdapter().notifyDataSetChanged();
        // The test waits for the pending layout pass before reading the rows again.
        waitFor(() -> !list.isLayoutRequested());
        assertEquals(shown, texts(list));
    }
}
