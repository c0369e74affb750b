/*
 * Search screen. Typed text is sent to a SearchResultsLoader method chosen by the selected tab,
 * while a pager of result pages is shown under the tabs. The query text and filters are public
 * static fields. Other code can read them, and each onCreate resets them to empty. Searching
 * starts from the keyboard's editor action, not from typing.
 */
package ir.dalmelin.navad.UI;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import ir.dalmelin.navad.OverwriteClass.RtlViewPager;
import ir.dalmelin.navad.R;
import ir.dalmelin.navad.ui.customview.PersianEditText;
import ir.dalmelin.navad.helper.Analytics;
import ir.dalmelin.navad.features.search.SearchResultsLoader;
import ir.dalmelin.navad.features.search.adapters.SearchPagerAdapter;
import ir.dalmelin.navad.features.search.listeners.SearchTabListener;
import ir.dalmelin.navad.utils.ActivityContext;
import ir.dalmelin.navad.utils.AppUtils;

public class ActivitySearch extends AppCompatActivity {

    /**
     * Static, so the values outlive this activity and are shared with any code that reads them;
     * onCreate resets all four.
     */
    public static String searchLeague = "";
    public static String searchCountry = "";
    public static String searchCategory = "";
    public static String searchText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        Analytics.trackScreen("ActivitySearch");
        // Clears filters and text from a previous search screen so they don't carry into this one.
        searchLeague = "";
        searchCountry = "";
        searchCategory = "";
        searchText = "";

        Toolbar toolbar = (Toolbar) findViewById(R.id.activitySearchToolbar);
        setSupportActionBar(toolbar);
        AppUtils.setupToolbar(this, toolbar, null);

        RtlViewPager viewPager = (RtlViewPager) findViewById(R.id.activitySearchViewPager);
        final TabLayout tabLayout = (TabLayout) findViewById(R.id.activitySearchTabLayout);
        if (viewPager != null) {
            viewPager.setAdapter(new SearchPagerAdapter(getSupportFragmentManager(), this));
            viewPager.setSaveEnabled(true);
            // A limit of 3 keeps the neighboring result pages alive while the user switches tabs.
            viewPager.setOffscreenPageLimit(3);
            if (tabLayout != null) {
                tabLayout.setupWithViewPager(viewPager);
                tabLayout.setOnTabSelectedListener(new SearchTabListener(viewPager));
            }
        }
        AppUtils.applyTabFont(tabLayout, this);

        final PersianEditText searchEdit = (PersianEditText) findViewById(R.id.activitySearchText);
        final SearchResultsLoader search = new SearchResultsLoader(new ActivityContext(this));
        if (searchEdit != null) {
            searchEdit.requestFocus();
            searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // The keyboard is hidden on every editor action, whether or not a search runs.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    // Searches only for a positive action id; IME_NULL is 0, so actions reported
                    // as 0 search nothing. Tab 0 searches everything, 1 teams and 2 players, each
                    // from offset 0. Any other position does nothing.
                    if (actionId > 0) {
                        searchText = searchEdit.getText().toString();
                        if (tabLayout != null) {
                            switch (tabLayout.getSelectedTabPosition()) {
                                case 0:
                                    search.searchAll(searchText, 0);
                                    break;
                                case 1:
                                    search.searchTeams(searchText, 0);
                                    break;
                                case 2:
                                    search.searchPlayers(searchText, 0);
                                    break;
                            }
                        }
                    }
                    // Returning false leaves the action unconsumed, so default editor handling
                    // still runs.
                    return false;
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }
}
