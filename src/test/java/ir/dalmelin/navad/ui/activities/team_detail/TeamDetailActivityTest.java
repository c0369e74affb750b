/*
 * Drives the team-detail screen through Robolectric against the shared test server and checks what
 * it shows and which requests it sends. The screen is opened either by clicking a standing row on
 * the home screen or from an intent built the same way. Helpers move the view pager to a tab and
 * idle the main looper so the page's fragment exists, read text views, and switch the shadow
 * connectivity manager's network on or off. Another helper checks the match-detail intent a tapped
 * match starts. The tests cover the header, the three tabs and their loading (also after
 * recreation), the overview, matches and players lists, and the offline and unknown-team error
 * states.
 */
package ir.dalmelin.navad.ui.activities.team_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.dalmelin.navad.AppTestCase;
import ir.dalmelin.navad.R;
import ir.dalmelin.navad.constants.AppConstants;
import ir.dalmelin.navad.ui.activities.home.HomeActivity;
import ir.dalmelin.navad.ui.activities.match_detail.MatchDetailActivity;
import ir.dalmelin.navad.ui.fragments.team_about.TeamAboutFragment;
import ir.dalmelin.navad.ui.fragments.team_fact.TeamFactFragment;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

public class TeamDetailActivityTest extends AppTestCase {

    /**
     * Screen under test. It is set by open or by a test that builds the activity itself, and tab
     * and the assertions read it.
     */
    private TeamDetailActivity team;

