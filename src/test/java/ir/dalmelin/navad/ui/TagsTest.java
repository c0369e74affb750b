/*
 * Exercises the tags screen against FavoriteStore, reading the store and started intents through
 * the Robolectric application. One test adds a tag through the add dialog's autocomplete, then
 * follows the listed row to ActivityListByTag with the tag as an extra. The other seeds two
 * favourites and checks the list order, the filter panel and the two-step back press. In both, the
 * info view is shown while no tag is saved and is gone once one exists.
 */
package ir.dalmelin.navad.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import ir.dalmelin.navad.AppTestCase;
import ir.dalmelin.navad.R;
import ir.dalmelin.navad.utils.FavoriteStore;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class TagsTest extends AppTestCase {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aTagAddedThroughTheDialogIsListedAndOpensItsNews() {
        ActivityTags tags = Robolectric.buildActivity(ActivityTags.class).setup().get();
        // Nothing is saved yet, so the info view is visible.
        assertEquals(View.VISIBLE, tags.findViewById(R.id.activityTagsInfo).getVisibility());

        tags.findViewById(R.id.floatingActionButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        AutoCompleteTextView field = (AutoCompleteTextView) dialog.findViewById(R.id.dialogAddTagTag);
        field.setText("اسپ");
        // Suggestions for the typed prefix do not appear at once, so this waits for at least one,
        // and the first must then complete the prefix to the full name.
        waitFor(() -> field.getAdapter().getCount() > 0);
        assertEquals("اسپانیا", field.getAdapter().getItem(0));
        // The full name replaces the prefix before Add, so the store receives that text.
        field.setText("اسپانیا");
        dialog.findViewById(R.id.dialogAddTagAdd).performClick();
        // Idling lets the work posted by the click run before the dialog, the store and the list
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("اسپانیا"), new FavoriteStore(app).getTags());
        assertEquals(View.GONE, tags.findViewById(R.id.activityTagsInfo).getVisibility());
        View list = tags.findViewById(R.id.activityTagsRecycler);
        assertEquals(Arrays.asList("اسپانیا"), texts(list));
        ((ViewGroup) list).getChildAt(0).performClick();
        // The row click is read from the application's shadow, and the chosen tag travels in the
        // tag extra.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityListByTag.class.getName(), opened.getComponent().getClassName());
        assertEquals("اسپانیا", opened.getStringExtra("tag"));
    }

    @Test
    public void savedTagsAreListedAndTheFilterPanelShowsThemUntilBack() {
        // Seeded in this order, the tags come back newest first, so the second one added heads the
        // list.
        new FavoriteStore(app).addFavorite("ایران");
        new FavoriteStore(app).addFavorite("کرواسی");
        ActivityTags tags = Robolectric.buildActivity(ActivityTags.class).setup().get();
        assertEquals(View.GONE, tags.findViewById(R.id.activityTagsInfo).getVisibility());
        assertEquals(Arrays.asList("کرواسی", "ایران"), texts(tags.findViewById(R.id.activityTagsRecycler)));

        tags.findViewById(R.id.activityTagsToolbarFilter).performClick();
        // Advancing the clock a second lets the panel's opening run before its rows are read
        // through the static ActivityTags.filterView.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("کرواسی", "ایران"), texts(ActivityTags.filterView));
        // The first back press hides the open panel and keeps the screen. The second, with the
        // panel gone, finishes it.
        tags.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, ActivityTags.filterView.getVisibility());
        assertFalse(tags.isFinishing());
        tags.onBackPressed();
        assertTrue(tags.isFinishing());
    }
}
