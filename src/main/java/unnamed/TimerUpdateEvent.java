package unnamed;

/**
 * Posted when the player's sleep timer is set or cleared.
 */
public class TimerUpdateEvent {
}
