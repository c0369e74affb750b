/*
 * Dismisses the notification whose id comes in the "notId" extra, then acts on the button pressed.
 * The off action stores false under "gcm_enable" in the default preferences. The setting action
 * opens the general settings screen.
 */
package ir.dalmelin.navad.Receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import ir.dalmelin.navad.UI.ActivityGeneralSetting;

public class NotificationActionReceiver extends BroadcastReceiver {
    public NotificationActionReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int id = intent.getIntExtra("notId", 0);
        NotificationManager nm = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is cancelled before the action is checked, so it is removed even for an
        // unmatched action. Without a "notId" extra, id 0 is cancelled.
        nm.cancel(id);
        switch (intent.getAction()) {
            case "off_action":
                // NavadGcmListenerService reads this key with a default of true, so news and video
                // alerts stay off until it is set back.
                PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("gcm_enable", false).apply();
                return;
            case "setting_action":
                Intent activityIntent = new Intent(context, ActivityGeneralSetting.class);
                activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(activityIntent);
        }

    }
}
