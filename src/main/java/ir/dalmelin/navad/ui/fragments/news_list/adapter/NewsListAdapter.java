/*
 * Shows a list of news items in a RecyclerView, one inflated row per item. Each bind puts the
 * title, time and view count through a Persian digit conversion, loads the image with Picasso or
 * falls back to a drawable, sets a click that opens the detail screen with the item's id, and
 * plays a slide-in only on the holder's first bind. updateList appends to the same list object the
 * constructor received, so the caller's list grows as well, and then everything is redrawn.
 */
package ir.dalmelin.navad.ui.fragments.news_list.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.constants.AppConstants;
import ir.dalmelin.navad.data.model.News;
import ir.dalmelin.navad.ui.activities.news_detail.DetailNewsActivity;
import ir.dalmelin.navad.ui.customview.PersianTextView;
import ir.dalmelin.navad.utils.PersianUtil;

import java.util.List;

public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.ViewHolder> {

    Activity activity;
    List<News> newsList;

    public NewsListAdapter(Activity activity, List<News> newsList) {
        this.activity = activity;
        this.newsList = newsList;
    }

    /**
     * The animation is set only while the holder's anim flag is still true, and the flag is then
     * cleared, so a recycled holder does not slide in on later binds.
     */
    public void animate(ViewHolder holder) {
        // Slide the row in only the first time this holder is bound
        if (holder.anim) {

            Animation animation = AnimationUtils.loadAnimation(activity, android.R.anim.slide_in_left);
            holder.itemView.setAnimation(animation);

            holder.anim = false;
        }
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    @Override
    public void onBindViewHolder(final NewsListAdapter.ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, DetailNewsActivity.class);
                // The detail screen gets only the item's id under AppConstants.INTEGER_KEY, read
                // at click time from the position this bind received.
                intent.putExtra(AppConstants.INTEGER_KEY, newsList.get(position).getId());
                activity.startActivity(intent);
            }
        });
        // Indexes 0 to 2 follow the @BindViews order of title, time and view count, and the view
        // count goes through String.valueOf before the digit conversion.
        holder.texts[0].setText(PersianUtil.changeNumberToPersian(newsList.get(position).getTitle()));
        holder.texts[1].setText(PersianUtil.changeNumberToPersian(newsList.get(position).getTimeAgo()));
        holder.texts[2].setText(PersianUtil.changeNumberToPersian(String.valueOf(newsList.get(position).getViewCount())));
            // Only a non-empty image string starts a Picasso load. The same drawable covers both
            // loading and failure, and an empty string.
            if (!newsList.get(position).getImage().equals("")) {
            Picasso.with(activity).load(newsList.get(position).getImage()).fit().placeholder(R.drawable.null_img).
                    error(R.drawable.null_img).centerInside().into(holder.image);
        } else {
            // A recycled holder drops the load and picture of its earlier item.
            Picasso.with(activity).cancelRequest(holder.image);
            holder.image.setImageResource(R.drawable.null_img);
        }
        animate(holder);
    }

    @Override
    public NewsListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView, not the inflater, adds the row to the
        // parent.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_news, parent, false));
    }

    /**
     * New items are added after the existing ones rather than replacing them, and a full data
     * change is then notified, so even an empty argument triggers a redraw.
     */
    public void updateList(List<News> newsList) {
        for (News news:newsList){
            this.newsList.add(news);
        }
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Starts true for each new holder, and animate clears it after the first bind.
         */
        public boolean anim = true;
        @BindViews({R.id.news_title, R.id.time, R.id.viewCount})
        PersianTextView[] texts;
        @BindView(R.id.news_image)
        ImageView image;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
