// Stand-in for ExoPlayer 2: nothing is measured; this only names the type.
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
}