    /** Opens the team as the standing rows do (StandingListAdapter.onTeamDetail). */
    private void open(int teamId, String name) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), TeamDetailActivity.class);
        // The extras copy a standing row: the team id, the world-cup tournament id and name, the
        // name the header shows before the team answers, and a logo URL on the test server.
        in.putExtra(AppConstants.INTEGER_KEY, teamId);
        in.putExtra(AppConstants.TOURNAMENT_KEY, AppConstants.WORLD_CUP_TOURNAMENT_ID);
        in.putExtra(AppConstants.TOURNAMENT_NAME, "جام جهانی ۲۰۱۸");
        in.putExtra(AppConstants.HOME_NAME_KEY, name);
        in.putExtra(AppConstants.HOME_LINK_KEY, server.url() + "/img/team-" + teamId + ".png");
        // setup() takes the activity through create, start and resume before it is kept in the
        // field.
        team = Robolectric.buildActivity(TeamDetailActivity.class, in).setup().get();
    }

    /**
     * Selects the page, then idles the main looper so the pager commits that page's fragment. It
     * finds the fragment by the tag FragmentPagerAdapter gives it, android:switcher:<pager
     * id>:<position>, and returns the fragment's root view.
     */
    private View tab(int position) {
        ((ViewPager) team.findViewById(R.id.viewPager)).setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        return team.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position).getView();
    }

    /**
     * Returns the text as a String so it compares equal to a literal in assertEquals. It throws
     * ClassCastException if the view with that id is not a TextView.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * After this call, code that asks the app's connectivity manager for the active network gets a
     * connected Wi-Fi network when on is true, and null when it is false.
     */
    private void online(boolean on) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /**
     * Pops the next activity the team screen started and checks it is match detail for the
     * world-cup tournament. The date extra must be Persian digits, one word and a four-digit
     * Persian-digit year. The intent is returned for each test's own checks, and the call throws
     * NullPointerException if nothing was started.
     */
    private Intent nextMatchDetail() {
        Intent next = shadowOf(team).getNextStartedActivity();
        assertEquals(MatchDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(AppConstants.WORLD_CUP_TOURNAMENT_ID, next.getIntExtra(AppConstants.TOURNAMENT_KEY, 0));
        assertTrue(next.getStringExtra(AppConstants.DATE_KEY).matches("[۰-۹]+ \\S+ [۰-۹]{4}"));
        return next;
    }

    /**
     * Opens the team the way a user would: it waits for the standing list to show the team's name,
     * clicks each visible row containing it, and builds the team screen from the intent that click
     * started.
     */
    @Test
    public void standingRowOpensTheTeamWithItsHeaderAndTabs() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView rows = home.findViewById(R.id.standingListView);
        waitFor(() -> texts(rows).contains("ایران"));
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains("ایران")) rows.getChildAt(i).performClick();
        }
        // getNextStartedActivity takes the first intent started, so if more than one row matched,
        // only the first click's intent is used.
        team = Robolectric.buildActivity(TeamDetailActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The team's answer fills the header under the name the row handed on.
        waitFor(() -> text(team.getWindow().getDecorView(), R.id.slogan).length() > 0);
        assertEquals("ایران", text(team.getWindow().getDecorView(), R.id.title));
        // The id 6711 in the request path shows the row handed its team id on to the screen.
        assertTrue(server.requests().contains("GET /live/teams/6711/"));

        TabLayout tabs = team.findViewById(R.id.tabLayout);
        // There are three tabs, with the matches title first and the overview title last. The
        // pager opens on the overview at position 2.
        assertEquals(3, tabs.getTabCount());
        assertEquals(team.getString(R.string.tab_title_team_matches), tabs.getTabAt(0).getText());
        assertEquals(team.getString(R.string.tab_title_team_overview), tabs.getTabAt(2).getText());
        assertEquals(2, ((ViewPager) team.findViewById(R.id.viewPager)).getCurrentItem());
        // Selecting tab 1 must both move the pager and send the players request for this team in
        // tournament 9731.
        tabs.getTabAt(1).select();
        waitFor(() -> server.requests().contains("GET /live/teams/6711/tournaments/9731/players"));
        assertEquals(1, ((ViewPager) team.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void recreatedScreenLoadsItsRestoredTabs() {
        open(6711, "ایران");
        // A second activity is built from the first one's intent and recreated, so its pager pages
        // come back from saved state rather than from a fresh start.
        team = Robolectric.buildActivity(TeamDetailActivity.class, team.getIntent()).setup().recreate().get();
        // Cleared so that a players request sent before the recreation cannot satisfy the wait
        // below.
        server.clearRequests();
        tab(1);
        waitFor(() -> server.requests().contains("GET /live/teams/6711/tournaments/9731/players"));
    }

    @Test
    public void overviewShowsTheStatisticsAndRecentResultsThatOpenTheirMatch() {
        open(6711, "ایران");
        View overview = tab(2);
        // Waits for both the team block (coach) and the results row, which come from separate
        // parts of the overview.
        waitFor(() -> text(overview, R.id.coach).length() > 0 && text(overview, R.id.result_a).length() > 0);
        assertEquals("جام جهانی ۲۰۱۸", text(overview, R.id.official_header));
        assertEquals("http://127.0.0.1/iran", text(overview, R.id.website));
        // Two finished matches: a 1-0 win and a 0-1 defeat.
        assertEquals("۲", text(overview, R.id.played_count));
        assertEquals("۱", text(overview, R.id.wins_count));
        assertEquals("۰", text(overview, R.id.draws_count));
        // With one win, no draw and one defeat, three points is the count at three per win and one
        // per draw.
        assertEquals("۳", text(overview, R.id.points));
        // One clean sheet, because the 1-0 win is the only match in which the team conceded
        // nothing.
        assertEquals("۱", text(overview, R.id.cleanShit));
        assertEquals("۱", text(overview, R.id.yellowCard));
        assertEquals("۰", text(overview, R.id.redCard));
        // Newest first: the defeat by Spain, then the win.
        assertEquals("L", text(overview, R.id.result_a));
        assertEquals("W", text(overview, R.id.result_b));

        // Tapping the newest result opens match 1003. The opponent goes in the away name and the
        // score extra reads ۱ - ۰.
        overview.findViewById(R.id.result_a).performClick();
        Intent detail = nextMatchDetail();
        assertEquals(1003, detail.getIntExtra(AppConstants.INTEGER_KEY, 0));
        assertEquals("اسپانیا", detail.getStringExtra(AppConstants.AWAY_NAME_KEY));
        assertEquals("۱ - ۰", detail.getStringExtra(AppConstants.SCORE_KEY));
    }

    @Test
    public void matchesTabListsFinishedAndComingMatchesAndOpensOne() {
        open(6711, "ایران");
        View matches = tab(0);
        // Waits until both the kick-off time and the other team's name are on the page before any
        // row is counted.
        waitFor(() -> texts(matches).contains("۲۱:۳۰") && texts(matches).contains("مراکش"));
        // The finished matches are grouped under a single tournament block headed by the
        // tournament name, with two rows under child_parent.
        LinearLayout finished = matches.findViewById(R.id.finishedGames);
        assertEquals(1, finished.getChildCount());
        assertEquals("جام جهانی", text(finished.getChildAt(0), R.id.official_header));
        ViewGroup played = finished.getChildAt(0).findViewById(R.id.child_parent);
        assertEquals(2, played.getChildCount());
        // Newest first, the score "away - home" on the colour of the team's result.
        assertEquals("اسپانیا", text(played.getChildAt(0), R.id.name_away));
        TextView lost = played.getChildAt(0).findViewById(R.id.matchScore);
        assertEquals("۱ - ۰", lost.getText().toString());
        // The score background is a GradientDrawable tinted result_red for the defeat and
        // result_green for the win. It is compared through the default colour of its
        // ColorStateList.
        assertEquals(team.getResources().getColor(R.color.result_red), ((GradientDrawable) lost.getBackground()).getColor().getDefaultColor());
        TextView won = played.getChildAt(1).findViewById(R.id.matchScore);
        assertEquals(team.getResources().getColor(R.color.result_green), ((GradientDrawable) won.getBackground()).getColor().getDefaultColor());
        // The second and last row of the group hides its spacer.
        assertEquals(View.GONE, played.getChildAt(1).findViewById(R.id.spacer).getVisibility());

        LinearLayout notStarted = matches.findViewById(R.id.notStartedGames);
        ViewGroup coming = notStarted.getChildAt(0).findViewById(R.id.child_parent);
        assertEquals(1, coming.getChildCount());
        // A match not yet played gets no score background at all.
        assertNull(coming.getChildAt(0).findViewById(R.id.matchScore).getBackground());
        // Tapping the coming match opens match 1007. The intent carries the group's tournament
        // name, the team as home side, and the kick-off time in the score extra, read as a
        // CharSequence.
        coming.getChildAt(0).performClick();
        Intent detail = nextMatchDetail();
        assertEquals(1007, detail.getIntExtra(AppConstants.INTEGER_KEY, 0));
        assertEquals("جام جهانی", detail.getStringExtra(AppConstants.TOURNAMENT_NAME));
        assertEquals("ایران", detail.getStringExtra(AppConstants.HOME_NAME_KEY));
        assertEquals("۲۱:۳۰", detail.getCharSequenceExtra(AppConstants.SCORE_KEY).toString());
    }

    @Test
    public void matchesTabOfATeamWithNothingToComeStillListsItsFinishedMatches() throws InterruptedException {
        // Team 6722 has finished matches, but its not-started request answers empty.
        open(6722, "کرواسی");
        View matches = tab(0);
        waitFor(() -> server.requests().contains("GET /live/teams/6722/matches/notstarted") && texts(matches).contains("آرژانتین"));
        // Time for the empty answer to land as well.
        Thread.sleep(300);
        // Idling after the sleep runs whatever the late empty answer posted to the main looper
        // before the checks. The finished list must stay, and the no-data text must not appear.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(matches).contains("آرژانتین"));
        assertFalse(texts(matches).contains("موردی برای نمایش نیست"));
    }

    @Test
    public void playersTabGroupsTheSquadByPosition() {
        open(6711, "ایران");
        RecyclerView list = tab(1).findViewById(R.id.playerListView);
        waitFor(() -> list.getAdapter() != null);
        // Measuring and laying the list out at 1000×5000 px gives every row a view holder, so
        // findViewHolderForAdapterPosition below does not return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        // Nine items: four position headers and five players.
        assertEquals(9, list.getAdapter().getItemCount());
        List<String> shown = texts(list);
        String[] order = {"دروازه‌بان", "حسین نوری", "مدافع", "مهدی صالحی", "هافبک", "سعید احمدی", "مهاجم", "علی رضایی", "رضا قاسمی"};
        // Compares consecutive pairs. Each label's first index in the shown texts must be below
        // the next label's, and a failure reports the later label.
        for (int i = 1; i < order.length; i++) assertTrue(order[i], shown.indexOf(order[i - 1]) < shown.indexOf(order[i]));

        // Only the first header renames its columns.
        View first = list.findViewHolderForAdapterPosition(0).itemView, second = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(team.getString(R.string.player_statistics_cleanSheet), text(first, R.id.goal));
        assertEquals("گل", text(second, R.id.goal));
        // The forward scored once in two matches; the substitute came on in one.
        View forward = list.findViewHolderForAdapterPosition(7).itemView, substitute = list.findViewHolderForAdapterPosition(8).itemView;
        assertEquals("۹", text(forward, R.id.number));
        assertEquals("۱", text(forward, R.id.goal));
        assertEquals("۲", text(forward, R.id.played));
        assertEquals("۱", text(substitute, R.id.played));
    }

    @Test
    public void aboutAndFactTabsOpenEmptyAndAskNothing() {
        open(6711, "ایران");
        waitFor(() -> text(team.getWindow().getDecorView(), R.id.slogan).length() > 0);
        // Both fragments are created here, not by the pager. The fact fragment goes into the
        // content frame, and the about fragment is added by tag only, with no container.
        TeamFactFragment fact = new TeamFactFragment();
        TeamAboutFragment about = new TeamAboutFragment();
        team.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fact).add(about, "about").commitNow();
        // Clears what opening the screen requested, so only requests that the two onShowFragment
        // calls might send are checked.
        server.clearRequests();
        fact.onShowFragment();
        about.onShowFragment();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((FrameLayout) fact.getView()).getChildCount());
        assertNull(about.getView());
        assertTrue(server.requests().stream().noneMatch(r -> r.contains("/live/")));
    }

    @Test
    public void offlineTabsShowNoNetworkAndRetryLoads() {
        // The network is off before the screen opens, so its first loads already find no
        // connection.
        online(false);
        open(6711, "ایران");
        View overview = tab(2);
        waitFor(() -> overview.findViewById(R.id.tryAgain).getVisibility() == View.VISIBLE);
        assertEquals(team.getString(R.string.noNetworkText), text(overview, R.id.alarmText));
        // The header keeps the row's name: the team was not asked for.
        assertEquals("ایران", text(team.getWindow().getDecorView(), R.id.title));
        assertFalse(server.requests().contains("GET /live/teams/6711/"));
        // The matches and players pages reach the same no-network state once selected.
        for (int position : new int[] {0, 1}) {
            View page = tab(position);
            waitFor(() -> page.findViewById(R.id.tryAgain).getVisibility() == View.VISIBLE);
            assertEquals(team.getString(R.string.noNetworkText), text(page, R.id.alarmText));
        }

        // Once the network is back, retrying on the overview alone must fill its main page with
        // the coach and hide the retry button.
        online(true);
        overview.findViewById(R.id.tryAgain).performClick();
        waitFor(() -> overview.findViewById(R.id.mainPage).getVisibility() == View.VISIBLE);
        assertEquals("مرتضی کریمی", text(overview, R.id.coach));
        assertEquals(View.GONE, overview.findViewById(R.id.tryAgain).getVisibility());
    }

    @Test
    public void unknownTeamShowsTheErrorStateOnEveryTab() {
        open(999, "x");
        // Visits the pages starting with the overview shown on open. Each page must reach the
        // error-response state for team 999.
        for (int position : new int[] {2, 0, 1}) {
            View page = tab(position);
            waitFor(() -> page.findViewById(R.id.tryAgain).getVisibility() == View.VISIBLE);
            assertEquals(team.getString(R.string.errorResponseText), text(page, R.id.alarmText));
        }
        // The team's 404 leaves the header as the caller named it.
        assertTrue(server.requests().contains("GET /live/teams/999/"));
        assertEquals("x", text(team.getWindow().getDecorView(), R.id.title));
        // The slogan stays an empty string because the team answer never filled it.
        assertEquals("", text(team.getWindow().getDecorView(), R.id.slogan));
    }

    @Test
    public void goalkeeperRowShowsCleanSheetsAndConcededUnderTheirTitles() {
        open(6711, "ایران");
        RecyclerView list = tab(1).findViewById(R.id.playerListView);
        waitFor(() -> list.getAdapter() != null);
        // One clean sheet (the 1-0 win) and one goal conceded (the 0-1 defeat).
        View keeper = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("۱", text(keeper, R.id.goal));
        assertEquals("۱", text(keeper, R.id.assist));
    }
}
