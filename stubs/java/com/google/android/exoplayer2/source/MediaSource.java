// Stand-in for ExoPlayer 2: a media source is only a description of what to play.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
