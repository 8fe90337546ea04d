/*
 * Holds 43 int resource id constants, named resId01 to resId43, for use elsewhere. The names do
 * not follow ascending value order.
 */
package unnamed;

public final class ViewIds {
	/**
	 * resId01 to resId22 count down by one, from 2131361838 to 2131361817.
	 */
	public static final int resId01 = 2131361838;

	public static final int resId02 = 2131361837;

	public static final int resId03 = 2131361836;

	public static final int resId04 = 2131361835;

	public static final int resId05 = 2131361834;

	public static final int resId06 = 2131361833;

	public static final int resId07 = 2131361832;

	public static final int resId08 = 2131361831;

	public static final int resId09 = 2131361830;

	public static final int resId10 = 2131361829;

	public static final int resId11 = 2131361828;

	public static final int resId12 = 2131361827;

	public static final int resId13 = 2131361826;

	public static final int resId14 = 2131361825;

	public static final int resId15 = 2131361824;

	public static final int resId16 = 2131361823;

	public static final int resId17 = 2131361822;

	public static final int resId18 = 2131361821;

	public static final int resId19 = 2131361820;

	public static final int resId20 = 2131361819;

	public static final int resId21 = 2131361818;

	public static final int resId22 = 2131361817;

	/**
	 * From here the odd-numbered names take values from a second descending run, 2131362351 down
	 * to 2131362339 with gaps, while the even-numbered names continue the first run down to
	 * 2131361807.
	 */
	public static final int resId23 = 2131362351;

	public static final int resId24 = 2131361816;

	public static final int resId25 = 2131362350;

	public static final int resId26 = 2131361815;

	public static final int resId27 = 2131362349;

	public static final int resId28 = 2131361814;

	public static final int resId29 = 2131362347;

	public static final int resId30 = 2131361813;

	public static final int resId31 = 2131362346;

	public static final int resId32 = 2131361812;

	public static final int resId33 = 2131362343;

	public static final int resId34 = 2131361811;

	public static final int resId35 = 2131362342;

	public static final int resId36 = 2131361810;

	public static final int resId37 = 2131362341;

	public static final int resId38 = 2131361809;

	public static final int resId39 = 2131362340;

	public static final int resId40 = 2131361808;

	public static final int resId41 = 2131362339;

	public static final int resId42 = 2131361807;

	/**
	 * resId43 breaks the pattern: 2131361839 is one above resId01, the largest value in the first
	 * run.
	 */
	public static final int resId43 = 2131361839;
}
