package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AppLovin MAX SDK (not served; an ad service is not rebuilt). Initialising
 * always succeeds. Every ad load ends in "no fill" unless a test's own call to setFill(true)
 * makes loads succeed with a plain placeholder ad.
 */
public class AppLovinSdk {

    private static final AppLovinSdk instance = new AppLovinSdk();
    private static boolean fill;

    private final Settings settings = new Settings();
    private boolean initialized;

    public static AppLovinSdk getInstance(Context context) {
        return instance;
    }

    /** Test side: whether ad loads succeed. */
    public static void setFill(boolean fill) {
        AppLovinSdk.fill = fill;
    }

    public static boolean hasFill() {
        return fill;
    }

    /**
     * The provider is ignored here.
     */
    public void setMediationProvider(String provider) {
    }

    public Settings getSettings() {
        return settings;
    }

    /**
     * No network call is made, unlike the real SDK; the listener runs on the main thread's next
     * turn.
     */
    public void initializeSdk(SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            listener.onSdkInitialized(new Configuration());
        });
    }

    public boolean isInitialized() {
        return initialized;
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(Configuration configuration);
    }

    public static final class Configuration {
    }

    /** The placeholder ads make no sound and the stand-in logs nothing, so these change nothing. */
    public static final class Settings {

        public void setMuted(boolean muted) {
        }

        public void setVerboseLogging(boolean verboseLogging) {
        }
    }
}
