/*
 * Shows a list of tag strings in a RecyclerView, one inflated row per tag, and starts
 * ActivityListByTag with the clicked tag under the "tag" extra. Rows are built once with the
 * shared listener and rebound with new text as they are recycled, so the listener looks up the
 * row's current adapter position instead of holding a tag of its own.
 */
package ir.dalmelin.navad.UI.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.UI.ActivityListByTag;

import java.util.List;

/**
 * The favourite tags of the tags screen, one row each; a click opens the news of that tag. Null
 * tags make an empty list. The rows share one click listener, which asks the list for the
 * clicked row's position.
 */
public class TagsRecyclerAdapter extends RecyclerView.Adapter<TagsRecyclerAdapter.ViewHolder> {

    private final Activity activity;
    private final List<String> tags;
    private final RecyclerView recyclerView;
    private final View.OnClickListener openTag = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // This lookup works because the listener sits on each ViewHolder's item view, which is
            // a direct child of recyclerView.
            int position = recyclerView.getChildAdapterPosition(v);
            // A row being removed or not yet laid out has no adapter position, and without this
            // check tags.get would be called with -1 and throw.
            if (position == RecyclerView.NO_POSITION) return;
            activity.startActivity(new Intent(activity, ActivityListByTag.class).putExtra("tag", tags.get(position)));
        }
    };

    public TagsRecyclerAdapter(Activity activity, List<String> tags, RecyclerView recyclerView) {
        this.activity = activity;
        this.tags = tags;
        this.recyclerView = recyclerView;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(activity).inflate(R.layout.row_tag, parent, false);
        row.setOnClickListener(openTag);
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText(tags.get(position));
    }

    @Override
    public int getItemCount() {
        return tags == null ? 0 : tags.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.rowTagName);
        }
    }
}
