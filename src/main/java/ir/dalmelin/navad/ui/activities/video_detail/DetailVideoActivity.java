/*
 * Shows one video's details and plays it. onCreate injects dependencies, binds views, sets up the
 * toolbar, drawer and loading views, reads the video id from the launching intent and asks the
 * presenter to load it. The presenter answers through initVideo, noNetwork, nullResponse or
 * errorResponse. initVideo fills the title, excerpt, view count, date, time and tags, then builds
 * an ExoPlayer for the video address. Fullscreen is driven by orientation: the player's fullscreen
 * button and the back key only request an orientation, and onConfigurationChanged moves the player
 * view between the inline frame and the fullscreen layout.
 */
package ir.dalmelin.navad.ui.activities.video_detail;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.firebase.analytics.FirebaseAnalytics;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.constants.AppConstants;
import ir.dalmelin.navad.data.model.Video;
import ir.dalmelin.navad.ui.base.BaseActivity;
import ir.dalmelin.navad.ui.customview.PersianBoldTextView;
import ir.dalmelin.navad.ui.customview.PersianTextView;
import ir.dalmelin.navad.ui.listener.CustomToolbar;
import ir.dalmelin.navad.utils.PersianUtil;

import javax.inject.Inject;

import me.gujun.android.taggroup.TagGroup;

public class DetailVideoActivity extends BaseActivity implements DetailVideoMvpView {

    /**
     * Set by applicationComponent().inject in onCreate, as is customToolbar; both are null before
     * that call.
     */
    @Inject
    DetailVideoPresenter presenter;
    @Inject
    CustomToolbar customToolbar;

