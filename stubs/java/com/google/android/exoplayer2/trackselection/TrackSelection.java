// Stand-in for ExoPlayer 2: track selection is not done; this only names the type.
package com.google.android.exoplayer2.trackselection;

public interface TrackSelection {
    interface Factory {
    }
}
