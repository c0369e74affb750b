/*
 * Tests for the news-by-tag screen. It fetches the tag's news from the stub server, shows the tag
 * as the toolbar title, and keeps a favourite flag in `FavoriteStore` that the toolbar button
 * toggles and its icon mirrors. The error and offline cases are also checked: an unknown tag shows
 * the error text, and with no network the screen shows its message without asking the server.
 * `icon` reports which drawable resource the favourite button currently shows.
 */
package ir.dalmelin.navad.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ir.dalmelin.navad.AppTestCase;
import ir.dalmelin.navad.R;
import ir.dalmelin.navad.utils.FavoriteStore;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ListByTagTest extends AppTestCase {

    private final Application app = RuntimeEnvironment.getApplication();

    private ActivityListByTag open(String tag) {
        Intent intent = new Intent(app, ActivityListByTag.class).putExtra("tag", tag);
        return Robolectric.buildActivity(ActivityListByTag.class, intent).setup().get();
    }

    private int icon(ActivityListByTag activity) {
        // The shadow gives back the resource id the drawable was inflated from, so it can be
        // compared with `R.drawable` constants.
        return shadowOf(((ImageView) activity.findViewById(R.id.activityListByTagToolbarFav)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listsTheNewsOfTheTagAndTheButtonTogglesTheFavourite() {
        ActivityListByTag activity = open("اسپانیا");
        View list = activity.findViewById(R.id.activityListByTagList);
        // The news arrives asynchronously, so the test waits until the list shows any text before
        // reading it.
        waitFor(() -> !texts(list).isEmpty());
        // Only the first and fourth texts of the flattened list are checked, each holding one
        // item's title.
        assertEquals(Arrays.asList("پیش‌بازی ایران و اسپانیا", "اسپانیا بدون ستاره خود"),
                Arrays.asList(texts(list).get(0), texts(list).get(3)));
        assertEquals("اسپانیا", ((TextView) activity.findViewById(R.id.activityListByTagToolbarTitle)).getText().toString());
        // The tag is not yet a favourite, so the outline icon shows.
        assertEquals(R.drawable.ic_favorite_border_white_24dp, icon(activity));

        activity.findViewById(R.id.activityListByTagToolbarFav).performClick();
        // A new `FavoriteStore` reads the stored state, so the count proves the click was
        // persisted and not only kept in the view.
        assertEquals(1, new FavoriteStore(app).countFavorite("اسپانیا"));
        assertEquals(R.drawable.ic_favorite_white_24dp, icon(activity));
        // A second click removes the favourite and restores the outline icon, so the button is a
        // toggle and not only an add.
        activity.findViewById(R.id.activityListByTagToolbarFav).performClick();
        assertEquals(0, new FavoriteStore(app).countFavorite("اسپانیا"));
        assertEquals(R.drawable.ic_favorite_border_white_24dp, icon(activity));
    }

    @Test
    public void aFavouriteOpensFilledAndATagTheServerDoesNotKnowShowsTheError() {
        // The favourite is stored before the activity opens, so the filled icon shows that the
        // screen reads the store at start.
        new FavoriteStore(app).addFavorite("ناشناخته");
        ActivityListByTag activity = open("ناشناخته");
        TextView message = (TextView) activity.findViewById(R.id.activityListByTagMessage);
        // The error is set only after the failed response arrives, hence the wait for visibility.
        waitFor(() -> message.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.errorResponseText), message.getText().toString());
        assertEquals(R.drawable.ic_favorite_white_24dp, icon(activity));
        // The progress view is hidden once the error is shown.
        assertEquals(View.GONE, activity.findViewById(R.id.activityListByTagProgress).getVisibility());
    }

    @Test
    public void offlineItAsksNothingAndSaysSo() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the shadow reports as being offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ActivityListByTag activity = open("اسپانیا");
        // No wait is needed, because the offline message is already set during setup.
        assertEquals(app.getString(R.string.noNetworkText),
                ((TextView) activity.findViewById(R.id.activityListByTagMessage)).getText().toString());
        // The stub server logged no request, so the connectivity check comes before any fetch.
        assertTrue(server.requests().isEmpty());
    }
}
