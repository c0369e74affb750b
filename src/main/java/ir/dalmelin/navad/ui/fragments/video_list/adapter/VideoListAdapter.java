/*
 * Shows a list of videos as rows of title, thumbnail, view count and age. onCreateViewHolder
 * inflates a row. onBindViewHolder fills it from the video at its position and makes a tap open
 * the detail screen with that video's id. updateList appends more videos to the same list the
 * adapter reads. Each holder slides in from the left on its first bind only.
 */
package ir.dalmelin.navad.ui.fragments.video_list.adapter;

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
import ir.dalmelin.navad.data.model.Video;
import ir.dalmelin.navad.ui.activities.video_detail.DetailVideoActivity;
import ir.dalmelin.navad.ui.customview.PersianTextView;
import ir.dalmelin.navad.utils.PersianUtil;

import java.util.List;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder> {

    /**
     * The caller's list itself is kept, so updateList adds to the caller's list as well.
     */
    private List<Video> videoList;
    private Activity activity;


    public VideoListAdapter(Activity activity, List<Video> videoList) {
        this.activity = activity;
        this.videoList = videoList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        PersianTextView title;
        @BindView(R.id.image)
        ImageView image;

        @BindViews({R.id.viewCount, R.id.time})
        PersianTextView[] videoDetail;

        /**
         * Set to false after the first animation; a recycled holder keeps false, so later rows
         * that reuse it appear without sliding.
         */
        public boolean anim = true;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public void animate(ViewHolder holder) {
        if (holder.anim) {
            Animation animation = AnimationUtils.loadAnimation(activity, android.R.anim.slide_in_left);
            holder.itemView.setAnimation(animation);
            holder.anim = false;
        }
    }


    @Override
    public int getItemCount() {
        return videoList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The listener is replaced on every bind, so a recycled row opens the video at the
        // position it was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, DetailVideoActivity.class);
                intent.putExtra(AppConstants.INTEGER_KEY, videoList.get(position).getId());
                activity.startActivity(intent);

            }
        });

        Video video = videoList.get(position);

        // Rounds corners by the space_4 dimension, truncated to whole pixels, with no margin.
        RoundedCornersTransformation transformation =
                new RoundedCornersTransformation((int) activity.getResources().getDimension(R.dimen.space_4), 0);

        // The count is turned into a string first, e.g. 1250 becomes "1250", and then its digits
        // are handed to changeNumberToPersian.
        holder.videoDetail[0].setText(PersianUtil.changeNumberToPersian(String.valueOf(video.getViewCount())));
        holder.videoDetail[1].setText(PersianUtil.changeNumberToPersian(video.getTimeAgo()));
        holder.title.setText(video.getTitle());

        // An empty image string skips loading and shows null_img, which also shows while loading
        // and on failure.
        if (!video.getImage().equals(""))
            Picasso.with(activity).load(video.getImage()).
                    fit().transform(transformation).
                    placeholder(R.drawable.null_img).
                    error(R.drawable.null_img).into(holder.image);
        else {
            // A recycled holder drops the load and picture of its earlier video.
            Picasso.with(activity).cancelRequest(holder.image);
            holder.image.setImageResource(R.drawable.null_img);
        }
        animate(holder);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.row_video, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Appends each video in order and then redraws every row; an empty list still triggers the
     * redraw, and a null list throws a NullPointerException.
     */
    public void updateList(List<Video> videos) {

        for (Video video : videos)
            this.videoList.add(video);
        notifyDataSetChanged();
    }

}
