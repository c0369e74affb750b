/*
 * Starts MessageService for any broadcast this receiver gets, without reading the intent's action
 * or extras.
 */
package ir.dalmelin.navad.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ir.dalmelin.navad.service.MessageService;

public class MessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, MessageService.class));

    }
}
