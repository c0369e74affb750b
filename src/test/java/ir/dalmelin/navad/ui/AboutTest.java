/*
 * Opens the about screen, checks the version text it shows, then clicks each entry and inspects
 * the intent that entry starts. Two entries open links, two share text through a chooser, and one
 * views the app's store page.
 */
package ir.dalmelin.navad.UI;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import ir.dalmelin.navad.AppTestCase;
import ir.dalmelin.navad.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AboutTest extends AppTestCase {

    private ActivityAbout about;

    /**
     * Clicks the view and returns the next activity the screen asked to start, or null if it
     * started none.
     */
    private Intent click(int id) {
        about.findViewById(id).performClick();
        return shadowOf(about).getNextStartedActivity();
    }

    /**
     * The started intent must be ACTION_CHOOSER wrapping an ACTION_SEND under EXTRA_INTENT, and
     * the shared text is read from that inner intent.
     */
    private String shared(int id) {
        Intent chooser = click(id);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void showsTheVersionAndEachEntryOpensItsIntent() {
        about = Robolectric.buildActivity(ActivityAbout.class).setup().get();
        assertEquals("1.2.4", texts(about.findViewById(R.id.t5)).get(0));

        assertEquals("https://telegram.me/joinchat/EXAMPLE_INVITE", click(R.id.l1).getDataString());
        assertEquals("http://instagram.com/example_app", click(R.id.l2).getDataString());
        String title = about.getString(R.string.shareTitle);
        assertEquals(title, shared(R.id.l3));
        // The share button sends the title and the content string joined by a newline, while l3
        // sends the title alone.
        assertEquals(title + "\n" + about.getString(R.string.shareContent), shared(R.id.share));
        Intent store = click(R.id.starts);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=ir.dalmelin.navad", store.getDataString());
    }
}
