/*
 * Loads one news item for the detail screen and reports the outcome to the attached activity.
 * getNews checks connectivity first, then fires two independent requests: one bumps the view
 * counter and its result is ignored, the other fetches the item. The fetch callback parses the
 * body with parseNews and then calls initNews, nullResponse or errorResponse; without a
 * connection, noNetwork is called instead. The service field is filled by the constructor's own
 * injection through the application component.
 */
package ir.dalmelin.navad.ui.activities.news_detail;

import com.google.gson.Gson;

import ir.dalmelin.navad.HattrickApplication;
import ir.dalmelin.navad.data.api.NewsService;
import ir.dalmelin.navad.data.model.News;
import ir.dalmelin.navad.data.model.Tag;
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

public class DetailNewsPresenter extends BasePresenter<DetailNewsActivity> {

    @Inject
    NewsService newsService;


    /**
     * Looked up once per presenter and used both for injection and as the Context for the
     * connectivity check.
     */
    private final ApplicationComponent applicationComponent = HattrickApplication.get(HattrickApplication.getAppContext()).getApplicationComponent();

    @Inject
    public DetailNewsPresenter() {
        applicationComponent.inject(this);
    }

    /**
     * Builds a News by reading each field of the "data" object by name and mapping each tag with
     * Gson. Any missing key or wrong type raises JSONException and returns null, so a response
     * lacking, say, "source" ends in nullResponse rather than initNews.
     */
    private News parseNews(String response) {
        Gson gson = new Gson();
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject data = jsonObject.getJSONObject("data");
            List<Tag> tagList = new ArrayList<>();
            // Tags sit two levels down, under "tagged" and then "data"; an empty array gives an
            // empty list rather than null.
            JSONArray tagArr = data.getJSONObject("tagged").getJSONArray("data");
            for (int i = 0; i < tagArr.length(); i++) {
                Tag tag = gson.fromJson(tagArr.getJSONObject(i).toString(), Tag.class);
                tagList.add(tag);
            }
            News news = new News(data.getString("title"), data.getInt("viewCount"), data.getString("publishedAt"), data.getString("timeAgo")
                    , data.getString("image"), data.getString("excerpt"), data.getString("body"), data.getString("url"), data.getString("source"), tagList);
            return news;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    public void getNews(int news_id) {
        if (NetworkUtil.checkNetConnection(applicationComponent.context())) {
            // The view counter is bumped alongside the fetch; both of its callbacks are empty, so
            // its outcome never reaches the view.
            newsService.putViewCounter(news_id).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                }
            });
            newsService.getNewsById(news_id).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                    // Transport failures such as timeouts end in errorResponse.
                    getMvpView().errorResponse();
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Non-200 responses skip parsing and reach errorResponse at the end.
                    if (response.code() == 200) {
                        try {
                            String json = response.body().string();
                            News news = parseNews(json);
                            if (news == null) {
                                getMvpView().nullResponse();
                            } else {
                                getMvpView().initNews(news);
                            }
                            // Returning here skips the fallback errorResponse once parsing has
                            // produced either a News or null.
                            return;

                        } catch (Exception e) {
                            // A failure in reading, parsing or the view callback falls through to
                            // errorResponse.
                            e.printStackTrace();
                        }
                    }
                    getMvpView().errorResponse();
                }
            });
        } else {
            // Neither request is sent without a connection.
            getMvpView().noNetwork();
        }
    }
}
