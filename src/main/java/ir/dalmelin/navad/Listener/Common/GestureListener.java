package ir.dalmelin.navad.Listener.Common;

import android.view.GestureDetector;

/**
 * The gesture and double-tap listener of the full-screen image viewer's detector; it consumes no
 * gesture, so the viewer's default touch handling runs as well.
 */
public class GestureListener extends GestureDetector.SimpleOnGestureListener {
}
