/*
 * Formats a duration as zero-padded hours, minutes and seconds. Sub-second parts are dropped and
 * hours do not wrap, so 90000000 ms gives 25:00:00.
 */
package unnamed;

import java.util.Locale;

/**
 * The sleep timer's countdown text.
 */
public final class TimeFormatter {

  /**
   * Hours, minutes and seconds of a duration in ms, e.g. 601000 gives 00:10:01.
   */
  public static String format(long ms) {
    long seconds = ms / 1000;
    return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
  }
}
