/*
 * Drives the app's handling of download-manager broadcasts. A finished download recorded in
 * FavoriteStore gets a notification that opens the downloads list, and downloads the app did not
 * record are ignored. A completion while the list is open refreshes the list instead of notifying,
 * and clicking a recorded running download opens the list. Downloads are enqueued with the system
 * DownloadManager, and broadcasts go to the app's own package before the main looper is idled.
 */
package ir.dalmelin.navad.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import ir.dalmelin.navad.AppTestCase;
import ir.dalmelin.navad.R;
import ir.dalmelin.navad.utils.FavoriteStore;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class DownloadsTest extends AppTestCase {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /** A download handed to DownloadManager, recorded as the app's own when asked. */
    private long download(String title, boolean recorded) {
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Each download points at a file on the test server and saves to a file named after the
        // title in the app's files directory; the title is what the notification and the list
        // show.
        long id = manager.enqueue(new DownloadManager.Request(Uri.parse(server.url() + "/" + title + ".mp4"))
                .setTitle(title).setDestinationUri(Uri.fromFile(new File(app.getFilesDir(), title + ".mp4"))));
        // FavoriteStore takes the download id as an int.
        if (recorded) new FavoriteStore(app).addDownload((int) id, title);
        return id;
    }

    /** As DownloadManager sends them: a click names the ids of the clicked notification. */
    private void broadcast(String action, long id) {
        Intent intent = new Intent(action).setPackage(app.getPackageName());
        // A click broadcast carries an array of ids under EXTRA_NOTIFICATION_CLICK_DOWNLOAD_IDS,
        // while a completion carries a single id under EXTRA_DOWNLOAD_ID, so the receiver must
        // read the key its action uses.
        if (action.equals(DownloadManager.ACTION_NOTIFICATION_CLICKED)) {
            intent.putExtra(DownloadManager.EXTRA_NOTIFICATION_CLICK_DOWNLOAD_IDS, new long[]{id});
        } else {
            intent.putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id);
        }
        app.sendBroadcast(intent);
        // Broadcast receivers run on the main looper, so idling it delivers the broadcast before
        // the method returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String shownList(ActivityDownloads activity) {
        return texts(activity.findViewById(R.id.activityDownloadsList)).toString();
    }

    @Test
    public void completedDownloadIsRecordedAndItsNotificationOpensTheList() {
        broadcast(DownloadManager.ACTION_DOWNLOAD_COMPLETE, download("Final", true));

        // The notification is looked up by the download's title as tag and id 99.
        Notification notification = shadowOf(notifications).getNotification("Final", 99);
        assertEquals(app.getString(R.string.downloadComplete), shadowOf(notification).getContentTitle());
        assertEquals("Final", shadowOf(notification).getContentText());
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        ActivityController<ActivityDownloads> list = Robolectric.buildActivity(ActivityDownloads.class, opens).setup();
        // For each download the list shows its title followed by its file name.
        assertEquals("[Final, Final.mp4]", shownList(list.get()));
        list.destroy();
    }

    @Test
    public void downloadsTheAppDidNotStartAreLeftAlone() {
        long id = download("Other", false);
        broadcast(DownloadManager.ACTION_DOWNLOAD_COMPLETE, id);
        broadcast(DownloadManager.ACTION_NOTIFICATION_CLICKED, id);
        assertEquals(0, shadowOf(notifications).size());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(new FavoriteStore(app).getDownloads().isEmpty());
    }

    @Test
    public void whileTheListIsShownACompletionRefreshesItInPlace() {
        broadcast(DownloadManager.ACTION_DOWNLOAD_COMPLETE, download("First", true));
        ActivityController<ActivityDownloads> list = Robolectric.buildActivity(ActivityDownloads.class).setup();
        long second = download("Second", true);
        broadcast(DownloadManager.ACTION_DOWNLOAD_COMPLETE, second);
        broadcast(DownloadManager.ACTION_NOTIFICATION_CLICKED, second);

        // Second sits above First, each followed by its file name, which shows that the open list
        // took in the new completion.
        assertEquals(Arrays.asList("Second", "Second.mp4", "First", "First.mp4"),
                texts(list.get().findViewById(R.id.activityDownloadsList)));
        // Neither a notification for Second nor a started activity is left, since the list was
        // already on screen.
        assertNull(shadowOf(notifications).getNotification("Second", 99));
        assertNull(shadowOf(app).getNextStartedActivity());
        list.destroy();
    }

    @Test
    public void clickingARunningDownloadOpensTheList() {
        // An unrecorded download is enqueued first, so the clicked one has to be picked out by its
        // id among several downloads.
        download("Other", false);
        broadcast(DownloadManager.ACTION_NOTIFICATION_CLICKED, download("Running", true));
        assertEquals(ActivityDownloads.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
