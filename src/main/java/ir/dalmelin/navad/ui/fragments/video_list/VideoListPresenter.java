/*
 * Fetches video pages with Retrofit, parses each JSON body into Video objects plus a next-page
 * URL, and reports the result to the attached fragment. getVideos picks the first-page endpoint by
 * mode, and updateVideoList follows a next link. Both enqueue asynchronous calls whose callbacks
 * check getMvpView() for null, because the fragment may have detached by the time a response
 * arrives. First-page outcomes map to initVideoList, nullResponse, errorResponse or noNetwork,
 * while every unsuccessful later-page outcome becomes updateList(null, null).
 */
package ir.dalmelin.navad.ui.fragments.video_list;

import ir.dalmelin.navad.HattrickApplication;
import ir.dalmelin.navad.data.api.VideoService;
import ir.dalmelin.navad.data.model.Video;
import ir.dalmelin.navad.injection.component.ApplicationComponent;
import ir.dalmelin.navad.ui.base.BasePresenter;
import ir.dalmelin.navad.utils.NetworkUtil;

import java.net.HttpURLConnection;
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

public class VideoListPresenter extends BasePresenter<VideoListFragment> {

    private final ApplicationComponent applicationComponent;

    @Inject
    VideoService videoService;

    @Inject
    public VideoListPresenter() {
        // The application component provides both the injection done here and the Context used for
        // the network checks.
        applicationComponent = HattrickApplication.get(HattrickApplication.getAppContext())
                .getApplicationComponent();
        applicationComponent.inject(this);
    }

    /**
     * Expects a top-level "data" array whose objects hold id, title, viewCount, publishedAt,
     * timeAgo, image and url. Any JSONException stops parsing and returns only the videos read so
     * far: if the third item lacks "url", two videos come back. Malformed JSON yields an empty
     * list.
     */
    private List<Video> parseListJson(String response) {
        List<Video> videos = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray shortVideosArray = jsonObject.getJSONArray("data");
            for (int i = 0; i < shortVideosArray.length(); i++) {
                JSONObject videoObj = shortVideosArray.getJSONObject(i);
                Video video = new Video(
                        videoObj.getInt("id"),
                        videoObj.getString("title"),
                        videoObj.getInt("viewCount"),
                        videoObj.getString("publishedAt"),
                        videoObj.getString("timeAgo"),
                        videoObj.getString("image"),
                        videoObj.getString("url"));
                videos.add(video);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return videos;
    }

    /**
     * Reads meta.pagination.links.next. If any level is missing, or next is a JSON null, the
     * result is null.
     */
    private String parseNextLink(String response) {
        String nextLink;
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject metaObj = jsonObject.getJSONObject("meta");
            JSONObject paginationObj = metaObj.getJSONObject("pagination");
            JSONObject linksObj = paginationObj.getJSONObject("links");
            // Checked with isNull first, because org.json's getString turns a JSON null into the
            // text "null".
            nextLink = linksObj.isNull("next") ? null : linksObj.getString("next");
        } catch (JSONException e) {
            e.printStackTrace();
            nextLink = null;
        }
        return nextLink;
    }

    public void getVideos(VideoListFragment.VideoMode videoMode) {
        // When offline, no request is made and the view only gets noNetwork.
        if (NetworkUtil.checkNetConnection(applicationComponent.context())) {
            Call<ResponseBody> videoCall;
            // LAST, and any mode not listed, uses the latest-videos endpoint.
            switch (videoMode) {
                case SPECIAL:
                    videoCall = videoService.getSpecialVideos();
                    break;
                case POPULAR:
                    videoCall = videoService.getPopularVideos();
                    break;
                case FUN:
                    videoCall = videoService.getFunVideos();
                    break;
                case LAST:
                default:
                    videoCall = videoService.getLastVideos();
                    break;
            }
            videoCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Only status 200 counts as success; any other code, such as 204, goes to
                    // errorResponse.
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        try {
                            // The body is read once into a string, because both parsers need it.
                            String responseTxt = response.body().string();
                            List<Video> newVideos = parseListJson(responseTxt);
                            String nextLink = parseNextLink(responseTxt);

                            if (getMvpView() != null) {
                                // An empty list goes to nullResponse. This includes bodies that
                                // failed to parse, because parseListJson swallows JSON errors.
                                if (newVideos.size() == 0) {
                                    getMvpView().nullResponse();
                                } else {
                                    getMvpView().initVideoList(newVideos, nextLink);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (getMvpView() != null)
                                getMvpView().errorResponse();
                        }
                    } else {
                        if (getMvpView() != null)
                            getMvpView().errorResponse();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Reached when no HTTP response arrived at all.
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

    /**
     * Loads the page at an absolute URL taken from a previous "next" link. Without a connection,
     * no request is made and the view gets updateList(null, null), as on a transport failure.
     */
    public void updateVideoList(String url) {
        if (NetworkUtil.checkNetConnection(applicationComponent.context())) {
            // The URL is the next link from an earlier page and is passed to the service as given.
            Call<ResponseBody> videoCall = videoService.updateVideoList(url);

            videoCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        try {
                            String responseTxt = response.body().string();
                            List<Video> newVideos = parseListJson(responseTxt);
                            String nextLink = parseNextLink(responseTxt);

                            if (getMvpView() != null) {
                                // An empty page also clears the fragment's nextLink through the
                                // second argument, which ends paging.
                                if (newVideos.size() == 0)
                                    getMvpView().updateList(null, null);
                                else {
                                    getMvpView().updateList(newVideos, nextLink);
                                }
                            }
                        } catch (Exception e) {
                            // Read or parse failures end paging the same way an empty page does.
                            e.printStackTrace();
                            if (getMvpView() != null)
                                getMvpView().updateList(null, null);
                        }
                    } else {
                        // A non-200 status, like a transport failure, goes to updateList(null, null).
                        if (getMvpView() != null)
                            getMvpView().updateList(null, null);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();

                    if (getMvpView() != null)
                        getMvpView().updateList(null, null);
                }
            });
        } else if (getMvpView() != null) {
            getMvpView().updateList(null, null);
        }
    }
}
