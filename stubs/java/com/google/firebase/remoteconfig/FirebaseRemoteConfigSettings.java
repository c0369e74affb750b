// Stand-in for Firebase Remote Config settings: developer mode is off.
package com.google.firebase.remoteconfig;

/**
 * This Builder cannot enable developer mode; the library's Builder has a setter for it.
 */
public class FirebaseRemoteConfigSettings {
    private final boolean developerMode;

    private FirebaseRemoteConfigSettings(boolean developerMode) {
        this.developerMode = developerMode;
    }

    public boolean isDeveloperModeEnabled() {
        return developerMode;
    }

    public static class Builder {
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(false);
        }
    }
}
