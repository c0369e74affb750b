/*
 * Plays a live HLS stream in an ExoPlayer view, inside the shared screen frame with toolbar,
 * bottom bar and drawer. onCreate injects the toolbar and bottom-bar helpers, binds the views,
 * sets up the frame, logs an analytics event and then calls initPlayer, which builds the player
 * and starts it. Fullscreen follows the screen orientation: the fullscreen button and the back key
 * only request an orientation, and onConfigurationChanged then moves playerView between
 * mainMediaFrame and fullLayout. mExoPlayerFullscreen records which container holds the player,
 * and onDestroy unbinds the views and releases the player.
 */
package ir.dalmelin.navad.ui.activities.tv;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Util;
import com.google.firebase.analytics.FirebaseAnalytics;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.constants.AppConstants;
import ir.dalmelin.navad.ui.base.BaseActivity;
import ir.dalmelin.navad.ui.listener.CustomBottomBar;
import ir.dalmelin.navad.ui.listener.CustomToolbar;

import javax.inject.Inject;

public class TVActivity extends BaseActivity implements TVMvpView {
    private Unbinder unbinder;
    /**
     * True only while playerView sits in fullLayout; only openFullscreenDialog and
     * closeFullscreenDialog change it, and the back key and the fullscreen button read it.
     */
    private boolean mExoPlayerFullscreen = false;
    /**
     * Looked up inside the player view's control layout by initFullscreenButton, so both stay null
     * until initPlayer runs.
     */
    private FrameLayout mFullScreenButton;
    private ImageView mFullScreenIcon;
    /**
     * Created in initPlayer and stopped and released in onDestroy, so onDestroy expects initPlayer
     * to have run.
     */
    private SimpleExoPlayer mPlayer;
    private MediaSource mVideoSource;

    @Inject
    CustomToolbar customToolbar;

    @Inject
    CustomBottomBar customBottomBar;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.bottombar)
    LinearLayout bottombar;

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;

    @BindView(R.id.exoplayer)
    PlayerView playerView;

    @BindView(R.id.main_media_frame)
    FrameLayout mainMediaFrame;

    @BindView(R.id.fullLayout)
    RelativeLayout fullLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because the binding searches the
        // window's decor view for the ids.
        setContentView(R.layout.activity_main);

        applicationComponent().inject(this);
        addBaseLayout(R.layout.layout_tv);
        // Binding comes after addBaseLayout so that the ids from layout_tv are present; a missing
        // id or a wrong view type throws here.
        unbinder = ButterKnife.bind(this);
        changeStatusBar(AppConstants.StatusBarHandler.NO_LIMIT);
        customToolbar.initToolbar(this, toolbar, CustomToolbar.ToolbarMode.HOME);
        customBottomBar.init(this,bottombar, CustomBottomBar.Mode.TV);
        initDrawerLayout(drawerLayout, 3);

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "ACTIVITY_TV");
        getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        customToolbar.setTitle(getResources().getString(R.string.bottombar_tv));

        // Runs last because initPlayer uses the bound playerView and the control views inside it.
        initPlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // The player is stopped and then released, which frees its decoders and network loading
        // when the activity goes away.
        mPlayer.stop();
        mPlayer.release();
    }

    @Override
    public void onToolbarRightButtonClick() {
        drawerHandler();
    }

    @Override
    public void onBackPressed() {
        // In fullscreen, back leaves the activity open and only asks for portrait; the resulting
        // configuration change calls closeFullscreenDialog, which clears the flag, so a second
        // back press exits.
        if (mExoPlayerFullscreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape moves the player into fullLayout and portrait moves it back; any other
        // orientation value leaves the layout as it is.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            openFullscreenDialog();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            closeFullscreenDialog();
        }
    }

    private void openFullscreenDialog() {
        ((ViewGroup) playerView.getParent()).removeView(playerView);
        fullLayout.addView(playerView);
        fullLayout.setVisibility(View.VISIBLE);
        mFullScreenIcon.setImageDrawable(ContextCompat.getDrawable(TVActivity.this, R.drawable.ic_fullscreen_skrink));
        mExoPlayerFullscreen = true;
    }

    private void closeFullscreenDialog() {
        ((ViewGroup) playerView.getParent()).removeView(playerView);
        mainMediaFrame.addView(playerView);
        fullLayout.setVisibility(View.GONE);
        mFullScreenIcon.setImageDrawable(ContextCompat.getDrawable(TVActivity.this, R.drawable.ic_fullscreen_expand));
        mExoPlayerFullscreen = false;
    }

    private void initFullscreenButton() {

        // Both ids are looked up in the player view's control layout; if they are absent,
        // mFullScreenButton is null and the next line throws.
        mFullScreenIcon = playerView.findViewById(R.id.exo_fullscreen_icon);
        mFullScreenButton = playerView.findViewById(R.id.exo_fullscreen_button);
        mFullScreenButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The click does not move the view itself: it requests reverse landscape or
                // portrait, and the configuration change that follows does the move through
                // onConfigurationChanged.
                if (!mExoPlayerFullscreen){
                    TVActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                }
                else{
                    TVActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });
    }

    private void initPlayer(){

        initFullscreenButton();

        // One bandwidth meter is shared. It feeds the adaptive track selector, and it is cast to
        // TransferListener for the data source, so download measurements from the stream drive the
        // choice of quality.
        BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        TrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory(bandwidthMeter);

        TrackSelector trackSelector =
                new DefaultTrackSelector(videoTrackSelectionFactory);


        mPlayer = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
        playerView.setPlayer(mPlayer);

        // The HTTP user agent is built from the app name string by ExoPlayer's Util.getUserAgent.
        String userAgent = Util.getUserAgent(this, getResources().getString(R.string.app_name));
        DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(this, userAgent, (TransferListener) bandwidthMeter);

        // The HLS source reads the fixed playlist URL through the data source factory that reports
        // to the shared meter.
        mVideoSource = new HlsMediaSource.Factory(defaultDataSourceFactory)
                .createMediaSource(Uri.parse("http://live-stream.example/channel/channel.m3u8"));

        // Playback begins as soon as enough of the stream has buffered, because play-when-ready is
        // set right after prepare.
        mPlayer.prepare(mVideoSource);
        mPlayer.setPlayWhenReady(true);
    }
}
