/*
 * Loads league data from the live-score server into the older tables and schedule screens: group
 * tables into a ranking pager, leagues and stages into spinners, and a stage's matches into a list
 * by day. Every request goes through get, which checks the network, sends a GET through
 * RequestSender, drops answers for a finishing screen and hands the rest to an Answer. A
 * JSONException or a bad league index inside an Answer ends in the same error toast as a failed
 * request. loadLeague chains two requests, the standing path taking the id found in the league
 * list.
 */
package ir.dalmelin.navad.data.presenter;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.UI.adapters.RankingPagerAdapter;
import ir.dalmelin.navad.data.model.Match;
import ir.dalmelin.navad.data.model.Schedule;
import ir.dalmelin.navad.data.model.Standing;
import ir.dalmelin.navad.data.model.Standing_Team;
import ir.dalmelin.navad.data.model.Team;
import ir.dalmelin.navad.helper.RequestSender;
import ir.dalmelin.navad.ui.fragments.home_stages.adapter.ScheduleListAdapter;
import ir.dalmelin.navad.utils.ActivityContext;
import ir.dalmelin.navad.utils.NetworkUtil;
import ir.dalmelin.navad.utils.PersianUtil;
import ir.hamsaa.persiandatepicker.util.PersianCalendar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the leagues, their tables, stages and schedules from the live-score server (through
 * RequestSender) into the older tables and schedule screens. A toast tells of no network or an
 * error.
 */
public class LeaguePresenter {

    /**
     * A league or stage as its spinner shows it: by name.
     */
    public static class Item {
        /**
         * The server's id of the league or stage, used to build the next request's path.
         */
        public final int id;
        public final String name;

        Item(int id, String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public String toString() {
            // ArrayAdapter shows each item's toString, so the spinner rows show names while the id
            // stays reachable from the selected item.
            return name;
        }
    }

    /**
     * Reads one successful answer; a JSONException it throws turns into the error toast in get.
     */
    private interface Answer {
        void read(JSONObject json) throws JSONException;
    }

    /**
     * Taken once at construction, so this presenter stays bound to that activity.
     */
    private final Activity activity;

    public LeaguePresenter(ActivityContext activityContext) {
        this.activity = activityContext.getActivity();
    }

    /**
     * Shows the table of each group of the league at that index of the league list, one page a
     * group, with the league's name as the title.
     */
    public void loadLeague(final int index) {
        get("tournaments", new Answer() {
            @Override
            public void read(JSONObject json) throws JSONException {
                // The index is a position in the tournaments list, not an id; an index past its
                // end throws IndexOutOfBoundsException, which get turns into the error toast
                // before the standing request is sent.
                final Item league = items(json.getJSONArray("data")).get(index);
                ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
                if (actionBar != null) actionBar.setTitle(league.name);
                get("tournaments/" + league.id + "/standing", new Answer() {
                    @Override
                    public void read(JSONObject json) throws JSONException {
                        showTables(json.getJSONArray("data"));
                    }
                });
            }
        });
    }

    private void showTables(JSONArray groups) throws JSONException {
        List<Item> pages = new ArrayList<>();
        List<List<Standing>> tables = new ArrayList<>();
        // pages and tables grow together, one entry per group, so index i in both belongs to the
        // same group for RankingPagerAdapter.
        for (int i = 0; i < groups.length(); i++) {
            JSONObject group = groups.getJSONObject(i);
            pages.add(new Item(group.getInt("id"), group.getString("name")));
            List<Standing> rows = new ArrayList<>();
            JSONArray standing = group.getJSONArray("standing");
            for (int j = 0; j < standing.length(); j++) {
                JSONObject row = standing.getJSONObject(j);
                // Every field is read with a get method, so a row missing any of them, or its
                // team, throws and the pager is left unset.
                rows.add(new Standing(new Standing_Team(row.getInt("rank"), row.getString("points"),
                        row.getString("played"), row.getString("wins"), row.getString("draws"),
                        row.getString("defeits"), row.getString("goalsfor"), row.getString("goalsagainst"),
                        team(row.getJSONObject("team")))));
            }
            tables.add(rows);
        }
        ViewPager pager = (ViewPager) activity.findViewById(R.id.activityRankingViewPager);
        pager.setAdapter(new RankingPagerAdapter(activity, pages, tables));
    }

    /**
     * Fills the spinner with the leagues; choosing one loads its stages (LeagueSpinnerListener).
     */
    public void loadLeagues(final int spinnerId) {
        get("tournaments", new Answer() {
            @Override
            public void read(JSONObject json) throws JSONException {
                fill(spinnerId, items(json.getJSONArray("data")));
            }
        });
    }

