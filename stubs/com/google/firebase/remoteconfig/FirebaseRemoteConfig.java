package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import binaural.studymusic.brainwave.focusmusic.binauralbeats.App;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config (not served). There is no server: a value is the one a test
 * activates, else the in-app default from the defaults XML, else "".
 */
public class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    /** Test side: a value as if fetched from the server and activated; null removes it. */
    public void activate(String key, String value) {
        if (value == null) {
            activated.remove(key);
        } else {
            activated.put(key, value);
        }
    }

    /**
     * Ignored here and returns nothing, whereas Firebase applies the settings and returns a Task.
     */
    public void setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    }

    /**
     * Reads the defaults map: entry elements holding a key and a value.
     */
    public void setDefaultsAsync(int resourceId) throws Exception {
        // Parses at once on the calling thread and may throw, whereas Firebase's version returns a
        // Task.
        try (XmlResourceParser parser = App.getContext().getResources().getXml(resourceId)) {
            String element = null;
            String key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    element = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(element)) {
                    key = parser.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(element)) {
                    defaults.put(key, parser.getText());
                } else if (event == XmlPullParser.END_TAG) {
                    element = null;
                }
            }
        }
    }

    public String getString(String key) {
        String value = activated.get(key);
        if (value == null) {
            value = defaults.get(key);
        }
        return value == null ? "" : value;
    }
}
