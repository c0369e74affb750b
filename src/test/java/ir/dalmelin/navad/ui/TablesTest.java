/*
 * Drives the tables screen through Robolectric. It waits for the first group's page and checks the
 * toolbar title and the shared text for that group. It then moves the pager to the second group
 * and checks that sharing follows the shown page. Last, it checks that the news item in the
 * navigation starts ActivityIndex.
 */
package ir.dalmelin.navad.UI;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import ir.dalmelin.navad.AppTestCase;
import ir.dalmelin.navad.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TablesTest extends AppTestCase {

    /** Clicks the screen's share button and returns the text offered. */
    static String shared(BaseActivity activity, int shareButton) {
        activity.findViewById(shareButton).performClick();
        // The click must start a chooser that wraps the send intent in EXTRA_INTENT. Each call
        // takes one started intent off the queue, and if nothing was started this is null and the
        // next line throws.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void eachGroupHasItsTableAndTheShownOneIsShared() {
        ActivityTables tables = Robolectric.buildActivity(ActivityTables.class).setup().get();
        ViewPager pager = tables.findViewById(R.id.activityRankingViewPager);
        // The checks wait until the pager holds a child tagged tab201, which must exist before the
        // first group's text can be shared.
        waitFor(() -> pager.findViewWithTag("tab201") != null);
        assertEquals("جام جهانی", tables.getSupportActionBar().getTitle());
        assertEquals("جام جهانی گروه A\n\n۱. اسپانیا: ۳\n۲. ایران: ۳\n۳. مراکش: ۰\n\nورزش",
                shared(tables, R.id.activityTablesShare));

        pager.setCurrentItem(1);
        // Idling runs the work the page change posted, so the next share reads the second group's
        // page.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("جام جهانی گروه B\n\n۱. کرواسی: ۳\n۲. نیجریه: ۰\n۳. آرژانتین: ۰\n\nورزش",
                shared(tables, R.id.activityTablesShare));

        tables.findViewById(R.id.nav_news).performClick();
        assertEquals(ActivityIndex.class.getName(), shadowOf(tables).getNextStartedActivity().getComponent().getClassName());
    }
}
