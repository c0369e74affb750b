/*
 * A RecyclerView adapter that binds a list of tag strings, one row_tag row per entry with the
 * string as its text. The list is held by reference, so updateTags swaps in a new list and redraws
 * every row, and getItemCount always follows whichever list is current.
 */
package ir.dalmelin.navad.feature.tag.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.dalmelin.navad.R;

import java.util.List;

/**
 * The favourite tags in the tags screen's filter panel, one row each.
 */
public class TagListAdapter extends RecyclerView.Adapter<TagListAdapter.ViewHolder> {

    private List<String> tags;

    public TagListAdapter(List<String> tags) {
        this.tags = tags;
    }

    /**
     * Shows the given tags in place of the earlier ones.
     */
    public void updateTags(List<String> tags) {
        // The list is kept, not copied, so later changes the caller makes to it show only after
        // the next notify.
        this.tags = tags;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText(tags.get(position));
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so binding a row only sets its text.
            name = (TextView) itemView.findViewById(R.id.rowTagName);
        }
    }
}
