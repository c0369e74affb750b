// Stand-in for ExoPlayer 2: a bandwidth meter that measures nothing.
package com.google.android.exoplayer2.upstream;

public class DefaultBandwidthMeter implements BandwidthMeter, TransferListener {
}
