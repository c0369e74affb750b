/*
 * Builds the match detail's three pages from the opening intent's extras: page 0 shows the team
 * names and time, page 1 the event list, page 2 each side's counts. Every page is the same Page
 * fragment, told which one it is by its "position" argument, which also picks its layout from
 * LAYOUTS. Each page parses the "events" extra on its own, so the pages share no state.
 */
package ir.dalmelin.navad.UI.adapters;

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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.data.model.Event;
import ir.dalmelin.navad.ui.fragments.match_event.adapter.EventListAdapter;
import ir.dalmelin.navad.utils.PersianUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The live-score match detail's pages, from the extras the screen was opened with: the match's
 * data (both teams and when), its events (under the countdown the screen fills before the start)
 * and each team's tally of goals, cards and substitutions.
 */
public class LiveScorePagerAdapter extends FragmentPagerAdapter {

    private static final String POSITION = "position";

    public LiveScorePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Page page = new Page();
        Bundle args = new Bundle();
        args.putInt(POSITION, position);
        page.setArguments(args);
        return page;
    }

    @Override
    public int getCount() {
        return 3;
    }

    public static class Page extends Fragment {
        /**
         * Indexed by the position argument, so this order must match pages 0, 1 and 2 that
         * getCount's 3 stands for.
         */
        private static final int[] LAYOUTS = {R.layout.tab_match_detail_info, R.layout.tab_match_detail_events, R.layout.tab_match_detail_stats};

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            int position = getArguments().getInt(POSITION);
            View view = inflater.inflate(LAYOUTS[position], container, false);
            // The extras are read from the hosting activity's intent, so this fragment works only
            // inside a screen opened with them.
            Bundle extras = getActivity().getIntent().getExtras();
            List<Event> events = new ArrayList<>();
            // With no "events" extra the list stays empty, which gives an empty event list and
            // all-zero counts.
            if (extras.getString("events") != null)
                events = new Gson().fromJson(extras.getString("events"), new TypeToken<List<Event>>() {
                }.getType());
            switch (position) {
                case 0:
                    setText(view, R.id.tabMatchDetailInfoHome, extras.getString("home"));
                    setText(view, R.id.tabMatchDetailInfoAway, extras.getString("away"));
                    setText(view, R.id.tabMatchDetailInfoTime, extras.getString("persianTime"));
                    break;
                case 1:
                    RecyclerView list = (RecyclerView) view.findViewById(R.id.tabMatchDetailEventsList);
                    list.setLayoutManager(new LinearLayoutManager(getActivity()));
                    list.setAdapter(new EventListAdapter(getActivity(), events));
                    break;
                // Any position other than 0 or 1 is treated as the stats page.
                default:
                    int[] home = tally(events, "home"), away = tally(events, "away");
                    // Each row pairs the home and away view of one statistic, in the same order as
                    // tally's counts: goals, yellow cards, red cards, substitutions.
                    int[][] ids = {{R.id.tabMatchDetailStatsHomeGoals, R.id.tabMatchDetailStatsAwayGoals},
                            {R.id.tabMatchDetailStatsHomeYellow, R.id.tabMatchDetailStatsAwayYellow},
                            {R.id.tabMatchDetailStatsHomeRed, R.id.tabMatchDetailStatsAwayRed},
                            {R.id.tabMatchDetailStatsHomeSubs, R.id.tabMatchDetailStatsAwaySubs}};
                    for (int i = 0; i < ids.length; i++) {
                        setText(view, ids[i][0], PersianUtil.changeNumberToPersian(String.valueOf(home[i])));
                        setText(view, ids[i][1], PersianUtil.changeNumberToPersian(String.valueOf(away[i])));
                    }
            }
            return view;
        }

        /** One side's goals (an own goal counts for the other side), yellow cards, red cards and substitutions. */
        static int[] tally(List<Event> events, String team) {
            // Example: events [Regular goal by home, Own goal by home, Yellow card 2 by away] give
            // home {1,0,0,0} and away {1,1,0,0}; the own goal scores for away, and a second yellow
            // counts as a yellow, not a red.
            int[] counts = new int[4];
            for (Event event : events) {
                boolean own = team.equals(event.getTeam());
                // Event names outside these cases change no count.
                switch (event.getName()) {
                    case "Regular goal":
                    case "Penalty":
                    case "Extratime Goal":
                    case "Penalty shootout scored":
                        if (own) counts[0]++;
                        break;
                    case "Own goal":
                        if (!own) counts[0]++;
                        break;
                    case "Yellow card":
                    case "Yellow card 2":
                        if (own) counts[1]++;
                        break;
                    case "Red card":
                        if (own) counts[2]++;
                        break;
                    // Only the incoming player of a substitution is counted, so each substitution
                    // counts once.
                    case "Substitution in":
                        if (own) counts[3]++;
                        break;
                }
            }
            return counts;
        }

        /**
         * The id must name a TextView in the inflated layout, since the view is cast without a
         * check.
         */
        private static void setText(View view, int id, String text) {
            ((TextView) view.findViewById(id)).setText(text);
        }
    }
}
