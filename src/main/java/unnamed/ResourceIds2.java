/*
 * Declares fixed integer tables and nothing else: 382 scalar constants, ATTR_INDEX_0 through
 * ATTR_INDEX_381, each holding a number from 0 to 61, and 94 arrays, ATTRS_0 through ATTRS_93,
 * holding larger int values. The class has no methods, so callers read the fields directly and
 * nothing here checks how they are combined. Every scalar value is a valid position in ATTRS_17
 * and in ATTRS_86. Even so, the class never pairs any scalar with any array, so that pairing lives
 * entirely in the code that reads these fields. Every value comes from its initializer, so no
 * setup or call order is needed.
 */
package unnamed;

/**
 * Every field is static, so the class is used through its name, as in ResourceIds2.ATTR_INDEX_2.
 * Each int field is static final with a literal initializer, which makes it a compile-time
 * constant that Java copies into every class using it. A changed value here therefore reaches
 * those classes only when they are recompiled as well. The arrays are not constants in that sense:
 * callers fetch them from this class at run time.
 */
public final class ResourceIds2 {
	/**
	 * Scalar values repeat: ATTR_INDEX_0 and ATTR_INDEX_1 both hold 0, and 0 recurs many times
	 * below. A value therefore cannot be mapped back to a single name. Two of these constants with
	 * the same value also cannot both be case labels in one switch, because Java rejects duplicate
	 * labels at compile time.
	 */
	public static final int ATTR_INDEX_0 = 0;
	public static final int ATTR_INDEX_1 = 0;
	/**
	 * Used as a position, ATTR_INDEX_2 = 6 needs an array with at least 7 entries. With a shorter
	 * array, such as the 6-entry ATTRS_4, reading position 6 throws
	 * ArrayIndexOutOfBoundsException. Array length is checked only at run time, so the compiler
	 * will not catch a pairing with an array that is too short.
	 */
	public static final int ATTR_INDEX_2 = 6;
	public static final int ATTR_INDEX_3 = 4;
	public static final int ATTR_INDEX_4 = 2;
	public static final int ATTR_INDEX_5 = 5;
	public static final int ATTR_INDEX_6 = 3;
	public static final int ATTR_INDEX_7 = 1;
	public static final int ATTR_INDEX_8 = 4;
	public static final int ATTR_INDEX_9 = 2;
	public static final int ATTR_INDEX_10 = 0;
	public static final int ATTR_INDEX_11 = 3;
	public static final int ATTR_INDEX_12 = 1;
	public static final int ATTR_INDEX_13 = 2;
	public static final int ATTR_INDEX_14 = 1;
	public static final int ATTR_INDEX_15 = 0;
	public static final int ATTR_INDEX_16 = 1;
	public static final int ATTR_INDEX_17 = 0;
	/**
	 * At 40, ATTR_INDEX_18 needs at least 41 entries. Among the arrays in this class only ATTRS_17
	 * (125 entries), ATTRS_86 (62) and ATTRS_24 (exactly 41, where 40 is the last position) are
	 * long enough.
	 */
	public static final int ATTR_INDEX_18 = 40;
	public static final int ATTR_INDEX_19 = 39;
	public static final int ATTR_INDEX_20 = 0;
	public static final int ATTR_INDEX_21 = 38;
	public static final int ATTR_INDEX_22 = 1;
	public static final int ATTR_INDEX_23 = 36;
	public static final int ATTR_INDEX_24 = 0;
	/**
	 * Values do not follow the order of the names: ATTR_INDEX_24 is 0, ATTR_INDEX_25 is 16 and
	 * ATTR_INDEX_26 is 35. Neither the number in a name nor a neighbour's value predicts a
	 * constant's value, so each must be read as written, never computed from the others.
	 */
	public static final int ATTR_INDEX_25 = 16;
	public static final int ATTR_INDEX_26 = 35;
	public static final int ATTR_INDEX_27 = 15;
	public static final int ATTR_INDEX_28 = 34;
	public static final int ATTR_INDEX_29 = 16;
	public static final int ATTR_INDEX_30 = 12;
	public static final int ATTR_INDEX_31 = 33;
	public static final int ATTR_INDEX_32 = 15;
	public static final int ATTR_INDEX_33 = 11;
	public static final int ATTR_INDEX_34 = 32;
	public static final int ATTR_INDEX_35 = 14;
	public static final int ATTR_INDEX_36 = 10;
	public static final int ATTR_INDEX_37 = 31;
	public static final int ATTR_INDEX_38 = 13;
	public static final int ATTR_INDEX_39 = 9;
	public static final int ATTR_INDEX_40 = 30;
	public static final int ATTR_INDEX_41 = 12;
	public static final int ATTR_INDEX_42 = 8;
	public static final int ATTR_INDEX_43 = 29;
	public static final int ATTR_INDEX_44 = 11;
	public static final int ATTR_INDEX_45 = 7;
	public static final int ATTR_INDEX_46 = 28;
	public static final int ATTR_INDEX_47 = 10;
	public static final int ATTR_INDEX_48 = 6;
	public static final int ATTR_INDEX_49 = 27;
	public static final int ATTR_INDEX_50 = 9;
	public static final int ATTR_INDEX_51 = 5;
	public static final int ATTR_INDEX_52 = 26;
	public static final int ATTR_INDEX_53 = 8;
	public static final int ATTR_INDEX_54 = 4;
	public static final int ATTR_INDEX_55 = 25;
	public static final int ATTR_INDEX_56 = 7;
	public static final int ATTR_INDEX_57 = 3;
	public static final int ATTR_INDEX_58 = 24;
	public static final int ATTR_INDEX_59 = 6;
	public static final int ATTR_INDEX_60 = 2;
	public static final int ATTR_INDEX_61 = 23;
	public static final int ATTR_INDEX_62 = 5;
	public static final int ATTR_INDEX_63 = 1;
	public static final int ATTR_INDEX_64 = 22;
	public static final int ATTR_INDEX_65 = 4;
	public static final int ATTR_INDEX_66 = 0;
	public static final int ATTR_INDEX_67 = 21;
	public static final int ATTR_INDEX_68 = 3;
	public static final int ATTR_INDEX_69 = 20;
	public static final int ATTR_INDEX_70 = 2;
	public static final int ATTR_INDEX_71 = 1;
	public static final int ATTR_INDEX_72 = 19;
	public static final int ATTR_INDEX_73 = 1;
	public static final int ATTR_INDEX_74 = 18;
	public static final int ATTR_INDEX_75 = 2;
	public static final int ATTR_INDEX_76 = 2;
	public static final int ATTR_INDEX_77 = 14;
	public static final int ATTR_INDEX_78 = 2;
	public static final int ATTR_INDEX_79 = 32;
	public static final int ATTR_INDEX_80 = 1;
	public static final int ATTR_INDEX_81 = 17;
	public static final int ATTR_INDEX_82 = 20;
	public static final int ATTR_INDEX_83 = 4;
	public static final int ATTR_INDEX_84 = 7;
	public static final int ATTR_INDEX_85 = 4;
	public static final int ATTR_INDEX_86 = 1;
	public static final int ATTR_INDEX_87 = 1;
	public static final int ATTR_INDEX_88 = 13;
	public static final int ATTR_INDEX_89 = 1;
	public static final int ATTR_INDEX_90 = 31;
	public static final int ATTR_INDEX_91 = 0;
	public static final int ATTR_INDEX_92 = 16;
	public static final int ATTR_INDEX_93 = 19;
	public static final int ATTR_INDEX_94 = 3;
	public static final int ATTR_INDEX_95 = 6;
	public static final int ATTR_INDEX_96 = 3;
	public static final int ATTR_INDEX_97 = 0;
	public static final int ATTR_INDEX_98 = 0;
	public static final int ATTR_INDEX_99 = 12;
	public static final int ATTR_INDEX_100 = 0;
	public static final int ATTR_INDEX_101 = 30;
	public static final int ATTR_INDEX_102 = 15;
	public static final int ATTR_INDEX_103 = 16;
	public static final int ATTR_INDEX_104 = 2;
	public static final int ATTR_INDEX_105 = 5;
	public static final int ATTR_INDEX_106 = 2;
	public static final int ATTR_INDEX_107 = 11;
	public static final int ATTR_INDEX_108 = 29;
	public static final int ATTR_INDEX_109 = 11;
	public static final int ATTR_INDEX_110 = 14;
	public static final int ATTR_INDEX_111 = 15;
	public static final int ATTR_INDEX_112 = 1;
	public static final int ATTR_INDEX_113 = 4;
	public static final int ATTR_INDEX_114 = 1;
	public static final int ATTR_INDEX_115 = 10;
	public static final int ATTR_INDEX_116 = 0;
	public static final int ATTR_INDEX_117 = 28;
	public static final int ATTR_INDEX_118 = 10;
	public static final int ATTR_INDEX_119 = 13;
	public static final int ATTR_INDEX_120 = 14;
	public static final int ATTR_INDEX_121 = 0;
	public static final int ATTR_INDEX_122 = 3;
	public static final int ATTR_INDEX_123 = 0;
	public static final int ATTR_INDEX_124 = 18;
	public static final int ATTR_INDEX_125 = 9;
	public static final int ATTR_INDEX_126 = 27;
	public static final int ATTR_INDEX_127 = 9;
	public static final int ATTR_INDEX_128 = 12;
	public static final int ATTR_INDEX_129 = 13;
	public static final int ATTR_INDEX_130 = 2;
	public static final int ATTR_INDEX_131 = 17;
	public static final int ATTR_INDEX_132 = 8;
	public static final int ATTR_INDEX_133 = 14;
	public static final int ATTR_INDEX_134 = 26;
	public static final int ATTR_INDEX_135 = 8;
	public static final int ATTR_INDEX_136 = 11;
	public static final int ATTR_INDEX_137 = 12;
	public static final int ATTR_INDEX_138 = 9;
	public static final int ATTR_INDEX_139 = 1;
	public static final int ATTR_INDEX_140 = 16;
	public static final int ATTR_INDEX_141 = 7;
	public static final int ATTR_INDEX_142 = 12;
	public static final int ATTR_INDEX_143 = 25;
	public static final int ATTR_INDEX_144 = 7;
	public static final int ATTR_INDEX_145 = 10;
	public static final int ATTR_INDEX_146 = 11;
	public static final int ATTR_INDEX_147 = 8;
	public static final int ATTR_INDEX_148 = 0;
	public static final int ATTR_INDEX_149 = 0;
	public static final int ATTR_INDEX_150 = 15;
	public static final int ATTR_INDEX_151 = 6;
	public static final int ATTR_INDEX_152 = 10;
	public static final int ATTR_INDEX_153 = 24;
	public static final int ATTR_INDEX_154 = 6;
	public static final int ATTR_INDEX_155 = 9;
	public static final int ATTR_INDEX_156 = 10;
	public static final int ATTR_INDEX_157 = 7;
	public static final int ATTR_INDEX_158 = 1;
	public static final int ATTR_INDEX_159 = 14;
	public static final int ATTR_INDEX_160 = 5;
	public static final int ATTR_INDEX_161 = 9;
	public static final int ATTR_INDEX_162 = 23;
	public static final int ATTR_INDEX_163 = 5;
	public static final int ATTR_INDEX_164 = 8;
	public static final int ATTR_INDEX_165 = 9;
	public static final int ATTR_INDEX_166 = 6;
	public static final int ATTR_INDEX_167 = 0;
	public static final int ATTR_INDEX_168 = 0;
	public static final int ATTR_INDEX_169 = 13;
	public static final int ATTR_INDEX_170 = 4;
	public static final int ATTR_INDEX_171 = 8;
	public static final int ATTR_INDEX_172 = 22;
	public static final int ATTR_INDEX_173 = 4;
	public static final int ATTR_INDEX_174 = 7;
	public static final int ATTR_INDEX_175 = 8;
	public static final int ATTR_INDEX_176 = 5;
	public static final int ATTR_INDEX_177 = 12;
	public static final int ATTR_INDEX_178 = 3;
	public static final int ATTR_INDEX_179 = 7;
	public static final int ATTR_INDEX_180 = 21;
	public static final int ATTR_INDEX_181 = 3;
	public static final int ATTR_INDEX_182 = 6;
	public static final int ATTR_INDEX_183 = 7;
	public static final int ATTR_INDEX_184 = 4;
	public static final int ATTR_INDEX_185 = 11;
	public static final int ATTR_INDEX_186 = 2;
	public static final int ATTR_INDEX_187 = 6;
	public static final int ATTR_INDEX_188 = 20;
	public static final int ATTR_INDEX_189 = 2;
	public static final int ATTR_INDEX_190 = 5;
	public static final int ATTR_INDEX_191 = 6;
	public static final int ATTR_INDEX_192 = 3;
	public static final int ATTR_INDEX_193 = 2;
	public static final int ATTR_INDEX_194 = 7;
	/**
	 * Inserting or removing an entry in an array shifts every later position in that array by one.
	 * Each index constant that points past the change must then move by the same amount. An index
	 * left unchanged does not fail: it silently reads the neighbouring value, or throws only if it
	 * now lands past the end.
	 */
	public static final int ATTR_INDEX_195 = 10;
	public static final int ATTR_INDEX_196 = 1;
	public static final int ATTR_INDEX_197 = 5;
	public static final int ATTR_INDEX_198 = 19;
	public static final int ATTR_INDEX_199 = 1;
	public static final int ATTR_INDEX_200 = 4;
	public static final int ATTR_INDEX_201 = 5;
	public static final int ATTR_INDEX_202 = 2;
	public static final int ATTR_INDEX_203 = 1;
	public static final int ATTR_INDEX_204 = 6;
	public static final int ATTR_INDEX_205 = 9;
	public static final int ATTR_INDEX_206 = 0;
	public static final int ATTR_INDEX_207 = 4;
	public static final int ATTR_INDEX_208 = 18;
	public static final int ATTR_INDEX_209 = 0;
	public static final int ATTR_INDEX_210 = 3;
	public static final int ATTR_INDEX_211 = 4;
	public static final int ATTR_INDEX_212 = 1;
	public static final int ATTR_INDEX_213 = 0;
	public static final int ATTR_INDEX_214 = 5;
	public static final int ATTR_INDEX_215 = 8;
	public static final int ATTR_INDEX_216 = 3;
	public static final int ATTR_INDEX_217 = 17;
	public static final int ATTR_INDEX_218 = 2;
	public static final int ATTR_INDEX_219 = 3;
	public static final int ATTR_INDEX_220 = 0;
	public static final int ATTR_INDEX_221 = 4;
	public static final int ATTR_INDEX_222 = 7;
	public static final int ATTR_INDEX_223 = 2;
	public static final int ATTR_INDEX_224 = 2;
	public static final int ATTR_INDEX_225 = 16;
	public static final int ATTR_INDEX_226 = 10;
	public static final int ATTR_INDEX_227 = 1;
	public static final int ATTR_INDEX_228 = 2;
	public static final int ATTR_INDEX_229 = 1;
	public static final int ATTR_INDEX_230 = 20;
	public static final int ATTR_INDEX_231 = 3;
	public static final int ATTR_INDEX_232 = 6;
	public static final int ATTR_INDEX_233 = 1;
	public static final int ATTR_INDEX_234 = 1;
	public static final int ATTR_INDEX_235 = 15;
	public static final int ATTR_INDEX_236 = 9;
	public static final int ATTR_INDEX_237 = 0;
	public static final int ATTR_INDEX_238 = 1;
	public static final int ATTR_INDEX_239 = 8;
	public static final int ATTR_INDEX_240 = 0;
	public static final int ATTR_INDEX_241 = 19;
	public static final int ATTR_INDEX_242 = 2;
	public static final int ATTR_INDEX_243 = 5;
	public static final int ATTR_INDEX_244 = 0;
	public static final int ATTR_INDEX_245 = 0;
	public static final int ATTR_INDEX_246 = 14;
	public static final int ATTR_INDEX_247 = 8;
	public static final int ATTR_INDEX_248 = 0;
	public static final int ATTR_INDEX_249 = 7;
	public static final int ATTR_INDEX_250 = 18;
	public static final int ATTR_INDEX_251 = 1;
	public static final int ATTR_INDEX_252 = 4;
	public static final int ATTR_INDEX_253 = 13;
	public static final int ATTR_INDEX_254 = 7;
	public static final int ATTR_INDEX_255 = 3;
	public static final int ATTR_INDEX_256 = 6;
	public static final int ATTR_INDEX_257 = 1;
	public static final int ATTR_INDEX_258 = 17;
	public static final int ATTR_INDEX_259 = 0;
	public static final int ATTR_INDEX_260 = 3;
	public static final int ATTR_INDEX_261 = 0;
	public static final int ATTR_INDEX_262 = 24;
	public static final int ATTR_INDEX_263 = 12;
	public static final int ATTR_INDEX_264 = 6;
	public static final int ATTR_INDEX_265 = 0;
	public static final int ATTR_INDEX_266 = 5;
	public static final int ATTR_INDEX_267 = 0;
	public static final int ATTR_INDEX_268 = 16;
	public static final int ATTR_INDEX_269 = 2;
	public static final int ATTR_INDEX_270 = 23;
	public static final int ATTR_INDEX_271 = 11;
	public static final int ATTR_INDEX_272 = 5;
	public static final int ATTR_INDEX_273 = 4;
	public static final int ATTR_INDEX_274 = 15;
	public static final int ATTR_INDEX_275 = 0;
	public static final int ATTR_INDEX_276 = 22;
	public static final int ATTR_INDEX_277 = 10;
	public static final int ATTR_INDEX_278 = 4;
	public static final int ATTR_INDEX_279 = 11;
	public static final int ATTR_INDEX_280 = 3;
	public static final int ATTR_INDEX_281 = 1;
	public static final int ATTR_INDEX_282 = 14;
	public static final int ATTR_INDEX_283 = 21;
	public static final int ATTR_INDEX_284 = 9;
	public static final int ATTR_INDEX_285 = 3;
	public static final int ATTR_INDEX_286 = 10;
	public static final int ATTR_INDEX_287 = 2;
	public static final int ATTR_INDEX_288 = 0;
	public static final int ATTR_INDEX_289 = 13;
	public static final int ATTR_INDEX_290 = 3;
	public static final int ATTR_INDEX_291 = 20;
	public static final int ATTR_INDEX_292 = 8;
	public static final int ATTR_INDEX_293 = 2;
	public static final int ATTR_INDEX_294 = 9;
	public static final int ATTR_INDEX_295 = 1;
	public static final int ATTR_INDEX_296 = 12;
	public static final int ATTR_INDEX_297 = 2;
	public static final int ATTR_INDEX_298 = 19;
	public static final int ATTR_INDEX_299 = 7;
	public static final int ATTR_INDEX_300 = 1;
	public static final int ATTR_INDEX_301 = 8;
	public static final int ATTR_INDEX_302 = 1;
	public static final int ATTR_INDEX_303 = 11;
	public static final int ATTR_INDEX_304 = 7;
	public static final int ATTR_INDEX_305 = 18;
	public static final int ATTR_INDEX_306 = 6;
	public static final int ATTR_INDEX_307 = 0;
	public static final int ATTR_INDEX_308 = 7;
	public static final int ATTR_INDEX_309 = 2;
	public static final int ATTR_INDEX_310 = 0;
	public static final int ATTR_INDEX_311 = 10;
	public static final int ATTR_INDEX_312 = 9;
	public static final int ATTR_INDEX_313 = 6;
	public static final int ATTR_INDEX_314 = 17;
	public static final int ATTR_INDEX_315 = 5;
	public static final int ATTR_INDEX_316 = 6;
	public static final int ATTR_INDEX_317 = 2;
	public static final int ATTR_INDEX_318 = 1;
	public static final int ATTR_INDEX_319 = 9;
	public static final int ATTR_INDEX_320 = 8;
	public static final int ATTR_INDEX_321 = 5;
	public static final int ATTR_INDEX_322 = 16;
	public static final int ATTR_INDEX_323 = 4;
	public static final int ATTR_INDEX_324 = 6;
	public static final int ATTR_INDEX_325 = 5;
	public static final int ATTR_INDEX_326 = 1;
	public static final int ATTR_INDEX_327 = 0;
	public static final int ATTR_INDEX_328 = 9;
	public static final int ATTR_INDEX_329 = 8;
	public static final int ATTR_INDEX_330 = 7;
	public static final int ATTR_INDEX_331 = 4;
	public static final int ATTR_INDEX_332 = 15;
	public static final int ATTR_INDEX_333 = 3;
	public static final int ATTR_INDEX_334 = 5;
	public static final int ATTR_INDEX_335 = 4;
	public static final int ATTR_INDEX_336 = 0;
	public static final int ATTR_INDEX_337 = 8;
	public static final int ATTR_INDEX_338 = 6;
	public static final int ATTR_INDEX_339 = 3;
	public static final int ATTR_INDEX_340 = 4;
	public static final int ATTR_INDEX_341 = 3;
	public static final int ATTR_INDEX_342 = 5;
	public static final int ATTR_INDEX_343 = 3;
	public static final int ATTR_INDEX_344 = 2;
	/**
	 * From ATTR_INDEX_345 on, the values interleave two rising runs, one starting at 33 and one at
	 * 0: 33, 34, 35, 0, 36, 1, 37, 2 and so on. After ATTR_INDEX_360 = 6 only the higher run
	 * continues, up to ATTR_INDEX_378.
	 */
	public static final int ATTR_INDEX_345 = 33;
	public static final int ATTR_INDEX_346 = 34;
	public static final int ATTR_INDEX_347 = 35;
	public static final int ATTR_INDEX_348 = 0;
	public static final int ATTR_INDEX_349 = 36;
	public static final int ATTR_INDEX_350 = 1;
	public static final int ATTR_INDEX_351 = 37;
	public static final int ATTR_INDEX_352 = 2;
	public static final int ATTR_INDEX_353 = 38;
	public static final int ATTR_INDEX_354 = 3;
	public static final int ATTR_INDEX_355 = 39;
	public static final int ATTR_INDEX_356 = 4;
	public static final int ATTR_INDEX_357 = 40;
	public static final int ATTR_INDEX_358 = 5;
	public static final int ATTR_INDEX_359 = 41;
	public static final int ATTR_INDEX_360 = 6;
	public static final int ATTR_INDEX_361 = 42;
	public static final int ATTR_INDEX_362 = 43;
	public static final int ATTR_INDEX_363 = 44;
	public static final int ATTR_INDEX_364 = 45;
	public static final int ATTR_INDEX_365 = 46;
	public static final int ATTR_INDEX_366 = 47;
	public static final int ATTR_INDEX_367 = 48;
	public static final int ATTR_INDEX_368 = 49;
	public static final int ATTR_INDEX_369 = 50;
	public static final int ATTR_INDEX_370 = 51;
	/**
	 * The higher run jumps from 51 at ATTR_INDEX_370 to 54 here, so no constant anywhere in the
	 * class holds 52 or 53.
	 */
	public static final int ATTR_INDEX_371 = 54;
	public static final int ATTR_INDEX_372 = 55;
	public static final int ATTR_INDEX_373 = 56;
	public static final int ATTR_INDEX_374 = 57;
	public static final int ATTR_INDEX_375 = 58;
	public static final int ATTR_INDEX_376 = 59;
	public static final int ATTR_INDEX_377 = 60;
	/**
	 * ATTR_INDEX_378 holds 61, the largest value of any scalar here. Among the arrays only
	 * ATTRS_17 and ATTRS_86 are long enough for it. ATTRS_86 has exactly 62 entries, so 61 is its
	 * last position.
	 */
	public static final int ATTR_INDEX_378 = 61;
	/**
	 * The last three constants restart at 0, 1 and 2. Position 2 exists only in arrays of three or
	 * more entries. Single-entry arrays such as ATTRS_1, two-entry ones such as ATTRS_5, and the
	 * empty ATTRS_3 are too short for it.
	 */
	public static final int ATTR_INDEX_379 = 0;
	public static final int ATTR_INDEX_380 = 1;
	public static final int ATTR_INDEX_381 = 2;
	/**
	 * Each array is created once, when the class is initialized. final fixes only which array the
	 * field refers to: the elements can still be assigned, and every reader gets the same
	 * instance, so a write through this field changes what all other code reads. ATTRS_0 holds 29
	 * values in ascending order, so its positions run from 0 to 28. A lookup with
	 * Arrays.binarySearch on it depends on that order being kept when entries are edited.
	 */
	public static final int[] ATTRS_0 = new int[]{
		2130968670, 2130968677, 2130968678, 2130968807, 2130968808, 2130968809, 
		2130968810, 2130968811, 2130968812, 2130968838, 2130968847, 2130968848, 
		2130968867, 2130968931, 2130968937, 2130968943, 2130968944, 2130968947, 
		2130968959, 2130968972, 2130969075, 2130969140, 2130969166, 2130969173, 
		2130969174, 2130969271, 2130969274, 2130969356, 2130969366
	};
	/**
	 * ATTRS_1 holds one value, so 0 is its only valid position. The same value is also the first
	 * entry of ATTRS_31 and of ATTRS_45. The three are still separate arrays, so writing to one
	 * leaves the others unchanged.
	 */
	public static final int[] ATTRS_1 = new int[]{
		16842931
	};
	public static final int[] ATTRS_2 = new int[]{
		16843071
	};
	/**
	 * ATTRS_3 is empty: its length is 0, a loop over it runs zero times, and reading any position,
	 * 0 included, throws ArrayIndexOutOfBoundsException. It is still an array and not null, so
	 * taking its length is always allowed.
	 */
	public static final int[] ATTRS_3 = new int[]{

	};
	/**
	 * Five of the six values in ATTRS_4 also occur in ATTRS_0, but at other positions: 2130968931
	 * sits at position 3 here and at position 13 in ATTRS_0. A position is meaningful only
	 * together with the array it belongs to. An index meant for ATTRS_0, used on ATTRS_4, reads a
	 * different value, or throws past position 5.
	 */
	public static final int[] ATTRS_4 = new int[]{
		2130968670, 2130968677, 2130968774, 2130968931, 2130969274, 2130969366
	};
	public static final int[] ATTRS_5 = new int[]{
		2130968887, 2130968960
	};
	/**
	 * The values fall into two bands: eight-digit ones such as 16842994 and ten-digit ones such as
	 * 2130968722. Every array that holds both lists the eight-digit values first, as here and in
	 * ATTRS_10, ATTRS_17 and ATTRS_24. This follows from ascending order, since every eight-digit
	 * value is smaller than every ten-digit one.
	 */
	public static final int[] ATTRS_6 = new int[]{
		16842994, 2130968722, 2130968723, 2130969064, 2130969065, 2130969137, 
		2130969219, 2130969234
	};
	public static final int[] ATTRS_7 = new int[]{
		16843036, 16843156, 16843157, 16843158, 16843532, 16843533
	};
	public static final int[] ATTRS_8 = new int[]{
		16842960, 16843161
	};
	public static final int[] ATTRS_9 = new int[]{
		16843161, 16843849, 16843850, 16843851
	};
	public static final int[] ATTRS_10 = new int[]{
		16842964, 16843919, 16844096, 2130968867, 2130968888, 2130969056, 
		2130969057, 2130969265
	};
	/**
	 * The four values in ATTRS_11 are not one unbroken run. 2130969261 is skipped between
	 * positions 1 and 2, and it appears in ATTRS_54 instead. Position 2 therefore holds
	 * 2130969262, not the first value plus 2.
	 */
	public static final int[] ATTRS_11 = new int[]{
		2130969259, 2130969260, 2130969262, 2130969263
	};
	public static final int[] ATTRS_12 = new int[]{
		2130969054, 2130969055
	};
	public static final int[] ATTRS_13 = new int[]{
		16843033, 2130969251, 2130969354, 2130969355
	};
	public static final int[] ATTRS_14 = new int[]{
		16843074, 2130969351, 2130969352, 2130969353
	};
	public static final int[] ATTRS_15 = new int[]{
		16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
	};
	public static final int[] ATTRS_16 = new int[]{
		16842804, 2130968665, 2130968666, 2130968667, 2130968668, 2130968669, 
		2130968852, 2130968853, 2130968854, 2130968855, 2130968857, 2130968858, 
		2130968859, 2130968860, 2130968910, 2130968913, 2130968922, 2130968993, 
		2130969058, 2130969309, 2130969337
	};
	/**
	 * ATTRS_17 is the longest array in the class, with 125 entries at positions 0 to 124: two
	 * eight-digit values followed by 123 ten-digit ones, all ascending. Positions 2 to 14 hold the
	 * unbroken run 2130968576 to 2130968588. Position 15 then jumps to 2130968590, because
	 * 2130968589 sits in ATTRS_61 rather than here.
	 */
	public static final int[] ATTRS_17 = new int[]{
		16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 
		2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 
		2130968586, 2130968587, 2130968588, 2130968590, 2130968591, 2130968592, 
		2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 
		2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 
		2130968605, 2130968606, 2130968610, 2130968653, 2130968654, 2130968655, 
		2130968656, 2130968664, 2130968699, 2130968715, 2130968716, 2130968717, 
		2130968718, 2130968719, 2130968725, 2130968726, 2130968738, 2130968745, 
		2130968780, 2130968781, 2130968782, 2130968783, 2130968784, 2130968785, 
		2130968786, 2130968793, 2130968794, 2130968801, 2130968819, 2130968844, 
		2130968845, 2130968846, 2130968849, 2130968851, 2130968862, 2130968863, 
		2130968864, 2130968865, 2130968866, 2130968943, 2130968958, 2130969060, 
		2130969061, 2130969062, 2130969063, 2130969066, 2130969067, 2130969068, 
		2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 
		2130969153, 2130969154, 2130969155, 2130969165, 2130969167, 2130969178, 
		2130969180, 2130969181, 2130969182, 2130969204, 2130969205, 2130969206, 
		2130969207, 2130969248, 2130969249, 2130969281, 2130969320, 2130969322, 
		2130969323, 2130969324, 2130969326, 2130969327, 2130969328, 2130969329, 
		2130969332, 2130969333, 2130969368, 2130969369, 2130969370, 2130969371, 
		2130969387, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 
		2130969394, 2130969395, 2130969396, 2130969397, 2130969398
	};
	public static final int[] ATTRS_18 = new int[]{
		2130968671, 2130968681, 2130968683, 2130968945, 2130969099, 2130969143, 
		2130969386
	};
	public static final int[] ATTRS_19 = new int[]{
		2130968679, 2130968867, 2130968898, 2130968899, 2130968900, 2130968901, 
		2130968902, 2130968938, 2130969147, 2130969149, 2130969150
	};
	public static final int[] ATTRS_20 = new int[]{
		2130968679, 2130968867, 2130968964, 2130968967, 2130968969, 2130968970, 
		2130968973, 2130968985, 2130968986, 2130968987, 2130968992, 2130969104
	};
	public static final int[] ATTRS_21 = new int[]{
		16843840, 2130968679, 2130968689, 2130968690, 2130968691, 2130968692, 
		2130968693, 2130968695, 2130968696, 2130968697, 2130968926, 2130969209, 
		2130969212
	};
	public static final int[] ATTRS_22 = new int[]{
		2130968657
	};
	public static final int[] ATTRS_23 = new int[]{
		16843071, 16843072, 2130968729, 2130968730, 2130968731, 2130968733, 
		2130968734, 2130968735, 2130968813, 2130968814, 2130968815, 2130968816, 
		2130968817
	};
	/**
	 * ATTRS_24 has 41 entries: six eight-digit values at positions 0 to 5, then 35 ten-digit ones
	 * at positions 6 to 40. An index of 40 reaches its last entry, and 41 would throw.
	 */
	public static final int[] ATTRS_24 = new int[]{
		16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968741, 
		2130968742, 2130968743, 2130968744, 2130968746, 2130968747, 2130968748, 
		2130968750, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 
		2130968756, 2130968761, 2130968762, 2130968763, 2130968765, 2130968767, 
		2130968768, 2130968769, 2130968770, 2130968771, 2130968772, 2130968773, 
		2130968879, 2130968936, 2130968948, 2130968952, 2130969185, 2130969209, 
		2130969212, 2130969217, 2130969334, 2130969338
	};
	public static final int[] ATTRS_25 = new int[]{
		2130968740, 2130968757, 2130968758, 2130968759, 2130969208, 2130969235, 
		2130969236
	};
	public static final int[] ATTRS_26 = new int[]{
		2130968777, 2130968778, 2130968818, 2130968889, 2130968890, 2130968891, 
		2130968892, 2130968893, 2130968894, 2130968895, 2130969102, 2130969199, 
		2130969201, 2130969266, 2130969356, 2130969357, 2130969367
	};
	public static final int[] ATTRS_27 = new int[]{
		2130968999, 2130969000
	};
	public static final int[] ATTRS_28 = new int[]{
		16843173, 16843551, 16844359, 2130968658, 2130968989
	};
	public static final int[] ATTRS_29 = new int[]{
		16843015, 2130968720, 2130968727, 2130968728
	};
	public static final int[] ATTRS_30 = new int[]{
		2130968988, 2130969264
	};
	public static final int[] ATTRS_31 = new int[]{
		16842931, 2130968996, 2130968997, 2130968998, 2130969042, 2130969051, 
		2130969052
	};
	public static final int[] ATTRS_32 = new int[]{
		2130968662, 2130968663, 2130968684, 2130968779, 2130968856, 2130968925, 
		2130969247, 2130969341
	};
	public static final int[] ATTRS_33 = new int[]{
		2130968867, 2130968896, 2130968936, 2130969217, 2130969220
	};
	public static final int[] ATTRS_34 = new int[]{
		2130968687, 2130968688
	};
	public static final int[] ATTRS_35 = new int[]{
		16842766, 2130968679, 2130968680, 2130968698, 2130968867, 2130968879, 
		2130968903, 2130968904, 2130968936, 2130968946, 2130969101, 2130969172, 
		2130969185, 2130969209, 2130969212, 2130969217, 2130969383
	};
	/**
	 * ATTRS_36 holds only 2130968687, which is also position 0 of the two-entry ATTRS_34. Because
	 * both start with that value, position 0 gives the same value in either array, while position
	 * 1 exists only in ATTRS_34.
	 */
	public static final int[] ATTRS_36 = new int[]{
		2130968687
	};
	public static final int[] ATTRS_37 = new int[]{
		2130968981, 2130969059
	};
	public static final int[] ATTRS_38 = new int[]{
		2130968914, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919, 
		2130968920
	};
	public static final int[] ATTRS_39 = new int[]{
		16844082, 16844083, 16844095, 16844143, 16844144, 2130968912, 2130968921, 
		2130968922, 2130968923, 2130969382
	};
	public static final int[] ATTRS_40 = new int[]{
		16843017, 16843264, 2130968924
	};
	public static final int[] ATTRS_41 = new int[]{
		16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 
		16843275, 16844048, 16844049, 16844050, 16844051
	};
	public static final int[] ATTRS_42 = new int[]{
		16843173, 16844052
	};
	/**
	 * ATTRS_43 repeats the last three values of the 11-entry ATTRS_19 in the same order. Its
	 * positions 0, 1 and 2 therefore match positions 8, 9 and 10 of ATTRS_19, so an index is off
	 * by 8 if moved from one array to the other.
	 */
	public static final int[] ATTRS_43 = new int[]{
		2130969147, 2130969149, 2130969150
	};
	public static final int[] ATTRS_44 = new int[]{
		16842927, 16842948, 16843046, 16843047, 16843048, 2130968848, 2130968850, 
		2130969103, 2130969216
	};
	public static final int[] ATTRS_45 = new int[]{
		16842931, 16842996, 16842997, 16843137
	};
	public static final int[] ATTRS_46 = new int[]{
		16843436, 16843437
	};
	public static final int[] ATTRS_47 = new int[]{
		2130968672, 2130968673, 2130968674, 2130968675
	};
	public static final int[] ATTRS_48 = new int[]{
		2130969077, 2130969078, 2130969079, 2130969080, 2130969081
	};
	public static final int[] ATTRS_49 = new int[]{
		16843296
	};
	public static final int[] ATTRS_50 = new int[]{
		16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968679, 
		2130968680, 2130968826, 2130968867, 2130968947, 2130968949, 2130968950, 
		2130968951, 2130968953, 2130968954, 2130969185, 2130969209, 2130969212, 
		2130969267, 2130969268
	};
	public static final int[] ATTRS_51 = new int[]{
		2130968739, 2130969208, 2130969236
	};
	/**
	 * The last entry of ATTRS_52, 2130969401, is the largest value in the class, only 16514246
	 * below Integer.MAX_VALUE (2147483647). Adding two ten-digit values from these arrays
	 * overflows int. For example, 2130968576 + 2130968576 wraps to -33030144, so any sum or
	 * average of them has to be taken in long.
	 */
	public static final int[] ATTRS_52 = new int[]{
		16843277, 2130968839, 2130968840, 2130968841, 2130968842, 2130969179, 
		2130969399, 2130969400, 2130969401
	};
	/**
	 * The first four values of ATTRS_53 are the same as positions 1 to 4 of ATTRS_50. The shared
	 * value 16843192 is therefore position 1 here but position 2 in ATTRS_50.
	 */
	public static final int[] ATTRS_53 = new int[]{
		16843191, 16843192, 16843193, 16843194, 2130968965, 2130968974, 2130968975, 
		2130968982, 2130968983, 2130968987
	};
	public static final int[] ATTRS_54 = new int[]{
		16843237, 2130968732, 2130968741, 2130968743, 2130969185, 2130969209, 
		2130969212, 2130969261, 2130969267, 2130969268
	};
	/**
	 * ATTRS_55 and ATTRS_56 hold the same two values in the same order. They are still distinct
	 * objects: comparing them with == gives false, Arrays.equals gives true, and a write into one
	 * does not show in the other.
	 */
	public static final int[] ATTRS_55 = new int[]{
		2130968727, 2130969384
	};
	public static final int[] ATTRS_56 = new int[]{
		2130968727, 2130969384
	};
	public static final int[] ATTRS_57 = new int[]{
		2130969209, 2130969212
	};
	/**
	 * ATTRS_59 is ATTRS_58 with 16842804 added at the front. The shared value 2130969058 is
	 * therefore position 1 in ATTRS_58 but position 2 in ATTRS_59, so the two arrays need separate
	 * index values.
	 */
	public static final int[] ATTRS_58 = new int[]{
		16844159, 2130969058
	};
	public static final int[] ATTRS_59 = new int[]{
		16842804, 16844159, 2130969058
	};
	public static final int[] ATTRS_60 = new int[]{
		16842766, 16842960, 16843156, 16843230, 16843231, 16843232
	};
	public static final int[] ATTRS_61 = new int[]{
		16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 
		16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 
		2130968607, 2130968609, 2130968659, 2130968806, 2130968953, 2130968954, 
		2130969144, 2130969215, 2130969373
	};
	public static final int[] ATTRS_62 = new int[]{
		16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 
		2130969171, 2130969269
	};
	public static final int[] ATTRS_63 = new int[]{
		16842964, 16842973, 16843039, 2130968867, 2130968930, 2130968964, 2130968966, 
		2130968968, 2130968969, 2130968970, 2130968971, 2130968974, 2130968975, 
		2130968976, 2130968977, 2130968978, 2130968979, 2130968980, 2130968984, 
		2130968987, 2130969104
	};
	public static final int[] ATTRS_64 = new int[]{
		16843126, 16843465, 2130969145
	};
	public static final int[] ATTRS_65 = new int[]{
		2130969258
	};
	public static final int[] ATTRS_66 = new int[]{
		2130969385
	};
	public static final int[] ATTRS_67 = new int[]{
		2130969146, 2130969152
	};
	public static final int[] ATTRS_68 = new int[]{
		16842948, 16842987, 16842993, 2130968905, 2130968906, 2130968907, 2130968908, 
		2130968909, 2130968995, 2130969184, 2130969246, 2130969252
	};
	public static final int[] ATTRS_69 = new int[]{
		2130968961
	};
	public static final int[] ATTRS_70 = new int[]{
		2130968694
	};
	public static final int[] ATTRS_71 = new int[]{
		16842970, 16843039, 16843296, 16843364, 2130968767, 2130968802, 2130968843, 
		2130968927, 2130968955, 2130968994, 2130969175, 2130969176, 2130969202, 
		2130969203, 2130969270, 2130969278, 2130969388
	};
	/**
	 * ATTRS_72 is an unbroken run from 2130968821 except that 2130968826 is skipped; that value
	 * appears in ATTRS_50. Position i holds 2130968821 + i for i from 0 to 4, and 2130968822 + i
	 * for i from 5 to 9. For example, position 5 holds 2130968827.
	 */
	public static final int[] ATTRS_72 = new int[]{
		2130968821, 2130968822, 2130968823, 2130968824, 2130968825, 2130968827, 
		2130968828, 2130968829, 2130968830, 2130968831
	};
	public static final int[] ATTRS_73 = new int[]{
		2130969209, 2130969212, 2130969267, 2130969268
	};
	public static final int[] ATTRS_74 = new int[]{
		16842766, 16842788, 16843078, 16843486, 16843487, 2130968928, 2130968929, 
		2130968990, 2130968991, 2130969342, 2130969343, 2130969344, 2130969348, 
		2130969349, 2130969350, 2130969375, 2130969376, 2130969377, 2130969378
	};
	public static final int[] ATTRS_75 = new int[]{
		2130969243, 2130969244, 2130969245
	};
	public static final int[] ATTRS_76 = new int[]{
		16843039, 2130968608, 2130968660, 2130968676, 2130968679, 2130968680, 
		2130968867, 2130969097
	};
	public static final int[] ATTRS_77 = new int[]{
		16842930, 16843126, 16843131, 16843362, 2130969166
	};
	/**
	 * ATTRS_78 holds exactly the six values of ATTRS_7, in the same order. The two fields refer to
	 * separate arrays, so each keeps its own contents.
	 */
	public static final int[] ATTRS_78 = new int[]{
		16843036, 16843156, 16843157, 16843158, 16843532, 16843533
	};
	/**
	 * The single value of ATTRS_79, 16843161, is also the last entry of ATTRS_8 (position 1) and
	 * the first of ATTRS_9 (position 0).
	 */
	public static final int[] ATTRS_79 = new int[]{
		16843161
	};
	public static final int[] ATTRS_80 = new int[]{
		16843044, 16843045, 16843074, 2130969218, 2130969250, 2130969279, 2130969280, 
		2130969282, 2130969345, 2130969346, 2130969347, 2130969374, 2130969379, 2130969380
	};
	public static final int[] ATTRS_81 = new int[]{
		2130969384
	};
	public static final int[] ATTRS_82 = new int[]{
		16842754, 16842994, 16843087
	};
	/**
	 * ATTRS_83 has 25 entries that rise by one from 2130969283 up to 2130969304 at position 21.
	 * They then skip 2130969305, so positions 22 to 24 hold 2130969306 to 2130969308. Past
	 * position 21, first value plus position is off by one, so entries must be read, not computed.
	 */
	public static final int[] ATTRS_83 = new int[]{
		2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 
		2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 
		2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 
		2130969301, 2130969302, 2130969303, 2130969304, 2130969306, 2130969307, 
		2130969308
	};
	public static final int[] ATTRS_84 = new int[]{
		16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 
		16843106, 16843107, 16843108, 16843692, 16844165, 2130968913, 2130968922, 
		2130969309, 2130969337
	};
	public static final int[] ATTRS_85 = new int[]{
		2130969335
	};
	/**
	 * ATTRS_86 has 62 entries: three eight-digit values at positions 0 to 2 and 59 ten-digit ones
	 * at positions 3 to 61. It is the only array here whose last position, 61, equals the largest
	 * scalar value in the class.
	 */
	public static final int[] ATTRS_86 = new int[]{
		16842766, 16842906, 16843088, 2130968704, 2130968705, 2130968706, 2130968707, 
		2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 
		2130968714, 2130968832, 2130968833, 2130968834, 2130968835, 2130968836, 
		2130968837, 2130968871, 2130968872, 2130968873, 2130968874, 2130968875, 
		2130968876, 2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 
		2130968885, 2130968886, 2130968932, 2130968933, 2130968934, 2130968935, 
		2130968939, 2130968940, 2130968941, 2130968942, 2130969156, 2130969157, 
		2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 
		2130969168, 2130969169, 2130969170, 2130969209, 2130969212, 2130969253, 
		2130969254, 2130969255, 2130969256, 2130969257, 2130969275, 2130969276, 
		2130969277
	};
	public static final int[] ATTRS_87 = new int[]{
		16842804, 2130968877, 2130968878
	};
	public static final int[] ATTRS_88 = new int[]{
		16842927, 16843072, 2130968721, 2130968775, 2130968776, 2130968807, 2130968808, 
		2130968809, 2130968810, 2130968811, 2130968812, 2130969075, 2130969076, 
		2130969098, 2130969104, 2130969138, 2130969139, 2130969166, 2130969271, 
		2130969272, 2130969273, 2130969356, 2130969358, 2130969359, 2130969360, 
		2130969361, 2130969362, 2130969363, 2130969364, 2130969365
	};
	/**
	 * 2130968679, the last entry of ATTRS_89 at position 6, recurs in several arrays at different
	 * positions. It is position 0 in ATTRS_19 and ATTRS_20, and position 1 in ATTRS_21, ATTRS_35
	 * and ATTRS_91. Sharing a value does not mean sharing a position.
	 */
	public static final int[] ATTRS_89 = new int[]{
		16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968679
	};
	/**
	 * Position 0 of ATTRS_90 holds 16842752, the smallest value in any array of the class.
	 */
	public static final int[] ATTRS_90 = new int[]{
		16842752, 16842970, 2130969148, 2130969151, 2130969339
	};
	public static final int[] ATTRS_91 = new int[]{
		16842964, 2130968679, 2130968680
	};
	/**
	 * ATTRS_92 holds only 16842948, which is also position 1 of ATTRS_44 and position 0 of
	 * ATTRS_68.
	 */
	public static final int[] ATTRS_92 = new int[]{
		16842948
	};
	/**
	 * ATTRS_93 holds three eight-digit values in ascending order, so its valid positions are 0, 1
	 * and 2. Its first value, 16842960, also appears in ATTRS_8, ATTRS_60 and ATTRS_61 at
	 * positions 0, 1 and 2 respectively.
	 */
	public static final int[] ATTRS_93 = new int[]{
		16842960, 16842994, 16842995
	};
}
