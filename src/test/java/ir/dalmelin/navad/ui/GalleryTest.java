/*
 * Checks the gallery screen's two-tab pager. It opens on the latest-galleries tab at page 1, and
 * clicking the first tab shows the category list. A category row starts ActivityGalleryList, and a
 * gallery row starts ActivityGalleryView, each with its id. Each tab is a GalleryTab fragment,
 * told apart by its boolean "categories" argument.
 */
package ir.dalmelin.navad.UI;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import ir.dalmelin.navad.AppTestCase;
import ir.dalmelin.navad.R;
import ir.dalmelin.navad.UI.adapters.GalleryPagerAdapter;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GalleryTest extends AppTestCase {

    /**
     * JUnit makes a new test instance per test method, so each test gets its own activity, already
     * taken through setup.
     */
    private final ActivityGallery activity = Robolectric.buildActivity(ActivityGallery.class).setup().get();
    private final ViewPager pager = (ViewPager) activity.findViewById(R.id.activityGalleryViewPager);

    /** The list of the tab that shows the categories, or the latest galleries, once loaded. */
    private RecyclerView tabList(boolean categories) {
        // Searches the fragments held by the support fragment manager for the tab whose
        // "categories" argument matches. It waits until that tab's list has an adapter and at
        // least one child view, and fails if no tab matches.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof GalleryPagerAdapter.GalleryTab && f.getArguments().getBoolean("categories") == categories) {
                RecyclerView list = (RecyclerView) f.getView().findViewById(R.id.galleryTabList);
                // Rows are clicked by child index, so laid-out children are needed, not only an
                // adapter count.
                waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
                return list;
            }
        }
        throw new AssertionError("no tab");
    }

    @Test
    public void opensOnTheLatestGalleriesAndItsTabsSwitchPages() {
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.activityGalleryTabLayout);
        // The pager starts on page 1, the latest tab, and not on the first page.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(activity.getString(R.string.gallery_tab_latest), tabs.getTabAt(tabs.getSelectedTabPosition()).getText());
        RecyclerView latest = tabList(false);
        assertEquals(10, latest.getAdapter().getItemCount());
        assertEquals(Arrays.asList("تمرین امروز تیم ملی", "ورزشگاه‌های جام جهانی"), texts(latest).subList(0, 2));

        ((ViewGroup) tabs.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(Arrays.asList("تیم ملی", "جام جهانی", "هواداران"), texts(tabList(true)));
    }

    @Test
    public void rowsOpenTheirCategoryAndGallery() {
        // The second category row passes id "2" and its title as string extras, while a gallery
        // row passes its id as an int extra.
        tabList(true).getChildAt(1).performClick();
        Intent category = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityGalleryList.class.getName(), category.getComponent().getClassName());
        assertEquals("2", category.getStringExtra("id"));
        assertEquals("جام جهانی", category.getStringExtra("title"));

        tabList(false).getChildAt(0).performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityGalleryView.class.getName(), gallery.getComponent().getClassName());
        assertEquals(1, gallery.getIntExtra("id", 0));
    }
}
