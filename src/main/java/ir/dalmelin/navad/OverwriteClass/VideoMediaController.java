/*
 * Overlay that drives a VideoPlayerControl. Button clicks and seek-bar drags call into the player,
 * and each interaction calls show(timeout) to restart the auto-hide countdown. While showing,
 * updateProgress refreshes the seek bar and time labels once a second through this view's message
 * queue, and hide cancels both runnables. Until setMediaPlayer is called, every handler and
 * refresh returns early. The view starts GONE and appears only after setAnchorView has added it to
 * a parent.
 */
package ir.dalmelin.navad.OverwriteClass;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import ir.dalmelin.navad.R;

import java.util.Locale;

/**
 * The video screen's playback controls, laid over the bottom of its anchor: play/pause, the
 * position with a seek bar, the duration and a full-screen toggle, all acting on the player it is
 * given. Shown for a while, it hides again, taking the screen's toolbar and play button with it.
 */
public class VideoMediaController extends FrameLayout {

    /**
     * What the controls drive: the screen that plays the video.
     */
    public interface VideoPlayerControl {
        void start();

        void pause();

        int getDuration();

        int getCurrentPosition();

        void seekTo(int position);

        boolean isPlaying();

        int getBufferPercentage();

        boolean canPause();

        boolean canSeekBackward();

        boolean canSeekForward();

        boolean isFullScreen();

        void toggleFullScreen();
    }

    /**
     * Milliseconds the controls stay up after each interaction or a plain show().
     */
    private static final int DEFAULT_TIMEOUT = 3000;

    /**
     * These two views belong to the screen; hide() sets them GONE, but show() does not bring them
     * back.
     */
    private final View toolbar;
    private final ImageView playPauseButton;
    private final ImageButton pauseButton;
    private final SeekBar progress;
    private final TextView time;
    private final TextView duration;
    private final ImageButton fullscreenButton;
    private VideoPlayerControl player;
    /**
     * True between show and hide; updateProgress checks it, so a refresh already queued stops
     * after hide.
     */
    private boolean showing;

    private final Runnable hideLater = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    private final Runnable updateProgress = new Runnable() {
        @Override
        public void run() {
            // Reposts itself every 1000 ms for as long as the controls are showing.
            if (!showing) return;
            setProgress();
            postDelayed(this, 1000);
        }
    };

    public VideoMediaController(Context context, View toolbar, ImageView playPauseButton) {
        super(context);
        this.toolbar = toolbar;
        this.playPauseButton = playPauseButton;
        LayoutInflater.from(context).inflate(R.layout.media_controller, this, true);
        pauseButton = (ImageButton) findViewById(R.id.mediaControllerPause);
        progress = (SeekBar) findViewById(R.id.mediaControllerProgress);
        time = (TextView) findViewById(R.id.mediaControllerTime);
        duration = (TextView) findViewById(R.id.mediaControllerDuration);
        fullscreenButton = (ImageButton) findViewById(R.id.mediaControllerFullscreen);
        // Starts hidden and takes no space in the anchor until show().
        setVisibility(GONE);

        pauseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player == null) return;
                if (player.isPlaying()) {
                    // A playing video that cannot pause keeps playing; the icon is refreshed
                    // either way.
                    if (player.canPause()) player.pause();
                } else {
                    player.start();
                }
                updatePausePlay();
                show(DEFAULT_TIMEOUT);
            }
        });
        fullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player == null) return;
                player.toggleFullScreen();
                updateFullScreen();
                show(DEFAULT_TIMEOUT);
            }
        });
        progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                if (!fromUser || player == null) return;
                // The seek bar is read as thousandths of the duration: a value of 250 on a 200,000
                // ms video gives 50,000 ms. The long cast keeps duration × value from overflowing
                // int for videos longer than about 35 minutes.
                int position = (int) ((long) player.getDuration() * value / 1000L);
                // Seeks only in a direction the player allows, but the time label follows the drag
                // either way.
                if (position < player.getCurrentPosition() ? player.canSeekBackward() : player.canSeekForward())
                    player.seekTo(position);
                time.setText(format(position));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Keeps the controls up while the thumb is held; releasing it restarts the
                // countdown.
                removeCallbacks(hideLater);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                show(DEFAULT_TIMEOUT);
            }
        });
    }

    public void setMediaPlayer(VideoPlayerControl player) {
        this.player = player;
        updatePausePlay();
        updateFullScreen();
    }

    /**
     * Places the controls over the bottom of the anchor.
     */
    public void setAnchorView(ViewGroup anchor) {
        // A view can have only one parent, so any earlier parent is dropped first; calling this
        // again moves the controls.
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        anchor.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void show() {
        show(DEFAULT_TIMEOUT);
    }

    /**
     * Shows the controls for timeout ms (0: until hide is called).
     */
    public void show(int timeout) {
        showing = true;
        setVisibility(VISIBLE);
        updatePausePlay();
        updateFullScreen();
        // Removing before posting keeps a single refresh loop however often show is called.
        removeCallbacks(updateProgress);
        post(updateProgress);
        removeCallbacks(hideLater);
        // A negative timeout also leaves no hide scheduled.
        if (timeout > 0) postDelayed(hideLater, timeout);
    }

    public void hide() {
        showing = false;
        removeCallbacks(hideLater);
        removeCallbacks(updateProgress);
        setVisibility(GONE);
        if (toolbar != null) toolbar.setVisibility(GONE);
        if (playPauseButton != null) playPauseButton.setVisibility(GONE);
    }

    private void setProgress() {
        if (player == null) return;
        int position = player.getCurrentPosition();
        int length = player.getDuration();
        // A length of 0 leaves the bar where it was and avoids dividing by zero; 30,000 of 120,000
        // ms gives 250.
        if (length > 0) progress.setProgress((int) (1000L * position / length));
        // The buffer percentage is scaled to the same 0–1000 range, so 40% becomes 400.
        progress.setSecondaryProgress(player.getBufferPercentage() * 10);
        time.setText(format(position));
        duration.setText(format(length));
    }

    private void updatePausePlay() {
        if (player == null) return;
        pauseButton.setImageResource(player.isPlaying() ? R.drawable.pause : R.drawable.play);
    }

    private void updateFullScreen() {
        if (player == null) return;
        fullscreenButton.setImageResource(player.isFullScreen() ? R.drawable.ic_fullscreen_skrink : R.drawable.ic_fullscreen_expand);
    }

    /**
     * For example, 65,000 ms gives 01:05 and 3,725,000 ms gives 1:02:05. Locale.US keeps the
     * digits ASCII whatever the device locale.
     */
    private static String format(int millis) {
        int seconds = millis / 1000;
        return seconds >= 3600
                ? String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                : String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
