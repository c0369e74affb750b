package ir.dalmelin.navad.data;

import android.os.Handler;
import android.os.Looper;

import ir.dalmelin.navad.constants.UrlConstants;
import ir.dalmelin.navad.data.handler.news.NewsResponseHandler;
import ir.dalmelin.navad.model.NewsRequest;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The older screens' client of the sport API. Answers reach their handler on the main thread.
 */
public class ApiClient {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * Asks for one news item, sending the request's token in the api-token header and its
     * language. A 200 answer goes to the handler's onSuccess; any other answer or a failed call to
     * its onFailure.
     */
    public static void getNews(NewsRequest newsRequest, final NewsResponseHandler handler) {
        Request request = new Request.Builder()
                .url(UrlConstants.getBaseSportUrl() + "news/" + newsRequest.getNewsId())
                .header("api-token", newsRequest.getToken())
                .header("Accept-Language", newsRequest.getLanguage())
                .build();
        final Handler mainThread = new Handler(Looper.getMainLooper());
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    deliver(response.code() == 200 ? response.body().string() : null);
                } finally {
                    response.close();
                }
            }

            private void deliver(final String body) {
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        if (body != null) handler.onSuccess(body);
                        else handler.onFailure();
                    }
                });
            }
        });
    }
}
