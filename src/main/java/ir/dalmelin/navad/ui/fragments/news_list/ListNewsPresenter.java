/*
 * Loads news pages for the list fragment over Retrofit and parses the JSON reply itself.
 * getListNews picks the endpoint from the mode and reports to the view through initList,
 * nullResponse, errorResponse or noNetwork. updateNewsList fetches the page at a given link and
 * reports only through updateList, passing nulls on any failure. Both read the body once and parse
 * it twice, for the items under data and for meta.pagination.links.next. Each callback first
 * checks getMvpView for null, because the view may have detached before the asynchronous reply
 * arrives.
 */
package ir.dalmelin.navad.ui.fragments.news_list;

import com.google.firebase.crash.FirebaseCrash;

import ir.dalmelin.navad.HattrickApplication;
import ir.dalmelin.navad.data.api.NewsService;
import ir.dalmelin.navad.data.model.News;
import ir.dalmelin.navad.injection.component.ApplicationComponent;
import ir.dalmelin.navad.ui.base.BasePresenter;
import ir.dalmelin.navad.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListNewsPresenter extends BasePresenter<ListNewsFragment> {

    /*================================================================================
     * Fields
     *================================================================================
     */

    @Inject
    NewsService newsService;
    /**
     * Taken from the application context when the object is built, before the constructor body
     * runs, so inject and the network checks can use it.
     */
    private final ApplicationComponent applicationComponent = HattrickApplication.get(HattrickApplication.getAppContext()).getApplicationComponent();

    /*================================================================================
     * Constructor
     *================================================================================
     */

    @Inject
    public ListNewsPresenter() {
        // Fills newsService through the component; ListNewsPresenter_Factory also sets it after
        // construction.
        applicationComponent.inject(this);
    }

    /*================================================================================
     * Overriding Methods
     *================================================================================
     */
    @Override
    public void detachView() {
        super.detachView();
    }

    /*================================================================================
     * Own Methods
     *================================================================================
     */

    public void getListNews(final ListNewsFragment.NewsMode newsMode) {
        // Offline, no call is made and the view is told noNetwork directly.
        if (NetworkUtil.checkNetConnection(applicationComponent.context())) {
            Call<ResponseBody> newsCallService;
            // IMPORTANT and LAST both reach the default and request the latest news.
            switch (newsMode) {
                case SPECIAL:
                    newsCallService = newsService.getSpecialNews();
                    break;
                case POPULAR:
                    newsCallService = newsService.getPopularNews();
                    break;
                default:
                    newsCallService = newsService.getLastNews();
                    break;
            }
            newsCallService.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Only status 200 is parsed; any other code, for example 404 or 500, is shown
                    // as an error.
                    if (response.code() == 200) {
                        try {
                            // An OkHttp response body can be consumed only once, so it is read
                            // into a string here and both parsers work on that string.
                            String resultJsonString = response.body().string();
                            List<News> newsList = parseListJson(resultJsonString);
                            String nextLink = parseNextLink(resultJsonString);
                            // An empty list, which malformed JSON also produces, is shown as an
                            // empty result rather than an error.
                            if (getMvpView() != null)
                                if (newsList.size() == 0)
                                    ListNewsPresenter.this.getMvpView().nullResponse();
                                else
                                    getMvpView().initList(newsList, nextLink);
                        } catch (Exception e) {
                            // Any exception here, such as a failed body read, is printed, reported
                            // to FirebaseCrash and shown as an error.
                            e.printStackTrace();
                            FirebaseCrash.report(e);
                            if (getMvpView() != null)
                                getMvpView().errorResponse();
                        }
                    } else if (getMvpView() != null) {
                        ListNewsPresenter.this.getMvpView().errorResponse();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Called when no HTTP response was received; handled like a bad status code.
                    t.printStackTrace();
                    FirebaseCrash.report(t);
                    if (getMvpView() != null)
                        getMvpView().errorResponse();
                }
            });
        } else if (getMvpView() != null)
            getMvpView().noNetwork();
    }

    public void updateNewsList(String url) {
        if (NetworkUtil.checkNetConnection(applicationComponent.context())) {
            // The url is used as given; the fragment passes its stored next-page link.
            Call<ResponseBody> newsCallService = newsService.updateNewsList(url);
            newsCallService.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.code() == 200) {
                        try {
                            String resultJsonString = response.body().string();
                            List<News> newsList = parseListJson(resultJsonString);
                            String nextLink = parseNextLink(resultJsonString);
                            // An empty next page is sent as nulls, like a failure, so the fragment
                            // drops its next link and stops loading more.
                            if (getMvpView() != null)
                                if (newsList.size() == 0)
                                    getMvpView().updateList(null, null);
                                else
                                    getMvpView().updateList(newsList, nextLink);
                        } catch (Exception e) {
                            e.printStackTrace();
                            FirebaseCrash.report(e);
                            if (getMvpView() != null)
                                getMvpView().updateList(null, null);
                        }
                    } else if (getMvpView() != null) {
                        getMvpView().updateList(null, null);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                    FirebaseCrash.report(t);
                    if (getMvpView() != null)
                        getMvpView().updateList(null, null);
                }
            });

        } else if (getMvpView() != null)
            getMvpView().updateList(null, null);
    }

    /**
     * Builds one News for each element of the top-level data array from id, title, viewCount,
     * publishedAt, timeAgo and image. A JSONException from bad JSON or a missing or mistyped key
     * ends the loop and returns the items parsed so far. For example, if the third element has no
     * image, the first two are returned.
     */
    private List<News> parseListJson(String resultJsonString) {
        List<News> newsList = new ArrayList<>();
        try {
            JSONObject rootJsonObject = new JSONObject(resultJsonString);
            JSONArray dataJsonArray = rootJsonObject.getJSONArray("data");
            JSONObject newsJsonObject;
            for (int i = 0; i < dataJsonArray.length(); i++) {
                newsJsonObject = dataJsonArray.getJSONObject(i);
                newsList.add(new News(
                        newsJsonObject.getInt("id"),
                        newsJsonObject.getString("title"),
                        newsJsonObject.getInt("viewCount"),
                        newsJsonObject.getString("publishedAt"),
                        newsJsonObject.getString("timeAgo"),
                        newsJsonObject.getString("image")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return newsList;
    }

    /**
     * Reads meta.pagination.links.next. If any level is missing, or next is a JSON null, the result
     * is null, which is read as no further page.
     */
    private String parseNextLink(String resultJsonString) {
        try {
            JSONObject rootJsonObject = new JSONObject(resultJsonString);
            JSONObject metaJsonObject = rootJsonObject.getJSONObject("meta");
            JSONObject paginationJsonObject = metaJsonObject.getJSONObject("pagination");
            JSONObject linksJsonObject = paginationJsonObject.getJSONObject("links");
            // isNull is checked first because getString on a JSON null returns the text null
            // instead of failing.
            return linksJsonObject.isNull("next") ? null : linksJsonObject.getString("next");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
