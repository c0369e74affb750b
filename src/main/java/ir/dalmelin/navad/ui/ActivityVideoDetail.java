/*
 * Plays one video from the intent's "videoUrl" on a SurfaceView and shows its details, tabs, and
 * download and share actions around it. The single MediaPlayer is created in onCreate, gets its
 * data source in the first onResume, and is prepared once the surface exists; onPrepared then
 * hands the activity itself to VideoMediaController as its VideoPlayerControl, so the controller
 * drives playback through start, pause, seekTo and the other overrides below. The play button
 * starts playback and keeps retrying until it takes effect. The orientation field is shared by
 * onConfigurationChanged, isFullScreen and toggleFullScreen to switch between full-screen and
 * normal layout.
 */
package ir.dalmelin.navad.UI;

import android.Manifest;
import android.animation.Animator;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.Listener.tab.TabPageSelectListener;
import ir.dalmelin.navad.UI.adapters.DetailPagerAdapter;
import ir.dalmelin.navad.OverwriteClass.VideoMediaController;
import ir.dalmelin.navad.data.video.VideoDetailLoader;
import ir.dalmelin.navad.event.builder.AnalyticsEventBuilder;
import ir.dalmelin.navad.utils.ActivityContext;
import ir.dalmelin.navad.utils.AppUtils;
import ir.dalmelin.navad.utils.SessionInfo;
import ir.dalmelin.navad.utils.download.DownloadHelper;

import java.io.IOException;

