package ir.dalmelin.navad.Listener.Common;

import android.app.Activity;
import android.content.Intent;

import com.roughike.bottombar.OnTabSelectListener;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.UI.ActivityIndex;
import ir.dalmelin.navad.UI.ActivityLiveScore;
import ir.dalmelin.navad.UI.ActivityTables;
import ir.dalmelin.navad.UI.ActivityTournamentSchedule;
import ir.dalmelin.navad.UI.ActivityVideo;

/**
 * The older screens' bottom bar: choosing another tab than the screen's own opens that tab's
 * screen in place of this one (news, live score, tables, schedule, videos).
 */
public class BottomBarTabListener implements OnTabSelectListener {

    private final Activity activity;
    private final int ownTabId;

    public BottomBarTabListener(Activity activity, int ownTabId) {
        this.activity = activity;
        this.ownTabId = ownTabId;
    }

    @Override
    public void onTabSelected(int tabId) {
        if (tabId == ownTabId) return;
        Class<?> screen;
        if (tabId == R.id.nav_news) screen = ActivityIndex.class;
        else if (tabId == R.id.nav_livescore) screen = ActivityLiveScore.class;
        else if (tabId == R.id.nav_table) screen = ActivityTables.class;
        else if (tabId == R.id.nav_schedule) screen = ActivityTournamentSchedule.class;
        else if (tabId == R.id.nav_video) screen = ActivityVideo.class;
        else return;
        activity.startActivity(new Intent(activity, screen));
        activity.finish();
    }
}
