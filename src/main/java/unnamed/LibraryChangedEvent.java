package unnamed;

/**
 * The saved beats changed: the library panel reloads them.
 */
public class LibraryChangedEvent {
}
