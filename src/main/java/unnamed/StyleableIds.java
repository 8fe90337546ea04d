/*
 * Holds a 13-entry attribute id array and the named index constants 0 to 12, each pointing at one
 * slot of that array.
 */
package unnamed;

public final class StyleableIds {
    /**
     * Each indexNN constant is a position in this array, so reordering or inserting entries
     * changes what those constants refer to.
     */
    public static final int[] styleableAttrs = new int[]{
        16843037,
        2130969186,
        2130969187,
        2130969188,
        2130969189,
        2130969190,
        2130969191,
        2130969192,
        2130969193,
        2130969194,
        2130969195,
        2130969196,
        2130969197
    };

    /**
     * index00 selects the first entry, 16843037, and the remaining constants follow in order up to
     * index12 for the last entry.
     */
    public static final int index00 = 0;

    public static final int index01 = 1;

    public static final int index02 = 2;

    public static final int index03 = 3;

    public static final int index04 = 4;

    public static final int index05 = 5;

    public static final int index06 = 6;

    public static final int index07 = 7;

    public static final int index08 = 8;

    public static final int index09 = 9;

    public static final int index10 = 10;

    public static final int index11 = 11;

    public static final int index12 = 12;
}
