/*
 * Shows galleries or gallery categories from the server's JSON rows and opens the next screen when
 * a row is tapped. Rows only grow: add appends a batch and announces just the inserted range, so
 * rows already shown keep their views. The categories flag is fixed at construction and decides
 * both the screen a row opens and how its id is passed.
 */
package ir.dalmelin.navad.UI.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.UI.ActivityGalleryList;
import ir.dalmelin.navad.UI.ActivityGalleryView;
import ir.dalmelin.navad.utils.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Rows of galleries, or of gallery categories, as the server sends them ({id, title, image}). A
 * gallery opens ActivityGalleryView with its id, a category ActivityGalleryList with its id and
 * title.
 */
public class GalleryListAdapter extends RecyclerView.Adapter<GalleryListAdapter.ViewHolder> {

    private final Activity activity;
    /**
     * True when the rows are categories, which open ActivityGalleryList; false for galleries,
     * which open ActivityGalleryView.
     */
    private final boolean categories;
    private final JSONArray rows = new JSONArray();

    public GalleryListAdapter(Activity activity, boolean categories) {
        this.activity = activity;
        this.categories = categories;
    }

    /**
     * Adds rows at the end of the list.
     */
    public void add(JSONArray more) {
        // Example: with 10 rows shown and 5 more added, start is 10 and positions 10 to 14 are
        // announced as inserted.
        int start = rows.length();
        for (int i = 0; i < more.length(); i++) rows.put(more.opt(i));
        notifyItemRangeInserted(start, more.length());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_gallery, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final JSONObject row = rows.optJSONObject(position);
        holder.title.setText(row.optString("title"));
        AppUtils.glide(activity).load(row.optString("image")).into(holder.image);
        // A new listener is set on every bind, so a recycled row opens the row it now shows and
        // not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if (categories) {
                    intent = new Intent(activity, ActivityGalleryList.class);
                    // The list screen gets the id as a string along with the title, while the
                    // gallery screen below gets the id as an int.
                    intent.putExtra("id", String.valueOf(row.optInt("id")));
                    intent.putExtra("title", row.optString("title"));
                } else {
                    intent = new Intent(activity, ActivityGalleryView.class);
                    intent.putExtra("id", row.optInt("id"));
                }
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return rows.length();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.galleryImage);
            title = (TextView) itemView.findViewById(R.id.galleryTitle);
        }
    }
}
