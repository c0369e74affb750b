/*
 * Maps each drawer menu id to the screen it opens. A matched item closes the open drawers, starts
 * that screen with a plain Intent from the given activity, and reports the item as handled. The
 * calling activity is neither finished nor replaced, so it stays beneath the new screen. Ids
 * outside the switch return false and change nothing.
 */
package ir.dalmelin.navad.Listener.Common;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.UI.ActivityDownloads;
import ir.dalmelin.navad.UI.ActivityGallery;
import ir.dalmelin.navad.UI.ActivityGeneralSetting;
import ir.dalmelin.navad.UI.ActivityLiveScore;
import ir.dalmelin.navad.UI.ActivityMessages;
import ir.dalmelin.navad.UI.ActivityNewspaper;
import ir.dalmelin.navad.UI.ActivityTables;
import ir.dalmelin.navad.UI.ActivityTags;
import ir.dalmelin.navad.UI.ActivityTournamentSchedule;
import ir.dalmelin.navad.UI.ActivityTv;
import ir.dalmelin.navad.UI.ActivityVideo;

/**
 * The home drawer's rows: each closes the drawer and opens its screen above the home.
 */
public class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Closed before the new screen starts, so the drawer is already shut when the user comes back
     * to this activity.
     */
    private final DrawerLayout drawerLayout;
    /**
     * Both starts the new screens and stays on the back stack under them.
     */
    private final Activity activity;

    public NavigationItemListener(DrawerLayout drawerLayout, Activity activity) {
        this.drawerLayout = drawerLayout;
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Class<? extends Activity> screen;
        switch (item.getItemId()) {
            case R.id.menuMyFav:
                screen = ActivityTags.class;
                break;
            case R.id.menuTables:
                screen = ActivityTables.class;
                break;
            case R.id.menuCups:
                screen = ActivityTournamentSchedule.class;
                break;
            case R.id.menuTv:
                screen = ActivityTv.class;
                break;
            case R.id.menuNewsLetter:
                screen = ActivityNewspaper.class;
                break;
            case R.id.menuVideo:
                screen = ActivityVideo.class;
                break;
            case R.id.menuGallery:
                screen = ActivityGallery.class;
                break;
            case R.id.menuSetting:
                screen = ActivityGeneralSetting.class;
                break;
            case R.id.menuDownload:
                screen = ActivityDownloads.class;
                break;
            case R.id.menuLivescore:
                screen = ActivityLiveScore.class;
                break;
            case R.id.menuMessage:
                screen = ActivityMessages.class;
                break;
            // Returning false tells NavigationView the item was not handled, so the drawer stays
            // open and the item is not shown as selected.
            default:
                return false;
        }
        drawerLayout.closeDrawers();
        // No flags and no finish(): Back from the opened screen returns here, to the same activity
        // with its drawer closed.
        activity.startActivity(new Intent(activity, screen));
        return true;
    }
}
