package unnamed;

/**
 * List of possible curve types.
 */
public enum CurveType {
  /**
   * Declaration order sets ordinal(): EXPONENTIAL is 0, LINEAR is 1.
   */
  EXPONENTIAL, LINEAR
}
