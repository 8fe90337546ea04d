package unnamed;

/**
 * Play request from the notification while paused: the player toggles playback.
 */
public class PlayEvent {
}
