package unnamed;

import android.util.Log;

import com.android.billingclient.api.BillingResult;

/**
 * The log names the app's files call; each line goes through Logger2, which keeps warnings and
 * errors.
 */
public class Logger3 {

    public static void log(String text) {
        Logger2.log(text);
    }

    public static void d(String text) {
        log(text);
    }

    public static void d(String tag, String text) {
        Logger2.log(tag, text);
    }

    public static void debug(String text) {
        log(text);
    }

    public static void logDebug(String text) {
        log(text);
    }

    public static void logMessage(String text) {
        log(text);
    }

    public static void logWithTag(String tag, String text) {
        d(tag, text);
    }

    public static void i(String tag, String text) {
        Logger2.logLong(Log.INFO, tag, text);
    }

    public static void info(String text) {
        i(Logger2.TAG, text);
    }

    public static void logInfo(String text) {
        info(text);
    }

    public static void w(String tag, String text) {
        Logger2.logLong(Log.WARN, tag, text);
    }

    public static void warn(String text) {
        w(Logger2.TAG, text);
    }

    public static void e(String tag, String text) {
        Logger2.logLong(Log.ERROR, tag, text);
    }

    public static void e(String text) {
        error(text);
    }

    public static void error(String text) {
        Logger2.error(text);
    }

    public static void logError(String text) {
        error(text);
    }

    public static void onError(String text) {
        error(text);
    }

    public static void printError(String text) {
        error(text);
    }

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
}