    /**
     * Fills the spinner with the league's stages; choosing one loads its schedule
     * (SubSpinnerListener).
     */
    public void loadStages(int leagueId, final int spinnerId) {
        get("tournaments/" + leagueId + "/stages", new Answer() {
            @Override
            public void read(JSONObject json) throws JSONException {
                fill(spinnerId, items(json.getJSONArray("data")));
            }
        });
    }

    /**
     * Lists the stage's matches by day in the list with that id, and keeps them in its tag as
     * JSON: each day's title with its matches, in order ({} for none), for sharing.
     */
    public void loadSchedule(int leagueId, int stageId, final int listId) {
        get("tournaments/" + leagueId + "/stages/" + stageId + "/matches", new Answer() {
            @Override
            public void read(JSONObject json) throws JSONException {
                JSONArray days = json.getJSONArray("data");
                List<Schedule> schedules = new ArrayList<>();
                // byDay maps each day's Persian date text to that day's raw matches array; days
                // whose text comes out the same share one key, and the later one is kept.
                JSONObject byDay = new JSONObject();
                for (int i = 0; i < days.length(); i++) {
                    JSONObject day = days.getJSONObject(i);
                    JSONArray matches = day.getJSONArray("matches");
                    List<Match> list = new ArrayList<>();
                    for (int j = 0; j < matches.length(); j++) {
                        JSONObject match = matches.getJSONObject(j);
                        list.add(new Match(match.getInt("id"), match.getString("start_time"), match.getString("venue"),
                                team(match.getJSONObject("home_team")), match.getString("home_score"),
                                team(match.getJSONObject("away_team")), match.getString("away_score")));
                    }
                    schedules.add(new Schedule(day.getLong("date"), list));
                    // The date is in epoch seconds, multiplied by 1000 for PersianCalendar; for
                    // example 1529452800 becomes 1529452800000 ms.
                    PersianCalendar date = new PersianCalendar(day.getLong("date") * 1000L);
                    byDay.put(PersianUtil.changeNumberToPersian(date.getPersianDay() + " "
                            + date.getPersianMonthName() + " " + date.getPersianYear()), matches);
                }
                RecyclerView list = (RecyclerView) activity.findViewById(listId);
                list.setLayoutManager(new LinearLayoutManager(activity));
                list.setAdapter(new ScheduleListAdapter(activity, schedules));
                // The tag holds the JSON text rather than the object, so whatever reads the tag
                // gets a String.
                list.setTag(byDay.toString());
                // The adapter is still set on an empty answer, so an earlier stage's matches are
                // replaced by an empty list before the toast.
                if (schedules.isEmpty())
                    Toast.makeText(activity, R.string.nullResponseText, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void fill(int spinnerId, List<Item> items) {
        ArrayAdapter<Item> adapter = new ArrayAdapter<>(activity, R.layout.row_spinner_text, items);
        ((Spinner) activity.findViewById(spinnerId)).setAdapter(adapter);
    }

    /**
     * Turns each element of a JSON array into an Item from its id and name, keeping the array's
     * order; that order is the spinner's order and the one whose positions loadLeague's index
     * refers to.
     */
    private static List<Item> items(JSONArray array) throws JSONException {
        List<Item> items = new ArrayList<>();
        for (int i = 0; i < array.length(); i++)
            items.add(new Item(array.getJSONObject(i).getInt("id"), array.getJSONObject(i).getString("name")));
        return items;
    }

    /**
     * Builds a Team from the three fields the list answers carry; coach and website stay null.
     */
    private static Team team(JSONObject team) throws JSONException {
        return new Team(team.getInt("id"), team.getString("name"), team.getString("flag"));
    }

    /**
     * GETs the path of the live-score server; its answer is read on the main thread.
     */
    private void get(String path, final Answer answer) {
        // Offline, nothing is sent and the Answer never runs, so the screen keeps what it showed.
        if (!NetworkUtil.checkNetConnection(activity)) {
            Toast.makeText(activity, R.string.noNetworkText, Toast.LENGTH_SHORT).show();
            return;
        }
        new RequestSender(activity).getLive(path, new RequestSender.ResponseCallback() {
            @Override
            public void onResponse(JSONObject body) {
                // A screen that is already finishing ignores the answer, so no views of a closing
                // activity are filled.
                if (activity.isFinishing()) return;
                try {
                    answer.read(body);
                } catch (JSONException | IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    onFailure();
                }
            }

            @Override
            public void onFailure() {
                Toast.makeText(activity, R.string.errorResponseText, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
