package ir.dalmelin.navad.utils;

import android.app.Activity;

/**
 * The screen that an older loader or listener works for: it shows what they load in it.
 */
public class ActivityContext {

    private final Activity activity;

    public ActivityContext(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}
