/*
 * Exercises the home screen. Web links resolve to it through its intent filter and start the
 * matching detail screen above it, with ids and titles parsed from the path, while bad links start
 * nothing. A recreated home still loads its news pages. The home subscribes to push topics and
 * fills its news tabs, drawer and bottom bar. Stored version data raises the update dialog.
 */
package ir.dalmelin.navad.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;

import com.google.firebase.messaging.FirebaseMessaging;
import com.roughike.bottombar.BottomBar;

import ir.adad.client.Adad;
import ir.dalmelin.navad.AppTestCase;
import ir.dalmelin.navad.R;
import ir.dalmelin.navad.UI.adapters.TabPagerAdapter;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class IndexTest extends AppTestCase {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the link as Android does (the activity its filter names, with the VIEW intent); what the home starts. */
    private Intent opened(String link) {
        // The host is fixed and only the path varies, so each case tests how the home reads the
        // path.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.navad.example" + link));
        // Resolving with MATCH_DEFAULT_ONLY checks that the manifest's filter sends the link to
        // ActivityIndex itself.
        assertEquals(ActivityIndex.class.getName(), app.getPackageManager()
                .resolveActivity(view, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
        ActivityIndex home = Robolectric.buildActivity(ActivityIndex.class, view).setup().get();
        // The home must stay open for every link, good or bad, and any detail screen is started
        // above it.
        assertFalse(home.isFinishing());
        return shadowOf(home).getNextStartedActivity();
    }

    /** The screen the intent opens, with its extras. */
    private static String screen(Intent intent) {
        // Builds the screen name plus its extras by dropping the UI package segment from the short
        // class name; a Bundle prints its pairs, and absent extras print as null.
        return intent.getComponent().getShortClassName().replace(".UI.", "") + " " + intent.getExtras();
    }

    @Test
    public void linksOpenTheirScreensAboveTheHome() {
        assertEquals("ActivityDeepImageView Bundle[{address=https://www.navad.example/i/a.jpg}]", screen(opened("/i/a.jpg")));
        assertEquals("ActivityViewNews Bundle[{newsId=2}]", screen(opened("/news/2")));
        // The slug after the id becomes the title with hyphens turned into spaces: final-match
        // gives "final match".
        assertEquals("ActivityVideoDetail Bundle[{id=1, title=final match}]", screen(opened("/video/1/final-match")));
        assertEquals("ActivityGalleryView Bundle[{id=3}]", screen(opened("/gallery/3")));
        assertEquals("ActivityNewspaper Bundle[{id=5, title=sport daily}]", screen(opened("/newspaper/5/sport-daily")));
        assertEquals("ActivityLiveScore null", screen(opened("/livescore")));
    }

    @Test
    public void badLinksLeaveTheHomeShowing() {
        shadowOf(app).checkActivities(true);
        // A non-numeric video id, a video link without a slug, an unknown path kind and the bare
        // root each start nothing; checkActivities(true) makes starting an activity absent from
        // the manifest fail.
        for (String link : Arrays.asList("/video/x/slug", "/video/4", "/team/4", "/")) assertNull(link, opened(link));
    }

    @Test
    public void recreatedHomeLoadsItsRestoredNewsPages() {
        // recreate tears the activity down and rebuilds it from saved state, so the pager's
        // restored fragments must still load their news when tab 1 is selected.
        ActivityIndex home = Robolectric.buildActivity(ActivityIndex.class).setup().recreate().get();
        TabPagerAdapter news = (TabPagerAdapter) ((ViewPager) home.findViewById(R.id.viewpager)).getAdapter();
        ((TabLayout) home.findViewById(R.id.activityLiveScoreMatchDetailTabs)).getTabAt(1).select();
        waitFor(() -> news.getFragment(1) != null && texts(news.getFragment(1).getView()).size() > 2);
    }

    @Test
    public void homeShowsTheNewsPagerDrawerAndBottomBar() {
        ActivityIndex home = Robolectric.buildActivity(ActivityIndex.class).setup().get();
        // The drawer starts open on the start side.
        assertTrue(((DrawerLayout) home.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.START));
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().containsAll(
                Arrays.asList("/topics/news", "/topics/adv", "/topics/message")));
        assertTrue(Adad.isBannerAdsEnabled()); // as the remote config's defaults say

        TabPagerAdapter news = (TabPagerAdapter) ((ViewPager) home.findViewById(R.id.viewpager)).getAdapter();
        waitFor(() -> texts(news.getFragment(0).getView()).size() > 2);
        assertEquals("اعلام فهرست نهایی تیم ملی", texts(news.getFragment(0).getView()).get(0));
        ((TabLayout) home.findViewById(R.id.activityLiveScoreMatchDetailTabs)).getTabAt(1).select();
        waitFor(() -> texts(news.getFragment(1).getView()).size() > 2);
        assertEquals("پیش\u200cبازی ایران و اسپانیا", texts(news.getFragment(1).getView()).get(0));

        ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.menuTables, 0);
        assertEquals("ActivityTables null", screen(shadowOf(home).getNextStartedActivity()));

        // The live score tab counts today's match being played; another tab takes the home's place.
        BottomBar bar = home.findViewById(R.id.bottomBar);
        waitFor(() -> bar.getTabAtPosition(1).getBadgeCount() == 1);
        // Tab 3 starts the tournament schedule and finishes the home, unlike the drawer item
        // above, which leaves the home open.
        bar.getTabAtPosition(3).performClick();
        assertEquals("ActivityTournamentSchedule null", screen(shadowOf(home).getNextStartedActivity()));
        assertTrue(home.isFinishing());
    }

    @Test
    public void storedVersionDataAsksForTheUpdate() {
        SharedPreferences version = app.getSharedPreferences("version", 0);
        // The options string splits on "---" into lines prefixed with "- ", and force true
        // disables the No button.
        version.edit().putString("versionCode", "99").putBoolean("force", true).putString("options", "A---B").commit();
        Robolectric.buildActivity(ActivityIndex.class).setup();
        assertEquals(Arrays.asList("- A", "- B"), texts(ShadowDialog.getLatestDialog().findViewById(R.id.dialogUpdateOptions)));
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.dialogUpdateNo).isEnabled());

        version.edit().putBoolean("force", false).commit();
        Robolectric.buildActivity(ActivityIndex.class).setup();
        // With force false, No is enabled; clicking it resets the stored versionCode to "0" and
        // dismisses the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogUpdateNo).performClick();
        assertEquals("0", version.getString("versionCode", null));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
