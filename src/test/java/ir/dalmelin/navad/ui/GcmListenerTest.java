/*
 * Feeds push messages straight into the app's Firebase messaging service and checks what it does
 * for each topic and data set. A message push is counted and notified with a link to the messages
 * screen, and an ad shows only before its expiry. An update stores the version without notifying.
 * News or video pushes notify with their screen unless switched off in settings or too old.
 * Messages are built with RemoteMessage.Builder, and shown notifications are read from the
 * NotificationManager shadow.
 */
package ir.dalmelin.navad.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import ir.dalmelin.navad.AppTestCase;
import ir.dalmelin.navad.Service.MessageCountService;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class GcmListenerTest extends AppTestCase {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Built once per test instance from the class the manifest declares, so the service is created
     * against the test's application.
     */
    private final FirebaseMessagingService service = resolved();

    /** The service that the package manager resolves for a push, as Firebase delivers it. */
    @SuppressWarnings("unchecked")
    private FirebaseMessagingService resolved() {
        // Resolving the MESSAGING_EVENT intent within the app's package finds the service class
        // the manifest registers, so the test runs whichever class is declared there.
        String name = app.getPackageManager().resolveService(new Intent("com.google.firebase.MESSAGING_EVENT")
                .setPackage(app.getPackageName()), 0).serviceInfo.name;
        try {
            return Robolectric.buildService((Class<FirebaseMessagingService>) Class.forName(name)).create().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** As the push client hands a message over: its sender and data pairs. */
    private void receive(String from, String... data) {
        RemoteMessage.Builder builder = new RemoteMessage.Builder("app").setFrom(from);
        // Data is given as alternating key and value arguments, so the count must be even.
        for (int i = 0; i < data.length; i += 2) builder.addData(data[i], data[i + 1]);
        service.onMessageReceived(builder.build());
    }

    private List<Notification> shown() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** The shown notification of that title. */
    private Notification shown(String title) {
        // Matches on content title and fails, naming the title, when no shown notification has it.
        for (Notification n : shown()) if (title.equals(shadowOf(n).getContentTitle().toString())) return n;
        throw new AssertionError("not shown: " + title);
    }

    private static Intent opens(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    /**
     * Returns current epoch seconds minus ago as a string; a negative value gives a future time,
     * so secondsAgo(-60) is one minute ahead.
     */
    private static String secondsAgo(long ago) {
        return String.valueOf(System.currentTimeMillis() / 1000L - ago);
    }

    @Test
    public void topicsStoreTheMessageShowTheLiveAdAndKeepTheUpdate() {
        receive("/topics/message", "content", "Hi", "alert", "1");
        assertEquals(1, new MessageCountService(app).getCount());
        assertEquals(ActivityMessages.class.getName(), opens(shown().get(0)).getComponent().getClassName());

        // The first ad expired ten seconds ago and must not show; the second expires in a minute,
        // so it alone joins the message notification for a total of two.
        receive("/topics/adv", "expireDate", secondsAgo(10), "title", "Old", "url", "https://www.navad.example/a");
        receive("/topics/adv", "expireDate", secondsAgo(-60), "title", "Sale", "description", "Today",
                "url", "https://www.navad.example/b");
        assertEquals(2, shown().size());
        assertEquals("Today", shadowOf(shown("Sale")).getBigText());
        assertEquals("https://www.navad.example/b", opens(shown("Sale")).getDataString());

        // An update push is written to the "version" preferences under versionCode and adds no
        // notification, so the count stays at two.
        receive("/topics/news", "type", "update", "force", "true", "options", "A---B", "versionCode", "99");
        assertEquals("99", app.getSharedPreferences("version", Context.MODE_PRIVATE).getString("versionCode", null));
        assertEquals(2, shown().size());
    }

    @Test
    public void freshNewsAndVideosAreNotifiedOpeningTheirScreensUnlessSwitchedOffOrOld() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("gcm_enable", false).commit();
        // With gcm_enable false the news push is dropped. Once it is true again, an item published
        // 9000 seconds ago is dropped too, while one from a minute ago is shown.
        receive("/topics/news", "type", "news", "id", "2", "title", "Off", "publishDate", secondsAgo(60));
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("gcm_enable", true).commit();
        receive("/topics/news", "type", "news", "id", "2", "title", "Old", "publishDate", secondsAgo(9000));
        receive("/topics/news", "type", "news", "id", "2", "title", "Derby", "summary", "Soon", "publishDate", secondsAgo(60));
        receive("/topics/news", "type", "video", "id", "1", "title", "Goals", "video", server.url() + "/media/video-1.mp4",
                "img", server.url() + "/img/videos-1.png", "publishDate", secondsAgo(60));
        // Only the two fresh items may end up shown, the news item opening its screen by string
        // newsId and the video by int id with a big picture.
        waitFor(() -> shown().size() == 2);
        Intent news = opens(shown("Derby")), video = opens(shown("Goals"));
        assertEquals(ActivityViewNews.class.getName() + " 2", news.getComponent().getClassName() + " " + news.getStringExtra("newsId"));
        assertEquals(ActivityVideoDetail.class.getName() + " 1", video.getComponent().getClassName() + " " + video.getIntExtra("id", 0));
        assertNotNull(shadowOf(shown("Goals")).getBigPicture());
    }

    @Test
    public void newsNotificationsOffActionCancelsItAndStopsTheNextNews() throws Exception {
        receive("/topics/news", "type", "news", "id", "2", "title", "Derby", "publishDate", secondsAgo(60));
        waitFor(() -> shown().size() == 1);
        Notification.Action[] actions = shown("Derby").actions;
        // The second action carries the setting_action intent. Sending the first action cancels
        // the notification and turns news notifications off, so the next news push shows nothing.
        assertEquals("setting_action", shadowOf(actions[1].actionIntent).getSavedIntent().getAction());
        actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown().isEmpty());

        receive("/topics/news", "type", "news", "id", "3", "title", "Next", "publishDate", secondsAgo(60));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown().isEmpty());
    }
}
