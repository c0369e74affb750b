package ir.dalmelin.navad.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import ir.dalmelin.navad.R;

/**
 * Saves an image through DownloadManager, under its own file name, into the app's pictures folder
 * on external storage (no permission needed there), with DownloadManager's notification, and tells
 * the user that the download has started.
 */
public class ImageDownloader {

    private final Activity activity;

    public ImageDownloader(Activity activity) {
        this.activity = activity;
    }

    public void download(String imageUrl) {
        Uri uri = Uri.parse(imageUrl);
        String name = uri.getLastPathSegment();
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setTitle(name)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_PICTURES, name);
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
        Toast.makeText(activity, R.string.gallery_download_started, Toast.LENGTH_SHORT).show();
    }
}
