package ir.dalmelin.navad.event.builder;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Builds one analytics event about an item of a screen (its type or category, id, title or label,
 * and whether it notifies) and logs it as a select_content event with the values set.
 */
public class AnalyticsEventBuilder {

    private final Context context;
    private final Bundle params = new Bundle();

    public AnalyticsEventBuilder(Context context) {
        this.context = context;
    }

    public AnalyticsEventBuilder setType(String type) {
        params.putString("type", type);
        return this;
    }

    public AnalyticsEventBuilder setCategory(String category) {
        params.putString("category", category);
        return this;
    }

    public AnalyticsEventBuilder setId(int id) {
        params.putInt("id", id);
        return this;
    }

    public AnalyticsEventBuilder setTitle(String title) {
        params.putString("title", title);
        return this;
    }

    public AnalyticsEventBuilder setLabel(String label) {
        params.putString("label", label);
        return this;
    }

    public AnalyticsEventBuilder setNotify(boolean notify) {
        params.putBoolean("notify", notify);
        return this;
    }

    public void send() {
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
    }
}
