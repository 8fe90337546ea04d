/*
 * Integer helpers for a looping stereo buffer: a fixed amplitude, the buffer length and a short
 * pause.
 */
package unnamed;

/**
 * Helpers of ToneGenerator's static stereo loop.
 */
final class AudioHelper {

  /**
   * The sine's amplitude in 16-bit sample units: full scale, the volume is set on the track.
   */
  static int amplitude(float freq) {
    return Short.MAX_VALUE;
  }

  /**
   * The frames after which both channels have closed a whole number of periods: the least common
   * multiple of the two, so the loop point falls on a period boundary of each.
   */
  static int bufferLength(int period1, int period2) {
    // Euclid's algorithm leaves the greatest common divisor in a. For example, periods 100 and 150
    // give 50, and the result is 100 / 50 * 150 = 300 frames. A result above Integer.MAX_VALUE
    // wraps, and two zero periods divide by zero.
    int a = period1, b = period2;
    while (b != 0) {
      int rest = a % b;
      a = b;
      b = rest;
    }
    return period1 / a * period2;
  }

  /**
   * A short pause that lets the track take a volume change or a state change.
   */
  static void settle() {
    try {
      Thread.sleep(50);
    } catch (InterruptedException e) {
      // Restoring the flag keeps the interrupt visible to the caller.
      Thread.currentThread().interrupt();
    }
  }
}
