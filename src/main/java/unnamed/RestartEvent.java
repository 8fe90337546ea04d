package unnamed;

/**
 * Timer request from the notification: the player comes back and opens its timer menu.
 */
public class RestartEvent {
}
