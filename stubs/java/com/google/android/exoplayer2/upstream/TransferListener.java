// Stand-in for ExoPlayer 2: no transfers happen; this only names the type.
package com.google.android.exoplayer2.upstream;

public interface TransferListener {
}
