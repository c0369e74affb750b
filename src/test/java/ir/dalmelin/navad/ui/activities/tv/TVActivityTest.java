/*
 * Tests the live TV screen, which the home screen opens from its bottom bar and from its drawer
 * and which plays a channel in ExoPlayer's PlayerView. One test checks the player is given the HLS
 * channel stream, starts playing, and is released only when the screen is destroyed. The other
 * clicks the fullscreen button, then sends landscape and portrait configuration changes through
 * the controller. After each change it checks which layout holds the player view.
 */
package ir.dalmelin.navad.ui.activities.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.support.v7.widget.RecyclerView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;

import ir.dalmelin.navad.AppTestCase;
import ir.dalmelin.navad.R;
import ir.dalmelin.navad.ui.activities.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class TVActivityTest extends AppTestCase {

    /**
     * Checks the intent targets TVActivity, then builds the activity and runs setup on it. The
     * controller is returned so tests can drive pause, stop, destroy and configuration changes
     * afterwards.
     */
    static ActivityController<TVActivity> open(Intent intent) {
        assertEquals(TVActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(TVActivity.class, intent).setup();
    }

    @Test
    public void bottomBarOpensTvPlayingTheChannelUntilTheScreenIsDestroyed() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.bottombar_tv).performClick();
        ActivityController<TVActivity> controller = open(shadowOf(home).getNextStartedActivity());
        SimpleExoPlayer player = ((PlayerView) controller.get().findViewById(R.id.exoplayer)).getPlayer();
        // The cast assumes the player was given an HLS source; any other source type fails here
        // before the URI is compared.
        assertEquals("http://live-stream.example/channel/channel.m3u8",
                ((HlsMediaSource) player.getMediaSource()).getUri().toString());
        assertTrue(player.getPlayWhenReady());

        controller.pause().stop(); // the code leaves the player alone until destroy
        assertFalse(player.isReleased());
        controller.destroy();
        assertTrue(player.isReleased());
    }

    @Test
    public void drawerOpensTvWhereTurningMovesThePlayerFullScreenAndBack() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((RecyclerView) home.findViewById(R.id.drawerListItem)).findViewHolderForAdapterPosition(3).itemView.performClick();
        ActivityController<TVActivity> controller = open(shadowOf(home).getNextStartedActivity());
        TVActivity activity = controller.get();
        PlayerView player = activity.findViewById(R.id.exoplayer);

        // The click alone is checked only for the requested reverse-landscape orientation. The
        // player's move is checked after each configuration change the test sends itself.
        player.findViewById(R.id.exo_fullscreen_button).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, activity.getRequestedOrientation());
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(config);
        assertSame(activity.findViewById(R.id.fullLayout), player.getParent());
        config.orientation = Configuration.ORIENTATION_PORTRAIT;
        controller.configurationChange(config);
        assertSame(activity.findViewById(R.id.main_media_frame), player.getParent());
    }
}
