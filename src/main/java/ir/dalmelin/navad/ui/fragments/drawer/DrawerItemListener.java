/*
 * Handles a click on one drawer row. It always closes the drawer on the start edge and stops there
 * if the row is the current screen. Otherwise, rows 1 to 4 start their activity without a
 * transition animation. After that, the current activity is finished unless the current index is
 * 0.
 */
package ir.dalmelin.navad.ui.fragments.drawer;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import ir.dalmelin.navad.ui.activities.live.LiveMatchesActivity;
import ir.dalmelin.navad.ui.activities.news_list.ListNewsActivity;
import ir.dalmelin.navad.ui.activities.tv.TVActivity;
import ir.dalmelin.navad.ui.activities.video.VideoActivity;
import ir.dalmelin.navad.ui.base.BaseActivity;

class DrawerItemListener implements View.OnClickListener {
    private BaseActivity activity;
    private int position;
    private int currentPosition;

    public DrawerItemListener(BaseActivity activity, int position, int currentPosition) {
        this.activity = activity;
        this.position = position;
        this.currentPosition = currentPosition;
    }

    @Override
    public void onClick(View view) {
        // The drawer is closed first, so it shuts even when the click goes nowhere.
        activity.drawerLayout.closeDrawer(Gravity.START);

        if (position == currentPosition)
            return;

        // Only positions 1 to 4 start an activity. The other listed positions break straight
        // through to the finish step, and any position not listed returns early without finishing.
        switch (position) {
            case 0:
                break;

            case 1:
                activity.startActivity(new Intent(activity, ListNewsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
                break;

            case 2:
                activity.startActivity(new Intent(activity, VideoActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
                break;

            case 3:
                activity.startActivity(new Intent(activity, TVActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
                break;

            case 4:
                activity.startActivity(new Intent(activity, LiveMatchesActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
                break;

            case 5:
                break;

            case 6:
                break;

            case 7:
                break;

            case 8:
                break;

            case 9:
                break;

            case 10:
                break;

            case 11:
                break;

            case 12:
                break;

            default:
                return;
        }

        // Index 0 keeps the caller on the back stack, and any other index finishes it. For
        // example, with currentPosition 2 and position 1, ListNewsActivity starts and the caller
        // finishes. With currentPosition -1, when no argument was given, the caller also finishes.
        if (currentPosition != 0) {
            activity.finish();
        }
    }
}
