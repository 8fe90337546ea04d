package unnamed;

import android.util.Log;

public class Logger2 {

  static final String TAG = "BinauralBeats";

  public static void log(String text) {
    log(TAG, text);
  }

  public static void log(String tag, String text) {
    logLong(Log.DEBUG, tag.isEmpty() ? TAG : tag, text);
  }

  public static void error(String text) {
    logLong(Log.ERROR, TAG, text);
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

    if (chuckCount > 0) {
      int from = 0;
      int to = 0;
      int i = 0;
      for(; i < chuckCount; i++) {
        from = i * logLimit;
        to = from + logLimit;
        logSingle(level, tag, text.substring(from, to));
      }
      logSingle(level,tag, text.substring(i * logLimit, length));
    } else {
      logSingle(level, tag, text);
    }
  }

}
