package ir.dalmelin.navad.event.builder;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Builds one analytics event of the older screens: send logs it under its category (the kind of
 * item, also set as its type), with the item's id, title or label and whether the user asked to
 * be notified of it.
 */
public class AnalyticsEventBuilder {

    private final Context context;
    private String category;
    private final Bundle params = new Bundle();

    public AnalyticsEventBuilder(Context context) {
        this.context = context;
    }

    public AnalyticsEventBuilder setCategory(String category) {
        this.category = category;
        return this;
    }

    public AnalyticsEventBuilder setType(String type) {
        return setCategory(type);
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
        FirebaseAnalytics.getInstance(context).logEvent(category, params);
    }
}
