/*
 * Tests for the live-score screen. A ViewPager holds three day pages that show the stub server's
 * leagues feed, updated while the screen is resumed. The tests also cover opening a match and the
 * bottom bar. `page` and `openLiveScore` are package-visible, so `LiveScoreMatchDetailTest` uses
 * them to reach a real match row. The pages are looked up through the fragment manager, so a
 * page's fragment must already exist before `page` is called.
 */
package ir.dalmelin.navad.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import ir.adad.client.Adad;
import ir.dalmelin.navad.AppTestCase;
import ir.dalmelin.navad.R;
import ir.dalmelin.navad.stub.StubServer;

import java.util.Arrays;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class LiveScoreTest extends AppTestCase {

    /** The page of a day (0 yesterday, 1 today, 2 tomorrow). */
    static RecyclerView page(ActivityLiveScore activity, int position) {
        ViewPager pager = activity.findViewById(R.id.activityLiveScoreViewpager);
        // "android:switcher:" + pager id + ":" + position is the tag a FragmentPagerAdapter gives
        // its fragments. If the page is not created yet, the lookup returns null and the call
        // fails.
        View page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + position).getView();
        return page.findViewById(R.id.pageLiveScoreList);
    }

    /** Opens the live score screen once the feed has shown today's live match. */
    static ActivityController<ActivityLiveScore> openLiveScore() {
        // Loading the remote config defaults from XML gives the screen its config values without a
        // network fetch.
        FirebaseRemoteConfig.getInstance().setDefaults(R.xml.remote_config_defaults);
        ActivityController<ActivityLiveScore> controller = Robolectric.buildActivity(ActivityLiveScore.class).setup();
        // Waits until today's page shows the live match, the sign that the feed has been applied.
        waitFor(() -> texts(page(controller.get(), 1)).contains("کرواسی"));
        return controller;
    }

    @Test
    public void pagesShowTheLeaguesFeedWhileResumed() throws Exception {
        ActivityController<ActivityLiveScore> controller = openLiveScore();
        ActivityLiveScore activity = controller.get();
        // The screen opens on today, the middle of the three pages.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.activityLiveScoreViewpager)).getCurrentItem());
        // Today reads: league header, then the live match with score and minute, then an unstarted
        // match with its kick-off time.
        assertEquals(Arrays.asList("جام جهانی - مرحله گروهی", "کرواسی", "۱ - ۰", "نیجریه", "۵۵′", "اسپانیا", "۲۰:۳۰", "مراکش"),
                texts(page(activity, 1)));
        assertTrue(texts(page(activity, 0)).containsAll(Arrays.asList("آرژانتین", "۰ - ۳", "پایان")));
        assertTrue(texts(page(activity, 2)).containsAll(Arrays.asList("جام جهانی - یک هشتم نهایی", "۲۱:۳۰")));
        assertTrue(Adad.isBannerAdsEnabled());

        try {
            // Changing match 1004's state on the server must show up on today's page without
            // reopening it. The `finally` block restores the state and the 55th minute that
            // `LiveScoreMatchDetailTest` expects.
            server.setMatchState(1004, "FirstHalfEnded", -1);
            waitFor(() -> texts(page(activity, 1)).contains("پایان نیمه اول"));
        } finally {
            server.setMatchState(1004, "SecondHalfStarted", 55);
        }

        page(activity, 1).getChildAt(1).performClick();
        // Clicking the live row starts the detail activity with the match data in its extras.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityLiveScoreMatchDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("live", detail.getStringExtra("type"));
        // The events extra is a JSON array whose first event is the goal.
        assertEquals("Regular goal", new JSONArray(detail.getStringExtra("events")).getJSONObject(0).getString("name"));

        // Pausing must disconnect from the leagues socket namespace. The test waits until the
        // server counts no clients before finishing the teardown.
        controller.pause();
        waitFor(() -> server.socketClients(StubServer.LEAGUES_NAMESPACE) == 0);
        controller.stop().destroy();
    }

    @Test
    public void bottomBarOpensAnotherTabsScreenInPlaceOfThisOne() {
        // No wait for the feed here, since only navigation is under test.
        ActivityController<ActivityLiveScore> controller = Robolectric.buildActivity(ActivityLiveScore.class).setup();
        ActivityLiveScore activity = controller.get();
        // Opening the screen starts nothing, so the next started activity below comes from the
        // click.
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.findViewById(R.id.nav_news).performClick();
        // The news tab starts the index screen, and the live-score screen finishes itself instead
        // of staying on the back stack.
        assertEquals("ir.dalmelin.navad.UI.ActivityIndex", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }
}
