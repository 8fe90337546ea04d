/*
 * Holds a single integer attribute id constant, themeId, for use elsewhere.
 */
package unnamed;

public final class AttrIds {
	public static final int themeId = 2130968820;
}
