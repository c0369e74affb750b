// Stand-in for Firebase Crash Reporting: reports go to the log only.
package com.google.firebase.crash;

import android.util.Log;

public final class FirebaseCrash {
    private FirebaseCrash() {
    }

    public static void report(Throwable t) {
        Log.e("FirebaseCrash", "reported", t);
    }
}
