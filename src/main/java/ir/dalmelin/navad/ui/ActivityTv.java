/*
 * Shows a TV schedule list loaded by a TvPresenter and shares it as text. Sharing reads a JSON
 * array stored as the tag of the list view, and shareContent provides that text to the inherited
 * share flow started by shareAction.
 */
package ir.dalmelin.navad.UI;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.helper.Analytics;
import ir.dalmelin.navad.data.presenter.TvPresenter;
import ir.dalmelin.navad.share.TvShareBuilder;
import ir.dalmelin.navad.utils.ActivityContext;
import ir.dalmelin.navad.utils.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;

public class ActivityTv extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv);
        Analytics.trackScreen("ActivityTv");
        Toolbar toolbar = (Toolbar) findViewById(R.id.activityTvToolbar);
        AppUtils.setupToolbar(this, toolbar, null);
        ActivityContext context = new ActivityContext(this);
        TvPresenter presenter = new TvPresenter(context);
        presenter.load();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // Returns true for every item, so no menu event reaches the superclass.
        return true;
    }

    public void shareAction(View view) {
        share();
    }

    private void shareTvList() {
        View contentHolder = findViewById(R.id.activityTvList);
        // Only a non-empty JSON array on the list's tag is shared; a malformed tag throws
        // JSONException, which is printed and otherwise ignored.
        if (contentHolder != null && contentHolder.getTag() != null) {
            try {

                JSONArray schedules = new JSONArray(contentHolder.getTag().toString());
                if (schedules.length() != 0) {
                    String text = new TvShareBuilder(this, schedules).build();
                    AppUtils.shareText(this, text);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    void shareContent() {
        shareTvList();
    }
}
