/*
 * Checks in Robolectric that the newspaper screen, started with no extras, opens in its empty
 * state. The null-response text fills the alarm text and the no-data view is visible. The retry
 * button and the main content are both gone.
 */
package ir.dalmelin.navad.ui.activities.newspaper;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import ir.dalmelin.navad.AppTestCase;
import ir.dalmelin.navad.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NewspaperActivityTest extends AppTestCase {

    @Test
    public void newspaperOpensInTheEmptyState() {
        NewspaperActivity newspaper = Robolectric.buildActivity(NewspaperActivity.class).setup().get();
        assertEquals(newspaper.getString(R.string.nullResponseText),
                ((TextView) newspaper.findViewById(R.id.alarmText)).getText().toString());
        assertEquals(View.VISIBLE, newspaper.findViewById(R.id.noData).getVisibility());
        assertEquals(View.GONE, newspaper.findViewById(R.id.tryAgain).getVisibility());
        assertEquals(View.GONE, newspaper.findViewById(R.id.main).getVisibility());
    }
}
