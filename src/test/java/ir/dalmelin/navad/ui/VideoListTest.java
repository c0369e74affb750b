/*
 * Opens the video list for a tag given as an intent extra. One test loads the tag's four videos,
 * scrolls down and uses the floating button to return to the top. It then marks the tag as a
 * favourite in FavoriteStore and checks the toolbar icon. The other uses a tag the server rejects,
 * and checks the error toast and a stopped, disabled swipe refresh.
 */
package ir.dalmelin.navad.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import ir.dalmelin.navad.AppTestCase;
import ir.dalmelin.navad.R;
import ir.dalmelin.navad.utils.FavoriteStore;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class VideoListTest extends AppTestCase {

    private final Application app = RuntimeEnvironment.getApplication();

    private ActivityVideoList open(String tag) {
        // The screen reads its tag from the tag extra, and setup runs it through create, start and
        // resume.
        Intent intent = new Intent(app, ActivityVideoList.class).putExtra("tag", tag);
        return Robolectric.buildActivity(ActivityVideoList.class, intent).setup().get();
    }

    @Test
    public void listsTheTagsVideosScrollsBackToTheTopAndTogglesTheFavourite() {
        ActivityVideoList activity = open("جام جهانی");
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.tabVideoLatestList);
        // The adapter is set once the list has loaded, so the count is checked only after this
        // wait.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(4, list.getAdapter().getItemCount());
        // Compares the first and fourth collected texts with the expected titles.
        assertEquals(Arrays.asList("خلاصه بازی ایران و مراکش", "لحظات خنده‌دار هفته"),
                Arrays.asList(texts(list).get(0), texts(list).get(3)));
        list.scrollToPosition(3);
        // Idling runs the layout the scroll asks for, so the first visible position moves past 0.
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        assertTrue(layout.findFirstVisibleItemPosition() > 0);

        View fab = activity.findViewById(R.id.floatingActionButton);
        fab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the click the list is back at position 0 and the button is hidden.
        assertEquals(0, layout.findFirstVisibleItemPosition());
        assertEquals(View.GONE, fab.getVisibility());

        ImageView fav = (ImageView) activity.findViewById(R.id.activityVideoListToolbarFav);
        fav.performClick();
        // One click stores one favourite for the tag and swaps the icon to the filled heart
        // drawable.
        assertEquals(1, new FavoriteStore(app).countFavorite("جام جهانی"));
        assertEquals(R.drawable.ic_favorite_white_24dp, shadowOf(fav.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aTagTheServerDoesNotKnowEndsInAnErrorToast() {
        ActivityVideoList activity = open("ناشناخته");
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) activity.findViewById(R.id.activityVideoListSwipe);
        // The failed response ends in a toast carrying the error text.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.errorResponseText), ShadowToast.getTextOfLatestToast());
        // Refreshing has stopped and swiping is disabled, so the list cannot be pulled to load
        // again.
        assertFalse(swipe.isRefreshing());
        assertFalse(swipe.isEnabled());
    }
}
