/*
 * Binds a standings list to a RecyclerView in which each Standing is either a group header row or
 * a team row with statistics, a flag and a click target. getItemViewType returns the position
 * itself, so onCreateViewHolder can look up the item at that index to pick the header or team
 * layout. The ViewHolder then looks up only the views of the layout it was given. onBindViewHolder
 * fills those views with numbers turned into Persian digits, and clicking a team row opens
 * TeamDetailActivity with that team's id, name and flag link.
 */
package ir.dalmelin.navad.ui.fragments.home_standing.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.constants.AppConstants;
import ir.dalmelin.navad.data.model.Standing;
import ir.dalmelin.navad.data.model.Standing_Team;
import ir.dalmelin.navad.ui.activities.team_detail.TeamDetailActivity;
import ir.dalmelin.navad.ui.customview.PersianTextView;
import ir.dalmelin.navad.utils.PersianUtil;

import java.util.List;

public class StandingListAdapter extends RecyclerView.Adapter<StandingListAdapter.ViewHolder> {


    /**
     * Used for inflating, for Picasso image loading and for starting the detail screen.
     */
    private Activity activity;
    private List<Standing> standingList;

    public StandingListAdapter(Activity activity, List<Standing> standingList) {
        this.activity = activity;
        this.standingList = standingList;
    }

    /**
     * The listener captures the team values at bind time, so each row opens the team it was last
     * bound to. The extras carry a fixed tournament id and a fixed tournament name, so every team
     * opened from here is shown within that one tournament. The flag URL is passed under the link
     * key.
     */
    private View.OnClickListener onTeamDetail(final int teamID, final String name, final String link) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(activity, TeamDetailActivity.class);

                in.putExtra(AppConstants.INTEGER_KEY, teamID);
                in.putExtra(AppConstants.TOURNAMENT_KEY, AppConstants.WORLD_CUP_TOURNAMENT_ID);
                in.putExtra(AppConstants.TOURNAMENT_NAME,"جام جهانی ۲۰۱۸");
                in.putExtra(AppConstants.HOME_NAME_KEY, name);
                in.putExtra(AppConstants.HOME_LINK_KEY, link);

                activity.startActivity(in);
            }
        };
    }

    /**
     * Sets a fade-in at most once per holder: the anim flag starts true in ViewHolder and is
     * cleared here, so a rebound holder is not animated again.
     */
    public void animate(ViewHolder viewHolder) {
        if (viewHolder.anim) {
            Animation animAnimation = AnimationUtils.loadAnimation(activity,  android.R.anim.fade_in);
            viewHolder.itemView.setAnimation(animAnimation);
            viewHolder.anim = false;
        }
    }

    @Override
    public int getItemCount() {
        return standingList.size();
    }

    /**
     * Every position is its own view type, which lets onCreateViewHolder treat viewType as an
     * index into standingList; it also means holders are never shared between positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Header holders only have headerName looked up and team holders only the statistic views,
        // so this branch must agree with the one in onCreateViewHolder for the same item.
        if (standingList.get(position).isHeader()) {
            // Shows the fourth space-separated word of the name, so "A B C D" gives "D"; a name
            // with fewer than four words throws ArrayIndexOutOfBoundsException.
            holder.headerName.setText(standingList.get(position).getName().split(" ")[3]);
        } else {
            Standing_Team standingTeam = standingList.get(position).getStanding_Team();
            holder.goalsAgainst.setText(PersianUtil.changeNumberToPersian(standingTeam.getGoalsagainst()));
            holder.goalsFor.setText(PersianUtil.changeNumberToPersian(standingTeam.getGoalsfor()));
            holder.defeats.setText(PersianUtil.changeNumberToPersian(standingTeam.getDefeits()));
            holder.draws.setText(PersianUtil.changeNumberToPersian(standingTeam.getDraws()));
            holder.wins.setText(PersianUtil.changeNumberToPersian(standingTeam.getWins()));
            holder.points.setText(PersianUtil.changeNumberToPersian(standingTeam.getPoints()));
            holder.played.setText(PersianUtil.changeNumberToPersian(standingTeam.getPlayed()));
            holder.teamName.setText(standingTeam.getTeam().getName());
            // The dot is added before conversion, so rank 3 is passed as ".3".
            holder.rank.setText(PersianUtil.changeNumberToPersian("." + standingTeam.getRank()));

            // fit() sizes the image to the ImageView's bounds, and centerInside() keeps the whole
            // flag visible within them.
            Picasso.with(activity).load(standingTeam.getTeam().getFlag())
                    .fit().centerInside().into(holder.flagImage);

            holder.itemView.setOnClickListener(onTeamDetail(standingTeam.getTeam().getId(),
                    standingTeam.getTeam().getName(),
                    standingTeam.getTeam().getFlag()));

        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a position (see getItemViewType), so the header check reads the item at that
        // index.
        if (standingList.get(viewType).isHeader())
            return new ViewHolder(LayoutInflater.from(activity).
                    inflate(R.layout.row_standing_header, parent, false), true);
        else
            return new ViewHolder(LayoutInflater.from(activity).
                    inflate(R.layout.row_standing_child, parent, false), false);
    }

    /**
     * Holds the views of one row; which fields are set depends on the header flag, and the others
     * stay null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Read and cleared by animate.
         */
        public boolean anim = true;
        View rootView;
        TextView headerName;
        PersianTextView goalsAgainst, goalsFor, defeats, draws, wins, points, played, teamName, rank;
        ImageView flagImage;

        public ViewHolder(View itemView, boolean header) {
            super(itemView);
            rootView = itemView;
            if (header)
                initHeader();
            else
                initChild();
        }

        public void initChild() {
            goalsAgainst = (PersianTextView) rootView.findViewById(R.id.standing_goalsagainst);
            goalsFor = (PersianTextView) rootView.findViewById(R.id.standing_goalsfor);
            defeats = (PersianTextView) rootView.findViewById(R.id.standing_defeits);
            draws = (PersianTextView) rootView.findViewById(R.id.standing_draws);
            wins = (PersianTextView) rootView.findViewById(R.id.standing_wins);
            points = (PersianTextView) rootView.findViewById(R.id.standing_point);
            played = (PersianTextView) rootView.findViewById(R.id.standing_played);
            teamName = (PersianTextView) rootView.findViewById(R.id.standing_name);
            rank = (PersianTextView) rootView.findViewById(R.id.standing_rank);
            flagImage = (ImageView) rootView.findViewById(R.id.standing_flag);
        }

        public void initHeader() {
            // Looked up on itemView, which is the same view as rootView.
            headerName = (TextView) itemView.findViewById(R.id.group_name);
        }
    }
}
