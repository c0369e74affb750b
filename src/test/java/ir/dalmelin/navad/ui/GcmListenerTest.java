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
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import ir.dalmelin.navad.AppTestCase;
import ir.dalmelin.navad.R;
import ir.dalmelin.navad.Service.MessageCountService;
import ir.dalmelin.navad.Service.NavadGcmListenerService;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class GcmListenerTest extends AppTestCase {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private final NavadGcmListenerService service = Robolectric.buildService(NavadGcmListenerService.class).create().get();

    /** As the push client hands a message over: its sender and data pairs. */
    private void receive(String from, String... data) {
        RemoteMessage.Builder builder = new RemoteMessage.Builder("app").setFrom(from);
        for (int i = 0; i < data.length; i += 2) builder.addData(data[i], data[i + 1]);
        service.onMessageReceived(builder.build());
    }

    private List<Notification> shown() {
        return shadowOf(manager).getAllNotifications();
    }

    private static String seconds(long ago) {
        return String.valueOf(System.currentTimeMillis() / 1000L - ago);
    }

    @Test
    public void messageIsStoredAndNotifiedOpeningTheMessages() {
        receive("/topics/message", "content", "Hello", "day", "1", "dayName", "Monday", "month", "Tir",
                "year", "1397", "time", "10:00", "alert", "1");
        assertEquals(1, new MessageCountService(app).getCount());
        Intent opens = shadowOf(shown().get(0).contentIntent).getSavedIntent();
        assertEquals(ActivityMessages.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void adIsNotifiedUnlessExpired() {
        receive("/topics/adv", "expireDate", seconds(10), "title", "Old", "description", "d", "url", "https://www.navad.example/a");
        assertTrue(shown().isEmpty());
        receive("/topics/adv", "expireDate", seconds(-3600), "title", "Sale", "description", "Today only",
                "url", "https://www.navad.example/sale");
        Notification ad = shown().get(0);
        assertEquals("Sale", shadowOf(ad).getContentTitle());
        assertEquals("Today only", shadowOf(ad).getBigText());
        assertEquals("https://www.navad.example/sale", shadowOf(ad.contentIntent).getSavedIntent().getDataString());
    }

    @Test
    public void updateStoresTheVersionData() {
        receive("/topics/news", "type", "update", "force", "true", "url", "https://www.navad.example/app.apk",
                "options", "Faster---Fixes", "versionCode", "99");
        assertEquals("99", app.getSharedPreferences("version", Context.MODE_PRIVATE).getString("versionCode", null));
        assertTrue(app.getSharedPreferences("version", Context.MODE_PRIVATE).getBoolean("force", false));
        assertTrue(shown().isEmpty());
    }

    @Test
    public void freshNewsIsNotifiedAndOpensTheNews() {
        receive("/topics/news", "type", "news", "id", "2", "title", "Derby", "summary", "Tomorrow", "publishDate", seconds(60));
        waitFor(() -> shown().size() == 1);
        assertEquals("Derby", shadowOf(shown().get(0)).getContentTitle());
        Intent opens = shadowOf(shown().get(0).contentIntent).getSavedIntent();
        ActivityViewNews news = Robolectric.buildActivity(ActivityViewNews.class, opens).setup().get();
        waitFor(() -> news.findViewById(R.id.activityViewNewsTitle) != null);
        assertEquals("پیش‌بازی ایران و اسپانیا", ((TextView) news.findViewById(R.id.activityViewNewsTitle)).getText().toString());
    }

    @Test
    public void freshVideoIsNotifiedWithItsImageAndOpensTheVideo() {
        receive("/topics/news", "type", "video", "id", "1", "title", "Goals", "video", server.url() + "/media/video-1.mp4",
                "img", server.url() + "/img/videos-1.png", "publishDate", seconds(60));
        waitFor(() -> shown().size() == 1);
        assertNotNull(shadowOf(shown().get(0)).getBigPicture());
        Intent opens = shadowOf(shown().get(0).contentIntent).getSavedIntent();
        assertEquals(ActivityVideoDetail.class.getName(), opens.getComponent().getClassName());
        assertEquals(1, opens.getIntExtra("id", 0));
        assertEquals(server.url() + "/media/video-1.mp4", opens.getStringExtra("videoUrl"));
    }

    @Test
    public void oldItemsAndSwitchedOffNotificationsAreNotShown() {
        receive("/topics/news", "type", "news", "id", "2", "title", "Old", "publishDate", seconds(9000));
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("gcm_enable", false).commit();
        receive("/topics/news", "type", "news", "id", "2", "title", "Off", "publishDate", seconds(60));
        waitFor(() -> true);
        assertTrue(shown().isEmpty());
    }
}
