package ir.dalmelin.navad.helper;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import ir.dalmelin.navad.HattrickApplication;

/**
 * Screen tracking for the older screens, through the application's Firebase Analytics.
 */
public class Analytics {

    /**
     * Logs a "screen_view" event naming the screen.
     */
    public static void trackScreen(String screenName) {
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        FirebaseAnalytics.getInstance(HattrickApplication.getAppContext()).logEvent("screen_view", params);
    }
}
