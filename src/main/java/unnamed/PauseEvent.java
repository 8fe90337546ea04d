package unnamed;

/**
 * Pause request from outside the player, such as the notification while playing.
 */
public class PauseEvent {
}
