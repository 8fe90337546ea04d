package unnamed;

import binaural.studymusic.brainwave.focusmusic.binauralbeats.App;

/**
 * ToastUtil for a string resource.
 */
public final class ToastUtils {

  public static void showToast(int resId) {
    ToastUtil.show(App.getContext().getString(resId));
  }
}
