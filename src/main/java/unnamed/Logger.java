/*
 * Funnels every logging method into logLong, which cuts the text into pieces of at most 4000
 * characters and hands each to logSingle, where the level picks the android.util.Log call. The
 * short helpers only build a message and use the default tag.
 */
package unnamed;

import android.util.Log;

import com.android.billingclient.api.BillingResult;

public class Logger {

  static final String TAG = "BinauralBeats";

  public static void log(String text) {
    log(TAG, text);
  }

  public static void log(String tag, String text) {
    // An empty tag falls back to TAG, while a null tag or null text throws.
    logLong(Log.DEBUG, tag.isEmpty() ? TAG : tag, text);
  }

  public static void error(String text) {
    logLong(Log.ERROR, TAG, text);
  }

  public static void i(String tag, String text) {
    logLong(Log.INFO, tag, text);
  }

  public static void info(String text) {
    i(TAG, text);
  }

  public static void w(String tag, String text) {
    logLong(Log.WARN, tag, text);
  }

  public static void warn(String text) {
    w(TAG, text);
  }

  public static void e(String tag, String text) {
    logLong(Log.ERROR, tag, text);
  }

  /**
   * Only the response code is logged, not the result's debug message.
   */
  public static void printResult(BillingResult result) {
    log("billing result: " + result.getResponseCode());
  }

  public static void logVolume(float volume) {
    log("volume: " + volume);
  }

  public static void logCompletion() {
    log("onCompletion");
  }

  public static void logEvent() {
    log("event");
  }

  public static void trace() {
    log("trace");
  }

  /**
   * WARN is logged as an error and ERROR as wtf; any other level is dropped.
   */
  private static void logSingle(int level, String tag, String text) {
    switch (level) {
      case Log.WARN:
        Log.e(tag, text);
        break;
      case Log.ERROR:
        Log.wtf(tag, text);
        break;
    }
  }

  public static void logLong(int level, String tag, String text) {
    final int length = text.length();
    final int logLimit = 4000;
    // E.g. 9000 chars log 0–4000, 4000–8000, then a 1000-char tail; exactly 8000 ends with an
    // empty tail.
    final int chuckCount = length / logLimit;   // integer division

    // Text shorter than 4000 characters, including empty text, goes out as one piece.
    if (chuckCount > 0) {
      int from = 0;
      int to = 0;
      int i = 0;
      for(; i < chuckCount; i++) {
        from = i * logLimit;
        to = from + logLimit;
        logSingle(level, tag, text.substring(from, to));
      }
      // The loop leaves i equal to chuckCount, so this piece starts right after the last full one.
      logSingle(level,tag, text.substring(i * logLimit, length));
    } else {
      logSingle(level, tag, text);
    }
  }

}
