package unnamed;

/**
 * Logger3 under the name PremiumUpgradeActivity calls.
 */
public class Logger extends Logger3 {
}
