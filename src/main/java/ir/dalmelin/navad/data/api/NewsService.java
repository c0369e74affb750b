/*
 * Retrofit interface for news requests, returning each response as an unparsed ResponseBody.
 */
package ir.dalmelin.navad.data.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface NewsService {

    /**
     * Sends limit as an HTTP request header, not as a query parameter.
     */
    @GET("news/categories/مهم")
    @Headers("limit: 5")
    Call<ResponseBody> getImportantNews();

    @GET("news/categories/ویژه")
    Call<ResponseBody> getSpecialNews();

    @GET("news/populars")
    Call<ResponseBody> getPopularNews();

    @GET("news/{id}")
    Call<ResponseBody> getNewsById(@Path("id") int id);

    @GET("news/")
    Call<ResponseBody> getLastNews();

    /**
     * Uses the caller's full URL instead of a fixed path; Retrofit resolves a relative value
     * against the base URL.
     */
    @GET
    Call<ResponseBody> updateNewsList(@Url String url);

    @PUT("news/{id}/vc")
    Call<ResponseBody> putViewCounter(@Path("id") int id);
}
