/*
 * Applies live socket updates for the single match shown in MatchDetailActivity. initView must
 * supply the activity first. Each call looks up the header views, then acts on the message's event
 * field: incident messages become an Event passed to activity.updateEvent, and elapsed messages
 * drive the minute label, the progress ring and the status text. Messages about other match ids
 * are ignored, and every view change is posted to the UI thread because the parsing runs wherever
 * the socket delivers the message.
 */
package ir.dalmelin.navad.socket;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.jackandphantom.circularprogressbar.CircleProgressbar;

import io.socket.emitter.Emitter;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.data.model.Event;
import ir.dalmelin.navad.data.model.Match;
import ir.dalmelin.navad.data.model.Player;
import ir.dalmelin.navad.ui.activities.match_detail.MatchDetailActivity;
import ir.dalmelin.navad.ui.customview.PersianBoldTextView;
import ir.dalmelin.navad.ui.customview.PersianTextView;
import ir.dalmelin.navad.utils.PersianUtil;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

public class LiveScoreMatchSocketResponse implements Emitter.Listener {
    /**
     * Set by initView and read on every call. It is the source of the views, the resources and the
     * match id.
     */
    private MatchDetailActivity activity;

    @Inject
    public LiveScoreMatchSocketResponse() {
    }

    @Override
    public void call(Object... args) {
        // args[0] and the view lookups below sit outside the try block. An empty call, a
        // non-JSONObject argument or a missing activity therefore throws to the emitter instead of
        // being logged.
        Log.wtf("=============>", args[0].toString());
        JSONObject response = (JSONObject) args[0];
        // The views are looked up again on every message and captured by the Runnables.
        // findViewById returns null for any id that is absent from the current layout.
        RelativeLayout minuteLayout = activity.findViewById(R.id.minuteLayout);
        PersianTextView minute = activity.findViewById(R.id.minute);
        CircleProgressbar minuteProgress = activity.findViewById(R.id.minuteProgress);
        PersianBoldTextView matchScore = activity.findViewById(R.id.matchScore);
        PersianTextView matchDate = activity.findViewById(R.id.matchDate);
        PersianTextView matchStatus = activity.findViewById(R.id.matchStatus);
        try {
            // Unknown event values pass through the switch with no effect. A missing event field
            // throws JSONException, which is printed.
            switch (response.getString("event")) {
                case "event":
                    break;
                case "incident":
                    // Incidents of other matches are skipped. Only the first incident in
                    // data.data is handled; any others in the same message are dropped.
                    if (response.getJSONObject("data").getInt("matchId") != activity.getMatchID()) break;
                    // Expected shape: data holds matchId and a data array, and element 0 of that
                    // array carries id, name, team, elapsed and a player object with id and name.
                    JSONObject incident = response.getJSONObject("data").getJSONArray("data").getJSONObject(0);
                    JSONObject incidentPlayerObject = incident.getJSONObject("player");
                    Player incidentPlayer = new Player(
                            incidentPlayerObject.getInt("id"),
                            incidentPlayerObject.getString("name")
                    );

                    // outPlayer is optional, and Event receives null when the key is absent. A
                    // missing player key, by contrast, aborts the incident.
                    Player incidentOutPlayer = null;
                    if (incident.has("outPlayer")) {
                        JSONObject incidentOutPlayerObject = incident.getJSONObject("outPlayer");
                        incidentOutPlayer = new Player(
                                incidentOutPlayerObject.getInt("id"),
                                incidentOutPlayerObject.getString("name")
                        );
                    }

                    // elapsed is read as a string here, unlike the integer minute carried by
                    // elapsed messages.
                    Event event = new Event(
                            incident.getInt("id"),
                            incident.getString("name"),
                            incident.getString("team"),
                            incident.getString("elapsed"),
                            incidentPlayer,
                            incidentOutPlayer
                    );
                    // The event list is a view, so it is changed on the UI thread; a failure there,
                    // such as no list loaded yet, is only logged.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                activity.updateEvent(event);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    break;
                case "elapsed":
                    JSONArray jsonArray = response.getJSONArray("data");
                    // Each entry for this match posts its own Runnable, so when entries repeat,
                    // the last one posted decides what the header shows.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        final JSONObject entry = jsonArray.getJSONObject(i);
                        // Entries of other matches are skipped.
                        if (entry.getInt("matchId") != activity.getMatchID()) continue;
                        // Stays -1 when minute is absent or not numeric; state is required.
                        int elapsedMinute = -1;
                        try {
                            elapsedMinute = entry.getInt("minute");
                        } catch (Exception e) {
                        }
                        final Match match = new Match(entry.getInt("matchId"),
                                entry.getString("state"),
                                elapsedMinute
                        );

                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Each update first switches the header to live mode: the minute
                                // block is shown, the date is hidden, the status is visible and
                                // the ring is scaled to 90 minutes.
                                minuteLayout.setVisibility(View.VISIBLE);
                                matchDate.setVisibility(View.GONE);
                                minuteProgress.setMaxProgress(90.0f);
                                matchStatus.setVisibility(View.VISIBLE);
                                // Only a positive minute overwrites the label and the ring; for
                                // example, 67 sets the ring to 67 of 90. A minute of 0, or -1 from
                                // a missing value, keeps whatever the previous update set.
                                if (match.getMinute() > 0) {
                                    minute.setText(PersianUtil.changeNumberToPersian(match.getMinute() + "'"));
                                    minuteProgress.setProgress(match.getMinute());
                                }
                                // Each state sets the status text and colours. Break states also
                                // pin the clock, FirstHalfEnded to 45 and SecondHalfEnded to 90,
                                // overriding any minute set just above.
                                switch (match.getStatus_desc()) {
                                    case "GameStarted":
                                        matchStatus.setTextColor(activity.getResources().getColor(R.color.colorAccent));
                                        matchStatus.setText(activity.getResources().getString(R.string.match_detail_GameStarted));
                                        minute.setTextColor(activity.getResources().getColor(R.color.live_light));

                                        break;
                                    case "FirstHalfEnded":
                                        matchStatus.setTextColor(activity.getResources().getColor(R.color.background_light));
                                        matchStatus.setText(activity.getResources().getString(R.string.match_detail_FirstHalfEnded));
                                        minute.setTextColor(activity.getResources().getColor(R.color.background_light));
                                        minute.setText(PersianUtil.changeNumberToPersian("45'"));
                                        minuteProgress.setProgress(45.0f);

                                        break;
                                    case "SecondHalfStarted":
                                        matchStatus.setTextColor(activity.getResources().getColor(R.color.colorAccent));
                                        matchStatus.setText(activity.getResources().getString(R.string.match_detail_SecondHalfStarted));
                                        minute.setTextColor(activity.getResources().getColor(R.color.live_light));
                                        break;
                                    case "SecondHalfEnded":
                                        matchStatus.setTextColor(activity.getResources().getColor(R.color.background_light));
                                        matchStatus.setText(activity.getResources().getString(R.string.match_detail_SecondHalfEnded));
                                        minute.setTextColor(activity.getResources().getColor(R.color.background_light));
                                        minute.setText(PersianUtil.changeNumberToPersian("90'"));
                                        minuteProgress.setProgress(90.0f);

                                        break;
                                    // GameEnded keeps the status colour from the previous state
                                    // and switches the header back to showing the date instead of
                                    // the minute.
                                    case "GameEnded":
                                        matchStatus.setText(activity.getResources().getString(R.string.match_detail_GameEnded));

                                        minuteLayout.setVisibility(View.GONE);
                                        matchDate.setVisibility(View.VISIBLE);

                                        break;
                                    // Unknown states keep live mode on but change no text or
                                    // colour.
                                    default:
                                        break;
                                }

                            }
                        });
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run before the listener receives any message; a later call replaces the activity set
     * earlier.
     */
    public void initView(MatchDetailActivity activity) {
        this.activity = activity;
    }
}
