/*
 * Reacts to DownloadManager broadcasts for downloads the app tracks in FavoriteStore. It resolves
 * the download id, skips ids whose stored status is 0, and reads the file's local URI and title
 * from the DownloadManager database. A notification click opens the downloads screen unless it is
 * already showing. On completion the local URI is saved to FavoriteStore. Then it either refreshes
 * the visible downloads list through the static ActivityDownloads fields or posts a completion
 * notification.
 */
package ir.dalmelin.navad.Service;

import android.app.DownloadManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v7.widget.RecyclerView;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.UI.ActivityDownloads;
import ir.dalmelin.navad.UI.adapters.DownloadsAdapter;
import ir.dalmelin.navad.utils.FavoriteStore;

public class DownloadReceiver extends BroadcastReceiver {

    public DownloadReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        FavoriteStore favoriteStore = new FavoriteStore(context);
        String uriString = "";
        String title = "";
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Bundle extras = intent.getExtras();
        // The id is narrowed to int below to key FavoriteStore, so both calls must use the same
        // cast.
        // A click on the download's own notification names its ids under another extra.
        long[] clickedIds = extras.getLongArray(DownloadManager.EXTRA_NOTIFICATION_CLICK_DOWNLOAD_IDS);
        long extraDownloadId = clickedIds != null ? clickedIds[0] : extras.getLong(DownloadManager.EXTRA_DOWNLOAD_ID);
        // A stored status of 0 ends the broadcast here, before any database query; every other
        // status falls through.
        if (favoriteStore.getStatus((int) extraDownloadId) == 0) return;

        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(extraDownloadId);
        Cursor cursor = downloadManager.query(query);
        // When no row matches the id, both uriString and title keep their initial "" values for
        // the rest of the method.
        if (cursor.moveToFirst()) {
            uriString = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            title = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE));
        }
        cursor.close();
        switch (intent.getAction()) {
            case DownloadManager.ACTION_NOTIFICATION_CLICKED:
                // ActivityDownloads sets isVisible from onStart until onDestroy; while it is true
                // the screen is not launched a second time.
                if (!ActivityDownloads.isVisible) {
                    Intent activityIntent = new Intent(context, ActivityDownloads.class);
                    activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(activityIntent);
                }
                break;
            case DownloadManager.ACTION_DOWNLOAD_COMPLETE:
                favoriteStore.updateLocalUri((int) extraDownloadId, uriString);
                if (ActivityDownloads.isVisible) {
                    // Reaches the live activity through the static instance field, which
                    // ActivityDownloads sets in onStart and clears in onDestroy. It finds the list
                    // there and reloads its adapter.
                    RecyclerView recyclerView = (RecyclerView) ActivityDownloads.instance.findViewById(R.id.activityDownloadsList);
                    DownloadsAdapter adapter = (DownloadsAdapter) recyclerView.getAdapter();
                    adapter.refresh();
                } else {
                    Intent activityIntent = new Intent(context, ActivityDownloads.class);
                    activityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with request code 0
                    // for this activity intent, so a tap carries this new intent.
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, activityIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                    Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                            .setSound(notificationSound)
                            .setContentIntent(pendingIntent)
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setContentTitle(context.getString(R.string.downloadComplete))
                            .setContentText(title)
                            .setOnlyAlertOnce(true)
                            .setTicker(title)
                            .setAutoCancel(true);
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    // cancelAll removes every notification this app is showing, not only earlier
                    // download ones, before the new one is posted.
                    notificationManager.cancelAll();
                    // The title tag plus id 99 identify the notification. A later download with
                    // the same title replaces this entry, while a different title adds its own.
                    notificationManager.notify(title, 99, builder.build());
                }
                break;
        }
    }
}
