package unnamed;

import android.content.Intent;
import android.net.Uri;

import binaural.studymusic.brainwave.focusmusic.binauralbeats.App;

/**
 * Opens an app's store page.
 */
public final class PackageOpener {

  public static void open(String packageName) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
    // The flag lets the activity start from a context that is not an Activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    App.getContext().startActivity(intent);
  }
}
