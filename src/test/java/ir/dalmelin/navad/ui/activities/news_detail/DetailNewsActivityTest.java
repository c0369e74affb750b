/*
 * Opens the news detail screen with a news id in the intent and checks what it shows, against the
 * shared test server, for a known id, an unknown id and no network. The known-id test also checks
 * that the server's view counter rises by one, that the inline image in the body gets loaded
 * bounds, and that the share button sends a chooser wrapping a send intent. The retry button is
 * checked to ask the server again, and to load the news once the network is back.
 */
package ir.dalmelin.navad.ui.activities.news_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import ir.dalmelin.navad.AppTestCase;
import ir.dalmelin.navad.R;
import ir.dalmelin.navad.constants.AppConstants;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class DetailNewsActivityTest extends AppTestCase {

    private static DetailNewsActivity open(int id) {
        // The id goes under INTEGER_KEY, the same key the list screens use for their clicks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailNewsActivity.class)
                .putExtra(AppConstants.INTEGER_KEY, id);
        return Robolectric.buildActivity(DetailNewsActivity.class, intent).setup().get();
    }

    private static String text(DetailNewsActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsTheNewsRaisesItsCounterAndShares() {
        // The count is read before opening so the wait can require exactly one more view.
        int views = server.viewCount("news", 8);
        DetailNewsActivity detail = open(8);
        waitFor(() -> detail.findViewById(R.id.detailLayout).getVisibility() == View.VISIBLE
                && server.viewCount("news", 8) == views + 1);

        assertEquals("تمدید قرارداد سرمربی", text(detail, R.id.title));
        assertEquals("قرارداد سرمربی تیم ملی دو سال تمدید شد.", text(detail, R.id.excerpt));
        assertEquals("خبرگزاری ورزشی", text(detail, R.id.source));
        // Only the shape in Persian digits is checked for the counter, hour and date, not their
        // values.
        assertTrue(text(detail, R.id.viewCount).matches("[۰-۹]+"));
        assertTrue(text(detail, R.id.hour).matches("[۰-۹]{2}:[۰-۹]{2}"));
        assertTrue(text(detail, R.id.date).matches("[۰-۹]{4}-[۰-۹]{2}-[۰-۹]{2}"));
        assertEquals(Arrays.asList("ایران"), texts(detail.findViewById(R.id.tagGroup)));

        // The body's image shows once loaded, even when memory is collected meanwhile.
        Spanned body = (Spanned) ((TextView) detail.findViewById(R.id.body)).getText();
        assertTrue(body.toString().startsWith("قرارداد تازه امروز امضا شد."));
        ImageSpan image = body.getSpans(0, body.length(), ImageSpan.class)[0];
        System.gc();
        // Each check advances the main looper by 100 ms so posted image callbacks run. A width
        // above zero means the drawable received its loaded bounds.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return image.getDrawable().getBounds().width() > 0;
        });

        detail.findViewById(R.id.toolbar_first).performClick();
        // Sharing starts a chooser, and the send intent is carried inside it under EXTRA_INTENT.
        Intent send = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the title, the news URL built from the server's base URL and id, two
        // blank lines, then the channel handle.
        assertEquals("تمدید قرارداد سرمربی\n" + server.url() + "/news/8\n\n\n@TvNavad", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void unknownIdShowsTheErrorAndRetryAsksAgain() {
        DetailNewsActivity detail = open(999);
        waitFor(() -> detail.findViewById(R.id.tryAgain).getVisibility() == View.VISIBLE);
        assertEquals(detail.getString(R.string.errorResponseText), text(detail, R.id.alarmText));
        // Requests are cleared so the list afterwards holds only what the retry asked for.
        server.clearRequests();
        detail.findViewById(R.id.tryAgain).performClick();
        waitFor(() -> detail.findViewById(R.id.tryAgain).getVisibility() == View.VISIBLE);
        List<String> asked = server.requests();
        assertTrue(asked.toString(), asked.contains("GET /sport/news/999"));
    }

    @Test
    public void offlineShowsNoNetworkAndRetryLoads() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so the test can restore it before retrying.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        DetailNewsActivity detail = open(3);
        // No wait is needed, because the offline message is already set when setup returns.
        assertEquals(detail.getString(R.string.noNetworkText), text(detail, R.id.alarmText));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tryAgain).getVisibility());
        shadowOf(cm).setActiveNetworkInfo(network);
        detail.findViewById(R.id.tryAgain).performClick();
        waitFor(() -> detail.findViewById(R.id.detailLayout).getVisibility() == View.VISIBLE);
        assertEquals("پیشنهاد تازه برای مهاجم ملی‌پوش", text(detail, R.id.title));
    }
}
