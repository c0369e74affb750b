/*
 * Opens the full-screen image screen with an image address on the test server. It checks that the
 * image is fetched and set on the view, that the view uses the MATRIX scale type, and that the
 * screen's attacher is bound to that same view.
 */
package ir.dalmelin.navad.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;

import ir.dalmelin.navad.AppTestCase;
import ir.dalmelin.navad.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class DeepImageViewTest extends AppTestCase {

    @Test
    public void linkedImageIsLoadedIntoTheZoomableView() {
        String address = server.url() + "/img/shared.jpg";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDeepImageView.class).putExtra("address", address);
        ActivityDeepImageView activity = Robolectric.buildActivity(ActivityDeepImageView.class, intent).setup().get();

        ImageView image = (ImageView) activity.findViewById(R.id.imageViewer);
        // The drawable is set only once loading finishes, so the request and scale checks come
        // after this wait.
        waitFor(() -> image.getDrawable() != null);
        assertTrue(server.requests().contains("GET /img/shared.jpg"));
        assertEquals(ImageView.ScaleType.MATRIX, image.getScaleType());
        assertEquals(image, activity.attacher.getImageView());
    }
}
