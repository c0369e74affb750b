/*
 * Retrofit interface whose three requests share one fixed tournament id in their paths. The stage
 * matches call is the only one with a variable part, the stage id.
 */
package ir.dalmelin.navad.data.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface WorldCupService {

    @GET("tournaments/9731/standing")
    Call<ResponseBody> getStanding();

    @GET("tournaments/9731/stages/")
    Call<ResponseBody> getAllStageTitles();

    @GET("tournaments/9731/stages/{stage_id}/matches")
    Call<ResponseBody> getStageMatches(@Path("stage_id") Integer stage_id);

}
