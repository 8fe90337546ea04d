/*
 * Reads and writes settings through Prefs, namely the premium flag under "upgrade_user" and the
 * rate prompt's RATED flag, and opens a mail chooser for feedback.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import binaural.studymusic.brainwave.focusmusic.binauralbeats.R;

/**
 * The premium state and the rate prompt's answers.
 */
public final class AppUtil {

  /**
   * True once an upgrade was recorded.
   */
  public static boolean isPremium() {
    return Prefs.getBoolean("upgrade_user", false);
  }

  /**
   * Turning rating off stops the rate prompt for good.
   */
  public static void setRateEnabled(Context context, boolean enabled) {
    // The stored value is the inverse of the argument: setRateEnabled(false) saves RATED as true.
    Prefs.putBoolean(PrefKeys.RATED, !enabled);
  }

  /**
   * Lets the user write the feedback e-mail in the mail app of their choice.
   */
  public static void sendFeedback(Context context) {
    // ACTION_SENDTO with a bare mailto: URI lets only mail apps offer themselves; the subject
    // reads the feedback string, a colon and the app name.
    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
    intent.putExtra(Intent.EXTRA_SUBJECT,
        context.getString(R.string.feedback) + ": " + context.getString(R.string.app_name));
    context.startActivity(Intent.createChooser(intent, context.getString(R.string.feedback)));
  }
}
