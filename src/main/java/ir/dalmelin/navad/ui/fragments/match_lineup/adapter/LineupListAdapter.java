/*
 * Shows a match lineup as a RecyclerView of up to three sections: coach, base team and
 * substitutes. The constructor sorts the given players into those sections once by their post
 * string, so the list stays fixed for the adapter's life. onCreateViewHolder picks a row layout
 * per section, and onBindViewHolder sets the section header and fills a LinearLayout with one
 * inflated Child row per player.
 */
package ir.dalmelin.navad.ui.fragments.match_lineup.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.data.model.Player;
import ir.dalmelin.navad.ui.customview.PersianTextView;

import java.util.ArrayList;
import java.util.List;

public class LineupListAdapter extends RecyclerView.Adapter<LineupListAdapter.ViewHolder> {

    private Activity activity;
    /**
     * Sections in display order. Only non-empty sections are added, so the size is 0 to 3.
     */
    private List<SeparationPlayer> mlineupList;

    public LineupListAdapter(Activity activity, List<Player> playerList) {
        this.activity = activity;

        this.mlineupList = new ArrayList<>();

        List<Player> coachList = new ArrayList<>();
        List<Player> goalkeeperList = new ArrayList<>();
        List<Player> defenceList = new ArrayList<>();
        List<Player> midfieldList = new ArrayList<>();
        List<Player> forwardList = new ArrayList<>();
        List<Player> spareList = new ArrayList<>();
        List<Player> teamList = new ArrayList<>();

        // Matching is exact and case-sensitive. A player whose post matches none of the strings
        // below is left out of every section, and a null post throws NullPointerException here.
        for (int i = 0; i < playerList.size(); i++) {
            if (playerList.get(i).getPost().equals("Coach")) {
                coachList.add(playerList.get(i));
            }
            if (playerList.get(i).getPost().equals("Goalkeeper")) {
                goalkeeperList.add(playerList.get(i));
            }
            if (playerList.get(i).getPost().equals("Defence")) {
                defenceList.add(playerList.get(i));
            }
            if (playerList.get(i).getPost().equals("Midfield")) {
                midfieldList.add(playerList.get(i));
            }
            if (playerList.get(i).getPost().equals("Forward")) {
                forwardList.add(playerList.get(i));
            }
            // Substitutes and injured players end up in the same section.
            if (playerList.get(i).getPost().equals("Substitute player") || playerList.get(i).getPost().equals("Injured")) {
                spareList.add(playerList.get(i));
            }

        }

        // The base team lists goalkeepers, then defence, midfield and forward, and each group
        // keeps the input order.
        teamList.addAll(goalkeeperList);
        teamList.addAll(defenceList);
        teamList.addAll(midfieldList);
        teamList.addAll(forwardList);


        // Coach comes first when present. For example, with no coaches the base team sits at
        // position 0.
        if (coachList.size() > 0)
            mlineupList.add(new SeparationPlayer("Coach", coachList));
        if (teamList.size() > 0)
            mlineupList.add(new SeparationPlayer("Base Team", teamList));
        if (spareList.size() > 0)
            mlineupList.add(new SeparationPlayer("Substitute", spareList));
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, which lets onCreateViewHolder look the section up
        // by viewType.
        return position;
    }

    @Override
    public int getItemCount() {
        return mlineupList.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        SeparationPlayer item = mlineupList.get(position);

        holder.title.setText(item.getPost());

        // Clears the rows of an earlier bind, so a holder bound again lists its players once.
        holder.childParent.removeAllViews();
        for (int i = 0; i < item.getPlayerList().size(); i++) {

            // attachToRoot is false because the row is added explicitly by addView below.
            View view = LayoutInflater.from(holder.childParent.getContext()).inflate(R.layout.row_matches_lineup_child, holder.childParent, false);
            // The Child constructor binds the row's views, and initChildView fills them and
            // returns the same Child.
            Child itemListChild = new Child(view).initChildView(item.getPlayerList().get(i));
            holder.childParent.addView(itemListChild.childView);

        }


    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        View view;
        // viewType equals the position, so this reads that section's post. The coach section gets
        // a separate row layout.
        if (mlineupList.get(viewType).getPost().equals("Coach")) {
            view = LayoutInflater.from(activity).inflate(R.layout.row_matches_lineup_coach, parent, false);
        } else {
            view = LayoutInflater.from(activity).inflate(R.layout.row_matches_lineup, parent, false);
        }
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.official_header)
        PersianTextView title;
        @BindView(R.id.child_parent)
        LinearLayout childParent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class Child {
        View childView;

        @BindViews({R.id.player_name, R.id.player_post, R.id.player_shirtNumber})
        PersianTextView[] texts;

        @BindView(R.id.eventsIcon)
        LinearLayout eventsIcon;

        public boolean loadIcons = true;

        public Child(View view) {
            childView = view;
            ButterKnife.bind(this, childView);
        }

        public Child initChildView(Player player) {
            texts[0].setText(player.getName());
            // For a coach only the name is written, and the post and shirt number views are not
            // set.
            if (!player.getPost().equals("Coach")) {

                texts[1].setText(player.getPost());
                texts[2].setText(player.getShirtNumber());
            }


            return this;
        }
    }

    /**
     * Pairs a section title with its players. The constructor stores the given list reference as
     * is.
     */
    private class SeparationPlayer {
        private String post;
        private List<Player> playerList;

        public SeparationPlayer(String post, List<Player> playerList) {
            this.post = post;
            this.playerList = playerList;
        }

        public List<Player> getPlayerList() {
            return playerList;
        }

        public String getPost() {
            return post;
        }
    }

}
