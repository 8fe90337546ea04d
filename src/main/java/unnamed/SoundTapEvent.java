package unnamed;

/**
 * Posted when a sound of the grid or a saved beat is tapped.
 */
public class SoundTapEvent {
}
