/*
 * Thin wrappers over the "prefs" SharedPreferences file, looked up through App.getContext on every
 * call, so none of them work before the application is created.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import binaural.studymusic.brainwave.focusmusic.binauralbeats.App;

/**
 * The app's settings, in one SharedPreferences file.
 */
public final class Prefs {

    private static SharedPreferences preferences() {
        return App.getContext().getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int defaultValue) {
        // Reading a key as a different type from the one it was stored as throws
        // ClassCastException.
        return preferences().getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the new value.
        preferences().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defaultValue) {
        return preferences().getLong(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        preferences().edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }
}
