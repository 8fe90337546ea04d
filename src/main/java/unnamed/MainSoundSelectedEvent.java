package unnamed;

/**
 * A sound of the grid was picked while the library panel shows: the panel's playback stops.
 */
public class MainSoundSelectedEvent {
}
