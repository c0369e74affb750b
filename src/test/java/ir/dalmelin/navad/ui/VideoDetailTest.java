/*
 * Plays the video detail screen on Robolectric's media player shadow. The first test follows one
 * video from load to release: the title from the server, surface creation handed to the callbacks
 * by hand, play, a tab switch, an analytics event, a download, the share text, and last the
 * player's END state after destroy. The second gives the stream an I/O error at one second and
 * taps play again after it. It then leaves the screen and passes only if nothing is thrown while
 * the clock runs on.
 */
package ir.dalmelin.navad.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.util.Pair;
import android.support.v4.view.ViewPager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import ir.dalmelin.navad.AppTestCase;
import ir.dalmelin.navad.R;
import ir.dalmelin.navad.utils.FavoriteStore;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

public class VideoDetailTest extends AppTestCase {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void videoLoadsPlaysSwitchesTabsDownloadsAndShares() {
        // Robolectric's player stands in for the media renderer: a minute-long video, prepared at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The title extra differs from the server's title, and the assertion below expects the
        // server's one to be shown.
        Intent intent = new Intent(app, ActivityVideoDetail.class).putExtra("id", 1).putExtra("title", "goals");
        ActivityController<ActivityVideoDetail> screen = Robolectric.buildActivity(ActivityVideoDetail.class, intent).setup();
        ActivityVideoDetail video = screen.get();
        // The video's data has loaded once the activity's videoUrl field is set.
        waitFor(() -> video.videoUrl != null);
        assertEquals("خلاصه بازی ایران و مراکش", ((TextView) video.findViewById(R.id.activityVideoDetailTitle)).getText().toString());

        SurfaceView surface = video.findViewById(R.id.activityVideoDetailVideoSurface);
        // The fake surface holder never creates a surface by itself, so each registered callback
        // is told it was created. That lets the screen attach the player.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks())
            callback.surfaceCreated(surface.getHolder());
        shadowOf(Looper.getMainLooper()).idle();
        View play = video.findViewById(R.id.activityVideoDetailPPBtn);
        assertEquals(View.VISIBLE, play.getVisibility());
        play.performClick();
        // A tap on the visible play button starts the player and shows the progress bar.
        assertTrue(video.mediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, video.findViewById(R.id.mediaControllerProgress).getVisibility());

        ((TabLayout) video.findViewById(R.id.frameVideoDetailTabLayout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        // Selecting tab 1 must move the pager to page 1 once the main looper has run.
        assertEquals(1, ((ViewPager) video.findViewById(R.id.frameVideoDetailViewPager)).getCurrentItem());

        video.findViewById(R.id.floatingActionButton).performClick();
        // The most recent logged event must carry the name video and this screen's id, 1.
        List<Pair<String, Bundle>> events = FirebaseAnalytics.getInstance(app).getLoggedEvents();
        Pair<String, Bundle> event = events.get(events.size() - 1);
        assertEquals("video 1", event.first + " " + event.second.getInt("id"));

        // A second video opened on top leaves this screen's own video to download.
        ActivityVideoDetail other = Robolectric.buildActivity(ActivityVideoDetail.class, new Intent(app, ActivityVideoDetail.class).putExtra("id", 2)).setup().get();
        // Waiting until the other screen has stored its videoUrl extra makes sure it has loaded
        // before the download is asked of the first screen.
        waitFor(() -> other.getIntent().hasExtra("videoUrl"));
        // Granting the storage permission up front lets the download go ahead without a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(video).clickMenuItem(R.id.menu_download);
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Request 0 is the first enqueued download. Its URI must be video 1's file, not video 2's,
        // and the store records it at index 0 as pending.
        assertEquals(server.url() + "/media/video-1.mp4", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        assertEquals(DownloadManager.STATUS_PENDING, new FavoriteStore(app).getStatus(0));

        shadowOf(video).clickMenuItem(R.id.menu_share);
        Intent send = shadowOf(video).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text is the title, three newlines, then the video's page on the test server.
        assertEquals("خلاصه بازی ایران و مراکش\n\n\n" + server.url() + "/videos/1", send.getStringExtra(Intent.EXTRA_TEXT));

        screen.pause().stop().destroy();
        // END is the shadow's state after release, so destroying the screen must release its
        // player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(video.mediaPlayer).getState());
    }

    @Test
    public void playTappedAfterTheStreamFailsStopsTryingWhenTheScreenIsLeft() {
        // The stream breaks off a second in, and the player refuses what a real one refuses.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(60000, 0);
            info.scheduleErrorAtOffset(1000, MediaPlayer.MEDIA_ERROR_IO, 0);
            return info;
        });
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        // The URL is given in the intent, so playback does not wait for a data load.
        Intent intent = new Intent(app, ActivityVideoDetail.class).putExtra("id", 1).putExtra("videoUrl", server.url() + "/media/video-1.mp4");
        ActivityController<ActivityVideoDetail> screen = Robolectric.buildActivity(ActivityVideoDetail.class, intent).setup();
        SurfaceView surface = screen.get().findViewById(R.id.activityVideoDetailVideoSurface);
        // As in the first test, the surface is reported created by hand.
        shadowOf(surface).getFakeSurfaceHolder().getCallbacks().forEach(callback -> callback.surfaceCreated(surface.getHolder()));
        shadowOf(Looper.getMainLooper()).idle();
        View play = screen.get().findViewById(R.id.activityVideoDetailPPBtn);
        play.performClick();
        // Two seconds of clock pass the one-second error, so the second tap meets a player that
        // has already failed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        play.performClick();
        // The retry that this tap starts must end with the screen, not run on the released player.
        screen.pause().stop().destroy();
        // Three more seconds let any retry posted by the tap come due after destroy, and an
        // exception there fails the test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }
}
