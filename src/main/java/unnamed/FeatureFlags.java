/*
 * Holds fixed integer constants and four int arrays, with no methods or state of its own. The flag
 * constants all lie between 0x0 and 0x4f, but they are not distinct, so several names share one
 * value. Each array is in ascending order. Every entry of the medium list from 0x7f04006d on also
 * appears in the large list, and the single list's one value opens both of them.
 */
package unnamed;

public final class FeatureFlags {
    /**
     * flag01 through flag22 count down by one from 0x45 to 0x30, so flag05 = 0x45 - 4 = 0x41.
     */
    public static final int flag01 = 0x45;
    public static final int flag02 = 0x44;
    public static final int flag03 = 0x43;
    public static final int flag04 = 0x42;
    public static final int flag05 = 0x41;
    public static final int flag06 = 0x40;
    public static final int flag07 = 0x3f;
    public static final int flag08 = 0x3e;
    public static final int flag09 = 0x3d;
    public static final int flag10 = 0x3c;
    public static final int flag11 = 0x3b;
    public static final int flag12 = 0x3a;
    public static final int flag13 = 0x39;
    public static final int flag14 = 0x38;
    public static final int flag15 = 0x37;
    public static final int flag16 = 0x36;
    public static final int flag17 = 0x35;
    public static final int flag18 = 0x34;
    public static final int flag19 = 0x33;
    public static final int flag20 = 0x32;
    public static final int flag21 = 0x31;
    public static final int flag22 = 0x30;
    /**
     * From flag23 to flag42 the constants alternate between two descending runs. Odd-numbered ones
     * go 0x4f, 0x4e, ... 0x46 and even-numbered ones go 0x2f, 0x2e, ... 0x26, which makes flag23
     * the highest value in the class.
     */
    public static final int flag23 = 0x4f;
    public static final int flag24 = 0x2f;
    public static final int flag25 = 0x4e;
    public static final int flag26 = 0x2e;
    public static final int flag27 = 0x4d;
    public static final int flag28 = 0x2d;
    public static final int flag29 = 0x4c;
    public static final int flag30 = 0x2c;
    public static final int flag31 = 0x4b;
    public static final int flag32 = 0x2b;
    public static final int flag33 = 0x4a;
    public static final int flag34 = 0x2a;
    public static final int flag35 = 0x49;
    public static final int flag36 = 0x29;
    public static final int flag37 = 0x48;
    public static final int flag38 = 0x28;
    public static final int flag39 = 0x47;
    public static final int flag40 = 0x27;
    public static final int flag41 = 0x46;
    public static final int flag42 = 0x26;
    public static final int flag43 = 0x1f;
    public static final int flag44 = 0x25;
    public static final int flag45 = 0x1e;
    /**
     * flag46 = 0x1 and flag49 = 0x0 are the smallest values here, and both come back later:
     * flag128 and flag133 are 0x1, and flag131 and flag135 are 0x0.
     */
    public static final int flag46 = 0x1;
    public static final int flag47 = 0x24;
    public static final int flag48 = 0x1d;
    public static final int flag49 = 0x0;
    public static final int flag50 = 0x23;
    public static final int flag51 = 0x1c;
    public static final int flag52 = 0x22;
    public static final int flag53 = 0x1b;
    /**
     * flag54 repeats flag11's 0x3b. From here every third constant steps down by one: flag57 =
     * 0x3a, flag60 = 0x39, and so on up to flag132 = 0x3b - 26 = 0x21. Each of these equals a
     * constant from flag11 to flag22 or flag24 to flag42, so comparing a value against these names
     * can match more than one.
     */
    public static final int flag54 = 0x3b;
    public static final int flag55 = 0x21;
    public static final int flag56 = 0x1a;
    public static final int flag57 = 0x3a;
    public static final int flag58 = 0x1e;
    public static final int flag59 = 0x19;
    public static final int flag60 = 0x39;
    public static final int flag61 = 0x1d;
    public static final int flag62 = 0x18;
    public static final int flag63 = 0x38;
    public static final int flag64 = 0x1c;
    public static final int flag65 = 0x17;
    public static final int flag66 = 0x37;
    public static final int flag67 = 0x1b;
    public static final int flag68 = 0x16;
    public static final int flag69 = 0x36;
    public static final int flag70 = 0x1a;
    public static final int flag71 = 0x15;
    public static final int flag72 = 0x35;
    public static final int flag73 = 0x19;
    public static final int flag74 = 0x14;
    public static final int flag75 = 0x34;
    public static final int flag76 = 0x18;
    public static final int flag77 = 0x13;
    public static final int flag78 = 0x33;
    public static final int flag79 = 0x17;
    public static final int flag80 = 0x12;
    public static final int flag81 = 0x32;
    public static final int flag82 = 0x16;
    public static final int flag83 = 0x11;
    public static final int flag84 = 0x31;
    public static final int flag85 = 0x15;
    public static final int flag86 = 0x10;
    public static final int flag87 = 0x30;
    public static final int flag88 = 0x14;
    public static final int flag89 = 0xf;
    public static final int flag90 = 0x2f;
    public static final int flag91 = 0x13;
    public static final int flag92 = 0xe;
    public static final int flag93 = 0x2e;
    public static final int flag94 = 0x12;
    public static final int flag95 = 0xd;
    public static final int flag96 = 0x2d;
    public static final int flag97 = 0x11;
    public static final int flag98 = 0xc;
    public static final int flag99 = 0x2c;
    public static final int flag100 = 0x10;
    public static final int flag101 = 0xb;
    public static final int flag102 = 0x2b;
    public static final int flag103 = 0xf;
    public static final int flag104 = 0xa;
    public static final int flag105 = 0x2a;
    public static final int flag106 = 0xe;
    public static final int flag107 = 0x9;
    public static final int flag108 = 0x29;
    public static final int flag109 = 0xd;
    public static final int flag110 = 0x8;
    public static final int flag111 = 0x28;
    /**
     * flag112 takes 0x8, the same value as flag110.
     */
    public static final int flag112 = 0x8;
    public static final int flag113 = 0x6;
    public static final int flag114 = 0x27;
    public static final int flag115 = 0x7;
    public static final int flag116 = 0x5;
    public static final int flag117 = 0x26;
    public static final int flag118 = 0x6;
    public static final int flag119 = 0x4;
    public static final int flag120 = 0x25;
    public static final int flag121 = 0x5;
    public static final int flag122 = 0x3;
    public static final int flag123 = 0x24;
    public static final int flag124 = 0x4;
    public static final int flag125 = 0x2;
    public static final int flag126 = 0x23;
    public static final int flag127 = 0x3;
    public static final int flag128 = 0x1;
    public static final int flag129 = 0x22;
    public static final int flag130 = 0x2;
    public static final int flag131 = 0x0;
    public static final int flag132 = 0x21;
    public static final int flag133 = 0x1;
    /**
     * flag134 = 0x20 lies outside the every-third run, which ends at flag132 = 0x21.
     */
    public static final int flag134 = 0x20;
    public static final int flag135 = 0x0;
    /**
     * Sixty values in ascending order, so Arrays.binarySearch works on this list; a new entry must
     * go in its sorted place to keep that true. Values skip 0x7f0401d2, 0x7f0401db and 0x7f0401dc,
     * so an index cannot be found by subtracting from a value.
     */
    public static final int[] idListLargeValues = {
0x010100c4,
0x0101011f,
0x01010120,
0x0101013f,
0x01010140,
0x7f04006d,
0x7f04006e,
0x7f0400a1,
0x7f0400e3,
0x7f0400e4,
0x7f0401a9,
0x7f0401aa,
0x7f0401ab,
0x7f0401ac,
0x7f0401ad,
0x7f0401ae,
0x7f0401af,
0x7f0401b0,
0x7f0401b1,
0x7f0401b2,
0x7f0401b3,
0x7f0401b4,
0x7f0401b5,
0x7f0401b6,
0x7f0401b7,
0x7f0401b8,
0x7f0401b9,
0x7f0401ba,
0x7f0401bb,
0x7f0401bc,
0x7f0401bd,
0x7f0401be,
0x7f0401bf,
0x7f0401c0,
0x7f0401c1,
0x7f0401c2,
0x7f0401c3,
0x7f0401c4,
0x7f0401c5,
0x7f0401c6,
0x7f0401c7,
0x7f0401c8,
0x7f0401c9,
0x7f0401ca,
0x7f0401cb,
0x7f0401cc,
0x7f0401cd,
0x7f0401ce,
0x7f0401cf,
0x7f0401d0,
0x7f0401d1,
0x7f0401d3,
0x7f0401d4,
0x7f0401d5,
0x7f0401d6,
0x7f0401d7,
0x7f0401d8,
0x7f0401d9,
0x7f0401da,
0x7f0401dd,
};
    /**
     * Two values in ascending order; neither appears in any other array here.
     */
    public static final int[] idListSmallValues = {
0x7f0400e5,
0x7f040126,
};
    /**
     * Eighty values in ascending order. This list lacks 0x7f0400e3 and 0x7f0401dd from the large
     * list and adds 22 values below 0x7f000000 that the large list lacks. As a result the same
     * value can sit at different indexes: 0x7f04006d is index 5 in the large list but index 27
     * here.
     */
    public static final int[] idListMediumValues = {
0x010100c4,
0x010100d0,
0x010100dc,
0x010100f4,
0x010100f5,
0x010100f7,
0x010100f8,
0x010100f9,
0x010100fa,
0x0101011f,
0x01010120,
0x0101013f,
0x01010140,
0x0101031f,
0x01010320,
0x01010321,
0x01010322,
0x01010323,
0x01010324,
0x01010325,
0x01010326,
0x01010327,
0x01010328,
0x010103b5,
0x010103b6,
0x010103fa,
0x01010440,
0x7f04006d,
0x7f04006e,
0x7f0400a1,
0x7f0400e4,
0x7f0401a9,
0x7f0401aa,
0x7f0401ab,
0x7f0401ac,
0x7f0401ad,
0x7f0401ae,
0x7f0401af,
0x7f0401b0,
0x7f0401b1,
0x7f0401b2,
0x7f0401b3,
0x7f0401b4,
0x7f0401b5,
0x7f0401b6,
0x7f0401b7,
0x7f0401b8,
0x7f0401b9,
0x7f0401ba,
0x7f0401bb,
0x7f0401bc,
0x7f0401bd,
0x7f0401be,
0x7f0401bf,
0x7f0401c0,
0x7f0401c1,
0x7f0401c2,
0x7f0401c3,
0x7f0401c4,
0x7f0401c5,
0x7f0401c6,
0x7f0401c7,
0x7f0401c8,
0x7f0401c9,
0x7f0401ca,
0x7f0401cb,
0x7f0401cc,
0x7f0401cd,
0x7f0401ce,
0x7f0401cf,
0x7f0401d0,
0x7f0401d1,
0x7f0401d3,
0x7f0401d4,
0x7f0401d5,
0x7f0401d6,
0x7f0401d7,
0x7f0401d8,
0x7f0401d9,
0x7f0401da,
};
    /**
     * A single entry, equal to the first element of both the large and the medium lists.
     */
    public static final int[] idListSingleValues = {
0x010100c4,
};
}
