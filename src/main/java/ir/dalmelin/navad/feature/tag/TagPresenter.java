package ir.dalmelin.navad.feature.tag;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.UI.adapters.TagsRecyclerAdapter;
import ir.dalmelin.navad.constants.UrlConstants;
import ir.dalmelin.navad.data.model.News;
import ir.dalmelin.navad.helper.RequestSender;
import ir.dalmelin.navad.ui.base.handler.EndlessRecyclerViewScrollListener;
import ir.dalmelin.navad.ui.fragments.news_list.adapter.NewsListAdapter;
import ir.dalmelin.navad.utils.ActivityContext;
import ir.dalmelin.navad.utils.FavoriteStore;
import ir.dalmelin.navad.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tags for the older screens: the favourite tags list of the tags screen (from FavoriteStore),
 * tag suggestions and the news of one tag (from the sport API, with its api-token header).
 */
public class TagPresenter {


    private final Activity activity;
    private int recyclerId;

    public TagPresenter(ActivityContext activityContext) {
        this.activity = activityContext.getActivity();
    }

    /**
     * Shows the favourite tags in the list with the given id, scrolled to the position, and hides
     * the tags screen's info view while there are tags.
     */
    public void bindRecycler(int position, int recyclerId) {
        this.recyclerId = recyclerId;
        RecyclerView recyclerView = (RecyclerView) activity.findViewById(recyclerId);
        List<String> tags = new FavoriteStore(activity).getTags();
        recyclerView.setAdapter(new TagsRecyclerAdapter(activity, tags, recyclerView));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.scrollToPosition(position);
        View info = activity.findViewById(R.id.activityTagsInfo);
        if (info != null && !tags.isEmpty()) info.setVisibility(View.GONE);
    }

    /**
     * Reads the bound list's tags again and ends the pull-to-refresh.
     */
    public void refresh(SwipeRefreshLayout swipeRefreshLayout) {
        if (recyclerId != 0) bindRecycler(0, recyclerId);
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Stores the typed tag as a favourite, closes the dialog and shows the tags screen's list
     * again. A blank tag is not stored and the dialog stays open.
     */
    public void addTag(String tag, AlertDialog dialog) {
        if (tag.trim().isEmpty()) return;
        new FavoriteStore(activity).addFavorite(tag.trim());
        dialog.dismiss();
        bindRecycler(0, R.id.activityTagsRecycler);
    }

    /**
     * Puts the server's tags whose names hold the text into the suggestions and filters them by
     * the text, so the field's drop-down shows them.
     */
    public void search(final String text, final ArrayAdapter<String> suggestions) {
        if (!NetworkUtil.checkNetConnection(activity)) return;
        HttpUrl url = HttpUrl.parse(UrlConstants.getBaseSportUrl()).newBuilder().addPathSegment("tags")
                .addQueryParameter("search", text).build();
        get(url.toString(), new Answer() {
            @Override
            void onAnswer(JSONObject json) throws JSONException {
                JSONArray data = json.getJSONArray("data");
                suggestions.clear();
                for (int i = 0; i < data.length(); i++) suggestions.add(data.getJSONObject(i).getString("name"));
                suggestions.getFilter().filter(text);
            }
        });
    }

    /**
     * Lists the news of the tag in the tag's screen, newest first, loading the next page as the
     * list nears its end. A message shows instead when offline, on an error or without news.
     */
    public void loadByTag(String tag) {
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.activityListByTagList);
        final View progress = activity.findViewById(R.id.activityListByTagProgress);
        if (!NetworkUtil.checkNetConnection(activity)) {
            showMessage(R.string.noNetworkText);
            return;
        }
        progress.setVisibility(View.VISIBLE);
        HttpUrl url = HttpUrl.parse(UrlConstants.getBaseSportUrl()).newBuilder().addPathSegments("news/tags")
                .addPathSegment(String.valueOf(tag)).build();
        get(url.toString(), new Answer() {
            @Override
            void onAnswer(JSONObject json) throws JSONException {
                progress.setVisibility(View.GONE);
                List<News> news = parseNews(json);
                if (news.isEmpty()) {
                    showMessage(R.string.nullResponseText);
                    return;
                }
                final String[] next = {nextLink(json)};
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                list.setLayoutManager(layoutManager);
                list.setAdapter(new NewsListAdapter(activity, news));
                list.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
                    @Override
                    public void onLoadMore(int page, int totalItemsCount) {
                        if (next[0] == null) return;
                        get(next[0], new Answer() {
                            @Override
                            void onAnswer(JSONObject json) throws JSONException {
                                next[0] = nextLink(json);
                                ((NewsListAdapter) list.getAdapter()).updateList(parseNews(json));
                            }
                        });
                    }
                });
            }

            @Override
            void onError() {
                progress.setVisibility(View.GONE);
                showMessage(R.string.errorResponseText);
            }
        });
    }

    private void showMessage(int text) {
        TextView message = (TextView) activity.findViewById(R.id.activityListByTagMessage);
        message.setText(text);
        message.setVisibility(View.VISIBLE);
    }

    private static List<News> parseNews(JSONObject json) throws JSONException {
        List<News> news = new ArrayList<>();
        JSONArray data = json.getJSONArray("data");
        for (int i = 0; i < data.length(); i++) {
            JSONObject item = data.getJSONObject(i);
            news.add(new News(item.getInt("id"), item.getString("title"), item.getInt("viewCount"),
                    item.getString("publishedAt"), item.getString("timeAgo"), item.getString("image")));
        }
        return news;
    }

    /**
     * meta.pagination.links.next, or null on the last page.
     */
    private static String nextLink(JSONObject json) throws JSONException {
        JSONObject links = json.getJSONObject("meta").getJSONObject("pagination").getJSONObject("links");
        return links.isNull("next") ? null : links.getString("next");
    }

    /**
     * Fetches the address with the sport API's token. On the main thread the answer then gets the
     * body of a 200 answer, or an error call for any other status, a failed request or a body it
     * cannot read.
     */
    private void get(String url, final Answer answer) {
        new RequestSender(activity).getSport(HttpUrl.get(url), new RequestSender.ResponseCallback() {
            @Override
            public void onResponse(JSONObject body) {
                try {
                    answer.onAnswer(body);
                } catch (JSONException e) {
                    answer.onError();
                }
            }

            @Override
            public void onFailure() {
                answer.onError();
            }
        });
    }

    private abstract static class Answer {
        abstract void onAnswer(JSONObject json) throws JSONException;

        void onError() {
        }
    }
}
