// Stand-in for ExoPlayer 2: a player that renders nothing but keeps what it was told
// (the prepared source, play-when-ready, stopped and released).
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

public class SimpleExoPlayer {
    private MediaSource mediaSource;
    private boolean playWhenReady;
    private boolean released;

    SimpleExoPlayer() {
    }

    public void prepare(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    /** Stopping drops the prepared source, as the real player goes idle. */
    public void stop() {
        mediaSource = null;
    }

    public void release() {
        mediaSource = null;
        released = true;
    }

    /** The source last prepared and not yet stopped, or null. */
    public MediaSource getMediaSource() {
        return mediaSource;
    }

    public boolean isReleased() {
        return released;
    }
}
