/*
 * Tests the video detail screen, opened with only a video id, against the shared test server. One
 * test checks the shown texts, that opening raises the server's view count by one, and that the
 * player gets the MP4 address on the server and starts. It also checks the share text and that the
 * player is released after teardown. Other tests cover moving the player to fullscreen and back
 * with the back button, an unknown video's error state without a player, and the offline state,
 * where share starts nothing.
 */
package ir.dalmelin.navad.ui.activities.video_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.view.View;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;

import ir.dalmelin.navad.AppTestCase;
import ir.dalmelin.navad.R;
import ir.dalmelin.navad.constants.AppConstants;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class DetailVideoActivityTest extends AppTestCase {

    /** Opens the detail as a row of the video list does. */
    static ActivityController<DetailVideoActivity> open(int id) {
        // Only the id extra is set.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailVideoActivity.class)
                .putExtra(AppConstants.INTEGER_KEY, id);
        return Robolectric.buildActivity(DetailVideoActivity.class, intent).setup();
    }

    static List<String> state(DetailVideoActivity activity) {
        return texts(activity.findViewById(R.id.error_handling_layout));
    }

    @Test
    public void showsTheVideoPlaysItRaisesItsCountSharesItAndReleasesThePlayer() {
        // The count is read before opening, so the wait below shows that opening raised it by
        // exactly one.
        int count = server.viewCount("videos", 3);
        ActivityController<DetailVideoActivity> controller = open(3);
        View detail = controller.get().findViewById(R.id.detailLayout);
        waitFor(() -> detail.getVisibility() == View.VISIBLE);
        waitFor(() -> server.viewCount("videos", 3) == count + 1);

        // In order, the texts are: the title, a view count accepting either of two consecutive
        // values, a duration mm:ss and a date yyyy-mm-dd in Persian digits, then the remaining
        // texts.
        List<String> shown = texts(detail);
        assertEquals("سه گل کرواسی", shown.get(0));
        assertTrue(shown.get(1), shown.get(1).matches("۲۶[۰۱]"));
        assertTrue(shown.get(2), shown.get(2).matches("[۰-۹]{2}:[۰-۹]{2}"));
        assertTrue(shown.get(3), shown.get(3).matches("[۰-۹]{4}-[۰-۹]{2}-[۰-۹]{2}"));
        assertEquals("[گل‌های کرواسی به آرژانتین, کرواسی]", shown.subList(4, shown.size()).toString());

        SimpleExoPlayer player = ((PlayerView) controller.get().findViewById(R.id.exoplayer)).getPlayer();
        assertEquals(server.url() + "/media/video-3.mp4", ((ExtractorMediaSource) player.getMediaSource()).getUri().toString());
        assertTrue(player.getPlayWhenReady());

        controller.get().findViewById(R.id.toolbar_first).performClick();
        // The started intent wraps the share intent in EXTRA_INTENT, as Intent.createChooser does.
        // The text is the title, the video's link on the server, two blank lines and a signature.
        Intent share = shadowOf(controller.get()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("سه گل کرواسی", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("سه گل کرواسی\n" + server.url() + "/videos/3\n\n\n@TvNavad", share.getStringExtra(Intent.EXTRA_TEXT));
        controller.pause().stop().destroy();
        assertTrue(player.isReleased());
    }

    @Test
    public void fullScreenMovesThePlayerAndBackReturnsItBeforeLeaving() {
        ActivityController<DetailVideoActivity> controller = open(2);
        DetailVideoActivity activity = controller.get();
        PlayerView player = activity.findViewById(R.id.exoplayer);
        // Waits because the player is set only after the video has loaded.
        waitFor(() -> player.getPlayer() != null);

        player.findViewById(R.id.exo_fullscreen_button).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, activity.getRequestedOrientation());
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(config);
        assertSame(activity.findViewById(R.id.fullLayout), player.getParent());

        // The first back press in fullscreen only requests portrait and leaves the activity
        // running.
        activity.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertFalse(activity.isFinishing());
        config.orientation = Configuration.ORIENTATION_PORTRAIT;
        // After the portrait change the player is back in the media frame and the full layout is
        // hidden. Only then does a second back press finish the screen.
        controller.configurationChange(config);
        assertSame(activity.findViewById(R.id.main_media_frame), player.getParent());
        assertEquals(View.GONE, activity.findViewById(R.id.fullLayout).getVisibility());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownVideoShowsAnErrorWithRetry() {
        ActivityController<DetailVideoActivity> controller = open(99);
        DetailVideoActivity activity = controller.get();
        waitFor(() -> !state(activity).isEmpty());
        assertEquals("[خطا در دریافت اطلاعات, تلاش دوباره]", state(activity).toString());
        // The unknown video leaves the view with no player.
        assertNull(((PlayerView) activity.findViewById(R.id.exoplayer)).getPlayer());
        // Turning the device with no player moves nothing.
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(config);
        assertEquals(View.GONE, activity.findViewById(R.id.fullLayout).getVisibility());
    }

    @Test
    public void offlineShowsRetryAndSharesNothing() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        DetailVideoActivity activity = open(1).get();
        // Read straight after setup, with no wait: the offline state shows the no-connection text
        // and retry.
        assertEquals("[اتصال به اینترنت برقرار نیست, تلاش دوباره]", state(activity).toString());
        // Share is pressed with no video loaded, so no activity may be started.
        activity.findViewById(R.id.toolbar_first).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