    //ButterKnife Views
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.error_handling_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.detailLayout)
    LinearLayout detailLayout;
    @BindView(R.id.main_media_frame)
    FrameLayout mainMediaFrame;
    @BindView(R.id.fullLayout)
    RelativeLayout fullLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.title)
    PersianBoldTextView title;
    @BindView(R.id.body)
    PersianTextView body;
    @BindView(R.id.tagGroup)
    TagGroup tagGroup;
    @BindView(R.id.exoplayer)
    PlayerView playerView;
    /**
     * The id order fixes the indices used in initVideo: videoDetail[0] is the view count, [1] the
     * hour and [2] the date.
     */
    @BindViews({R.id.viewCount, R.id.hour, R.id.date})
    PersianTextView[] videoDetail;

    /**
     * Returned by ButterKnife.bind; calling unbind in onDestroy sets every bound view field back
     * to null.
     */
    private Unbinder unbinder;
    /**
     * Found inside playerView by initFullscreenButton, which runs only from initPlayer, so a null
     * icon means the player was never set up.
     */
    private ImageView mFullScreenIcon;
    private FrameLayout mFullScreenButton;

    /**
     * Both are created by initPlayer, which runs only once a video with a non-empty address has
     * arrived; until then mPlayer is null, hence the check in onDestroy.
     */
    private MediaSource mVideoSource;
    private SimpleExoPlayer mPlayer ;

    /**
     * Defaults to 0 when the intent carries no INTEGER_KEY extra, and that 0 is passed to the
     * presenter unchanged.
     */
    private int video_id;
    /**
     * Null until initVideo runs; the share button returns early while it is null.
     */
    private Video mVideo;

    /**
     * True only while playerView sits inside fullLayout; openFullscreenDialog sets it and
     * closeFullscreenDialog clears it.
     */
    private boolean mExoPlayerFullscreen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The detail layout is added after the main content view and before binding, because
        // ButterKnife looks views up by id in the window and throws for any required id it cannot
        // find.
        addBaseLayout(R.layout.layout_video_detail);
        applicationComponent().inject(this);

        unbinder = ButterKnife.bind(this);
        // Attached before startApi so that presenter callbacks already find a view to report to.
        presenter.attachView(this);

        changeStatusBar(AppConstants.StatusBarHandler.NO_LIMIT);
        customToolbar.initToolbar(this,toolbar,CustomToolbar.ToolbarMode.VIDEO_DETAIL);
        initDrawerLayout(drawerLayout,-1);
        initLoadingView(this,errorLayout,detailLayout);

        video_id = getIntent().getIntExtra(AppConstants.INTEGER_KEY,0);

        // Start Api Call
        startApi();

        // Firebase Analytics
        Bundle bundle = new Bundle();
        // Logged once per creation, so a recreated activity logs the event again.
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "ACTIVITY_VIDEO_DETAIL");
        getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // mFullScreenIcon is set in initFullscreenButton: there is no player to move before
        // initPlayer has run.
        if (mFullScreenIcon == null) return;

        // Moves the player into the fullscreen layout in landscape and back in portrait
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            openFullscreenDialog();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            closeFullscreenDialog();
        }
    }

    @Override
    public void onBackPressed() {
        // In fullscreen, back only asks for portrait; the resulting configuration change calls
        // closeFullscreenDialog, so a second back press leaves the screen.
        if (mExoPlayerFullscreen) {
            // Sets landscape back to portrait
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Detaching from the presenter matters because its network callbacks can still arrive
        // after the activity is gone; each one checks getMvpView before touching the view.
        presenter.detachView();
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
        }
    }

    /**
     * The click never moves the view itself. It requests an orientation, and
     * onConfigurationChanged does the move. For example, when not fullscreen, a click requests
     * reverse landscape, and the landscape change then calls openFullscreenDialog.
     */
    private void initFullscreenButton() {

        mFullScreenIcon = playerView.findViewById(R.id.exo_fullscreen_icon);
        mFullScreenButton = playerView.findViewById(R.id.exo_fullscreen_button);
        mFullScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mExoPlayerFullscreen) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });
    }

    /**
     * Requires mVideo to be set with a non-empty video address. One bandwidth meter is shared by
     * the track selector and the data source factory, so bandwidth measured while loading feeds
     * the adaptive track choice. Playback starts as soon as the source is ready because
     * playWhenReady is set to true.
     */
    private void initPlayer() {
        // Runs first so that mFullScreenIcon is non-null before any configuration change can reach
        // openFullscreenDialog or closeFullscreenDialog.
        initFullscreenButton();

        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        TrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory(bandwidthMeter);
        TrackSelector trackSelector =
                new DefaultTrackSelector(videoTrackSelectionFactory);

        mPlayer = ExoPlayerFactory.newSimpleInstance(this, trackSelector);

        playerView.setPlayer(mPlayer);

        // The HTTP user agent is built from the app_name string resource.
        DefaultDataSourceFactory dataSourceFactory = new  DefaultDataSourceFactory(this,
                Util.getUserAgent(this,getResources().getString(R.string.app_name)),
                bandwidthMeter);

        // The video address string is parsed as a URI and loaded as a single progressive media
        // file through ExtractorMediaSource.
        mVideoSource = new ExtractorMediaSource.Factory(dataSourceFactory)
                .createMediaSource(Uri.parse(mVideo.getVideo()));

        mPlayer.prepare(mVideoSource);
        mPlayer.setPlayWhenReady(true);
    }

    /**
     * An Android view can have only one parent, so playerView is removed from its current parent
     * before it is added to fullLayout; adding it without removing it first would throw
     * IllegalStateException.
     */
    private void openFullscreenDialog() {

        ((ViewGroup) playerView.getParent()).removeView(playerView);
        fullLayout.addView(playerView);
        fullLayout.setVisibility(View.VISIBLE);
        mFullScreenIcon.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_fullscreen_skrink));
        mExoPlayerFullscreen = true;
    }

    /**
     * Mirrors openFullscreenDialog. The player goes back into mainMediaFrame, and fullLayout is
     * hidden again.
     */
    private void closeFullscreenDialog() {
        ((ViewGroup) playerView.getParent()).removeView(playerView);
        mainMediaFrame.addView(playerView);
        fullLayout.setVisibility(View.GONE);
        mFullScreenIcon.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_fullscreen_expand));
        mExoPlayerFullscreen = false;
    }

    @Override
    public void onToolbarFirstButtonClick() {
        if (mVideo == null) return;

        // The shared text is the title, the page url and a fixed sign-off, separated by one and
        // then three line breaks; the chooser is titled with the video title.
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, mVideo.getTitle());
        sharingIntent.putExtra(Intent.EXTRA_TEXT, mVideo.getTitle() + "\n" + mVideo.getUrl() + "\n\n\n" + "@TvNavad");
        startActivity(Intent.createChooser(sharingIntent,mVideo.getTitle()));
    }

    @Override
    public void onToolbarRightButtonClick() {
        onBackPressed();
    }

    @Override
    public void startApi() {
        baseStartApi();
        // Uses whatever id onCreate read, including the default 0.
        presenter.getVideo(video_id);
    }

    @Override
    public void initVideo(Video video) {
        // Stored first because the share button and the tag click listener read mVideo later.
        mVideo = video;

        baseInit();
        if (mVideo.getPublishedAt() != null ) {
            // The published value is split at spaces. For a value of the form "<day> <clock>",
            // time[0] goes to the date view videoDetail[2] and time[1] to the hour view
            // videoDetail[1], both with digits turned into Persian digits.
            String[] time = mVideo.getPublishedAt().split(" ");
            videoDetail[2].setText(PersianUtil.changeNumberToPersian(time[0]));
            videoDetail[1].setText(PersianUtil.changeNumberToPersian(time[1]));
        }
        // The int count becomes a string by concatenation with "", so that its digits can be
        // converted in the same way.
        videoDetail[0].setText(PersianUtil.changeNumberToPersian(mVideo.getViewCount() + ""));

        title.setText(mVideo.getTitle());

        // When hasValue returns false for the excerpt, the body view is hidden rather than shown
        // blank.
        if (!PersianUtil.hasValue(mVideo.getExcerpt())){
            body.setVisibility(View.GONE);
        } else {
            body.setText(mVideo.getExcerpt());
        }

        // Tags are set only when the list is non-empty; otherwise the tag group stays as it was
        // inflated.
        if (mVideo.getTagList().size() > 0) {
            tagGroup.setTags(mVideo.getTagTitles());

            tagGroup.setOnTagClickListener(new TagGroup.OnTagClickListener() {
                @Override
                public void onTagClick(String tag) {
                    mVideo.getTagID(tag);
                }
            });
        }

        // initPlayer runs only when hasValue returns true for the video address, the same test
        // the presenter applies before calling initVideo.
        if (PersianUtil.hasValue(mVideo.getVideo())) {
            initPlayer();
        }
    }

    @Override
    public void initViewPager() {
    }

    @Override
    public void noNetwork() {
        baseNoNetwork();
    }

    @Override
    public void nullResponse() {
        baseNullResponse();
    }

    @Override
    public void errorResponse() {
        baseErrorResponse();
    }
}
