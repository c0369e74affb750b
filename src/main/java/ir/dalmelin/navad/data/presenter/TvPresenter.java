/*
 * Fetches the "tv" resource through RequestSender and, in its callback, rebuilds the activity's
 * table from the response's "data" array, one inflated row per entry. A missing array or a failed
 * request shows the error text, and an empty array shows the no-result text. The presenter holds
 * only the ActivityContext and looks the views up again on each call, so load can be run again to
 * redraw the table.
 */
package ir.dalmelin.navad.data.presenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.helper.RequestSender;
import ir.dalmelin.navad.share.TvShareBuilder;
import ir.dalmelin.navad.utils.ActivityContext;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the TV table from the sport server into the TV screen: one row per programme (when, what,
 * channel). The table view keeps the programmes' JSON array as its tag, which the share reads.
 */
public class TvPresenter {

    private final ActivityContext context;

    public TvPresenter(ActivityContext context) {
        this.context = context;
    }

    public void load() {
        final Activity activity = context.getActivity();
        new RequestSender(activity).getSport("tv", new RequestSender.ResponseCallback() {
            @Override
            public void onResponse(JSONObject body) {
                // optJSONArray gives null when "data" is absent or not an array, and that case
                // goes to the same error text as a failed request instead of throwing.
                JSONArray programmes = body.optJSONArray("data");
                if (programmes == null) {
                    onFailure();
                    return;
                }
                ViewGroup table = (ViewGroup) activity.findViewById(R.id.activityTvList);
                // Clearing first keeps a repeated load from appending a second copy of every row.
                table.removeAllViews();
                // The tag holds the array's JSON text, not the JSONArray itself, so whatever reads
                // it must parse it again.
                table.setTag(programmes.toString());
                for (int i = 0; i < programmes.length(); i++) {
                    JSONObject programme = programmes.optJSONObject(i);
                    // Inflated with attachToRoot false, so the row gets the table's layout params
                    // but joins the table only through the addView below.
                    View row = LayoutInflater.from(activity).inflate(R.layout.row_tv, table, false);
                    ((TextView) row.findViewById(R.id.rowTvTime)).setText(TvShareBuilder.airTime(programme));
                    ((TextView) row.findViewById(R.id.rowTvTitle)).setText(programme.optString("title"));
                    ((TextView) row.findViewById(R.id.rowTvChannel)).setText(programme.optString("channel"));
                    table.addView(row);
                }
                // An empty array leaves the cleared table empty and shows the no-result text in
                // its place.
                if (programmes.length() == 0) showMessage(R.string.nullResponseText);
            }

            @Override
            public void onFailure() {
                showMessage(R.string.errorResponseText);
            }
        });
    }

    /**
     * The error case and the empty case share this single message view and differ only in the
     * string resource passed.
     */
    private void showMessage(int text) {
        TextView message = (TextView) context.getActivity().findViewById(R.id.activityTvMessage);
        message.setText(text);
        message.setVisibility(View.VISIBLE);
    }
}