public class ActivityVideoDetail extends AppCompatActivity implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener, SurfaceHolder.Callback, View.OnClickListener, VideoMediaController.VideoPlayerControl {
    /**
     * Requested together with request code 1 when the download item is chosen;
     * onRequestPermissionsResult looks only at the first entry of the results.
     */
    private static String[] storagePermissions = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };
    /**
     * Either one is null when its intent extra is missing, until the loader fills it in.
     */
    public String videoUrl, videoTitle;
    public MediaPlayer mediaPlayer;
    private VideoMediaController mediaController;
    private SurfaceView surfaceView;
    private Toolbar toolbar;
    private ImageView playPauseButton;
    /**
     * Stays true until the play button has been pressed once; until then, tapping the video fades
     * in the button and toolbar but does not show the media controller.
     */
    private boolean firstPlayPending = true;
    private ProgressBar progressBar;
    /**
     * Starts true, so taps on the video are ignored until onInfo reports that rendering has
     * started or buffering has ended.
     */
    private boolean buffering = true;
    private DownloadHelper downloadHelper;
    /**
     * Holds a Configuration orientation value, or 0, which toggleFullScreen sets as a "not
     * portrait" marker until the next configuration change stores the real value.
     */
    private int orientation;
    private Bundle extras;
    /**
     * Assigned in onConfigurationChanged before enterFullscreen or exitFullscreen read the video
     * heights from it.
     */
    private SessionInfo configHelper;
    private View videoContainer;
    /**
     * The playback position in ms, saved by onPause. onPrepared seeks only when it is above 1, so
     * the initial 1 or a saved 0 plays from the start, while a saved 5000 resumes at 5 s.
     */
    private int savedPosition = 1;
    /**
     * Runs the play retries of onClick; onPause drops a pending one.
     */
    private final Handler retryHandler = new Handler();
    /**
     * Set by the first onResume. The player keeps the data source given then, so later resumes
     * leave it.
     */
    private boolean resumedOnce;

    /**
     * Enter full screen mode.
     */
    @TargetApi(16)
    private void enterFullscreen() {
        // Immersive mode hides both system bars until the user swipes from an edge.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE);
        // Takes the full-screen height from the config; the top padding is dropped because the
        // status bar is hidden.
        videoContainer.getLayoutParams().height = configHelper.getVideoHeight();
        videoContainer.setPadding(0, 0, 0, 0);

    }

    /**
     * Exit full screen mode.
     */
    private void exitFullscreen() {
        // The layout flags below still let content draw under the status bar, so the container is
        // padded by the status-bar height to keep the video below it.
        videoContainer.getLayoutParams().height = configHelper.getVideoHeight(true);
        videoContainer.setPadding(0, getStatusBarHeight(), 0, 0);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * Used to get the pixel value of the status-bar height
     */
    public int getStatusBarHeight() {
        int result = 0;
        // getIdentifier returns 0 when the platform has no such dimension, and in that case 0 is
        // returned as the height.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0)
            result = getResources().getDimensionPixelSize(resourceId);
        return result;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reloads the config before the fullscreen methods read video heights from it.
        configHelper = AppUtils.getConfig();
        // Kept in step with the device, so a rotation by hand also counts for isFullScreen.
        orientation = newConfig.orientation;

        // Any other orientation value leaves the layout as it is.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            enterFullscreen();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            exitFullscreen();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);

        videoUrl = getIntent().getStringExtra("videoUrl");
        videoTitle = getIntent().getStringExtra("title");

        AppUtils.setupActivity(this);
        AppUtils.init(this);
        // The loader receives the "id" extra, or 0 when it is missing; per the field comment
        // above, it can fill videoUrl and videoTitle later.
        VideoDetailLoader loader = new VideoDetailLoader(new ActivityContext(this));
        loader.load(getIntent().getIntExtra("id", 0));

        videoContainer = findViewById(R.id.activityVideoDetailVideoSurfaceContainer);

        // Seeds isFullScreen with the orientation the activity starts in.
        orientation = getResources().getConfiguration().orientation;
        downloadHelper = new DownloadHelper(this);
        toolbar = (Toolbar) findViewById(R.id.activityVideoDetailToolbar);
        AppUtils.setupToolbar(this, toolbar, null);

        playPauseButton = (ImageView) findViewById(R.id.activityVideoDetailPPBtn);
        if (playPauseButton != null)
            playPauseButton.setOnClickListener(this);

        progressBar = (ProgressBar) findViewById(R.id.activityVideoDetailProgressBar);

        surfaceView = (SurfaceView) findViewById(R.id.activityVideoDetailVideoSurface);
        if (surfaceView != null) {
            surfaceView.setOnClickListener(this);
            // Registering the callback is what leads to surfaceCreated, where preparation begins.
            surfaceView.getHolder().addCallback(this);
        }
        // One player for the life of the activity, released in onDestroy. The data source is set
        // in onResume and prepareAsync runs in surfaceCreated.
        mediaPlayer = new MediaPlayer();
        // The controller is given the toolbar and play button so it can work on them alongside its
        // own controls.
        mediaController = new VideoMediaController(this, toolbar, playPauseButton);
        extras = getIntent().getExtras();

        TextView title = (TextView) findViewById(R.id.activityVideoDetailTitle);
        // setupTabs sets the title and date views again from the same extras.
        if (title != null && extras.getString("title") != null)
            title.setText(extras.getString("title"));

        TextView publishDate = (TextView) findViewById(R.id.activityVideoDetailDate);
        if (publishDate != null && extras.getString("publishDate") != null)
            publishDate.setText(extras.getString("publishDate"));

        View fab = findViewById(R.id.floatingActionButton);
        if (fab != null)
            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends a "video" event with the "id" extra, or 0 when it is missing, and the
                    // title extra.
                    new AnalyticsEventBuilder(ActivityVideoDetail.this)
                            .setType("video")
                            .setId(extras.getInt("id", 0))
                            .setTitle(extras.getString("title"))
                            .send();
                }
            });
        setupTabs();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_video, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onPause() {
        // The position is read before pausing so that onPrepared can seek back to it. Pending play
        // retries are dropped so they cannot restart playback while the screen is paused.
        savedPosition = mediaPlayer.getCurrentPosition();
        mediaPlayer.pause();
        retryHandler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Ends the player for good; no player method can be used after this.
        mediaPlayer.release();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_download:
                try {
                    // Only write permission is checked here. If it is missing, the download starts
                    // from onRequestPermissionsResult after the user grants it, not on this tap.
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, storagePermissions, 1);
                    } else if (videoUrl != null && !videoUrl.equals(""))
                        downloadHelper.download(videoUrl, downloadHelper.getValue("title"));
                } catch (Exception e) {
                    // Any failure is only printed, and the menu handling continues to the super
                    // call.
                    e.printStackTrace();
                }
                break;
            case R.id.menu_share:
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, downloadHelper.getValue("title"));
                // The shared text is the title, two empty lines, then the link, for example
                // "Title\n\n\nhttp-link".
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, downloadHelper.getValue("title") +
                        "\n\n\n" + downloadHelper.getValue("link"));
                startActivity(Intent.createChooser(sharingIntent, downloadHelper.getValue("title")));
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupTabs() {
        // Status-bar colouring needs API 21; on older devices this step is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.tabLayout));
        }
        Bundle extras = getIntent().getExtras();

        TextView title = (TextView) findViewById(R.id.activityVideoDetailTitle);
        if (title != null)
            title.setText(extras.getString("title"));

        TextView date = (TextView) findViewById(R.id.activityVideoDetailDate);
        if (date != null)
            date.setText(extras.getString("publishDate", ""));

        TextView viewCount = (TextView) findViewById(R.id.activityVideoDetailView);
        if (viewCount != null)
            viewCount.setText(extras.getString("viewCount", ""));

        DetailPagerAdapter detailPagerAdapter = new DetailPagerAdapter(getSupportFragmentManager(), this);
        ViewPager viewPager = (ViewPager) findViewById(R.id.frameVideoDetailViewPager);
        // Without a pager the method returns before any tab layout is set up.
        if (viewPager == null)
            return;
        viewPager.setAdapter(detailPagerAdapter);
        viewPager.setOffscreenPageLimit(1); // Prevent unloading of faraway tabs
        TabLayout tabLayout = (TabLayout) findViewById(R.id.frameVideoDetailTabLayout);

        if (tabLayout == null)
            return;
        tabLayout.setSaveEnabled(true);
        tabLayout.setupWithViewPager(viewPager);
        AppUtils.setupTabLayout(tabLayout, this);
        // Set after setupWithViewPager, so this listener is the one that receives tab selections.
        tabLayout.setOnTabSelectedListener(new TabPageSelectListener(viewPager, this));
    }

    @Override
    protected void onResume() {
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // MediaPlayer accepts setDataSource only in its idle state, hence the once-only guard.
            // With a null URL no source or prepared listener is set, and the later prepareAsync
            // fails inside surfaceCreated's catch.
            if (videoUrl != null && !resumedOnce) {
                mediaPlayer.setDataSource(this, Uri.parse(videoUrl));
                mediaPlayer.setOnPreparedListener(this);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        resumedOnce = true;
        // Playback is paused on every onPause, so the button returns to its play icon.
        playPauseButton.setImageResource(R.drawable.play);
        super.onResume();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        try {
            mediaPlayer.setDisplay(surfaceHolder);
            // Preparation runs in the background, and its result arrives in onPrepared, which is
            // registered in onResume.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        try {
            // Done preparing, hide loading indicator
            progressBar.setVisibility(View.GONE);

            // Intialize the MediaController, link it to the MediaPlayer
            mediaController.setMediaPlayer(this);
            mediaController.setAnchorView((FrameLayout) findViewById(R.id.activityVideoDetailVideoSurfaceContainer));
            playPauseButton.setVisibility(View.VISIBLE);

            // Seeking here shows the progress bar again until onSeekComplete hides it.
            if (savedPosition > 1)
                seekTo(savedPosition);

            // These listeners are attached only after a successful preparation.
            mediaPlayer.setOnSeekCompleteListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnInfoListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets the controller offer pause and seeking in both directions at all times.
     */
    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getBufferPercentage() {
        // Always 0, so the controller is never given any buffered share.
        return 0;
    }

    @Override
    public int getCurrentPosition() {
        // Returns 0 when the player throws, for example once it has been released.
        int retVal = 0;
        try {
            retVal = mediaPlayer.getCurrentPosition();
        } catch (Exception e) {
        }
        return retVal;
    }

    @Override
    public int getDuration() {
        int retVal = 0;
        try {
            retVal = mediaPlayer.getDuration();
        } catch (Exception e) {
        }
        return retVal;
    }

    @Override
    public boolean isPlaying() {
        try {
            // A failing player is reported as not playing.
            return mediaPlayer.isPlaying();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void pause() {
        try {
            mediaPlayer.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void seekTo(int position) {
        try {
            mediaPlayer.seekTo(position);
            // The progress bar covers the seek and is hidden by onSeekComplete.
            progressBar.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void start() {
        try {
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isFullScreen() {
        // Landscape and the 0 marker both count as full screen.
        return (orientation != Configuration.ORIENTATION_PORTRAIT);
    }

    @Override
    public void toggleFullScreen() {
        // The field is updated right away so that a second toggle before the configuration change
        // arrives goes the other way; onConfigurationChanged later applies the layout.
        if (isFullScreen()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            this.orientation = Configuration.ORIENTATION_PORTRAIT;
        } else {
            orientation = 0;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public void onBackPressed() {
        // Stops playback before closing, then opens ActivityIndex when ActivityIndex.isRunning is
        // false, so back leads to the index screen.
        mediaPlayer.stop();
        finish();
        if (!ActivityIndex.isRunning)
            startActivity(new Intent(ActivityVideoDetail.this, ActivityIndex.class));
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        try {
            // Hides the controller and shows the play icon so a tap can play the video again.
            mediaController.hide();
            playPauseButton.setImageResource(R.drawable.play);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int event, int extra) {
        // Rendering start and buffering end hide the spinner and allow surface taps; buffering
        // start shows it again. Returning false marks the event as not handled here.
        if (MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START == event) {
            // Done preparing, hide loading indicator
            progressBar.setVisibility(View.GONE);
            buffering = false;
        }
        if (android.media.MediaPlayer.MEDIA_INFO_BUFFERING_START == event) {
            progressBar.setVisibility(View.VISIBLE);
            buffering = true;
        }
        if (MediaPlayer.MEDIA_INFO_BUFFERING_END == event) {
            progressBar.setVisibility(View.GONE);
            buffering = false;
        }
        return false;
    }

    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // A second pause after onPause; any exception from the player is only printed.
            mediaPlayer.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(final View view) {
        try {
            switch (view.getId()) {
                case R.id.activityVideoDetailVideoSurface:
                    // While buffering, taps on the video do nothing.
                    if (!buffering) {
                        // Both the button and the toolbar fade to full opacity over 110 ms and
                        // become visible as the fade starts.
                        playPauseButton.animate().alpha(1).setDuration(110).setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {
                                playPauseButton.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {
                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {

                            }
                        }).start();

                        toolbar.animate().alpha(1).setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {
                                toolbar.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {
                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {
                            }
                        }).setDuration(110)
                                .start();

                        if (!firstPlayPending)
                            mediaController.show();
                    }
                    break;
                case R.id.activityVideoDetailPPBtn:
                    // The hint image is hidden on the first press of the play button and stays
                    // hidden afterwards.
                    View tooltip = findViewById(R.id.activityVideoDetailImage);
                    if (tooltip != null)
                        tooltip.setVisibility(View.GONE);

                    if (isPlaying()) {
                        mediaPlayer.pause();
                        playPauseButton.setImageResource(R.drawable.play);
                    } else {
                        mediaPlayer.start();
                        // start() may not take effect at once. Every 1000 ms this calls onClick
                        // again, which calls start() and posts another check. The loop ends when
                        // isPlaying is true or the screen pauses.
                        if (!mediaPlayer.isPlaying()) {
                            progressBar.setVisibility(View.VISIBLE);
                            // Retry until playback actually starts
                            retryHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!mediaPlayer.isPlaying())
                                        onClick(view);
                                    else
                                        progressBar.setVisibility(View.GONE);
                                }
                            }, 1000);
                        }
                        // Set even if playback has not started yet, so later taps on the video
                        // show the controller.
                        firstPlayPending = false;
                        playPauseButton.setImageResource(R.drawable.pause);
                        // Shows the controller for 2000 ms after a play press.
                        mediaController.show(2000);
                    }
                    break;
            }
        } catch (Exception e) {
            // A failure in either branch is printed and the click is otherwise ignored.
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // An empty result array, as after a cancelled request, does nothing. Here the download
        // uses videoTitle instead of the helper's title value.
        if (grantResults.length > 0) if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (videoUrl != null && !videoUrl.equals(""))
                downloadHelper.download(videoUrl, videoTitle);
        }
    }
}
