/*
 * Opens the TV table and waits for its rows, then checks that the listed broadcasts include the
 * expected matches and channel. It also checks that sharing offers a heading line followed by one
 * line per row.
 */
package ir.dalmelin.navad.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import ir.dalmelin.navad.AppTestCase;
import ir.dalmelin.navad.R;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TvTest extends AppTestCase {

    @Test
    public void tableListsTheComingBroadcastsAndSharesThem() {
        ActivityTv tv = Robolectric.buildActivity(ActivityTv.class).setup().get();
        ViewGroup table = tv.findViewById(R.id.activityTvList);
        // The rows are filled after the screen starts, so the checks wait for at least one child.
        waitFor(() -> table.getChildCount() > 0);
        assertTrue(texts(table).containsAll(Arrays.asList("اسپانیا - مراکش", "ایران - اسپانیا", "شبکه سه")));
        // The last row's second text must be the final broadcast's match.
        assertEquals("ایران - اسپانیا", texts(table.getChildAt(table.getChildCount() - 1)).get(1));

        tv.findViewById(R.id.activityTvShare).performClick();
        Intent send = shadowOf(tv).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith(tv.getString(R.string.drawer_tvTable) + "\n"));
        // Each shared line ends with the match and, in parentheses, its channel.
        assertTrue(text.contains(" - اسپانیا - مراکش (شبکه سه)\n"));
        // The text holds the heading plus one line per row, so 3 rows split into 4 parts. split
        // drops trailing empty strings, so a final newline adds no part.
        assertEquals(table.getChildCount() + 1, text.split("\n").length);
    }
}
