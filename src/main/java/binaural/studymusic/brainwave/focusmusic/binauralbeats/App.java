/*
 * Stores the application context in a static field during onCreate, so getContext returns null
 * until the application has been created.
 */
package binaural.studymusic.brainwave.focusmusic.binauralbeats;

import android.app.Application;
import android.content.Context;

/**
 * The application; keeps its context for the players, preferences and toasts that run outside a
 * screen.
 */
public class App extends Application {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
