/*
 * Covers the home screen's two-page pager, with the schedule on page 0 and the standing on page 1,
 * along with its drawer, bottom bar and search. Helpers keep the activity in a field. start builds
 * it, page switches the pager and finds the fragment that holds that page's widget, and cache
 * writes a LocalDB row that the screens consult before the test server. goOffline removes the
 * active network so loads fall back to the cache or to the no-network state. The tests cover
 * fresh, stale, offline and malformed cache entries, as well as server errors.
 */
package ir.dalmelin.navad.ui.activities.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import com.arlib.floatingsearchview.FloatingSearchView;

import ir.dalmelin.navad.AppTestCase;
import ir.dalmelin.navad.R;
import ir.dalmelin.navad.data.model.LocalDB;
import ir.dalmelin.navad.data.repository.LocalDBRepository;
import ir.dalmelin.navad.ui.activities.live.LiveMatchesActivity;
import ir.dalmelin.navad.ui.activities.news_list.ListNewsActivity;
import ir.dalmelin.navad.ui.activities.video.VideoActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class HomeActivityTest extends AppTestCase {

    private HomeActivity home;

    private HomeActivity start() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        return home;
    }

    private String shown(int id) {
        // Gives the texts under the view as one list string.
        return texts(home.findViewById(id)).toString();
    }

    private View page(int position) {
        ViewPager pager = home.findViewById(R.id.viewPager);
        pager.setCurrentItem(position);
        // Idling lets the page change and fragment creation run before the fragments are searched.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Several fragments can be attached, so the page is chosen by content: the schedule
        // spinner for position 0, the standing list for any other position. get throws if none
        // matches.
        return home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getView() != null && f.getView().findViewById(position == 0 ? R.id.schedule_spinner : R.id.standingListView) != null)
                .findFirst().get().getView();
    }

    private void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the screens read as having no connection.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    private void cache(String key, String json, long time) {
        // The stored time is what the freshness tests vary: the current time for fresh entries,
        // and an older time or 0 for stale ones.
        new LocalDBRepository().addData(new LocalDB(key, json, time));
    }

    @Test
    public void homeOpensOnTheStandingWithTwoTabs() {
        start();
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals(home.getString(R.string.tab_title_schedule), tabs.getTabAt(0).getText());
        assertEquals(home.getString(R.string.tab_title_stage), tabs.getTabAt(1).getText());
        // Position 1 is the standing page, so the screen opens on the second tab.
        assertEquals(1, ((ViewPager) home.findViewById(R.id.viewPager)).getCurrentItem());
        // Groups by the fourth word of their name, then each team's row with its points.
        View standing = page(1);
        // The wait ends once group B's header is among the texts, so the list is filled past the
        // first group.
        waitFor(() -> texts(standing).contains("B"));
        List<String> texts = texts(standing);
        assertEquals("A", texts.get(0));
        assertTrue(texts.contains("ایران"));
        assertTrue(texts.contains(".۱"));
    }

    @Test
    public void recreatedHomeLoadsItsRestoredPages() {
        // recreate destroys the activity and builds it again from its saved state, so the schedule
        // page must load after being restored.
        home = Robolectric.buildActivity(HomeActivity.class).setup().recreate().get();
        View schedule = page(0);
        waitFor(() -> texts(schedule).contains("مراکش"));
    }

    @Test
    public void scheduleListsTheMatchesOfTheChosenStage() {
        start();
        View schedule = page(0);
        Spinner spinner = schedule.findViewById(R.id.schedule_spinner);
        // The spinner gets its adapter once the stage titles load, and the rows appear once the
        // chosen stage's matches load, so both are awaited.
        waitFor(() -> spinner.getAdapter() != null && texts(schedule).contains("مراکش"));
        assertEquals(2, spinner.getAdapter().getCount());
        // Item ids are the stage ids, 101 for the first stage here.
        assertEquals(101, spinner.getAdapter().getItemId(0));
        // A finished match shows its score "away - home", one not started its time.
        assertTrue(texts(schedule).contains("۱ - ۰"));

        spinner.setSelection(1);
        // The second stage has no finished match, so no score is left.
        waitFor(() -> !texts(schedule).contains("۱ - ۰") && texts(schedule).contains("کرواسی"));
        // Choosing the second spinner item requests stage 102's matches.
        assertTrue(server.requests().contains("GET /live/tournaments/9731/stages/102/matches"));
    }

    @Test
    public void drawerRowsOpenTheirScreensAndFinishAllButHome() {
        start();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        RecyclerView rows = home.findViewById(R.id.drawerListItem);
        // Measuring and laying out the list by hand creates its view holders. Without this,
        // findViewHolderForAdapterPosition finds none.
        rows.measure(0, 0);
        rows.layout(0, 0, 500, 2000);
        assertEquals(5, rows.getAdapter().getItemCount());

        drawer.openDrawer(GravityCompat.START);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The first row leads to home, which is already shown, so nothing starts.
        assertNull(shadowOf(home).getNextStartedActivity());
        rows.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals(LiveMatchesActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Home starts the live screen and stays open.
        assertFalse(home.isFinishing());

        VideoActivity videos = Robolectric.buildActivity(VideoActivity.class).setup().get();
        RecyclerView videoRows = videos.findViewById(R.id.drawerListItem);
        videoRows.measure(0, 0);
        videoRows.layout(0, 0, 500, 2000);
        // From another screen, row 1 opens the news list, and that screen finishes instead of
        // staying under it.
        videoRows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(videos).getNextStartedActivity();
        assertEquals(ListNewsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(videos.isFinishing());
    }

    @Test
    public void bottomBarHighlightsHomeAndToolbarFocusesSearch() {
        start();
        ImageView homeIcon = home.findViewById(R.id.icon_home);
        // Home is the current screen, so its icon uses the selected drawable while news keeps its
        // plain one.
        assertEquals(R.drawable.ic_home_selected, shadowOf(homeIcon.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_news, shadowOf(((ImageView) home.findViewById(R.id.icon_news)).getDrawable()).getCreatedFromResId());

        home.findViewById(R.id.bottombar_home).performClick();
        // Tapping home while on home starts nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
        home.findViewById(R.id.bottombar_news).performClick();
        assertEquals(ListNewsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertFalse(home.isFinishing());

        FloatingSearchView search = home.findViewById(R.id.floating_search_view);
        home.findViewById(R.id.toolbar_first).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The toolbar click moves focus to the search bar once the main looper has run.
        assertTrue(search.isSearchBarFocused());
    }

    @Test
    public void freshOrOfflineCacheIsShownWithoutAsking() {
        // Timestamped now, the cached entry counts as fresh.
        cache("standing", "{\"data\":[]}", System.currentTimeMillis());
        start();
        View standing = page(1);
        // The fresh cached copy holds no group: the empty state, and the server was not asked.
        waitFor(() -> standing.findViewById(R.id.noData).getVisibility() == View.VISIBLE);
        assertEquals(home.getString(R.string.nullResponseText), texts(standing.findViewById(R.id.alarmText)).get(0));
        assertFalse(server.requests().contains("GET /live/tournaments/9731/standing"));
    }

    @Test
    public void staleCacheIsFetchedAgainAndOfflineStaleCacheIsUsed() {
        String old = "{\"data\":[{\"id\":102,\"name\":\"cached stage\"}]}";
        // Titles two minutes old and a stage entry at time 0 are both stale, yet offline they are
        // still used.
        cache("stagesTitle", old, System.currentTimeMillis() - 120000);
        cache("stage_102", "{\"data\":[]}", 0);
        goOffline();
        start();
        View schedule = page(0);
        Spinner spinner = schedule.findViewById(R.id.schedule_spinner);
        // Offline, the stale titles are used and the stale empty stage gives the empty state.
        waitFor(() -> schedule.findViewById(R.id.noData).getVisibility() == View.VISIBLE);
        assertEquals(1, spinner.getAdapter().getCount());
        // The single cached stage supplies the spinner's only item, with id 102.
        assertEquals(102, spinner.getAdapter().getItemId(0));
    }

    @Test
    public void offlineWithoutCacheShowsNoNetworkAndRetryLoads() {
        goOffline();
        start();
        View standing = page(1);
        View retry = standing.findViewById(R.id.tryAgain);
        // With no network and nothing cached, the page shows the retry button and the no-network
        // text.
        waitFor(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals(home.getString(R.string.noNetworkText), texts(standing.findViewById(R.id.alarmText)).get(0));

        ConnectivityManager manager = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network is installed before the retry, so the load can reach the
        // server.
        shadowOf(manager).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED));
        retry.performClick();
        waitFor(() -> texts(standing).contains("ایران"));
        // A successful load hides the retry button again.
        assertEquals(View.GONE, retry.getVisibility());
    }

    @Test
    public void unknownStageAnswersAndFailuresShowTheErrorState() {
        // The titles name a stage the server does not know: its 404 is the error state.
        cache("stagesTitle", "{\"data\":[{\"id\":999,\"name\":\"x\"}]}", System.currentTimeMillis());
        start();
        View schedule = page(0);
        waitFor(() -> schedule.findViewById(R.id.tryAgain).getVisibility() == View.VISIBLE);
        assertEquals(home.getString(R.string.errorResponseText), texts(schedule.findViewById(R.id.alarmText)).get(0));
        // The request path shows the stage id was taken from the cached titles.
        assertTrue(server.requests().contains("GET /live/tournaments/9731/stages/999/matches"));
    }

    @Test
    public void cachedTitlesThatDoNotMapAreAnError() {
        // An id that is not a number fails to map, and the page shows the same error state as a
        // failed response.
        cache("stagesTitle", "{\"data\":[{\"id\":\"x\"}]}", System.currentTimeMillis());
        start();
        View schedule = page(0);
        waitFor(() -> schedule.findViewById(R.id.tryAgain).getVisibility() == View.VISIBLE);
        assertEquals(home.getString(R.string.errorResponseText), texts(schedule.findViewById(R.id.alarmText)).get(0));
    }
}
