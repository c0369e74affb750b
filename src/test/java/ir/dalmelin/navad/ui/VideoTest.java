/*
 * Opens the video screen and checks that it starts on the second page of its pager, showing the
 * expected first title. It then checks that choosing the first tab loads that page's list.
 * firstTitle reads the first text of a page's fragment view through the VideoPagerAdapter.
 */
package ir.dalmelin.navad.UI;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import ir.dalmelin.navad.AppTestCase;
import ir.dalmelin.navad.R;
import ir.dalmelin.navad.UI.adapters.VideoPagerAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

public class VideoTest extends AppTestCase {

    private static String firstTitle(ViewPager pager, int page) {
        return texts(((VideoPagerAdapter) pager.getAdapter()).getFragment(page).getView()).get(0);
    }

    @Test
    public void opensOnTheLatestVideosAndLoadsATabWhenChosen() {
        ActivityVideo video = Robolectric.buildActivity(ActivityVideo.class).setup().get();
        ViewPager pager = video.findViewById(R.id.activityVideoViewPager);
        // Each page's list fills after its load, so the check waits until the page shows any text.
        waitFor(() -> !texts(((VideoPagerAdapter) pager.getAdapter()).getFragment(1).getView()).isEmpty());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("خلاصه بازی ایران و مراکش", firstTitle(pager, 1));

        ((TabLayout) video.findViewById(R.id.activityVideoTabLayout)).getTabAt(0).select();
        waitFor(() -> !texts(((VideoPagerAdapter) pager.getAdapter()).getFragment(0).getView()).isEmpty());
        // The escape is the Unicode zero-width non-joiner, so the expected title matches the shown
        // text character for character.
        assertEquals("لحظات خنده\u200cدار هفته", firstTitle(pager, 0));
    }
}
