/*
 * Opens a gallery category's list using the id and title extras and checks how it loads from the
 * test server. The first page has ten galleries, newest first, and scrolling to the end fetches
 * one more page with offset 10. Offline, the screen shows a retry button, and an unknown category
 * ends in an error message. Checks read either the list adapter's item count or the alarm text
 * view.
 */
package ir.dalmelin.navad.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import ir.dalmelin.navad.AppTestCase;
import ir.dalmelin.navad.R;
import ir.dalmelin.navad.model.gallery.GalleryState;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class GalleryListTest extends AppTestCase {

    /** As a category row opens it. */
    private ActivityGalleryList open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityGalleryList.class)
                .putExtra("id", id).putExtra("title", "تیم ملی");
        return Robolectric.buildActivity(ActivityGalleryList.class, intent).setup().get();
    }

    /**
     * A list with no adapter yet counts as empty, so waits can poll it before the first response
     * arrives.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Returns the alarm text only while the view is visible, so null means no message is showing.
     */
    private static String alarm(ActivityGalleryList activity) {
        View alarm = activity.findViewById(R.id.alarmText);
        return alarm.getVisibility() == View.VISIBLE ? ((TextView) alarm).getText().toString() : null;
    }

    @Test
    public void listsTheCategorysGalleriesNewestFirst() {
        ActivityGalleryList activity = open("1");
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.activityGalleryList);
        waitFor(() -> count(list) == 10);
        assertEquals("تیم ملی", ((TextView) activity.findViewById(R.id.toolbarText)).getText().toString());
        assertEquals(Arrays.asList("تمرین امروز تیم ملی", "جشن پیروزی مقابل مراکش", "ورود تیم ملی به روسیه"),
                texts(list).subList(0, 3));
        // The first API request; a picture that an earlier test asked for may still arrive.
        assertEquals("GET /sport/galleries/categories/1?offset=0",
                server.requests().stream().filter(r -> !r.startsWith("GET /img/")).findFirst().orElse(null));
    }

    @Test
    public void scrollingToTheEndLoadsTheRestFromTheListsState() {
        RecyclerView list = (RecyclerView) open("1").findViewById(R.id.activityGalleryList);
        waitFor(() -> count(list) == 10);
        // Scrolling to the last of the ten rows loads the next page, after which the GalleryState
        // kept as the list's tag reports 11, matching the new item count.
        list.scrollToPosition(9);
        waitFor(() -> count(list) == 11);
        assertEquals(11, ((GalleryState) list.getTag()).getPosition());
        // A further scroll must not fetch again: the offset-10 request appears once, and there are
        // two sport API requests in all, one per page.
        list.scrollBy(0, 100);
        waitFor(() -> true);
        assertEquals(1, server.requests().stream().filter(r -> r.endsWith("?offset=10")).count());
        assertEquals(2, server.requests().stream().filter(r -> r.startsWith("GET /sport/")).count());
    }

    @Test
    public void offlineTheScreenSaysSoAndRetries() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, the screen shows the no-network text, hides the list and sends
        // no request.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ActivityGalleryList activity = open("1");
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.activityGalleryList);
        assertEquals(activity.getString(R.string.noNetworkText), alarm(activity));
        assertEquals(View.GONE, list.getVisibility());
        assertTrue(server.requests().isEmpty());

        // The saved network info is restored before retry, so the second attempt loads the ten
        // rows, shows the list and clears the alarm.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        activity.findViewById(R.id.tryAgain).performClick();
        waitFor(() -> count(list) == 10);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertNull(alarm(activity));
    }

    @Test
    public void unknownCategoryEndsInTheErrorMessage() {
        // The test server's answer for category 99 ends in the error text, with the retry button
        // visible.
        ActivityGalleryList activity = open("99");
        waitFor(() -> alarm(activity) != null);
        assertEquals(activity.getString(R.string.errorResponseText), alarm(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tryAgain).getVisibility());
    }
}
