/*
 * Fetches a fixture's events asynchronously with Retrofit, parses the JSON into Event objects and
 * reports the result to the attached view. getEvents enqueues the call. A 200 response is parsed:
 * an empty result calls nullResponse and a non-empty one calls initEvent. A non-200 code, a
 * transport failure or any exception while parsing calls errorResponse. Each callback first checks
 * that a view is still attached.
 */
package ir.dalmelin.navad.ui.fragments.match_event;

import com.google.gson.Gson;

import ir.dalmelin.navad.HattrickApplication;
import ir.dalmelin.navad.data.api.MatchDetailService;
import ir.dalmelin.navad.data.model.Event;
import ir.dalmelin.navad.injection.component.ApplicationComponent;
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

public class MatchEventPresenter extends BasePresenter<MatchEventFragment> {

    /**
     * Field initialisers run before the constructor body, so the component is ready when the
     * constructor calls inject.
     */
    private final ApplicationComponent applicationComponent = HattrickApplication.get(HattrickApplication.getAppContext()).getApplicationComponent();

    @Inject
    MatchDetailService matchDetailService;

    @Inject
    public MatchEventPresenter() {
        // Fills matchDetailService through the application component.
        applicationComponent.inject(this);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    public void getEvents(int fixture_id) {
        matchDetailService.getMatchEvents(fixture_id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                if (getMvpView() != null)
                    getMvpView().errorResponse();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only exactly 200 is accepted; for example, a 204 goes to errorResponse.
                if (response.code() == 200) {
                    try {
                        // string() reads the whole body; a null body throws here and ends in
                        // errorResponse.
                        String json = response.body().string();
                        List<Event> eventList = parseMatchEvents(json);
                        if (getMvpView() != null) {
                            // An empty list also covers a malformed body, because parseMatchEvents
                            // returns an empty list when the outer JSON or the "data" array cannot
                            // be read.
                            if (eventList.size() == 0)
                                getMvpView().nullResponse();
                            else
                                getMvpView().initEvent(eventList);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        if (getMvpView() != null)
                            getMvpView().errorResponse();
                    }
                } else if (getMvpView() != null)
                    getMvpView().errorResponse();
            }
        });
    }


    /**
     * Expects an object with a "data" array. Each element is turned back into text and mapped to
     * an Event by Gson. On a JSONException it returns the events added so far; for example, if
     * element 3 is not an object, events 0 to 2 are returned. Gson errors are not caught here and
     * reach the catch in onResponse.
     */
    private List<Event> parseMatchEvents(String body) {
        List<Event> eventList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(body);
            JSONArray eventJSONArrray = jsonObject.getJSONArray("data");
            for (int i = 0; i < eventJSONArrray.length(); i++) {
                JSONObject eventObject = eventJSONArrray.getJSONObject(i);
                Event event = new Gson().fromJson(eventObject.toString(), Event.class);
                eventList.add(event);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return eventList;
    }
}
