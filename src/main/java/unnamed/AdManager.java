/*
 * Ads show exactly when AppUtil.isPremium is false; the unit id is a fixed constant, and
 * onAdClicked only writes a log line.
 */
package unnamed;

/**
 * Whether ads show, and the ad unit the ads load from.
 */
public final class AdManager {

  private static final String AD_UNIT_ID = "binaural_beats_ads";

  /**
   * Ads end once the user has upgraded.
   */
  public static boolean isAdEnabled() {
    return !AppUtil.isPremium();
  }

  /**
   * The ad unit id the ad constructors take first.
   */
  public static String getAdUnitId() {
    return AD_UNIT_ID;
  }

  public static void onAdClicked() {
    Logger.log("ad clicked");
  }
}
