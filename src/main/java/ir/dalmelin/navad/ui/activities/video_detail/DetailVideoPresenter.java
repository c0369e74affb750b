/*
 * Loads one video for the detail screen. getVideo checks connectivity, sends a view-counter call
 * whose answer is ignored, and fetches the video. A 200 body is parsed by parseVideoJson into a
 * Video with its tags, and the outcome is sent to the view as initVideo, nullResponse,
 * errorResponse or noNetwork. Each view call is guarded by getMvpView() != null, so answers that
 * arrive with no view attached are dropped.
 */
package ir.dalmelin.navad.ui.activities.video_detail;

import com.google.gson.Gson;

import ir.dalmelin.navad.HattrickApplication;
import ir.dalmelin.navad.data.api.VideoService;
import ir.dalmelin.navad.data.model.Tag;
import ir.dalmelin.navad.data.model.Video;
import ir.dalmelin.navad.injection.component.ApplicationComponent;
import ir.dalmelin.navad.ui.base.BasePresenter;
import ir.dalmelin.navad.utils.NetworkUtil;
import ir.dalmelin.navad.utils.PersianUtil;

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

public class DetailVideoPresenter extends BasePresenter<DetailVideoActivity> {

    @Inject
    VideoService videoService;

    /**
     * The field initializer runs before the constructor body, so the inject call in the
     * constructor can already use this component.
     */
    private final ApplicationComponent applicationComponent = HattrickApplication
            .get(HattrickApplication.getAppContext())
            .getApplicationComponent();

    @Inject
    public DetailVideoPresenter() {
        // Fills videoService through the application component when the presenter is constructed.
        applicationComponent.inject(this);
    }

    /**
     * Expects a root "data" object holding title, viewCount, publishedAt, timeAgo, excerpt, image,
     * video and url, plus "tagged" with a "data" array. Any missing key or wrong type raises
     * JSONException, which is caught, so null is returned; getVideo reports that null as
     * nullResponse.
     */
    private Video parseVideoJson(String json) {
        try {
            JSONObject root = new JSONObject(json);
            JSONObject info = root.getJSONObject("data");
            JSONArray tags = info.getJSONObject("tagged").getJSONArray("data");

            List<Tag> tagList = new ArrayList<>();
            for(int i=0; i< tags.length(); i++){
                // Each tag object is turned back into a string and parsed by Gson into a Tag.
                Tag tag = new Gson().fromJson(tags.getJSONObject(i).toString(),Tag.class);
                tagList.add(tag);
            }

            return new Video(info.getString("title"),
                    info.getInt("viewCount"),
                    info.getString("publishedAt"),
                    info.getString("timeAgo"),
                    info.getString("excerpt"),
                    info.getString("image"),
                    info.getString("video"),
                    info.getString("url"),
                    tagList);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void getVideo(int id){

        // Without a connection neither request is sent, and only noNetwork is reported.
        if (NetworkUtil.checkNetConnection(applicationComponent.context())) {
            // The count is raised on its own call; its answer is not read.
            videoService.putViewCounter(id).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                }
            });
            videoService.getVideoById(id)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                            // Any code other than 200, including other 2xx codes, is reported as
                            // errorResponse.
                            if (response.code() == 200) {
                                try {
                                    // Reading the body and calling initVideo both sit inside this
                                    // try, so an exception from either one, even one thrown by the
                                    // view while filling itself, ends in errorResponse.
                                    String jsonString =response.body().string();

                                    Video video = parseVideoJson(jsonString);

                                    if (getMvpView() != null) {
                                        // A failed parse or an empty video address gives
                                        // nullResponse, so initVideo only ever receives a playable
                                        // address.
                                        if (video != null && PersianUtil.hasValue(video.getVideo()))
                                            getMvpView().initVideo(video);
                                        else getMvpView().nullResponse();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    if (getMvpView() != null)
                                        getMvpView().errorResponse();
                                }
                            }
                            else {
                                if (getMvpView() != null)
                                    getMvpView().errorResponse();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // A transport failure, such as a timeout or a dropped connection, is
                            // also reported as errorResponse.
                            t.printStackTrace();
                            if (getMvpView() != null)
                                getMvpView().errorResponse();
                        }
                    });
        } else {
            if (getMvpView() != null)
                getMvpView().noNetwork();
        }
    }
}
