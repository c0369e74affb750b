/*
 * Shows each Event as a row in a RecyclerView. Because the view type equals the position,
 * onCreateViewHolder can pick the home or away layout from that event's team. onBindViewHolder
 * fills in the time and the player, maps the event name to an icon code, loads that icon with
 * Picasso, and shows the outgoing player's row only when there is one. updateBySocket appends an
 * event to the list and redraws.
 */
package ir.dalmelin.navad.ui.fragments.match_event.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.data.model.Event;
import ir.dalmelin.navad.ui.customview.PersianTextView;
import ir.dalmelin.navad.utils.PersianUtil;

import java.util.List;

public class EventListAdapter extends RecyclerView.Adapter<EventListAdapter.ViewHolder> {

    private Activity activity;
    /**
     * Holds the caller's list itself, so updateBySocket's additions also show up in the
     * presenter's list.
     */
    private List<Event> eventList;

    public EventListAdapter(Activity activity, List<Event> eventList) {
        this.activity = activity;
        this.eventList = eventList;
    }


    @Override
    public int getItemCount() {
        return eventList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemPosition) {
        View view = null;
        // Any team other than exactly "home" gets the away layout.
        if (eventList.get(itemPosition).getTeam().equals("home")) {
            view = LayoutInflater.from(activity).inflate(R.layout.row_event_home, viewGroup, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        } else {
            view = LayoutInflater.from(activity).inflate(R.layout.row_event_away, viewGroup, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }
    }

    // Each position is its own view type, so onCreateViewHolder receives the position
    // and can choose the home or away layout for that event.
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int itemPosition) {
        // Shows the elapsed time after PersianUtil.changeNumberToPersian, then the player's name.
        holder.details[0].setText(PersianUtil.changeNumberToPersian(eventList.get(itemPosition).getElapsed()));
        holder.details[1].setText(eventList.get(itemPosition).getPlayer().getName());
        // Stays -1 for the names listed as cancelled goal or assists and for any name not listed;
        // the second switch then loads no icon. For example, "Assist" gives -1 and no icon is
        // loaded.
        int eventType =-1;
        String name = eventList.get(itemPosition).getName();
        // Matching is exact and case-sensitive, so "regular goal" would not match "Regular goal".
        switch (name){
            // Several source names share one icon code: 0 is a goal, 1 a scored penalty, 2 a
            // missed penalty, 3 to 5 are cards, 6 is a substitution and 7 an own goal.
            case "Regular goal":
            case "Extratime Goal":
                eventType=0;
            break;
            case "Penalty shootout scored":
            case "Penalty":
                eventType=1;
                break;
            case "Extratime missed penalty":
            case "Penalty shootout missed":
            case "Missed penalty":
                eventType=2;
                break;
            case "Yellow card":
                eventType=3;
                break;
            case "Yellow card 2":
                eventType=4;
                break;
            case "Red card":
                eventType=5;
                break;
            case "Substitution in":
                eventType=6;
                break;
            case "Own goal":
                eventType=7;
                break;
            case "Cancelled Goal":
            case "Assist":
            case "Assist 2nd":
                eventType=-1;
                break;
        }
        RequestCreator picasso = null;
        // Each code loads one drawable into icons[0], sized to fit the ImageView and centred
        // inside it.
        switch (eventType){
            case 0:
                picasso = Picasso.with(activity).load(R.mipmap.ic_regular_goal).fit().centerInside();
                picasso.into(holder.icons[0]);
                break;
            case 1:
                picasso = Picasso.with(activity).load(R.mipmap.ic_penalty_goal).fit().centerInside();
                picasso.into(holder.icons[0]);
                break;
            case 2:
                picasso = Picasso.with(activity).load(R.mipmap.ic_penalty_missed).fit().centerInside();
                picasso.into(holder.icons[0]);
                break;
            case 3:
                picasso = Picasso.with(activity).load(R.mipmap.ic_yellow_card).fit().centerInside();
                picasso.into(holder.icons[0]);
                break;
            case 4:
                picasso = Picasso.with(activity).load(R.mipmap.ic_yellow_card_2nd).fit().centerInside();
                picasso.into(holder.icons[0]);
                break;
            case 5:
                picasso = Picasso.with(activity).load(R.mipmap.ic_red_card).fit().centerInside();
                picasso.into(holder.icons[0]);
                break;
            case 6:
                // Substitutions use a fixed square size taken from space_12 instead of fit(), and
                // they fill both icons with the in and out images.
                int iconSize = (int) activity.getResources().getDimension(R.dimen.space_12);
                picasso = Picasso.with(activity).load(R.mipmap.ic_sub_in).resize(iconSize,iconSize).centerInside();
                picasso.into(holder.icons[0]);

                picasso = Picasso.with(activity).load(R.mipmap.ic_sub_out).resize(iconSize,iconSize).centerInside();
                picasso.into(holder.icons[1]);
                break;
            case 7:
                picasso = Picasso.with(activity).load(R.mipmap.ic_own_goal).fit().centerInside();
                picasso.into(holder.icons[0]);
                break;
        }

        // A null outgoing player hides the second line. Otherwise the outgoing player's name is
        // shown, with the incoming name in event_sub_in colour and the outgoing name in
        // official_red.
        if (eventList.get(itemPosition).getOutPlayer() == null) {
            holder.outLayout.setVisibility(View.GONE);
        } else {
            holder.outLayout.setVisibility(View.VISIBLE);
            holder.details[2].setText(eventList.get(itemPosition).getOutPlayer().getName());
            holder.details[1].setTextColor(activity.getResources().getColor(R.color.event_sub_in));
            holder.details[2].setTextColor(activity.getResources().getColor(R.color.official_red));
        }
    }

    /**
     * Views are bound by ButterKnife in the constructor; details and icons keep the index order
     * that their ids are listed in.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindViews({R.id.time,R.id.playerName,R.id.playerName_out})
        PersianTextView details[];

        @BindViews({R.id.icon,R.id.icon_out})
        ImageView icons[];

        @BindView(R.id.outLayout)
        LinearLayout outLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Appends at the end in arrival order, without sorting. notifyDataSetChanged rebinds every
     * row, and the new position gets its own view type, so onCreateViewHolder picks its layout.
     */
    public void updateBySocket(Event event) {
        eventList.add(event);
        notifyDataSetChanged();
    }
}
