/*
 * Retrofit interface with one request that fetches live-score matches for the date string placed
 * into the path, returning the raw body.
 */
package ir.dalmelin.navad.data.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface MatchService {

    @GET("livescore/dates/{date}")
    Call<ResponseBody> getMatches(@Path("date") String date);

}
