/*
 * Tests for the push setting. The "gcm_enable" flag lives in the default shared preferences and
 * counts as on when unset. It is changed from the settings list or from a notification action.
 * `sendAction` posts a notification under id 7 and sends the action to
 * `NotificationActionReceiver` with that id, then checks that the notification was cancelled.
 */
package ir.dalmelin.navad.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;

import ir.dalmelin.navad.AppTestCase;
import ir.dalmelin.navad.R;
import ir.dalmelin.navad.Receiver.NotificationActionReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SettingsTest extends AppTestCase {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    private boolean pushEnabled() {
        // An unset key reads as true, so push starts enabled.
        return PreferenceManager.getDefaultSharedPreferences(app).getBoolean("gcm_enable", true);
    }

    private void sendAction(String action) {
        // The notification id is also passed as "notId", so an empty shadow manager afterwards
        // proves the receiver cancelled that notification.
        notifications.notify(7, new Notification());
        app.sendBroadcast(new Intent(action).setClass(app, NotificationActionReceiver.class).putExtra("notId", 7));
        // The broadcast is delivered only when the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void pushSwitchIsStoredInTheDefaultPreferences() {
        ActivityGeneralSetting setting = Robolectric.buildActivity(ActivityGeneralSetting.class).setup().get();
        // The preference list sits inside the settings frame under the platform's list id.
        ListView list = setting.findViewById(R.id.activitySettingFrameLayout).findViewById(android.R.id.list);
        assertTrue(texts(list).contains(setting.getString(R.string.setting_gcmEnable)));

        // The first item is the push switch. The first click turns it off and the second turns it
        // back on.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertFalse(pushEnabled());
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(pushEnabled());
    }

    @Test
    public void offActionCancelsTheNotificationAndTurnsPushOff() {
        sendAction("off_action");
        assertFalse(pushEnabled());
        // Turning push off opens no screen.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void settingActionCancelsTheNotificationAndOpensTheSettings() {
        sendAction("setting_action");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityGeneralSetting.class.getName(), started.getComponent().getClassName());
        // The settings action only opens the screen and leaves push as it was.
        assertTrue(pushEnabled());
    }
}
