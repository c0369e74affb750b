/*
 * Shows a tournament schedule chosen with a league spinner and a dependent sub spinner, with
 * leagues loaded into the first spinner by a LeaguePresenter and the schedule tab marked on the
 * bottom bar. Sharing reads a JSON object stored as the tag of the content holder view and builds
 * text from it together with both spinners' current selections. shareAction calls the inherited
 * share, and the shareContent override supplies the schedule text.
 */
package ir.dalmelin.navad.UI;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Spinner;

import com.roughike.bottombar.BottomBar;

import ir.dalmelin.navad.Listener.Common.BottomBarTabListener;
import ir.dalmelin.navad.Listener.spinner.LeagueSpinnerListener;
import ir.dalmelin.navad.Listener.spinner.SubSpinnerListener;
import ir.dalmelin.navad.R;
import ir.dalmelin.navad.helper.Analytics;
import ir.dalmelin.navad.data.presenter.ActivityIndexPresenter;
import ir.dalmelin.navad.data.presenter.LeaguePresenter;
import ir.dalmelin.navad.share.ScheduleShareBuilder;
import ir.dalmelin.navad.utils.ActivityContext;
import ir.dalmelin.navad.utils.AppUtils;

import org.json.JSONObject;

public class ActivityTournamentSchedule extends BaseActivity {
    private Spinner leagueSpinner;
    private Spinner subSpinner;
    private ActivityIndexPresenter schedulePresenter;
    private BottomBar bottomBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tournament_schedule);
        Analytics.trackScreen("ActivitySchedule");
        schedulePresenter = new ActivityIndexPresenter(new ActivityContext(this));
        leagueSpinner = (Spinner) findViewById(R.id.activityTournamentScheduleLeagueSpinner);
        if (leagueSpinner != null) {
            leagueSpinner.setOnItemSelectedListener(new LeagueSpinnerListener(this, leagueSpinner));
        }
        subSpinner = (Spinner) findViewById(R.id.activityTournamentScheduleSubSpinner);
        if (subSpinner != null) {
            // The sub spinner's listener is given the league spinner as well as its own spinner.
            subSpinner.setOnItemSelectedListener(new SubSpinnerListener(this, leagueSpinner, subSpinner));
        }
        ActivityContext context = new ActivityContext(this);
        LeaguePresenter leaguePresenter = new LeaguePresenter(context);
        // Leagues are loaded by the spinner's resource id rather than by the view reference held
        // above.
        leaguePresenter.loadLeagues(R.id.activityTournamentScheduleLeagueSpinner);

        setupToolbar();

        bottomBar = (BottomBar) findViewById(R.id.bottomBar);
        if (bottomBar != null) {
            // Position 3 is marked as this screen's tab, and the listener is told that
            // R.id.nav_schedule is the current screen.
            bottomBar.selectTabAtPosition(3);
            bottomBar.setOnTabSelectListener(new BottomBarTabListener(this, R.id.nav_schedule));
            // Tab 1's badge starts from ActivityIndex.liveMatchCount, and onResume updates it through
            // the presenter.
            bottomBar.getTabAtPosition(1).setBadgeCount(ActivityIndex.liveMatchCount);
        }
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.activityTablesLeagueScheduleToolbar);
        AppUtils.setupToolbar(this, toolbar, null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the live-match badge on bottom tab 1 through the presenter each time the
        // screen comes to the foreground.
        schedulePresenter.updateTab(bottomBar.getTabAtPosition(1));
    }

    public void shareAction(View view) {
        share();
    }

    private void shareSchedule() {
        View contentHolder = findViewById(R.id.activityTournamentScheduleHolder);
        // With no tag on the holder, or with a JSON object that has no keys, nothing is shared.
        if (contentHolder != null && contentHolder.getTag() != null) {
            try {

                JSONObject schedules = new JSONObject(contentHolder.getTag().toString());
                if (schedules.length() != 0) {
                    // The text combines the parsed schedules with the display text of both
                    // spinners' selected items; any failure here, such as a parse error or no
                    // selected item, is caught and only printed.
                    String text = new ScheduleShareBuilder(this, schedules, leagueSpinner.getSelectedItem().toString(), subSpinner.getSelectedItem().toString()).build();
                    AppUtils.shareText(this, text);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    void shareContent() {
        shareSchedule();
    }
}
