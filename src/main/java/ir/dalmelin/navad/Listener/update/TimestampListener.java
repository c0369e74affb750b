/*
 * Acts on the result of a server-time request. A timestamp goes unchanged to a new NewspaperLoader
 * bound to the same ActivityContext, which loads by that date. A failure shows the shared error
 * toast on the held activity.
 */
package ir.dalmelin.navad.Listener.update;

import android.widget.Toast;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.data.loaders.NewspaperLoader;
import ir.dalmelin.navad.helper.RequestSender;
import ir.dalmelin.navad.utils.ActivityContext;

/**
 * The newspaper screen's update: given the server's time, loads the newspapers of the server's
 * day.
 */
public class TimestampListener implements RequestSender.TimestampCallback {

    private final ActivityContext context;

    public TimestampListener(ActivityContext context) {
        this.context = context;
    }

    @Override
    public void onTimestamp(long timestamp) {
        new NewspaperLoader(context).loadByDate(timestamp);
    }

    @Override
    public void onFailure() {
        Toast.makeText(context.getActivity(), R.string.errorResponseText, Toast.LENGTH_SHORT).show();
    }
}
