package ir.dalmelin.navad.utils.download;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import ir.dalmelin.navad.utils.FavoriteStore;

/**
 * Downloads a screen's video through DownloadManager and reads what the screen holds about it.
 */
public class DownloadHelper {

    private final Activity activity;

    public DownloadHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * The value the screen's intent holds under the key, as text, or null without one.
     */
    public String getValue(String key) {
        Bundle extras = activity.getIntent().getExtras();
        Object value = extras == null ? null : extras.get(key);
        return value == null ? null : String.valueOf(value);
    }

    /**
     * Hands the file to DownloadManager, saved under the public Downloads folder and notifying as
     * it goes and when complete, and records it in FavoriteStore, so that DownloadReceiver handles
     * its completion. Without a title the file keeps its own name.
     */
    public void download(String url, String title) {
        Uri uri = Uri.parse(url);
        String name = title != null ? title : uri.getLastPathSegment();
        String file = title != null ? title.replaceAll("[\\\\/:*?\"<>|]", "_") + ".mp4" : uri.getLastPathSegment();
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setTitle(name)
                .setMimeType("video/mp4")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, file);
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        long id = manager.enqueue(request);
        new FavoriteStore(activity).addDownload((int) id, name);
    }
}
