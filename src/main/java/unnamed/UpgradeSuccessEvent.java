package unnamed;

/**
 * A recorded upgrade; being an AdHideEvent, it ends the ads that are showing.
 */
public class UpgradeSuccessEvent extends AdHideEvent {
}
