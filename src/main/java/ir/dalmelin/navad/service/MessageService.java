/*
 * Turns each incoming Firebase message into a high-priority notification. The title and text come
 * from the message's data payload, and tapping the notification opens HomeActivity.
 */
package ir.dalmelin.navad.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.ui.activities.home.HomeActivity;

public class MessageService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        Log.d("Msg", "Message received [" + message + "]");

        {
            Intent intent = new Intent(this, HomeActivity.class);
            // CLEAR_TOP brings an existing HomeActivity forward and closes the activities above it
            // instead of stacking another copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_ONE_SHOT lets this pending intent be sent only once.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                    PendingIntent.FLAG_ONE_SHOT);

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, null)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_round))
                    .setContentTitle(message.getData().get("title"))
                    .setContentText(message.getData().get("description"))
                    .setSound(defaultSoundUri)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setContentIntent(pendingIntent)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setAutoCancel(true);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Because the id is fixed at 1000, each new message replaces the notification already
            // shown instead of adding another one.
            notificationManager.notify(1000, notificationBuilder.build());
        }
    }


    private void insertMessageToDb(String title, String description) {
    }


}
