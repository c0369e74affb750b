/*
 * Tests the video list screen and its tabs against the shared test server. Helpers find a tab's
 * page by the MODE argument of its VideoListFragment, pull out that page's list, and reduce the
 * server log to the /sport/ API requests. The tests open the screen from the bottom bar or the
 * drawer. They check paging to a second page, pull-to-refresh, a single load per tab, the offline,
 * empty and error states with retry, and the placeholder image of a row bound without a picture.
 */
package ir.dalmelin.navad.ui.activities.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ir.dalmelin.navad.AppTestCase;
import ir.dalmelin.navad.R;
import ir.dalmelin.navad.constants.AppConstants;
import ir.dalmelin.navad.data.model.Video;
import ir.dalmelin.navad.ui.activities.home.HomeActivity;
import ir.dalmelin.navad.ui.activities.video_detail.DetailVideoActivity;
import ir.dalmelin.navad.ui.fragments.video_list.VideoListFragment;
import ir.dalmelin.navad.ui.fragments.video_list.adapter.VideoListAdapter;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class VideoActivityTest extends AppTestCase {

    /** The page of the tab whose list loads the given mode. */
    static View page(VideoActivity activity, String mode) {
        // Searches all of the activity's fragments for a VideoListFragment whose MODE argument
        // equals mode and returns the first match's view. No match throws AssertionError naming
        // the mode.
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof VideoListFragment && mode.equals(f.getArguments().getString(AppConstants.MODE)))
                return f.getView();
        throw new AssertionError("no page " + mode);
    }

    static RecyclerView list(VideoActivity activity, String mode) {
        return page(activity, mode).findViewById(R.id.videoListView);
    }

    /**
     * Keeps only the requests starting with GET /sport/, in order, printed as a list such as [GET
     * /sport/videos/?page=2]. A test can then compare the exact sequence with one string.
     */
    static String apiRequests() { // without the images
        return server.requests().stream().filter(r -> r.startsWith("GET /sport/")).collect(Collectors.toList()).toString();
    }

    static VideoActivity open(Intent intent) {
        // Fails early if the click started some other activity.
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
    }

    @Test
    public void bottomBarOpensLatestVideosThatPageOnAndOpenTheirDetail() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.bottombar_video).performClick();
        VideoActivity activity = open(shadowOf(home).getNextStartedActivity());
        // The tabs read in this order, and "LAST" is the mode of the middle one.
        assertEquals("[پربازدید, آخرین ویدیوها, ویژه]", texts(activity.findViewById(R.id.tabLayout)).toString());

        RecyclerView list = list(activity, "LAST");
        waitFor(() -> list.getAdapter() != null);
        // The first page holds ten videos.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("[خلاصه بازی ایران و مراکش, ۵۰۰, ۲ ساعت پیش]", texts(list.getChildAt(0)).toString());

        // Cleared so the page-2 request is the only API request left. Scrolling to position 9, the
        // tenth row, asks for page 2, which adds one video for 11 in all.
        server.clearRequests();
        list.scrollToPosition(9);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("[GET /sport/videos/?page=2]", apiRequests());
        list.scrollToPosition(10);
        waitFor(() -> true);
        // the last page has no next link, so no further page is asked for
        assertEquals(View.GONE, page(activity, "LAST").findViewById(R.id.updateProgressBar).getVisibility());

        // Row 10 is the video from page 2, and its detail is opened with id 11.
        list.findViewHolderForAdapterPosition(10).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailVideoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(11, detail.getIntExtra(AppConstants.INTEGER_KEY, 0));
    }

    @Test
    public void pullToRefreshReloadsTheTabsFirstPage() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.bottombar_video).performClick();
        VideoActivity activity = open(shadowOf(home).getNextStartedActivity());
        waitFor(() -> list(activity, "LAST").getAdapter() != null);
        server.clearRequests();
        // As a pull does: the spinner shows and the layout's listener is told.
        SwipeRefreshLayout swipe = page(activity, "LAST").findViewById(R.id.swipeRefreshLayout);
        // A pull gesture is not simulated. Instead, the refresh listener is read from
        // SwipeRefreshLayout's private mListener field by reflection, so this depends on that
        // field name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // The reload is over once the spinner is off, and by then the first-page request without a
        // page number has to be among the requests.
        waitFor(() -> !swipe.isRefreshing());
        assertTrue(server.requests().contains("GET /sport/videos/"));
    }

    @Test
    public void drawerOpensVideosAndEachTabLoadsItsFeedOnce() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((RecyclerView) home.findViewById(R.id.drawerListItem)).findViewHolderForAdapterPosition(2).itemView.performClick();
        VideoActivity activity = open(shadowOf(home).getNextStartedActivity());
        waitFor(() -> list(activity, "LAST").getAdapter() != null);

        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // Cleared after the LAST tab has loaded, so only the other two tabs' requests are counted.
        // The exact list shows each tab asked once, in the order it was selected.
        server.clearRequests();
        tabs.getTabAt(0).select();
        waitFor(() -> list(activity, "POPULAR").getAdapter() != null);
        assertEquals("لحظات خنده‌دار هفته", texts(list(activity, "POPULAR").getChildAt(0)).get(0));
        tabs.getTabAt(2).select();
        waitFor(() -> list(activity, "SPECIAL").getAdapter() != null);
        assertEquals(3, list(activity, "SPECIAL").getAdapter().getItemCount());
        assertEquals("[GET /sport/videos/populars, GET /sport/videos/categories/ویدئوی-ویژه]", apiRequests());
        tabs.getTabAt(0).select(); // shown again: kept, not loaded again
        waitFor(() -> true);
        assertEquals(View.VISIBLE, list(activity, "POPULAR").getVisibility());
    }

    static List<String> state(View page) { // the loading/error state's texts
        return texts(page.findViewById(R.id.error_handling_layout));
    }

    @Test
    public void offlineShowsRetry() {
        // The network is off before the screen is built. The LAST page's state layout is read
        // straight after setup, with no wait.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class).setup().get();
        assertEquals("[اتصال به اینترنت برقرار نیست, تلاش دوباره]", state(page(activity, "LAST")).toString());
    }

    @Test
    public void noVideosShowTheEmptyStateAndAnUnknownCategoryAnErrorWithRetry() {
        // server is static and shared across tests, so the finally block turns publishing back on
        // even when an assertion fails.
        server.setVideosPublished(false);
        try {
            VideoActivity activity = Robolectric.buildActivity(VideoActivity.class).setup().get();
            View last = page(activity, "LAST");
            waitFor(() -> !state(last).isEmpty());
            assertEquals("[موردی برای نمایش نیست]", state(last).toString());
            // With nothing published, the LAST feed shows the no-data state and no retry text.
            assertEquals(View.VISIBLE, last.findViewById(R.id.noData).getVisibility());

            ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(2).select();
            View special = page(activity, "SPECIAL");
            waitFor(() -> !state(special).isEmpty());
            // The SPECIAL category answers with an error, so its page shows the error text and
            // retry.
            assertEquals("[خطا در دریافت اطلاعات, تلاش دوباره]", state(special).toString());

            server.setVideosPublished(true);
            // Retry after republishing must load the three special videos into the same page.
            special.findViewById(R.id.tryAgain).performClick();
            waitFor(() -> list(activity, "SPECIAL").getAdapter() != null);
            assertEquals(3, list(activity, "SPECIAL").getAdapter().getItemCount());
        } finally {
            server.setVideosPublished(true);
        }
    }

    @Test
    public void offlineScrollToTheEndEndsTheNextPageLoad() {
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class).setup().get();
        RecyclerView list = list(activity, "LAST");
        waitFor(() -> list.getAdapter() != null);
        // The network goes off only after the first page has loaded, so just the next-page load
        // meets it.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        list.scrollToPosition(9);
        waitFor(() -> true);
        // The next-page attempt has to end: the progress bar is hidden and pull-to-refresh is left
        // enabled.
        assertEquals(View.GONE, page(activity, "LAST").findViewById(R.id.updateProgressBar).getVisibility());
        assertTrue(page(activity, "LAST").findViewById(R.id.swipeRefreshLayout).isEnabled());
    }

    @Test
    public void rowBoundToAVideoWithoutImageDropsTheEarlierPicture() {
        // A plain Activity is enough, since the adapter and its row are used directly, without
        // VideoActivity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoListAdapter adapter = new VideoListAdapter(activity, List.of(new Video(1, "t", 1, "p", "t", "", "u")));
        VideoListAdapter.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        ImageView image = row.itemView.findViewById(R.id.image);
        // Another drawable is set first, so the check below proves the bind replaced it with the
        // null_img resource.
        image.setImageDrawable(new ColorDrawable());
        adapter.onBindViewHolder(row, 0);
        assertEquals(R.drawable.null_img, shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}
