/*
 * Key strings read and written through Prefs; AppUtil writes RATED as the inverse of its enabled
 * argument.
 */
package unnamed;

/**
 * Keys of settings that several screens share.
 */
public final class PrefKeys {

    /** The last custom timer duration, in ms. */
    public static final String TIMER_DURATION = "timer_duration";
    /** The sleep timer's end time in epoch ms, 0 for none. */
    public static final String TIMER_END = "timer_end";
    /** True once the user rated the app or said no: no more rate prompts. */
    public static final String RATED = "rated";
    /** Player openings counted for the rate prompt. */
    public static final String USED_TIMES = "used_times";
    public static final String LIFETIME_PURCHASED = "lifetime_purchased";
}
