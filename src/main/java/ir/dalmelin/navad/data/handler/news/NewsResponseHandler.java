/*
 * Fills the news screen from the sport API's answer, which ApiClient.getNews delivers on the main
 * thread. onSuccess reads the item under "data", swaps the loading layout for the news layout, and
 * fills the title, the date, the HTML body with inline images and the cover picture. Any JSON
 * error falls back to onFailure. onFailure only acts while the loading layout is still set, since
 * it needs that layout's spinner and message views.
 */
package ir.dalmelin.navad.data.handler.news;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import ir.dalmelin.navad.R;
import ir.dalmelin.navad.ui.base.handler.UrlImageGetter;
import ir.dalmelin.navad.utils.ActivityContext;
import ir.dalmelin.navad.utils.AppUtils;
import ir.dalmelin.navad.utils.PersianUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the news the sport API answered in its screen, in place of the loading layout. The news's
 * title and link are put in the screen's intent, where its share action reads them.
 */
public class NewsResponseHandler {

    private final ActivityContext activityContext;

    public NewsResponseHandler(ActivityContext activityContext) {
        this.activityContext = activityContext;
    }

    public void onSuccess(String body) {
        Activity activity = activityContext.getActivity();
        // An answer that reaches a closing screen is dropped, so no layout is swapped into it.
        if (activity.isFinishing()) return;
        try {
            JSONObject news = new JSONObject(body).getJSONObject("data");
            String title = news.getString("title");
            // The extras are set before the layout changes, so the share action can read them as
            // soon as the news shows; a missing title throws on the line above and nothing on
            // screen changes.
            activity.getIntent().putExtra("title", title).putExtra("link", news.optString("url"));

            activity.setContentView(R.layout.activity_view_news);
            AppUtils.setupToolbar((AppCompatActivity) activity,
                    (Toolbar) activity.findViewById(R.id.activityViewNewsToolbar), "");
            ((TextView) activity.findViewById(R.id.activityViewNewsTitle)).setText(title);
            ((TextView) activity.findViewById(R.id.activityViewNewsDate))
                    .setText(PersianUtil.changeNumberToPersian(news.optString("publishedAt")));
            TextView text = (TextView) activity.findViewById(R.id.activityViewNewsBody);
            text.setText(Html.fromHtml(news.optString("body"), new UrlImageGetter(text), null));
            // The picture is fetched only when hasValue accepts the image value; getString then
            // reads that same value.
            if (PersianUtil.hasValue(news.optString("image", null)))
                Picasso.with(activity).load(news.getString("image"))
                        .into((ImageView) activity.findViewById(R.id.activityViewNewsImage));
        } catch (JSONException e) {
            e.printStackTrace();
            onFailure();
        }
    }

    /**
     * The loading layout stays, its spinner giving way to the error text.
     */
    public void onFailure() {
        Activity activity = activityContext.getActivity();
        View progress = activity.findViewById(R.id.loadingProgress);
        TextView message = (TextView) activity.findViewById(R.id.loadingMessage);
        // Once onSuccess has set the news layout these views are gone, so a later failure leaves
        // the shown news untouched.
        if (progress == null || message == null) return;
        progress.setVisibility(View.GONE);
        message.setText(R.string.errorResponseText);
        message.setVisibility(View.VISIBLE);
    }
}
