/*
 * Lists downloads in a RecyclerView backed by DownloadsAdapter. It exposes itself through two
 * static fields, which DownloadReceiver reads to choose between refreshing this list in place and
 * launching the screen or posting a notification.
 */
package ir.dalmelin.navad.UI;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.UI.adapters.DownloadsAdapter;
import ir.dalmelin.navad.helper.Analytics;
import ir.dalmelin.navad.utils.AppUtils;

public class ActivityDownloads extends AppCompatActivity {

    /**
     * Set in onStart and cleared in onDestroy, so between onStop and onDestroy both fields still
     * report the screen as showing.
     */
    public static Activity instance;
    public static boolean isVisible = false;

    @Override
    protected void onStart() {
        super.onStart();
        isVisible = true;
        instance = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isVisible = false;
        instance = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloads);
        Analytics.trackScreen("ActivityDownloads");
        setupToolbar();
        setupList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // Returns true for every item, so menu selections never reach the superclass.
        return true;
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.activityDownloadsToolbar);
        AppUtils.setupToolbar(this, toolbar, null);
    }

    private void setupList() {
        RecyclerView list = (RecyclerView) findViewById(R.id.activityDownloadsList);
        // The adapter is attached only when the layout has the list, and DownloadReceiver later
        // looks up the same view id to refresh it.
        if (list != null) {
            list.setLayoutManager(new LinearLayoutManager(this));
            DownloadsAdapter adapter = new DownloadsAdapter(this);
            list.setAdapter(adapter);
        }
    }
}
