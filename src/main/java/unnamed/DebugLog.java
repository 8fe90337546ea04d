package unnamed;

/**
 * Logger3 under the name MenuDialog calls.
 */
public class DebugLog extends Logger3 {
}
