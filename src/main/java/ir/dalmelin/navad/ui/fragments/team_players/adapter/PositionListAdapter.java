/*
 * Renders the flat list of position headers and player rows in a RecyclerView, with a title layout
 * for headers and a seven-column row layout for players. Each index is its own view type, so
 * onCreateViewHolder can read the item at that index to choose the layout. Each holder fills only
 * the text-view array for its kind. onBindViewHolder shows numbers in Persian digits and switches
 * the meaning of two stat columns depending on the group.
 */
package ir.dalmelin.navad.ui.fragments.team_players.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.data.model.Position;
import ir.dalmelin.navad.ui.customview.PersianTextView;
import ir.dalmelin.navad.utils.PersianUtil;

import java.util.List;

public class PositionListAdapter extends RecyclerView.Adapter<PositionListAdapter.ViewHolder> {

    private List<Position> positionList;
    private Activity activity;

    // Each position gets its own view type, so onCreateViewHolder can pick the layout by index
    @Override
    public int getItemViewType(int position) {
        // With a distinct type per index, a holder is reused only for the same index.
        return position;
    }

    public PositionListAdapter(Activity activity, List<Position> positionList) {
        this.activity = activity;
        this.positionList = positionList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType equals the adapter position here, so this reads the item that will later be
        // bound to this holder.
        if (positionList.get(viewType).isHeader()) {
            return new ViewHolder(LayoutInflater.from(activity).
                    inflate(R.layout.row_player_title,parent,false),true);
        } else {
            return new ViewHolder(LayoutInflater.from(activity).
                    inflate(R.layout.row_player_main,parent,false),false);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Position item = positionList.get(position);
        if (item.isHeader()) {
            // Only a header at position 0 gets the clean-sheet and conceded titles; later headers
            // keep the texts their layout holds.
            holder.headerTextViews[0].setText(item.getPosition());
            if(position == 0) {
                holder.headerTextViews[1].setText(activity.getResources().getString(R.string.player_statistics_cleanSheet));
                holder.headerTextViews[2].setText(activity.getResources().getString(R.string.player_statistics_conceded));
            }
        } else {
            // The shirt number string is converted to Persian digits before it is shown.
            holder.rowTextViews[0].setText(PersianUtil.changeNumberToPersian(item.getPlayer().getShirtNumber()+""));
            holder.rowTextViews[1].setText(item.getPlayer().getName());
            // Players parsed without a statistics object show a dash in all five stat columns.
            if (item.getPlayer().getStatistics() == null) {
                holder.rowTextViews[2].setText(PersianUtil.changeNumberToPersian("-"));
                holder.rowTextViews[3].setText(PersianUtil.changeNumberToPersian("-"));
                holder.rowTextViews[4].setText(PersianUtil.changeNumberToPersian("-"));
                holder.rowTextViews[5].setText(PersianUtil.changeNumberToPersian("-"));
                holder.rowTextViews[6].setText(PersianUtil.changeNumberToPersian("-"));
            } else {
                // Rows of the first group stand under the clean-sheet and conceded titles.
                boolean firstGroup = true;
                // Any header after index 0 and before this row ends the first group. For example,
                // with items [header, A, B, header, C], B at index 2 checks only index 1 and stays
                // in the first group, so it shows clean sheets and conceded. C at index 4 finds
                // the header at index 3 and shows goals and assists instead.
                for (int i = 1; i < position; i++) if (positionList.get(i).isHeader()) firstGroup = false;
                holder.rowTextViews[2].setText(PersianUtil.changeNumberToPersian(item.getPlayer().getStatistics().getPlayed()+""));
                holder.rowTextViews[3].setText(PersianUtil.changeNumberToPersian((firstGroup ? item.getPlayer().getStatistics().getCleansheets() : item.getPlayer().getStatistics().getGoals())+""));
                holder.rowTextViews[4].setText(PersianUtil.changeNumberToPersian((firstGroup ? item.getPlayer().getStatistics().getConceded() : item.getPlayer().getStatistics().getAssists())+""));
                holder.rowTextViews[5].setText(PersianUtil.changeNumberToPersian(item.getPlayer().getStatistics().getYellow_cards()+""));
                holder.rowTextViews[6].setText(PersianUtil.changeNumberToPersian(item.getPlayer().getStatistics().getRed_cards()+""));
            }
        }
    }

    @Override
    public int getItemCount() {
        return positionList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Only one of the two arrays is created per holder, chosen by isHeader, and the other
         * stays null.
         */
        PersianTextView[] rowTextViews,headerTextViews;
        public ViewHolder(View itemView,boolean isHeader) {
            super(itemView);
            if(isHeader)
                initHeader();
            else
                initView();
        }

        private void initHeader() {
            headerTextViews = new PersianTextView[3];
            // The header layout reuses the goal and assist ids for its two title columns, which
            // the header at position 0 fills.
            headerTextViews[0] = (PersianTextView) itemView.findViewById(R.id.header);
            headerTextViews[1] = (PersianTextView) itemView.findViewById(R.id.goal);
            headerTextViews[2] = (PersianTextView) itemView.findViewById(R.id.assist);
        }

        private void initView() {
            // The index order matches onBindViewHolder: number, name, played, goals (clean sheets
            // in the first group), assists (goals conceded there), yellow cards, red cards.
            rowTextViews = new PersianTextView[7];
            rowTextViews[0] = (PersianTextView) itemView.findViewById(R.id.number);
            rowTextViews[1] = (PersianTextView) itemView.findViewById(R.id.name);
            rowTextViews[2] = (PersianTextView) itemView.findViewById(R.id.played);
            rowTextViews[3] = (PersianTextView) itemView.findViewById(R.id.goal);
            rowTextViews[4] = (PersianTextView) itemView.findViewById(R.id.assist);
            rowTextViews[5] = (PersianTextView) itemView.findViewById(R.id.yellowCard);
            rowTextViews[6] = (PersianTextView) itemView.findViewById(R.id.redCard);
        }
    }

}
