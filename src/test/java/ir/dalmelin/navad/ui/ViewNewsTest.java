/*
 * Opens a news item by its newsId extra. The first test waits for the item, checks its title, body
 * and share text, then checks that back finishes the screen and starts ActivityIndex. The second
 * asks for an id the server lacks and checks that the loading layout stays, showing the error
 * message with the progress view gone.
 */
package ir.dalmelin.navad.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import ir.dalmelin.navad.AppTestCase;
import ir.dalmelin.navad.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ViewNewsTest extends AppTestCase {

    private static ActivityViewNews open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityViewNews.class).putExtra("newsId", id);
        return Robolectric.buildActivity(ActivityViewNews.class, intent).setup().get();
    }

    @Test
    public void newsLoadsSharesItsLinkAndBackOpensTheHome() {
        // The flag is static and so carries between tests. It is cleared so that the back press is
        // checked with the home screen marked as not running.
        ActivityIndex.isRunning = false;
        ActivityViewNews news = open("2");
        // The title view is looked up until it exists, since it appears only after the item loads.
        waitFor(() -> news.findViewById(R.id.activityViewNewsTitle) != null);
        assertEquals("پیش‌بازی ایران و اسپانیا", ((TextView) news.findViewById(R.id.activityViewNewsTitle)).getText().toString());
        // The body is trimmed, so whitespace around it does not affect the check.
        assertEquals("ایران و اسپانیا دوباره روبه‌روی هم قرار می‌گیرند.",
                ((TextView) news.findViewById(R.id.activityViewNewsBody)).getText().toString().trim());

        shadowOf(news).clickMenuItem(R.id.menu_share);
        Intent send = shadowOf(news).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text is the title, three newlines, the item's link, three newlines and the
        // channel handle.
        assertEquals("پیش‌بازی ایران و اسپانیا\n\n\n" + server.url() + "/news/2\n\n\n@SampleChannel",
                send.getStringExtra(Intent.EXTRA_TEXT));

        news.onBackPressed();
        assertTrue(news.isFinishing());
        assertEquals(ActivityIndex.class.getName(), shadowOf(news).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unknownNewsLeavesTheLoadingLayoutWithTheError() {
        ActivityViewNews news = open("999");
        TextView message = news.findViewById(R.id.loadingMessage);
        waitFor(() -> message.getVisibility() == View.VISIBLE);
        assertEquals(news.getString(R.string.errorResponseText), message.getText().toString());
        assertEquals(View.GONE, news.findViewById(R.id.loadingProgress).getVisibility());
    }
}
