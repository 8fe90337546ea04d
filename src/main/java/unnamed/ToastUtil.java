/*
 * Shows short toasts through the application context, so no Activity is needed, but callers must
 * be on a thread with a Looper.
 */
package unnamed;

import android.widget.Toast;

import binaural.studymusic.brainwave.focusmusic.binauralbeats.App;

/**
 * Short toasts.
 */
public final class ToastUtil {

  public static void show(String message) {
    Toast.makeText(App.getContext(), message, Toast.LENGTH_SHORT).show();
  }

  public static void show(int resId) {
    show(App.getContext().getString(resId));
  }
}
