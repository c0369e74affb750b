/*
 * Reads and writes int and string values in the app's default SharedPreferences, taking the
 * Context from the application component. Writes use commit, which saves synchronously before the
 * call returns. A read of a missing key first stores a default (0 or "APPLICATION") and then
 * returns it, so reading can create a key.
 */
package ir.dalmelin.navad.data.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import ir.dalmelin.navad.HattrickApplication;
import ir.dalmelin.navad.injection.component.ApplicationComponent;

import javax.inject.Inject;

public class SharedPreferencesRepository {

    private final ApplicationComponent applicationComponent;
    private SharedPreferences preferences;
    private Context context;

    @Inject
    public SharedPreferencesRepository() {
        // injection component
        applicationComponent = HattrickApplication.get(HattrickApplication.getAppContext())
                .getApplicationComponent();
        context = applicationComponent.context();

        // Default preferences are tied to the context's package, so every instance of this
        // repository reads and writes the same store.
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void addInt(String key, int value) {
        preferences.edit().putInt(key, value).commit();
    }

    public void addString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public int getInt(String key) {
        // For example, getInt("count") on a fresh install writes 0 under "count" and returns 0;
        // after that, contains("count") is true.
        if (!preferences.contains(key))
            preferences.edit().putInt(key, 0).commit();
        return preferences.getInt(key, 0);
    }

    public String getString(String key) {
        if (!preferences.contains(key))
            preferences.edit().putString(key, "APPLICATION").commit();
        // The default passed to getString here matches the value just stored, so a missing key
        // always yields "APPLICATION".
        return preferences.getString(key, "APPLICATION");
    }
}
