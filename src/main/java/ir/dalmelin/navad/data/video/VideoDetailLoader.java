package ir.dalmelin.navad.data.video;

import android.app.Activity;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.UI.ActivityVideoDetail;
import ir.dalmelin.navad.constants.UrlConstants;
import ir.dalmelin.navad.data.model.Video;
import ir.dalmelin.navad.helper.RequestSender;
import ir.dalmelin.navad.model.gallery.GalleryState;
import ir.dalmelin.navad.ui.base.handler.EndlessRecyclerViewScrollListener;
import ir.dalmelin.navad.ui.fragments.video_list.adapter.VideoListAdapter;
import ir.dalmelin.navad.utils.ActivityContext;
import ir.dalmelin.navad.utils.NetworkUtil;
import ir.dalmelin.navad.utils.PersianUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads videos from the sport API (with its api-token header) for the older video screens.
 */
public class VideoDetailLoader {


    private final Activity activity;

    public VideoDetailLoader(ActivityContext activityContext) {
        this.activity = activityContext.getActivity();
    }

    /**
     * Loads one page (the first is 0) of the tag's videos, newest first, into the list with the
     * given id, while the swipe layout with the given id shows its spinner. Page 0 fills the list;
     * while more pages follow, scrolling near the end loads the next one, as the list's
     * GalleryState tag tells (its tag and last page). A toast tells of no network, an error, or a
     * tag without videos.
     */
    public void loadList(String tag, final int page, final int listId, final int swipeId) {
        final SwipeRefreshLayout swipe = (SwipeRefreshLayout) activity.findViewById(swipeId);
        if (!NetworkUtil.checkNetConnection(activity)) {
            Toast.makeText(activity, R.string.noNetworkText, Toast.LENGTH_SHORT).show();
            return;
        }
        swipe.setRefreshing(true);
        HttpUrl url = HttpUrl.parse(UrlConstants.getBaseSportUrl()).newBuilder().addPathSegments("videos/tags")
                .addPathSegment(String.valueOf(tag)).addQueryParameter("page", String.valueOf(page + 1)).build();
        new RequestSender(activity).getSport(url, new RequestSender.ResponseCallback() {
            @Override
            public void onResponse(JSONObject json) {
                swipe.setRefreshing(false);
                try {
                    showPage(json, page, (RecyclerView) activity.findViewById(listId), listId, swipeId);
                } catch (JSONException e) {
                    onError();
                }
            }

            @Override
            public void onFailure() {
                swipe.setRefreshing(false);
                onError();
            }

            private void onError() {
                Toast.makeText(activity, R.string.errorResponseText, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showPage(JSONObject json, int page, final RecyclerView list, final int listId, final int swipeId)
            throws JSONException {
        List<Video> videos = new ArrayList<>();
        JSONArray data = json.getJSONArray("data");
        for (int i = 0; i < data.length(); i++) {
            JSONObject item = data.getJSONObject(i);
            videos.add(new Video(item.getInt("id"), item.getString("title"), item.getInt("viewCount"),
                    item.getString("publishedAt"), item.getString("timeAgo"), item.getString("image"),
                    item.getString("url")));
        }
        boolean more = !json.getJSONObject("meta").getJSONObject("pagination").getJSONObject("links").isNull("next");
        if (page > 0) {
            ((VideoListAdapter) list.getAdapter()).updateList(videos);
            if (!more) list.clearOnScrollListeners();
            return;
        }
        if (videos.isEmpty()) {
            Toast.makeText(activity, R.string.nullResponseText, Toast.LENGTH_SHORT).show();
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        list.setLayoutManager(layoutManager);
        list.setAdapter(new VideoListAdapter(activity, videos));
        list.clearOnScrollListeners();
        if (more) list.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int next, int totalItemsCount) {
                GalleryState state = (GalleryState) list.getTag();
                state.setPage(state.getPage() + 1);
                loadList(state.getTag(), state.getPage(), listId, swipeId);
            }
        });
    }

    /**
     * Loads one video into ActivityVideoDetail: its title, date and view count, and, in the
     * screen's intent, the title, link, video address, date and view count that its share and
     * download read. When the screen was opened without the video's address, the player is given
     * it and prepared. A toast tells of an error.
     */
    public void load(int id) {
        new RequestSender(activity).getSport("videos/" + id, new RequestSender.ResponseCallback() {
            @Override
            public void onResponse(JSONObject json) {
                if (activity.isFinishing()) return;
                try {
                    showVideo((ActivityVideoDetail) activity, json.getJSONObject("data"));
                } catch (JSONException e) {
                    onFailure();
                }
            }

            @Override
            public void onFailure() {
                if (activity.isFinishing()) return;
                Toast.makeText(activity, R.string.errorResponseText, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showVideo(ActivityVideoDetail screen, JSONObject video) throws JSONException {
        String title = video.getString("title");
        String date = PersianUtil.changeNumberToPersian(video.getString("publishedAt"));
        String viewCount = PersianUtil.changeNumberToPersian(String.valueOf(video.getInt("viewCount")));
        screen.getIntent().putExtra("title", title).putExtra("link", video.getString("url"))
                .putExtra("videoUrl", video.getString("video")).putExtra("publishDate", date)
                .putExtra("viewCount", viewCount);
        ((TextView) screen.findViewById(R.id.activityVideoDetailTitle)).setText(title);
        ((TextView) screen.findViewById(R.id.activityVideoDetailDate)).setText(date);
        ((TextView) screen.findViewById(R.id.activityVideoDetailView)).setText(viewCount);
        if (screen.videoTitle == null) screen.videoTitle = title;
        if (screen.videoUrl == null) {
            screen.videoUrl = video.getString("video");
            try {
                screen.mediaPlayer.setDataSource(screen, Uri.parse(screen.videoUrl));
                screen.mediaPlayer.setOnPreparedListener(screen);
                // Prepared here when the surface is already there; otherwise surfaceCreated does.
                screen.mediaPlayer.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
