package ir.dalmelin.navad.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * What the older screens send with their requests (the sport API's token and the language) and
 * the sizes they lay the video out by, read from the screen as it is now.
 */
public class SessionInfo {

    private static final String API_TOKEN = "YOUR_API_TOKEN";

    private final DisplayMetrics metrics;

    public SessionInfo(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    public String getToken() {
        return API_TOKEN;
    }

    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * The video's height filling the whole screen (landscape playback).
     */
    public int getVideoHeight() {
        return metrics.heightPixels;
    }

    /**
     * The video's height at the screen's full width in 16:9 when fitToWidth, else the whole
     * screen's height.
     */
    public int getVideoHeight(boolean fitToWidth) {
        return fitToWidth ? metrics.widthPixels * 9 / 16 : getVideoHeight();
    }
}
