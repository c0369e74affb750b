/*
 * Fetches important news for the slider and hands it to the attached ListNewsActivity.
 * getSliderNews queues an asynchronous NewsService request. On a 200 reply it reads the body as
 * text, parseListJson turns it into News objects, and initSlider receives them if a view is still
 * attached. Failures are only printed.
 */
package ir.dalmelin.navad.ui.activities.news_list;

import ir.dalmelin.navad.data.api.NewsService;
import ir.dalmelin.navad.data.model.News;
import ir.dalmelin.navad.ui.base.BasePresenter;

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

public class ListNewsPresenter extends BasePresenter<ListNewsActivity> {


    @Inject
    NewsService newsService;

    @Inject
    public ListNewsPresenter() {
    }


    /**
     * Reads the first five entries of the "data" array, each needing id, title, viewCount,
     * publishedAt, timeAgo and image. A missing key or fewer than five entries raises
     * JSONException, which ends the loop and returns what was parsed so far; with three entries
     * the result has three items, and unparseable text gives an empty list.
     */
    private List<News> parseListJson(String responseString) {
        List<News> newsList = new ArrayList<>();
        try {
            JSONObject mainJsonObject = new JSONObject(responseString);
            JSONArray mainJsonArray = mainJsonObject.getJSONArray("data");

            for (int i = 0; i < 5; i++) {
                JSONObject jsonObject = mainJsonArray.getJSONObject(i);
                newsList.add(new News(
                        jsonObject.getInt("id"),
                        jsonObject.getString("title"),
                        jsonObject.getInt("viewCount"),
                        jsonObject.getString("publishedAt"),
                        jsonObject.getString("timeAgo"),
                        jsonObject.getString("image")
                ));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return newsList;
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    public void getSliderNews() {
        newsService.getImportantNews().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // Any other status, such as 404 or 500, is dropped without touching the view.
                if (response.code() == 200) {
                    try {

                        // string() consumes the whole body at once, and the body can be read only
                        // once.
                        String responseString = response.body().string();
                        List<News> newsList = parseListJson(responseString);
                        // The response can arrive after the activity has detached, so the view is
                        // checked before use.
                        if (getMvpView() != null) {
                            getMvpView().initSlider(newsList);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

}
