/*
 * Shows three days of live scores, yesterday, today and tomorrow, in pages that can be filled
 * before or after they exist. The adapter keeps the latest leagues array for each day in leagues
 * and each page it has made in pages. showPages writes the data and pushes it to any page already
 * made, and instantiateItem pushes it to a page when the pager makes or restores it. A Page holds
 * the data until its view exists, then flattens it into one list of league and match rows, where
 * tapping a match opens its detail screen.
 */
package ir.dalmelin.navad.UI.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.dalmelin.navad.HattrickApplication;
import ir.dalmelin.navad.R;
import ir.dalmelin.navad.UI.ActivityLiveScoreMatchDetail;
import ir.dalmelin.navad.utils.PersianUtil;
import ir.hamsaa.persiandatepicker.util.PersianCalendar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The live-score pager: yesterday's, today's and tomorrow's matches, each page listing its leagues
 * with their matches as the live-score feed last gave them. A match opens its detail screen.
 */
public class LiveScorePagerAdapter2 extends FragmentPagerAdapter {

    private static final int[] TITLES = {R.string.tab_title_yesterday, R.string.tab_title_today, R.string.tab_title_tomorrow};

    /**
     * Index 0 is yesterday, 1 today and 2 tomorrow; an entry stays null until the feed sends that
     * day.
     */
    private final JSONArray[] leagues = new JSONArray[TITLES.length];
    private final Page[] pages = new Page[TITLES.length];

    public LiveScorePagerAdapter2(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return new Page();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Restored pages skip getItem, so the page is recorded and given its day's data here,
        // which covers both new and restored fragments.
        Page page = (Page) super.instantiateItem(container, position);
        pages[position] = page;
        page.show(leagues[position]);
        return page;
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return HattrickApplication.getAppContext().getString(TITLES[position]);
    }

    /**
     * Shows the feed's pages, [{day: -1, 0 or 1, leagues}], each on the page of its day; a day the
     * feed leaves out keeps what it showed.
     */
    public void showPages(JSONArray feedPages) {
        for (int i = 0; i < feedPages.length(); i++) {
            JSONObject feedPage = feedPages.optJSONObject(i);
            // The day offset becomes a page index: -1 gives 0, 0 gives 1 and 1 gives 2; a page
            // with no "day" reads as 0 and lands on today, and an offset such as 2 fails the range
            // check and is skipped.
            int position = feedPage.optInt("day") + 1;
            if (position < 0 || position >= TITLES.length) continue;
            leagues[position] = feedPage.optJSONArray("leagues");
            // A page not made yet gets this data later, from instantiateItem.
            if (pages[position] != null) pages[position].show(leagues[position]);
        }
    }

    /** One day's leagues: a header row per league, then a row per match. */
    public static class Page extends Fragment {
        /**
         * The day's leagues as last handed over; null until the adapter passes some.
         */
        private JSONArray leagues;
        private RecyclerView list;
        private TextView message;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.page_live_score, container, false);
            list = (RecyclerView) view.findViewById(R.id.pageLiveScoreList);
            message = (TextView) view.findViewById(R.id.pageLiveScoreMessage);
            list.setLayoutManager(new LinearLayoutManager(getActivity()));
            bind();
            return view;
        }

        void show(JSONArray leagues) {
            this.leagues = leagues;
            // Before onCreateView the list is still null, so the data is only kept here and is
            // bound when the view is made.
            if (list != null) bind();
        }

        private void bind() {
            List<JSONObject> rows = new ArrayList<>();
            // Example: leagues [A with 2 matches, B with 1] become five rows A, a1, a2, B, b1; a
            // league without a matches array adds just its header.
            for (int i = 0; leagues != null && i < leagues.length(); i++) {
                JSONObject league = leagues.optJSONObject(i);
                rows.add(league);
                JSONArray matches = league.optJSONArray("matches");
                for (int j = 0; matches != null && j < matches.length(); j++) rows.add(matches.optJSONObject(j));
            }
            // A new adapter on each bind replaces every row at once.
            list.setAdapter(new RowAdapter(rows));
            // Nothing is said until the feed has given the day.
            message.setVisibility(leagues != null && rows.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    static class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<JSONObject> rows;

        RowAdapter(List<JSONObject> rows) {
            this.rows = rows;
        }

        /** 0 for a league, 1 for a match. */
        @Override
        public int getItemViewType(int position) {
            // A row is a league header only if it has a "matches" key, so league objects must
            // carry one and match objects must not.
            return rows.get(position).has("matches") ? 0 : 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layout = viewType == 0 ? R.layout.row_live_score_league : R.layout.row_live_score_match;
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final JSONObject row = rows.get(position);
            View view = holder.itemView;
            if (getItemViewType(position) == 0) {
                ((TextView) view.findViewById(R.id.rowLiveScoreLeague)).setText(row.optString("name"));
                return;
            }
            // A match counts as started unless its type is exactly "notstarted". Then the score,
            // such as "2 - 1", and the status show; otherwise the kickoff time and an empty
            // status. All digits are Persian.
            boolean started = !row.optString("type").equals("notstarted");
            ((TextView) view.findViewById(R.id.rowLiveScoreHome)).setText(row.optString("home"));
            ((TextView) view.findViewById(R.id.rowLiveScoreAway)).setText(row.optString("away"));
            ((TextView) view.findViewById(R.id.rowLiveScoreResult)).setText(PersianUtil.changeNumberToPersian(started
                    ? row.optString("homeResult") + " - " + row.optString("awayResult") : row.optString("time")));
            ((TextView) view.findViewById(R.id.rowLiveScoreStatus)).setText(started
                    ? PersianUtil.changeNumberToPersian(row.optString("timestatus")) : "");
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row captured at bind time is the match that opens, and its intent is
                    // built anew on each tap.
                    v.getContext().startActivity(detail(v.getContext(), row));
                }
            });
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        /** The match detail's intent: the match as the feed gives it, its events as a JSON array text. */
        private static Intent detail(Context context, JSONObject match) {
            // The feed's timestamp is taken as seconds and multiplied by 1000 to give the
            // milliseconds the calendar expects.
            PersianCalendar start = new PersianCalendar(match.optLong("timestamp") * 1000L);
            // The text is the Persian day, month name and year, then the feed's time text, with
            // digits turned Persian.
            String persianTime = PersianUtil.changeNumberToPersian(start.getPersianDay() + " " + start.getPersianMonthName()
                    + " " + start.getPersianYear() + " " + match.optString("time"));
            // A match with no events still sends a JSON array text, so the detail screen parses it
            // into an empty list.
            JSONArray events = match.optJSONArray("events");
            return new Intent(context, ActivityLiveScoreMatchDetail.class)
                    .putExtra("id", match.optInt("id"))
                    .putExtra("home", match.optString("home"))
                    .putExtra("away", match.optString("away"))
                    .putExtra("homeResult", match.optString("homeResult"))
                    .putExtra("awayResult", match.optString("awayResult"))
                    .putExtra("type", match.optString("type"))
                    .putExtra("timestatus", match.optString("timestatus"))
                    .putExtra("time", match.optString("time"))
                    .putExtra("timestamp", match.optInt("timestamp"))
                    .putExtra("persianTime", persianTime)
                    .putExtra("events", (events == null ? new JSONArray() : events).toString());
        }
    }
}
