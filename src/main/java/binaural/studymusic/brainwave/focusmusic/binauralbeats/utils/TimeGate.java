/*
 * Throttles repeated actions. Two click guards compare SystemClock.elapsedRealtime with a static
 * last-accepted time. Two interval gates compare the wall clock with a timestamp stored in Prefs
 * under the caller's tag.
 */
package binaural.studymusic.brainwave.focusmusic.binauralbeats.utils;

import android.os.SystemClock;

import unnamed.Logger;
import unnamed.Prefs;

public class TimeGate {
    private static long lastActionTime;
    private static long lastShortActionTime;

    /**
     * Records the time only on an accepted click; clicks at 10000 and 11500 ms make the second
     * return true, and the window still counts from 10000.
     */
    public static boolean isRapidClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastActionTime > 2000) {
            lastActionTime = now;
            return false;
        }
        return true;
    }

    /**
     * A pass does not store the time, so the stored value changes only when it is found ahead of
     * now.
     */
    public static boolean isProcessTimeAvailableInDays(String tag, int days) {
        Logger.log("isProcessTimeAvailable release");
        long now = System.currentTimeMillis();
        // A tag with no stored time reads as 0, so diff is the whole epoch time and the gate
        // opens.
        long diff = now - Prefs.getLong(tag, 0L);
        // A stored time ahead of now, as after the clock moves back, is reset to now and blocks
        // this call.
        if (diff < 0) {
            Prefs.putLong(tag, now);
            return false;
        }
        if (diff > (days * 24L * 60 * 60 * 1000)) {
            Logger.log("process " + tag);
            return true;
        } else {
            Logger.info("less than " + days + " days, don not process " + tag);
            return false;
        }
    }

    public static boolean isProcessTimeAvailableInFractionalDays(String tag, float days) {
        Logger.log("isProcessTimeAvailable release");
        long now = System.currentTimeMillis();
        long diff = now - Prefs.getLong(tag, 0L);
        if (diff < 0) {
            Prefs.putLong(tag, now);
            return false;
        }
        // Unlike the integer variant, a pass stores now, so the next pass needs another full
        // interval; 0.5 days is 43200000 ms.
        if (diff > (float)(1000 * 24 * 60 * 60) * days) {
            Logger.log("process " + tag);
            Prefs.putLong(tag, now);
            return true;
        } else {
            Logger.info("less than " + days + " days, don not process " + tag);
            return false;
        }
    }

    /**
     * Same rule as isRapidClick with a 1000 ms window and its own last time.
     */
    public static boolean isShortRapidClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastShortActionTime > 1000) {
            lastShortActionTime = now;
            return false;
        }
        return true;
    }
}
