/*
 * Retrofit interface for per-match requests. Each method puts the match id into its path and
 * returns an unexecuted Call whose raw ResponseBody the caller parses.
 */
package ir.dalmelin.navad.data.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface MatchDetailService {

    @GET("matches/{id}")
    Call<ResponseBody> getMatchInfo(@Path("id") int id);

    @GET("matches/{id}/lineup")
    Call<ResponseBody> getMatchLineup(@Path("id") int id);

    @GET("matches/{id}/head-to-head")
    Call<ResponseBody> getMatchHeadToHead(@Path("id") int id);

    @GET("livescore/matches/{id}/events")
    Call<ResponseBody> getMatchEvents(@Path("id") int id);
}
