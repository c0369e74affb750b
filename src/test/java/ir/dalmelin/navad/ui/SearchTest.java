/*
 * Tests for the search screen. A query is typed into the field and submitted through an editor
 * action, and its results land in the page of the tab that is selected. `start` must run before
 * the other helpers, since it sets the `activity` and `pager` fields they use. `page` waits for a
 * pager page with a given row count, or for a page showing its message. `searchInTwoTabs` reports
 * which side the second tab's page lies on, so the same steps can check both left-to-right and
 * right-to-left layouts.
 */
package ir.dalmelin.navad.UI;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import ir.dalmelin.navad.AppTestCase;
import ir.dalmelin.navad.R;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

public class SearchTest extends AppTestCase {

    private ActivitySearch activity;
    private ViewPager pager;

    private void start() {
        activity = Robolectric.buildActivity(ActivitySearch.class).setup().get();
        pager = (ViewPager) activity.findViewById(R.id.activitySearchViewPager);
        // Idling runs the work the screen posted during setup before any query is typed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void submit(String query, int action) {
        EditText text = (EditText) activity.findViewById(R.id.activitySearchText);
        text.setText(query);
        // This fires the editor action as the keyboard's search key would.
        text.onEditorAction(action);
    }

    private void selectTab(int position) {
        ((TabLayout) activity.findViewById(R.id.activitySearchTabLayout)).getTabAt(position).select();
    }

    /** Waits for the page whose list holds the rows, or for rows 0 the page that shows its message. */
    private View page(int rows) {
        // A one-element array lets the lambda hand the matched page out.
        View[] found = new View[1];
        waitFor(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                View page = pager.getChildAt(i);
                // With rows 0 it looks for a visible message. Otherwise it needs an adapter with
                // exactly that many rows.
                if (rows == 0 ? page.findViewById(R.id.searchResultsMessage).getVisibility() == View.VISIBLE
                        : ((RecyclerView) page.findViewById(R.id.searchResultsList)).getAdapter().getItemCount() == rows) {
                    found[0] = page;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Searches "یو" in the first tab and then in the teams tab; gives how far right of the first tab's page the teams' lies. */
    private int searchInTwoTabs() {
        start();
        submit("یو", EditorInfo.IME_ACTION_SEARCH);
        // Four results give eight texts, a name and a team for each row.
        View all = page(4);
        assertEquals(Arrays.asList("مارکوس ریوس", "اسپانیا", "یوسف برادی", "مراکش", "لوکا یوریچ", "کرواسی", "ایوان کووچ", "کرواسی"),
                texts(all));
        // The first tab's page sits at the pager's scroll position, so it is the page on screen.
        assertEquals(pager.getScrollX(), all.getLeft());

        selectTab(1);
        assertEquals(1, pager.getCurrentItem());
        submit("یو", EditorInfo.IME_ACTION_SEARCH);
        View teams = page(0);
        assertEquals(Arrays.asList(activity.getString(R.string.nullResponseText)), texts(teams));
        // The difference in page lefts divided by the page width gives 1 when the teams page is
        // one page to the right, and -1 when it is one to the left.
        return (teams.getLeft() - all.getLeft()) / pager.getWidth();
    }

    @Test
    public void aTypedQueryListsTheResultsInTheSelectedTabsPage() {
        assertEquals(1, searchInTwoTabs());
    }

    /**
     * These qualifiers run the test in Persian with a right-to-left layout direction.
     */
    @Config(qualifiers = "fa-ldrtl")
    @Test
    public void rightToLeftTheNextTabsPageLiesToTheLeft() {
        assertEquals(-1, searchInTwoTabs());
    }

    @Test
    public void anEmptyQuerySearchesEverythingPageByPage() {
        start();
        // `IME_NULL` does not search. The request log below holds only the search action's two
        // pages.
        submit("", EditorInfo.IME_NULL);
        submit("", EditorInfo.IME_ACTION_SEARCH);
        // An empty query still searches, and the first page returns ten results.
        View all = page(10);
        assertEquals(Arrays.asList("ایران", "اسپانیا"), texts(all).subList(0, 2));

        ((RecyclerView) all.findViewById(R.id.searchResultsList)).scrollToPosition(9);
        page(20);
        // Both requests carry an empty q and increasing page numbers.
        assertEquals(Arrays.asList("GET /live/search/all?q=&page=1", "GET /live/search/all?q=&page=2"), server.requests());
    }

    @Test
    public void offlineTheMessageTakesThePlaceOfTheEarlierRows() {
        start();
        submit("یو", EditorInfo.IME_ACTION_SEARCH);
        View all = page(4);
        // The network is cut only after the first results are shown.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        submit("یو", EditorInfo.IME_ACTION_SEARCH);
        // The same page view now holds only the no-network message in place of its earlier rows.
        assertEquals(Arrays.asList(activity.getString(R.string.noNetworkText)), texts(all));
    }
}
