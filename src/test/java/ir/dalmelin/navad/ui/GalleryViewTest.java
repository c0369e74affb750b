/*
 * Opens a gallery's image pager by its int id. It checks that the four images load from the test
 * server and that the download button queues the current page's image with the system
 * DownloadManager and shows a toast. An unknown gallery shows the error text, and the button then
 * queues nothing.
 */
package ir.dalmelin.navad.UI;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import ir.dalmelin.navad.AppTestCase;
import ir.dalmelin.navad.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

public class GalleryViewTest extends AppTestCase {

    /**
     * The DownloadManager shadow records each enqueued request, so the tests can count and read
     * requests without a real download.
     */
    private final ShadowDownloadManager downloads = shadowOf((DownloadManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));

    /** As a gallery row (or a /gallery/{id} link) opens it. */
    private ActivityGalleryView open(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityGalleryView.class).putExtra("id", id);
        return Robolectric.buildActivity(ActivityGalleryView.class, intent).setup().get();
    }

    @Test
    public void showsTheGallerysImagesAndSavesTheCurrentOne() {
        ActivityGalleryView activity = open(3);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.activityGalleryViewViewPager);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(4, pager.getAdapter().getCount());
        waitFor(() -> server.requests().contains("GET /img/gallery-3-1.jpg"));

        // Page index 2 is the third image, so the queued address must end in gallery-3-3.jpg; the
        // first image, gallery-3-1.jpg, is the one requested on opening.
        pager.setCurrentItem(2);
        activity.findViewById(R.id.download).performClick();
        assertEquals(1, downloads.getRequestCount());
        assertEquals(server.url() + "/img/gallery-3-3.jpg", shadowOf(downloads.getRequest(0)).getUri().toString());
        assertEquals(activity.getString(R.string.gallery_download_started), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownGalleryEndsInTheErrorMessageAndSavesNothing() {
        ActivityGalleryView activity = open(99);
        TextView alarm = (TextView) activity.findViewById(R.id.alarmText);
        waitFor(() -> alarm.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.errorResponseText), alarm.getText().toString());
        // With no images loaded, a click on the button must leave the request count at zero.
        activity.findViewById(R.id.download).performClick();
        assertEquals(0, downloads.getRequestCount());
    }
}
