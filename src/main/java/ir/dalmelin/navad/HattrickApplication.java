/*
 * Holds the process-wide objects the rest of the app asks for: onCreate stores the application
 * context in a static field, builds the Dagger component around this instance, opens the greenDAO
 * session on the named database and fetches the Firebase Analytics instance. The getters only
 * return what onCreate set, so each of them returns null if it is called before onCreate has run.
 */
package ir.dalmelin.navad;

import android.app.Application;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import ir.dalmelin.navad.data.model.DaoMaster;
import ir.dalmelin.navad.data.model.DaoSession;
import ir.dalmelin.navad.injection.component.ApplicationComponent;
import ir.dalmelin.navad.injection.component.DaggerApplicationComponent;
import ir.dalmelin.navad.injection.module.ApplicationModule;

/**
 * The application: builds the Dagger component and opens the greenDAO session of the local cache
 * before any screen runs, since the repositories fetch both from here.
 */
public class HattrickApplication extends Application {

    /**
     * File name of the SQLite database behind the greenDAO session.
     */
    private static final String DATABASE_NAME = "navad-db";

    /**
     * Static so code without a Context of its own can reach one; it stays null until onCreate
     * runs.
     */
    private static Context appContext;

    private ApplicationComponent applicationComponent;
    private DaoSession daoSession;
    private FirebaseAnalytics firebaseAnalytics;

    /**
     * Works from any Context of this process because it casts the application context rather than
     * the argument itself.
     */
    public static HattrickApplication get(Context context) {
        return (HattrickApplication) context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // The module receives this instance, so the objects it provides can use the application
        // context.
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        daoSession = DaoMaster.newDevSession(this, DATABASE_NAME);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public FirebaseAnalytics getFirebaseAnalytics() {
        return firebaseAnalytics;
    }
}
