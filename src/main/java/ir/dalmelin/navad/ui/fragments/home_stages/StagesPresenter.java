/*
 * Loads the list of stages, and the match schedule of one stage, for StagesFragment, backed by a
 * key-value cache in LocalDBRepository. getStagesTitle and getMatches follow the same path. A
 * cached body is reparsed when it is under a minute old or when the device is offline. Otherwise,
 * if online, WorldCupService fetches it asynchronously, and the raw body is stored with the
 * current time, parsed and passed to the view. A non-200 code, a failed call or an exception gives
 * errorResponse, and no cache with no network gives noNetwork. Each view callback first checks
 * that a view is still attached.
 */
package ir.dalmelin.navad.ui.fragments.home_stages;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import ir.dalmelin.navad.HattrickApplication;
import ir.dalmelin.navad.data.api.WorldCupService;
import ir.dalmelin.navad.data.model.LocalDB;
import ir.dalmelin.navad.data.model.Match;
import ir.dalmelin.navad.data.model.Schedule;
import ir.dalmelin.navad.data.model.Stage;
import ir.dalmelin.navad.data.model.Team;
import ir.dalmelin.navad.data.repository.LocalDBRepository;
import ir.dalmelin.navad.injection.component.ApplicationComponent;
import ir.dalmelin.navad.ui.base.BasePresenter;
import ir.dalmelin.navad.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StagesPresenter extends BasePresenter<StagesFragment> {

    @Inject
    WorldCupService worldCupService;
    @Inject
    LocalDBRepository dbRepository;
    private final ApplicationComponent applicationComponent;

    @Inject
    public StagesPresenter() {
        // The app component fills the @Inject fields here, so the service and repository are set
        // even when the presenter is built with new.
        applicationComponent = HattrickApplication.get(HattrickApplication.getAppContext()).getApplicationComponent();
        applicationComponent.inject(this);
    }

    /**
     * Parse Json of Match Schedule
     *
     * @param json Schedule Json
     * @return Parsed List
     */
    private List<Schedule> parseSchedule(String json) {
        // Expected shape: a top-level data array whose entries hold a numeric date and a matches
        // array. Each match carries id, start_time, venue, home_score, away_score, and home_team
        // and away_team objects made of id, name and flag.
        List<Schedule> schedules = new ArrayList<>();
        try {
            JSONObject res = new JSONObject(json);
            JSONArray jsonArray = res.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonStage = jsonArray.getJSONObject(i);
                JSONArray jsonMatches = jsonStage.getJSONArray("matches");
                List<Match> matches = new ArrayList<>();
                for (int j = 0; j < jsonMatches.length(); j++) {
                    JSONObject jsonMatch = jsonMatches.getJSONObject(j);
                    JSONObject homeTeamJson = jsonMatch.getJSONObject("home_team");
                    JSONObject awayTeamJson = jsonMatch.getJSONObject("away_team");
                    Team homeTeam = new Team(homeTeamJson.getInt("id"), homeTeamJson.getString("name"), homeTeamJson.getString("flag"));
                    Team awayTeam = new Team(awayTeamJson.getInt("id"), awayTeamJson.getString("name"), awayTeamJson.getString("flag"));
                    Match match = new Match(jsonMatch.getInt("id"), jsonMatch.getString("start_time"),
                            jsonMatch.getString("venue"), homeTeam, jsonMatch.getString("home_score"),
                            awayTeam, jsonMatch.getString("away_score"));
                    matches.add(match);
                }
                Schedule schedule = new Schedule(jsonStage.getLong("date"), matches);
                schedules.add(schedule);
            }
        } catch (JSONException e) {
            // On a JSONException the schedules completed so far are returned. If the third entry
            // lacks matches, the first two are kept and the rest dropped. A missing data array
            // gives an empty list, which callers report as nullResponse.
            e.printStackTrace();
        }
        return schedules;
    }

    /**
     * Parse Json of Stage Titles
     *
     * @param json Stage Titles Json
     * @return Parsed List
     */
    private List<Stage> parseStagesTitleJson(String json) {
        List<Stage> stages = new ArrayList<>();
        try {
            JSONObject res = new JSONObject(json);
            JSONArray jsonArray = res.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                Gson gson = new Gson();
                // Each element is turned back into text and mapped by Gson onto Stage; a Gson
                // JsonParseException is not caught here and reaches the caller.
                Stage stage = gson.fromJson(jsonArray.get(i).toString(), Stage.class);
                stages.add(stage);
            }
        } catch (JSONException e) {
            // A missing data array or a non-object top level yields an empty list, which
            // initSpinner treats as having no stages.
            e.printStackTrace();
        }
        return stages;
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    public void getMatches(final Integer stageId) {
        // The cache key is stage_ followed by the id, and the network branch stores under the same
        // text, so later calls find it.
        LocalDB matchesDB = dbRepository.getData("stage_" + stageId);
        // Use the cached data while it is fresh (one minute) or when offline
        if (matchesDB != null && matchesDB.getValue() != null &&
                (matchesDB.getTime() + 60000L > Calendar.getInstance().getTimeInMillis() ||
                        !NetworkUtil.checkNetConnection(HattrickApplication.getAppContext()))) {
            // Reached when the cache is fresh or the device is offline. For a body stored at
            // 1,000,000 ms, a call at 1,050,000 ms sees 1,060,000 > 1,050,000 and reuses it. At
            // 1,070,000 ms the call refetches if online, but still reuses the stale body when
            // offline.
            List<Schedule> schedules = parseSchedule(matchesDB.getValue());
            if (getMvpView() != null) {
                // An empty parse result, including one from a body that failed to parse, is shown
                // as an empty answer rather than as an error.
                if (schedules.size() == 0) {
                    getMvpView().nullResponse();
                } else {
                    getMvpView().initList(schedules);
                }
            }
        } else if (NetworkUtil.checkNetConnection(HattrickApplication.getAppContext())) {
            worldCupService.getStageMatches(stageId).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.code() == 200) {
                        try {
                            String json = response.body().string();
                            // The raw body is cached before parsing, so what the cache path
                            // reparses later is exactly what was received, even if it yields no
                            // schedules.
                            dbRepository.addData(new LocalDB("stage_" + String.valueOf(stageId),
                                    json, Calendar.getInstance().getTimeInMillis()));
                            List<Schedule> schedules = parseSchedule(json);
                            if (getMvpView() != null) {
                                if (schedules.size() == 0) {
                                    getMvpView().nullResponse();
                                } else {
                                    getMvpView().initList(schedules);
                                }
                            }
                        } catch (Exception e) {
                            // Any failure while reading, storing or parsing the body is reported
                            // as an error instead of escaping the callback.
                            e.printStackTrace();
                            if (getMvpView() != null) {
                                getMvpView().errorResponse();
                            }
                        }
                    } else {
                        if (getMvpView() != null) {
                            getMvpView().errorResponse();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                    if (getMvpView() != null) {
                        getMvpView().errorResponse();
                    }
                }
            });
        } else {
            if (getMvpView() != null) {
                // Only reached when nothing is cached for this stage and the device is offline,
                // since a cached body of any age is used offline.
                getMvpView().noNetwork();
            }
        }
    }

    public void getStagesTitle() {
        // A single cache key covers the whole stage list, checked with the same
        // one-minute-or-offline rule as getMatches.
        LocalDB stageDB = dbRepository.getData("stagesTitle");
        // Use the cached data while it is fresh (one minute) or when offline
        if (stageDB != null && stageDB.getValue() != null &&
                (stageDB.getTime() + 60000L > Calendar.getInstance().getTimeInMillis() ||
                        !NetworkUtil.checkNetConnection(HattrickApplication.getAppContext()))) {
            try {
                // Unlike getMatches, an empty list is passed on; initSpinner turns it into the
                // empty-answer state.
                List<Stage> stages = parseStagesTitleJson(stageDB.getValue());
                if (getMvpView() != null) {
                    getMvpView().initSpinner(stages);
                }
            } catch (JsonParseException e) {
                // A cached body that Gson cannot map is an error, as on the network path.
                e.printStackTrace();
                if (getMvpView() != null) {
                    getMvpView().errorResponse();
                }
            }
        } else if (NetworkUtil.checkNetConnection(HattrickApplication.getAppContext())) {
            worldCupService.getAllStageTitles().enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.code() == 200) {
                        try {
                            String json = response.body().string();
                            // Stored before parsing, so a Gson failure below still leaves this
                            // body cached, and within the minute the cache branch reports it
                            // through its JsonParseException handler.
                            dbRepository.addData(new LocalDB("stagesTitle", json, Calendar.getInstance().getTimeInMillis()));
                            List<Stage> stages = parseStagesTitleJson(json);
                            if (getMvpView() != null) {
                                getMvpView().initSpinner(stages);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (getMvpView() != null) {
                                getMvpView().errorResponse();
                            }
                        }
                    } else {
                        if (getMvpView() != null) {
                            getMvpView().errorResponse();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                    if (getMvpView() != null) {
                        getMvpView().errorResponse();
                    }
                }
            });
        } else {
            if (getMvpView() != null) {
                getMvpView().noNetwork();
            }
        }
    }
}
