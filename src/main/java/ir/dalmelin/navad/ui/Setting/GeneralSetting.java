package ir.dalmelin.navad.UI.Setting;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import ir.dalmelin.navad.R;

/**
 * The general settings. The preferences live in the default shared preferences, where the
 * push handlers read them (gcm_enable: news and video notifications).
 */
public class GeneralSetting {

    public static class GeneralSettingFragment extends PreferenceFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.general_setting);
        }
    }
}
