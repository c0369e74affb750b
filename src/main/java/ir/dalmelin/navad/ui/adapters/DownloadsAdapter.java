/*
 * Shows the downloads that FavoriteStore returns, as rows of title and file name. The list is read
 * once when the adapter is made and again only by refresh, which swaps in a new list and redraws
 * every row; nothing else changes it.
 */
package ir.dalmelin.navad.UI.adapters;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.utils.FavoriteStore;
import ir.dalmelin.navad.utils.FavoriteStore.Download;

import java.util.List;

/**
 * Lists the finished downloads recorded in FavoriteStore: title and file name.
 */
public class DownloadsAdapter extends RecyclerView.Adapter<DownloadsAdapter.ViewHolder> {

    private final Activity activity;
    private List<Download> downloads;

    public DownloadsAdapter(Activity activity) {
        this.activity = activity;
        // The list comes from a FavoriteStore made over this activity and is kept until refresh
        // replaces it.
        downloads = new FavoriteStore(activity).getDownloads();
    }

    /**
     * Reads the downloads again, e.g. after one has completed.
     */
    public void refresh() {
        // The whole list is read again and notifyDataSetChanged is used, not a ranged notify,
        // because the new list may differ anywhere.
        downloads = new FavoriteStore(activity).getDownloads();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_download, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Download download = downloads.get(position);
        holder.title.setText(download.title);
        // Only the last segment of the local URI is shown, so a download at .../Movies/clip.mp4
        // shows clip.mp4; a download with no local URI shows a blank file name.
        holder.file.setText(download.localUri == null ? "" : Uri.parse(download.localUri).getLastPathSegment());
    }

    @Override
    public int getItemCount() {
        return downloads.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView file;

        ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.downloadTitle);
            file = (TextView) itemView.findViewById(R.id.downloadFile);
        }
    }
}
