/*
 * Shows a newspaper, chosen by an "id" extra or the latest one when no id is given, through a
 * NewspaperLoader. The swipe-refresh view is colored but disabled. The toolbar's image button
 * instead sends an update request keyed by timestampKey, and each onCreate clears that key from
 * the "temp" preferences.
 */
package ir.dalmelin.navad.UI;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ir.dalmelin.navad.Listener.update.TimestampListener;
import ir.dalmelin.navad.R;
import ir.dalmelin.navad.helper.Analytics;
import ir.dalmelin.navad.helper.RequestSender;
import ir.dalmelin.navad.data.loaders.NewspaperLoader;
import ir.dalmelin.navad.utils.ActivityContext;
import ir.dalmelin.navad.utils.AppUtils;

public class ActivityNewspaper extends AppCompatActivity {

    /**
     * Shared by requestNewspaperUpdate and the preference removal in onCreate, so both refer to
     * the same stored entry.
     */
    private final String timestampKey = "newspaper_timestamp";
    private ActivityContext activityContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newspaper);
        Analytics.trackScreen("ActivityNewspaper");

        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.activityNewspaperSwipe);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeResources(R.color.green, R.color.accent, R.color.yellow);
            // Pull-to-refresh is turned off; updates come only from the toolbar button.
            swipeRefreshLayout.setEnabled(false);
        }
        Bundle bundle = getIntent().getExtras();

        activityContext = new ActivityContext(this);
        NewspaperLoader newspaperLoader = new NewspaperLoader(activityContext);
        // The id arrives as a string and is parsed; a non-numeric value throws
        // NumberFormatException. The title is set only on this path.
        if (bundle != null && bundle.getString("id") != null) {
            newspaperLoader.loadById(Integer.parseInt(bundle.getString("id")));
            TextView title = (TextView) findViewById(R.id.activityNewspaperTitle);
            if (title != null)
                title.setText(bundle.getString("title"));
        } else
            newspaperLoader.loadLatest();

        setupToolbar();

        // Removes the stored timestamp under timestampKey each time the screen is created, before
        // any update request from this screen.
        getSharedPreferences("temp", MODE_PRIVATE).edit().remove(timestampKey).apply();
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.activityNewspaperToolbar);
        if (toolbar != null) {
            ImageView imageButton = (ImageView) toolbar.findViewById(R.id.imageButton);
            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestNewspaperUpdate();
                }
            });
        }

        AppUtils.setupToolbar(this, toolbar, null);
    }

    private void requestNewspaperUpdate() {
        RequestSender requestSender = new RequestSender(this);
        // The TimestampListener gets the same ActivityContext the loader uses.
        requestSender.send(timestampKey, new TimestampListener(activityContext));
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
}
