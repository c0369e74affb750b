/*
 * Tests for in-app messages and push. It checks that stored messages are listed newest first and
 * marked read when shown, that the empty state appears, and that a pushed message posts a
 * notification opening the home screen. It also checks that the receiver starts the message
 * service and that the manifest registers the push and token services.
 */
package ir.dalmelin.navad.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.firebase.messaging.RemoteMessage;

import ir.dalmelin.navad.AppTestCase;
import ir.dalmelin.navad.R;
import ir.dalmelin.navad.Service.MessageCountService;
import ir.dalmelin.navad.Service.NavadGcmListenerService;
import ir.dalmelin.navad.Service.NavadInstanceIDListenerService;
import ir.dalmelin.navad.reciever.MessageReceiver;
import ir.dalmelin.navad.service.MessageService;
import ir.dalmelin.navad.ui.activities.home.HomeActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MessagesTest extends AppTestCase {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void storedMessagesAreListedLatestFirstAndThenCountAsRead() {
        // Arguments, as the expected list shows: text, day number, weekday, month, year, time. A
        // null time is simply left off the date line.
        MessageCountService store = new MessageCountService(app);
        store.saveMessage("first", "1", "Monday", "Tir", "1397", "10:00");
        store.saveMessage("second", "2", "Tuesday", "Tir", "1397", null);
        // Both saved messages count as unread until the list is opened.
        assertEquals(2, store.getCount());

        ActivityMessages messages = Robolectric.buildActivity(ActivityMessages.class).setup().get();
        // The second-saved message is listed first. Digits are shown in Persian, and the message
        // with no time has no time on its date line.
        assertEquals(Arrays.asList("second", "Tuesday ۲ Tir ۱۳۹۷", "first", "Monday ۱ Tir ۱۳۹۷ ۱۰:۰۰"),
                texts(messages.findViewById(R.id.activityMessagesList)));
        assertEquals(View.GONE, messages.findViewById(R.id.activityMessageEmptyMessage).getVisibility());
        // A fresh service reads zero, so opening the list stores the messages as read rather than
        // only hiding the count.
        assertEquals(0, new MessageCountService(app).getCount());
    }

    @Test
    public void withoutMessagesTheEmptyMessageShows() {
        ActivityMessages messages = Robolectric.buildActivity(ActivityMessages.class).setup().get();
        assertEquals(View.VISIBLE, messages.findViewById(R.id.activityMessageEmptyMessage).getVisibility());
        assertTrue(texts(messages.findViewById(R.id.activityMessagesList)).isEmpty());
    }

    @Test
    public void pushedMessageShowsANotificationOpeningHome() {
        MessageService service = Robolectric.buildService(MessageService.class).create().get();
        // The title and description travel as data fields, not as a notification payload.
        service.onMessageReceived(new RemoteMessage.Builder("app").setFrom("/topics/news")
                .addData("title", "Goal").addData("description", "1 - 0").build());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The service posts its notification under id 1000.
        Notification notification = shadowOf(manager).getNotification(1000);
        assertEquals("Goal", shadowOf(notification).getContentTitle());
        assertEquals("1 - 0", shadowOf(notification).getContentText());
        // The saved intent inside the notification's PendingIntent is what a tap would start.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void receiverStartsTheMessageServiceAndPushServicesAreRegistered() {
        app.sendBroadcast(new Intent().setClass(app, MessageReceiver.class));
        // The broadcast is delivered only when the main looper runs, so the test idles before
        // checking the started service.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MessageService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // `resolveService` matches the manifest's intent filters within this package, proving each
        // Firebase action reaches the expected service.
        assertEquals(NavadGcmListenerService.class.getName(), app.getPackageManager().resolveService(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0).serviceInfo.name);
        assertEquals(NavadInstanceIDListenerService.class.getName(), app.getPackageManager().resolveService(
                new Intent("com.google.firebase.INSTANCE_ID_EVENT").setPackage(app.getPackageName()), 0).serviceInfo.name);
        // Refreshing the token is only expected not to throw.
        Robolectric.buildService(NavadInstanceIDListenerService.class).create().get().onTokenRefresh();
    }
}
