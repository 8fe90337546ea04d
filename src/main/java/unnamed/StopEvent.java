package unnamed;

/**
 * Close request from the notification: the player stops tone and music.
 */
public class StopEvent {
}
