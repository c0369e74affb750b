package ir.dalmelin.navad.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import ir.dalmelin.navad.constants.UrlConstants;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests of the older screens to the sport and live-score servers, with the token header each
 * server asks for. Answers come back on the main thread.
 */
public class RequestSender {

    /** Told the server's time, or that it could not be had. */
    public interface TimestampCallback {
        void onTimestamp(long timestamp);

        void onFailure();
    }

    /** Told a 200 answer's body, or that the request failed. */
    public interface ResponseCallback {
        void onResponse(JSONObject body);

        void onFailure();
    }

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build();

    private final Context context;

    public RequestSender(Context context) {
        this.context = context;
    }

    /**
     * Hands on the server's time (epoch seconds) kept under the key in the "temp" preferences;
     * without one there, asks the server and keeps its answer under the key. The screens remove
     * the key to get a fresh time.
     */
    public void send(final String key, final TimestampCallback listener) {
        final SharedPreferences prefs = context.getSharedPreferences("temp", Context.MODE_PRIVATE);
        if (prefs.contains(key)) {
            listener.onTimestamp(prefs.getLong(key, 0));
            return;
        }
        getSport("timestamp", new ResponseCallback() {
            @Override
            public void onResponse(JSONObject body) {
                try {
                    long timestamp = body.getJSONObject("data").getLong("timestamp");
                    prefs.edit().putLong(key, timestamp).apply();
                    listener.onTimestamp(timestamp);
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onFailure();
                }
            }

            @Override
            public void onFailure() {
                listener.onFailure();
            }
        });
    }

    /** GET of a path of the sport server, e.g. "newspapers/2". */
    public void getSport(String path, ResponseCallback listener) {
        getSport(HttpUrl.get(UrlConstants.getBaseSportUrl() + path), listener);
    }

    /** GET of an address of the sport server. */
    public void getSport(HttpUrl url, ResponseCallback listener) {
        get(url, "api-token", "YOUR_API_TOKEN", listener);
    }

    /** GET of a path of the live-score server, e.g. "livescore/dates/2018-6-20". */
    public void getLive(String path, ResponseCallback listener) {
        getLive(HttpUrl.get(UrlConstants.getBaseLiveScoreUrl() + path), listener);
    }

    /** GET of an address of the live-score server. */
    public void getLive(HttpUrl url, ResponseCallback listener) {
        get(url, "auth-token", "YOUR_AUTH_TOKEN", listener);
    }

    private void get(HttpUrl url, String tokenHeader, String token, final ResponseCallback listener) {
        Request request = new Request.Builder().url(url).addHeader(tokenHeader, token).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                answer(null, listener);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JSONObject body = null;
                try {
                    if (response.code() == 200) body = new JSONObject(response.body().string());
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    response.close();
                }
                answer(body, listener);
            }
        });
    }

    private static void answer(final JSONObject body, final ResponseCallback listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (body != null) listener.onResponse(body);
                else listener.onFailure();
            }
        });
    }
}
