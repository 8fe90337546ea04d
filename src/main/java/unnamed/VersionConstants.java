package unnamed;

import android.os.Build;

/**
 * Interface fields are implicitly static final, so this is evaluated once when the interface is
 * initialized.
 */
public interface VersionConstants {

  // True when running on API level 27 or later.
  boolean isAtLeastApi27 = Build.VERSION.SDK_INT >= 27;

}
