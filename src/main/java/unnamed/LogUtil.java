package unnamed;

/**
 * Logger3 under the name AudioPlayer and TimeGate calls.
 */
public class LogUtil extends Logger3 {
}
