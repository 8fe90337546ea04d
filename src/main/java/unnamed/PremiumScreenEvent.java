package unnamed;

/**
 * Posted when the premium screen opens.
 */
public class PremiumScreenEvent {
}
