package unnamed;

/**
 * Ads end: the player's banner goes.
 */
public class AdHideEvent {
}
