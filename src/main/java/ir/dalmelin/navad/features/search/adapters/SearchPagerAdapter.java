/*
 * A FragmentPagerAdapter whose three ResultsPage fragments learn their position from their
 * arguments; instantiateItem records each one in pages so that SearchResultsLoader's callbacks can
 * reach it by position. showResults and showMessage are dropped when that position has no fragment
 * or no view yet. Each page owns one results list shared with its ResultsAdapter: page 0 resets
 * the list and the endless-scroll listener, later pages append, and the last page removes the
 * listener. loadMore asks for the next page of ActivitySearch.searchText at the page's own
 * position.
 */
package ir.dalmelin.navad.features.search.adapters;

import android.content.Context;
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

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.UI.ActivitySearch;
import ir.dalmelin.navad.data.model.Player;
import ir.dalmelin.navad.data.model.Team;
import ir.dalmelin.navad.features.search.SearchResultsLoader;
import ir.dalmelin.navad.ui.base.handler.EndlessRecyclerViewScrollListener;
import ir.dalmelin.navad.utils.ActivityContext;

import java.util.ArrayList;
import java.util.List;

/**
 * The search screen's three pages, in tab order: all results, teams and players. Each page lists
 * the results SearchResultsLoader hands it, teams by name and players by name and team, and loads
 * the next page of the last submitted query as its list nears the end.
 */
public class SearchPagerAdapter extends FragmentPagerAdapter {

    /**
     * This order sets both the tab order and the positions 0 to 2 used by SearchResultsLoader;
     * getCount follows its length.
     */
    private static final int[] TITLES = {R.string.search_tab_all, R.string.search_tab_teams, R.string.search_tab_players};

    private final Context context;
    /**
     * Filled in instantiateItem rather than getItem, because FragmentPagerAdapter calls getItem
     * only for fragments its manager does not already hold, so a restored fragment comes back
     * through instantiateItem alone.
     */
    private final ResultsPage[] pages = new ResultsPage[TITLES.length];

    public SearchPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // The position travels in the arguments so it survives the framework recreating the
        // fragment.
        ResultsPage page = new ResultsPage();
        Bundle arguments = new Bundle();
        arguments.putInt("position", position);
        page.setArguments(arguments);
        return page;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ResultsPage page = (ResultsPage) super.instantiateItem(container, position);
        pages[position] = page;
        return page;
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(TITLES[position]);
    }

    /**
     * Shows one page of results (the first is 0, which replaces what the page showed); more tells
     * whether a further page follows.
     */
    public void showResults(int position, int page, List<Object> results, boolean more) {
        // The view check skips calls made before onCreateView or after the page's view is gone,
        // since show touches list and message; such answers are dropped.
        if (pages[position] != null && pages[position].getView() != null) pages[position].show(page, results, more);
    }

    /**
     * Shows the message in place of the page's results.
     */
    public void showMessage(int position, int text) {
        if (pages[position] != null && pages[position].getView() != null) pages[position].showMessage(text);
    }

    public static class ResultsPage extends Fragment {
        private RecyclerView list;
        private TextView message;
        /**
         * Handed to ResultsAdapter by reference, so show changes this list in place and only has
         * to notify.
         */
        private final List<Object> results = new ArrayList<>();
        /**
         * The last page shown, counted from 0; loadMore requests page + 1.
         */
        private int page;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.page_search_results, container, false);
            list = (RecyclerView) view.findViewById(R.id.searchResultsList);
            message = (TextView) view.findViewById(R.id.searchResultsMessage);
            list.setLayoutManager(new LinearLayoutManager(getActivity()));
            list.setAdapter(new ResultsAdapter(results));
            return view;
        }

        void show(int page, List<Object> results, boolean more) {
            this.page = page;
            if (page == 0) {
                this.results.clear();
                // Old listeners go first, so a new query never runs two endless-scroll listeners
                // at once.
                list.clearOnScrollListeners();
                // Example: page 0 arrives with more true and gets a listener; when page 1 arrives
                // with more false, the branch below clears it, so scrolling stops asking.
                if (more) list.addOnScrollListener(new EndlessRecyclerViewScrollListener((LinearLayoutManager) list.getLayoutManager()) {
                    @Override
                    public void onLoadMore(int next, int totalItemsCount) {
                        loadMore();
                    }
                });
            } else if (!more) {
                list.clearOnScrollListeners();
            }
            // Appended after any clear, so page 0 replaces the earlier rows and later pages extend
            // them.
            this.results.addAll(results);
            list.getAdapter().notifyDataSetChanged();
            // Only a new query scrolls back to the top; appended pages leave the position where it
            // was.
            if (page == 0) list.scrollToPosition(0);
            // Checks the whole accumulated list, so an empty later page still leaves the earlier
            // rows showing.
            if (this.results.isEmpty()) showMessage(R.string.nullResponseText);
            else {
                message.setVisibility(View.GONE);
                list.setVisibility(View.VISIBLE);
            }
        }

        void showMessage(int text) {
            message.setText(text);
            message.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
        }

        /**
         * Builds a new loader from the fragment's activity each time; its answer comes back
         * through the adapter's showResults for this same position.
         */
        private void loadMore() {
            SearchResultsLoader loader = new SearchResultsLoader(new ActivityContext(getActivity()));
            switch (getArguments().getInt("position")) {
                case 0:
                    loader.searchAll(ActivitySearch.searchText, page + 1);
                    break;
                case 1:
                    loader.searchTeams(ActivitySearch.searchText, page + 1);
                    break;
                case 2:
                    loader.searchPlayers(ActivitySearch.searchText, page + 1);
                    break;
            }
        }
    }

    static class ResultsAdapter extends RecyclerView.Adapter<ResultsAdapter.ViewHolder> {
        private final List<Object> results;

        ResultsAdapter(List<Object> results) {
            this.results = results;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_search_result, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            Object result = results.get(position);
            // Anything that is not a Team is cast to Player, and the team line is set both ways
            // because recycled rows may carry either state.
            if (result instanceof Team) {
                holder.name.setText(((Team) result).getName());
                holder.team.setVisibility(View.GONE);
            } else {
                holder.name.setText(((Player) result).getName());
                holder.team.setText(((Player) result).getCountry().getName());
                holder.team.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return results.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            final TextView name;
            final TextView team;

            ViewHolder(View itemView) {
                super(itemView);
                name = (TextView) itemView.findViewById(R.id.rowSearchResultName);
                team = (TextView) itemView.findViewById(R.id.rowSearchResultTeam);
            }
        }
    }
}
