/*
 * Exercises the news list screen and its row adapter under Robolectric against the shared test
 * server. Screens are started through start(), which records their controllers so stopScreens can
 * pause and stop them after the test. Helpers reach a tab's RecyclerView through the activity's
 * fragments array, count its rows, and read which news id a click opened. The tests cover the
 * important-news slider, paging in the latest tab, the popular and special tabs, offline retry,
 * recreation, the search button and a row's fallback picture.
 */
package ir.dalmelin.navad.ui.activities.news_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.daimajia.slider.library.SliderLayout;

import ir.dalmelin.navad.AppTestCase;
import ir.dalmelin.navad.R;
import ir.dalmelin.navad.data.model.News;
import ir.dalmelin.navad.ui.fragments.news_list.ListNewsFragment;
import ir.dalmelin.navad.ui.fragments.news_list.adapter.NewsListAdapter;
import ir.dalmelin.navad.constants.AppConstants;
import ir.dalmelin.navad.ui.activities.home.HomeActivity;
import ir.dalmelin.navad.ui.activities.news_detail.DetailNewsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class ListNewsActivityTest extends AppTestCase {

    /**
     * JUnit creates a new instance for each test, so this list holds only the current test's
     * screens.
     */
    private final List<ActivityController<ListNewsActivity>> started = new ArrayList<>();

    /** Starts the screen; it is stopped after the test, which stops its slider's timer. */
    private ListNewsActivity start(ActivityController<ListNewsActivity> controller) {
        started.add(controller);
        return controller.setup().get();
    }

    @After
    public void stopScreens() {
        // Pause comes before stop, in lifecycle order.
        for (ActivityController<ListNewsActivity> controller : started) controller.pause().stop();
    }

    private static RecyclerView list(ListNewsActivity news, int tab) {
        // Index 0 is the popular tab, 1 the latest news and 2 the special tab, matching the tab
        // titles' order.
        return news.fragments[tab].getView().findViewById(R.id.newsListView);
    }

    private static int rows(ListNewsActivity news, int tab) {
        // This returns zero while the tab's fragment or adapter does not exist yet, so it can be
        // polled in waitFor before the tab loads.
        return news.fragments[tab] == null || list(news, tab).getAdapter() == null ? 0 : list(news, tab).getAdapter().getItemCount();
    }

    private static int openedId(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(DetailNewsActivity.class.getName(), intent.getComponent().getClassName());
        // The default of -1 makes a missing id fail the caller's equality check.
        return intent.getIntExtra(AppConstants.INTEGER_KEY, -1);
    }

    @Test
    public void newsScreenFromDrawerAndBottomBarShowsSlidesAndLastNewsThatOpenTheirDetail() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((RecyclerView) home.findViewById(R.id.drawerListItem)).getChildAt(1).performClick();
        assertEquals(ListNewsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.bottombar_news).performClick();
        // The bottom bar's recorded intent is used to start the real screen.
        ListNewsActivity news = start(Robolectric.buildActivity(ListNewsActivity.class, shadowOf(home).getNextStartedActivity()));
        SliderLayout slider = news.findViewById(R.id.slider);
        waitFor(() -> slider.getCurrentSlider() != null && rows(news, 1) > 0);

        // The five newest important news, whatever slide the cycle is on.
        List<String> important = Arrays.asList("اعلام فهرست نهایی تیم ملی", "پیش‌بازی ایران و اسپانیا",
                "کرواسی با سه گل پیروز شد", "برنامه داوری دور دوم", "پیروزی دقیقه نودی ایران");
        int[] ids = {1, 2, 4, 5, 6};
        Set<String> slides = new HashSet<>();
        // Six reads over five slides visit each slide at least once, wherever the cycle starts.
        for (int i = 0; i < 6; i++) {
            // Descriptions are trimmed because the expected titles carry no padding.
            slides.add(slider.getCurrentSlider().getDescription().trim());
            slider.moveNextPosition(false);
        }
        assertEquals(new HashSet<>(important), slides);
        String current = slider.getCurrentSlider().getDescription();
        shown(slider, current).performClick();
        // The ids array runs parallel to the important list, so the current slide's position there
        // gives the id it must open.
        assertEquals(ids[important.indexOf(current.trim())], openedId(news));

        assertEquals(Arrays.asList("پربازدید", "آخرین اخبار", "ویژه"), texts(news.findViewById(R.id.tabLayout)));
        // The first page holds 10 news.
        assertEquals(10, rows(news, 1));
        RecyclerView last = list(news, 1);
        // A row shows its title, view count and relative time.
        assertEquals(Arrays.asList("اعلام فهرست نهایی تیم ملی", "۳۴۰", "۱ ساعت پیش"), texts(last.getChildAt(0)));
        last.getChildAt(1).performClick();
        assertEquals(2, openedId(news));
    }

    /** The shown slide whose description is the given text. */
    private static View shown(View view, String description) {
        if (view instanceof TextView && view.getId() == R.id.description && ((TextView) view).getText().toString().equals(description)) {
            // The description's grandparent is the slide view that takes the click.
            return (View) view.getParent().getParent();
        }
        // The search is depth-first over the children and returns the first match, or null if none
        // is found.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), description);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilTheLast() {
        ListNewsActivity news = start(Robolectric.buildActivity(ListNewsActivity.class));
        waitFor(() -> rows(news, 1) == 10);
        server.clearRequests();
        // Scrolling far past the end triggers the next page. The count going from 10 to 12 means
        // page 2 holds two news.
        list(news, 1).scrollBy(0, 10000);
        waitFor(() -> rows(news, 1) == 12);
        RecyclerView last = list(news, 1);
        last.scrollBy(0, 10000);
        waitFor(() -> true);
        assertEquals("پخش زنده دیدارهای امشب", texts(last.getChildAt(last.getChildCount() - 1)).get(0));
        List<String> pages = new ArrayList<>();
        for (String r : server.requests()) if (r.startsWith("GET /sport/")) pages.add(r);
        // Only one page request was made, even after a second scroll to the end, so loading stops
        // after the last page.
        assertEquals(Arrays.asList("GET /sport/news/?page=2"), pages);
        assertEquals(12, rows(news, 1));
    }

    @Test
    public void popularAndSpecialTabsListTheirOwnNews() {
        ListNewsActivity news = start(Robolectric.buildActivity(ListNewsActivity.class));
        TabLayout tabs = news.findViewById(R.id.tabLayout);
        tabs.getTabAt(0).select();
        waitFor(() -> rows(news, 0) > 0);
        assertEquals(10, rows(news, 0));
        assertEquals(Arrays.asList("پیش‌بازی ایران و اسپانیا", "۱۲۵۰", "۳ ساعت پیش"), texts(list(news, 0).getChildAt(0)));
        // Pulling to refresh asks for the popular news again.
        server.clearRequests();
        ((ListNewsFragment) news.fragments[0]).onRefresh();
        waitFor(() -> server.requests().contains("GET /sport/news/populars"));
        tabs.getTabAt(2).select();
        waitFor(() -> rows(news, 2) > 0);
        // The special tab lists 4 news.
        assertEquals(4, rows(news, 2));
        assertEquals("پیش‌بازی ایران و اسپانیا", texts(list(news, 2).getChildAt(0)).get(0));
    }

    @Test
    public void offlineListShowsNoNetworkAndRetryLoads() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        ListNewsActivity news = start(Robolectric.buildActivity(ListNewsActivity.class));
        // No wait is needed, because the fragment's offline state is set during setup.
        View tab = news.fragments[1].getView();
        assertEquals(news.getString(R.string.noNetworkText), ((TextView) tab.findViewById(R.id.alarmText)).getText().toString());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tryAgain).getVisibility());
        shadowOf(cm).setActiveNetworkInfo(network);
        tab.findViewById(R.id.tryAgain).performClick();
        waitFor(() -> rows(news, 1) == 10);
        assertEquals(View.VISIBLE, list(news, 1).getVisibility());
        // Once the load succeeds, the list shows and the retry button hides.
        assertEquals(View.GONE, tab.findViewById(R.id.tryAgain).getVisibility());
    }

    @Test
    public void recreatedScreenLoadsItsRestoredTabs() {
        ActivityController<ListNewsActivity> controller = Robolectric.buildActivity(ListNewsActivity.class);
        start(controller);
        // The rebuilt screen's restored tabs must still load their first page.
        ListNewsActivity news = controller.recreate().get();
        waitFor(() -> rows(news, 1) == 10);
    }

    @Test
    public void searchButtonFocusesTheSearchViewOnNewsAndHome() {
        ListNewsActivity news = start(Robolectric.buildActivity(ListNewsActivity.class));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The same check runs on both screens, where toolbar_first is the search button.
        for (Activity screen : Arrays.asList(news, home)) {
            FloatingSearchView search = screen.findViewById(R.id.floating_search_view);
            assertFalse(search.isSearchBarFocused());
            screen.findViewById(R.id.toolbar_first).performClick();
            waitFor(search::isSearchBarFocused);
            assertTrue(search.isShown());
        }
    }

    @Test
    public void importantTabLoadsTheLastNews() {
        ListNewsActivity news = start(Robolectric.buildActivity(ListNewsActivity.class));
        // IMPORTANT mode is not one of the screen's three tabs, so a fragment in that mode is
        // added by hand over the content view.
        ListNewsFragment important = new ListNewsFragment();
        important.setArguments(new android.os.Bundle());
        important.getArguments().putString(AppConstants.MODE, ListNewsFragment.NewsMode.IMPORTANT.name());
        news.getSupportFragmentManager().beginTransaction().add(android.R.id.content, important).commitNow();
        // onShowFragment is what starts the load, and it needs the view that commitNow has just
        // created.
        important.onShowFragment();
        RecyclerView list = important.getView().findViewById(R.id.newsListView);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void offlineScrollToTheEndEndsTheNextPageLoad() {
        ListNewsActivity news = start(Robolectric.buildActivity(ListNewsActivity.class));
        waitFor(() -> rows(news, 1) == 10);
        // The network goes away after the first page, so the next-page load must end without
        // leaving its progress bar shown or refresh disabled.
        shadowOf((ConnectivityManager) news.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        list(news, 1).scrollBy(0, 10000);
        View tab = news.fragments[1].getView();
        assertEquals(View.GONE, tab.findViewById(R.id.updateProgressBar).getVisibility());
        assertTrue(tab.findViewById(R.id.swipeRefreshLayout).isEnabled());
    }

    @Test
    public void rowBoundToANewsWithoutImageDropsTheEarlierPicture() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The single news item has an empty last argument, matching the test name's news without
        // an image.
        NewsListAdapter adapter = new NewsListAdapter(activity, List.of(new News(1, "t", 1, "p", "t", "")));
        NewsListAdapter.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        ImageView image = row.itemView.findViewById(R.id.news_image);
        // The image is given an earlier drawable, as a reused row would carry.
        image.setImageDrawable(new ColorDrawable());
        adapter.onBindViewHolder(row, 0);
        // getCreatedFromResId confirms that binding put back the null_img resource.
        assertEquals(R.drawable.null_img, shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}
