package ir.dalmelin.navad.data.presenter;

import ir.dalmelin.navad.helper.RequestSender;
import ir.dalmelin.navad.utils.ActivityContext;

import java.util.Calendar;

/**
 * Loads what the older index-style screens show, for the screen it works for.
 */
public class ActivityIndexPresenter {

    private final ActivityContext context;

    public ActivityIndexPresenter(ActivityContext context) {
        this.context = context;
    }

    /**
     * Loads the matches of the day (on this device's calendar) that holds the timestamp, in epoch
     * seconds, from the live-score server: its answer lists them by stage.
     */
    public void loadMatches(long timestamp, RequestSender.ResponseCallback listener) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(timestamp * 1000L);
        String date = day.get(Calendar.YEAR) + "-" + (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DAY_OF_MONTH);
        new RequestSender(context.getActivity()).getLive("livescore/dates/" + date, listener);
    }
}
