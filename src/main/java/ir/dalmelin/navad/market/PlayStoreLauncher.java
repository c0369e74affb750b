package ir.dalmelin.navad.market;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import ir.dalmelin.navad.R;

/**
 * Opens the app's page in the store app.
 */
public class PlayStoreLauncher {

    /**
     * Sends a market:// view intent for this package; without a store app the store's web page
     * opens instead.
     */
    public static void launch(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Asks once, on leaving, for a rating: rating opens the store, the other choice leaves the
     * screen. Either way "firstExit" becomes false, so later exits are not asked again.
     */
    public static void open(final Activity activity, final SharedPreferences preferences) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.rate_title)
                .setPositiveButton(R.string.rate_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        preferences.edit().putBoolean("firstExit", false).apply();
                        launch(activity);
                    }
                })
                .setNegativeButton(R.string.rate_exit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        preferences.edit().putBoolean("firstExit", false).apply();
                        activity.finish();
                    }
                })
                .show();
    }
}
