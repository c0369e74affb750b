/*
 * Each public method maps its kind to a fixed path segment and pager position, then shares one
 * request path: find the pager's adapter, check the network, build the live-score URL and, in the
 * callback, pass the parsed results and a has-more flag to that position or show an error there.
 * Callers count pages from 0, but the server is sent pages counted from 1.
 */
package ir.dalmelin.navad.features.search;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.constants.UrlConstants;
import ir.dalmelin.navad.data.model.Player;
import ir.dalmelin.navad.data.model.Team;
import ir.dalmelin.navad.features.search.adapters.SearchPagerAdapter;
import ir.dalmelin.navad.helper.RequestSender;
import ir.dalmelin.navad.utils.ActivityContext;
import ir.dalmelin.navad.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Searches teams and players on the live-score API (with its auth-token header) and hands each
 * page of results (the first is 0) to the search screen's page of that kind: all (0), teams (1)
 * or players (2). A message shows there instead when offline or on an error.
 */
public class SearchResultsLoader {


    private final Activity activity;

    public SearchResultsLoader(ActivityContext activityContext) {
        this.activity = activityContext.getActivity();
    }

    public void searchAll(String text, int page) {
        // The positions 0, 1 and 2 passed here match the tab order of SearchPagerAdapter: all,
        // teams, players.
        search("all", 0, text, page);
    }

    public void searchTeams(String text, int page) {
        search("teams", 1, text, page);
    }

    public void searchPlayers(String text, int page) {
        search("players", 2, text, page);
    }

    private void search(String kind, final int position, String text, final int page) {
        // Fetched before the request so that both the offline branch and the later callbacks reach
        // the same adapter; the callbacks capture it.
        final SearchPagerAdapter pages = (SearchPagerAdapter) ((ViewPager) activity.findViewById(R.id.activitySearchViewPager)).getAdapter();
        if (!NetworkUtil.checkNetConnection(activity)) {
            pages.showMessage(position, R.string.noNetworkText);
            return;
        }
        // Example: searchTeams("x", 0) requests the search/teams path with q=x and page=1, because
        // the server's pages start at 1; addQueryParameter encodes the query text.
        HttpUrl url = HttpUrl.parse(UrlConstants.getBaseLiveScoreUrl()).newBuilder().addPathSegment("search")
                .addPathSegment(kind).addQueryParameter("q", text).addQueryParameter("page", String.valueOf(page + 1)).build();
        new RequestSender(activity).getLive(url, new RequestSender.ResponseCallback() {
            @Override
            public void onResponse(JSONObject json) {
                try {
                    // A non-null meta.pagination.links.next means another page follows; a missing
                    // meta, pagination or links object throws and is reported like a failed
                    // request.
                    boolean more = !json.getJSONObject("meta").getJSONObject("pagination").getJSONObject("links").isNull("next");
                    pages.showResults(position, page, parse(json.getJSONArray("data")), more);
                } catch (JSONException e) {
                    // Any JSONException, including one from parse on a single malformed row, drops
                    // the whole page and shows the error text in its place.
                    onFailure();
                }
            }

            @Override
            public void onFailure() {
                pages.showMessage(position, R.string.errorResponseText);
            }
        });
    }

    /**
     * Rows of type "team" become Teams, the others Players with their team.
     */
    private static List<Object> parse(JSONArray data) throws JSONException {
        List<Object> results = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject row = data.getJSONObject(i);
            // The type is compared exactly, so every other value becomes a Player and must carry
            // the player fields, or parse throws.
            if (row.getString("type").equals("team")) {
                results.add(new Team(row.getInt("id"), row.getString("name"), row.getString("flag")));
            } else {
                // A player's team is read from its "country" object, and the Player is built with
                // null as its last argument.
                JSONObject team = row.getJSONObject("country");
                results.add(new Player(row.getInt("id"), row.getString("name"), row.getInt("age"), row.getString("shirtNumber"),
                        new Team(team.getInt("id"), team.getString("name"), team.getString("flag")), null));
            }
        }
        // Results keep the server's row order, mixing Teams and Players.
        return results;
    }
}
