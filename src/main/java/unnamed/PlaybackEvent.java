package unnamed;

/**
 * Stop request for the library panel's playback, from the notification's close.
 */
public class PlaybackEvent {
}
