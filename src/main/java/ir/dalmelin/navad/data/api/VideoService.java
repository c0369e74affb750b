/*
 * Retrofit interface for video requests covering special, popular, latest, fun, by-id, full-URL
 * and view-counter calls, each returning the raw ResponseBody.
 */
package ir.dalmelin.navad.data.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface VideoService {
    @GET("videos/categories/ویدئوی-ویژه")
    Call<ResponseBody> getSpecialVideos();

    @GET("videos/populars")
    Call<ResponseBody> getPopularVideos();

    @GET("videos/{id}")
    Call<ResponseBody> getVideoById(@Path("id") int id);

    @GET("videos/")
    Call<ResponseBody> getLastVideos();

    /**
     * Takes the complete request URL from the caller, and Retrofit resolves a relative value
     * against the base URL.
     */
    @GET
    Call<ResponseBody> updateVideoList(@Url String url);

    @GET("video/fun")
    Call<ResponseBody> getFunVideos();

    @PUT("videos/{id}/vc")
    Call<ResponseBody> putViewCounter(@Path("id") int id);

}
