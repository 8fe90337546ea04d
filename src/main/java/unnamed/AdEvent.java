package unnamed;

/**
 * An ad event for the sound grid.
 */
public class AdEvent {
}
