/*
 * Hosts the general settings. It sets up the toolbar, records a "Setting" screen view through
 * Analytics, and places a GeneralSetting.GeneralSettingFragment into the frame layout using the
 * platform FragmentManager.
 */
package ir.dalmelin.navad.UI;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.UI.Setting.GeneralSetting;
import ir.dalmelin.navad.helper.Analytics;
import ir.dalmelin.navad.utils.AppUtils;

public class ActivityGeneralSetting extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_setting);
        Toolbar toolbar = (Toolbar) findViewById(R.id.activitySettingToolbar);
        AppUtils.setupToolbar(this , toolbar , null);
        Analytics.trackScreen("Setting");
        // replace, unlike add, means a repeated onCreate, as after rotation, swaps in a new
        // fragment instead of stacking a second one.
        getFragmentManager().beginTransaction().replace(R.id.activitySettingFrameLayout, new GeneralSetting.GeneralSettingFragment()).commit();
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
