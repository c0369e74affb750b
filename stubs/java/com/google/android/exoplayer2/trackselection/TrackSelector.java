// Stand-in for ExoPlayer 2: track selectors select nothing; this only names the type.
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
