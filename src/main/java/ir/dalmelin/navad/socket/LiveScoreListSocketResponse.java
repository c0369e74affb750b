/*
 * Listens for live-score socket messages and updates the rows of a match list in place. initView
 * must hand over the RecyclerView before the first message arrives. call then parses the JSON off
 * the UI thread, builds a Match for each elapsed entry, and posts a Runnable that finds the row
 * tagged with that match id and rewrites its live label. Only elapsed messages change the screen;
 * event and incident messages leave it as it is.
 */
package ir.dalmelin.navad.socket;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import io.socket.emitter.Emitter;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.data.model.Match;
import ir.dalmelin.navad.ui.customview.PersianTextView;
import ir.dalmelin.navad.utils.PersianUtil;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

public class LiveScoreListSocketResponse implements Emitter.Listener {
    /**
     * Set only through initView. Its context must be an Activity, because it is cast to one to
     * reach the UI thread.
     */
    private RecyclerView recyclerView;

    @Inject
    public LiveScoreListSocketResponse() {

    }

    @Override
    public void call(Object... args) {
        // args[0] is read before the try block, so a call with no arguments, or with a first
        // argument that is not a JSONObject, throws to the emitter instead of being logged.
        Log.wtf("=============>", args[0].toString());
        JSONObject response = (JSONObject) args[0];
        try {
            // A message without an event string throws JSONException, which the outer catch prints
            // before returning.
            switch (response.getString("event")) {
                case "event":
                    break;
                case "incident":
                    JSONObject jsonObject = response.getJSONObject("data");
                    break;
                case "elapsed":
                    JSONArray jsonArray = response.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        final JSONObject entry = jsonArray.getJSONObject(i);
                        // Stays -1 when minute is missing or not numeric. matchId and state are
                        // still required, and if either is absent the rest of the array is
                        // abandoned.
                        int minute = -1;
                        try {
                            minute = entry.getInt("minute");
                        } catch (Exception e) {
                        }
                        final Match match = new Match(entry.getInt("matchId"),
                                entry.getString("state"),
                                minute
                        );
                        // If initView was never called, this throws, and the outer catch ends the
                        // handling of the whole message.
                        Activity activity = (Activity) recyclerView.getContext();
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Rows are found by a tag equal to the match id; a match that no
                                // row shows is skipped.
                                View holder = recyclerView.getRootView().findViewWithTag(match.getId());
                                if (holder == null) return;
                                LinearLayout liveLayout = (LinearLayout) holder.findViewById(R.id.liveLayout);
                                liveLayout.setVisibility(View.VISIBLE);
                                PersianTextView liveText = (PersianTextView) holder.findViewById(R.id.liveText);
                                // Running states show the minute plus a prime mark, passed through
                                // changeNumberToPersian; for example, minute 37 gives the string
                                // 37' before conversion. Break states show a localized string.
                                // Unknown states keep the live layout visible and leave its text
                                // unchanged.
                                switch (match.getStatus_desc()) {
                                    case "GameStarted":
                                        liveText.setText(PersianUtil.changeNumberToPersian(match.getMinute() + "'"));
                                        break;
                                    case "FirstHalfEnded":
                                        liveText.setText(recyclerView.getContext().getResources().getString(R.string.match_detail_FirstHalfEnded));
                                        break;
                                    case "SecondHalfStarted":
                                        liveText.setText(PersianUtil.changeNumberToPersian(match.getMinute() + "'"));
                                        break;
                                    case "SecondHalfEnded":
                                        liveText.setText(recyclerView.getContext().getResources().getString(R.string.match_detail_SecondHalfEnded));
                                        break;
                                    case "GameEnded":
                                        liveText.setText(recyclerView.getContext().getResources().getString(R.string.match_detail_GameEnded));
                                        break;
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

    public void initView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
