package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase Remote Config's settings (not served). Nothing is fetched here, so the
 * fetch interval changes nothing.
 */
public final class FirebaseRemoteConfigSettings {

    public static final class Builder {

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
