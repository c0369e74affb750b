/*
 * Shows matches for the day given by the "timestamp" extra. onCreate passes that value to
 * ActivityIndexPresenter.loadMatches, together with a CalendarMatchesListener built on the same
 * timestamp and an ActivityContext wrapping this activity. calClick sends a "livescore_timestamp"
 * request through RequestSender, handled by a LivescoreListener.
 */
package ir.dalmelin.navad.UI;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.Listener.livescore.LivescoreListener;
import ir.dalmelin.navad.helper.RequestSender;
import ir.dalmelin.navad.data.callback.calendar.CalendarMatchesListener;
import ir.dalmelin.navad.data.presenter.ActivityIndexPresenter;
import ir.dalmelin.navad.utils.ActivityContext;
import ir.dalmelin.navad.utils.AppUtils;

public class ActivityCalendarMatches extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_matches);
        Toolbar toolbar = (Toolbar) findViewById(R.id.activityCalendarMatchesToolbar);
        if (toolbar != null) AppUtils.setupToolbar(this, toolbar, null);
        Bundle extras = getIntent().getExtras();
        // getLong returns 0 when the extra is missing, and the primitive is boxed into a Long
        // here.
        Long timeStamp = extras.getLong("timestamp");
        ActivityContext activityContext = new ActivityContext(this);
        new ActivityIndexPresenter(activityContext).loadMatches(timeStamp, new CalendarMatchesListener(activityContext, timeStamp));
    }

    public void calClick(View v) {
        new RequestSender(this).send("livescore_timestamp", new LivescoreListener(new ActivityContext(this)));
    }

    /**
     * Home closes the screen; every item, home included, still goes on to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
