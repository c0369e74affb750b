/*
 * Robolectric tests for the full-screen image pager. Each test opens it with a JSON list of image
 * addresses and a start position, then checks the pages, the fade-and-shrink effect during a drag,
 * and the download request. `open` puts the list and position into the intent extras "list" and
 * "position". It drives the activity through create, start and resume so that its views are laid
 * out before any assertion.
 */
package ir.dalmelin.navad.UI;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import ir.dalmelin.navad.AppTestCase;
import ir.dalmelin.navad.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

public class LandscapeImageViewTest extends AppTestCase {

    /**
     * The shadow records each request handed to the download manager, so the tests read requests
     * back by index or count and nothing is really downloaded.
     */
    private final ShadowDownloadManager downloads = shadowOf((DownloadManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));

    private ActivityLandscapeImageView open(String list, int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityLandscapeImageView.class)
                .putExtra("list", list).putExtra("position", position);
        return Robolectric.buildActivity(ActivityLandscapeImageView.class, intent).setup().get();
    }

    @Test
    public void pagesThroughTheImagesFromThePositionGivenAndSavesTheShownOne() {
        String image = server.url() + "/img/photo-";
        // Position 1 selects the second of the three images, photo-2.jpg.
        ActivityLandscapeImageView activity = open("[{\"address\":\"" + image + "1.jpg\"},{\"address\":\"" + image
                + "2.jpg\"},{\"address\":\"" + image + "3.jpg\"}]", 1);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.activityLandscapeViewPager);
        assertEquals(1, pager.getCurrentItem());
        // The indicator holds one child per image, so three addresses give three children.
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.indicator)).getChildCount());
        // Image loading is asynchronous, so the test waits until the stub server has been asked
        // for the image at position 1.
        waitFor(() -> server.requests().contains("GET /img/photo-2.jpg"));

        // Half way to the next image, it lies behind the shown one, half faded in and shrunk.
        pager.beginFakeDrag();
        // A negative offset of half the width drags halfway toward the next page, so the page
        // transformer sees the next page at progress 0.5.
        pager.fakeDragBy(-pager.getWidth() / 2f);
        View next = pager.getChildAt(0); // the rightmost page
        // Child order in the pager does not follow page position, so the test picks the child
        // lying furthest right, which is the incoming page.
        for (int i = 1; i < pager.getChildCount(); i++) if (pager.getChildAt(i).getLeft() > next.getLeft()) next = pager.getChildAt(i);
        assertEquals(0.5f, next.getAlpha(), 0.01f);
        assertEquals(0.875f, next.getScaleX(), 0.01f);
        // The incoming page has slid in only half a width. A translation of minus half a width
        // puts it back at the pager's edge, under the shown page.
        assertEquals(-pager.getWidth() / 2f, next.getTranslationX(), 1f);
        // The fake drag must end before `setCurrentItem`, or the pager would still be in its
        // dragging state.
        pager.endFakeDrag();

        pager.setCurrentItem(2);
        activity.findViewById(R.id.download).performClick();
        // The download takes the address of the current item, so position 2 yields photo-3.jpg.
        assertEquals(image + "3.jpg", shadowOf(downloads.getRequest(0)).getUri().toString());
    }

    @Test
    public void aBadListShowsNoPagesAndSavesNothing() {
        // The list extra is not JSON at all.
        ActivityLandscapeImageView activity = open("not a list", 0);
        // Unparseable input leaves the adapter with zero pages rather than failing.
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.activityLandscapeViewPager)).getAdapter().getCount());
        activity.findViewById(R.id.download).performClick();
        // With no page shown, the download button enqueues nothing.
        assertEquals(0, downloads.getRequestCount());
    }
}
