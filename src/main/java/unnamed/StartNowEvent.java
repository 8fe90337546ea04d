package unnamed;

/**
 * The empty library's button: leads to the sound grid.
 */
public class StartNowEvent {
}
