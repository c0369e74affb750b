package ir.dalmelin.navad.helper;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.os.AsyncTask;
import android.support.v4.app.NotificationCompat;

import com.squareup.picasso.Picasso;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.Receiver.NotificationActionReceiver;
import ir.dalmelin.navad.utils.PersianUtil;

/**
 * Notifies of a pushed news item or video, opening the given intent when tapped. The image, when
 * there is one, is fetched off the main thread and shown as the notification's big picture;
 * otherwise the summary is shown as its big text. Each notification gets its own id, so earlier
 * ones stay, and carries the actions that NotificationActionReceiver handles under that id.
 */
public class NewsNotifier extends AsyncTask<Void, Void, Bitmap> {

    private static int lastId;

    private final Intent intent;
    private final Context context;
    private final String title;
    private final String summary;
    private final String imageUrl;

    public NewsNotifier(Intent intent, Context context, String title, String summary, String imageUrl) {
        this.intent = intent;
        this.context = context.getApplicationContext();
        this.title = title;
        this.summary = summary;
        this.imageUrl = imageUrl;
    }

    /**
     * A new notification id each call: the seconds of the clock, or one more than the last id.
     */
    public static synchronized int generateId() {
        lastId = Math.max(lastId + 1, (int) (System.currentTimeMillis() / 1000L % Integer.MAX_VALUE));
        return lastId;
    }

    @Override
    protected Bitmap doInBackground(Void... voids) {
        if (!PersianUtil.hasValue(imageUrl)) return null;
        try {
            return Picasso.with(context).load(imageUrl).get();
        } catch (Exception e) {
            // Without its image the notification still shows.
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap image) {
        int id = generateId();
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(title)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent)
                .setPriority(Notification.PRIORITY_HIGH)
                .setAutoCancel(true)
                .addAction(0, context.getString(R.string.notification_off), action("off_action", id))
                .addAction(0, context.getString(R.string.notification_setting), action("setting_action", id));
        if (summary != null)
            builder.setContentText(summary).setStyle(new NotificationCompat.BigTextStyle().bigText(summary));
        if (image != null)
            builder.setLargeIcon(image).setStyle(new NotificationCompat.BigPictureStyle().bigPicture(image));
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(id, builder.build());
    }

    private PendingIntent action(String action, int id) {
        Intent intent = new Intent(context, NotificationActionReceiver.class).setAction(action).putExtra("notId", id);
        return PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
