/*
 * Retrofit interface for team requests. Every method takes the team id, two also take a tournament
 * id, and each value is bound by name to its own path placeholder.
 */
package ir.dalmelin.navad.data.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface TeamDetailService {

    @GET("teams/{id}/")
    Call<ResponseBody> getTeam(@Path("id") int teamId);

    @GET("teams/{team_id}/tournaments/{tournament_id}/statistics")
    Call<ResponseBody> getTeamStatistics(@Path("team_id") int teamId, @Path("tournament_id") int tournamentId);

    @GET("teams/{team_id}/tournaments/{tournament_id}/players")
    Call<ResponseBody> getTeamPlayers(@Path("team_id") int teamId, @Path("tournament_id") int tournamentId);

    @GET("teams/{id}/matches/finished")
    Call<ResponseBody> getLastFinishedGames(@Path("id") int id);

    @GET("teams/{id}/matches/notstarted")
    Call<ResponseBody> getNonStartedGames(@Path("id") int id);

    @GET("teams/{id}/matches/recently")
    Call<ResponseBody> getRecentlyMatch(@Path("id") int id);
}
