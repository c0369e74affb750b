/*
 * The adapter for the drawer rows. Each row gets its icon and title from two parallel resource
 * arrays, indexed by the row's adapter position. Each row also gets a DrawerItemListener that
 * carries that position and the current screen index. The number of rows comes from getItemCount,
 * not from the arrays, so only positions 0 to 4 are bound.
 */
package ir.dalmelin.navad.ui.fragments.drawer;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.ui.base.BaseActivity;
import ir.dalmelin.navad.ui.customview.PersianTextView;

public class DrawerItemAdapter extends RecyclerView.Adapter<DrawerItemAdapter.ViewHolder> {

    /**
     * This is used for inflation and image loading, and it is cast to BaseActivity for the
     * listener. It must therefore be a BaseActivity, or onBindViewHolder throws
     * ClassCastException.
     */
    private Activity activity;
    private int currentPosition;

    /**
     * This array is read by position together with titles. Both hold twelve entries, and a new row
     * needs an entry in both arrays so icons and titles stay matched.
     */
    int[] icons = {
            R.drawable.ic_home,
            R.drawable.ic_news,
            R.drawable.ic_video,
            R.drawable.ic_tv,
            R.drawable.ic_live,
            R.drawable.ic_tv,
            R.drawable.ic_news,
            R.drawable.ic_home,
            R.drawable.ic_home,
            R.drawable.ic_home,
            R.drawable.ic_home,
            R.drawable.ic_home,
    };

    int[] titles = {
            R.string.bottombar_home,
            R.string.bottombar_news,
            R.string.bottombar_video,
            R.string.bottombar_tv,
            R.string.bottombar_live,
            R.string.drawer_tvTable,
            R.string.drawer_newspaper,
            R.string.drawer_gallery,
            R.string.drawer_download,
            R.string.drawer_notification,
            R.string.drawer_setting,
            R.string.drawer_aboutUs,
    };

    public DrawerItemAdapter(Activity activity, int currentPosition) {
        this.activity = activity;
        this.currentPosition = currentPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_drawer_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Picasso.with(activity).load(icons[position]).into(holder.icon);
        holder.title.setText(titles[position]);
        if (position == 5 || position == 10) holder.spacer.setVisibility(View.VISIBLE);

        // A new listener is set on every bind and replaces the one from a recycled row, so a click
        // always uses the row's current position.
        holder.itemView.setOnClickListener(new DrawerItemListener((BaseActivity) activity, position, currentPosition));
    }

    @Override
    public int getItemCount() {
        // This count is fixed at 5 whatever the arrays hold; for example, titles[5] is never shown
        // while it stays at 5.
        return 5;
    }

    /**
     * Holds one row's views, which ButterKnife binds once in the constructor for each inflated
     * row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.spacer)
        View spacer;
        @BindView(R.id.drawer_itemTitle)
        PersianTextView title;
        @BindView(R.id.drawer_icon)
        ImageView icon;
        @BindView(R.id.drawer_counter)
        PersianTextView counter;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
