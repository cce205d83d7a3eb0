/*
 * Supplies strings that are built on demand from int arrays by TienIchAuto.sub_de. Each getter
 * decodes its array on the first call and keeps the result in its own static field, so later calls
 * return the same String object. chuoiGoc is different: it is decoded once when the class
 * initializes and can be replaced at any time.
 */
package main;

public final class Lop_505a
{
  /**
   * A seven-value array is decoded on the first call; the conditional assignment both fills the
   * cache and returns the value.
   */
  public static String sub_8c() {
    return (chuoi1 == null) ? (chuoi1 = TienIchAuto.sub_de(new int[] { 69, 122, 127, 118, 107, 67, 4 })) : chuoi1;
  }

  private static String chuoi1 = null;

  /**
   * The cache test is not synchronized, so two threads calling at once may each decode; the later
   * assignment is the one that stays.
   */
  public static String sub_c9() {
    return (chuoi2 == null) ? (chuoi2 = TienIchAuto.sub_de(new int[] { 43, 102, 120, 112, 66, 3 })) : chuoi2;
  }

  private static String chuoi2 = null;

  /**
   * Follows the same lazy pattern; the chuoi4 field declared right after this getter belongs to
   * sub_17e.
   */
  public static String sub_144() {
    return (chuoi3 == null) ? (chuoi3 = TienIchAuto.sub_de(new int[] { 44, 120, 107, 121, 118, 67, 1 })) : chuoi3;
  }

  private static String chuoi3 = null;
  private static String chuoi4 = null;

  /**
   * This getter's cache field is declared above it; field order does not matter because all of
   * these caches start as null.
   */
  public static String sub_17e() {
    return (chuoi4 == null) ? (chuoi4 = TienIchAuto.sub_de(new int[] { 95, 125, 111, 124, 55, 75, 113, 111, 120, 126, 5 })) : chuoi4;
  }

  private static String chuoi5 = null;

  /**
   * This is the longest array in the class; because of the cache, its decoding cost is paid only
   * on the first call.
   */
  public static String sub_25c() {
    return (chuoi5 == null) ? (chuoi5 = TienIchAuto.sub_de(new int[] { 170, 157, 164, 155, 203, 200, 208, 204, 190, 203, 136, 138, 135, 139, 121, 129, 154, 206, 205, 200, 121, 154, 134, 175, 148, 121, 154, 207, 186, 205, 186, 203, 139, 142, 137, 121, 154, 206, 205, 200, 121, 169, 203, 200, 121, 138, 135, 139, 130, 121, 169, 203, 200, 191, 194, 197, 190, 136, 166, 162, 157, 169, 134, 139, 135, 137, 121, 156, 200, 199, 191, 194, 192, 206, 203, 186, 205, 194, 200, 199, 136, 156, 165, 157, 156, 134, 138, 135, 138, 58 })) : chuoi5;
  }

  private static String chuoi6 = null;

  /**
   * If sub_de ever returned null, the cache would stay empty and the array would be decoded again
   * on the next call.
   */
  public static String sub_308() {
    return (chuoi6 == null) ? (chuoi6 = TienIchAuto.sub_de(new int[] { 79, 123, 122, 128, 113, 122, 128, 57, 96, 133, 124, 113, 6 })) : chuoi6;
  }

  private static String chuoi7 = null;

  /**
   * Each call passes a newly built array literal, but one is built only while the cache is still
   * empty.
   */
  public static String sub_31f() {
    return (chuoi7 == null) ? (chuoi7 = TienIchAuto.sub_de(new int[] { 130, 145, 145, 141, 138, 132, 130, 149, 138, 144, 143, 80, 153, 78, 152, 152, 152, 78, 135, 144, 147, 142, 78, 150, 147, 141, 134, 143, 132, 144, 133, 134, 133, 28 })) : chuoi7;
  }

  private static String chuoi8 = null;

  /**
   * This array has the same length as the one in sub_c9 but different values, so the two caches
   * hold separate strings.
   */
  public static String sub_34b() {
    return (chuoi8 == null) ? (chuoi8 = TienIchAuto.sub_de(new int[] { 43, 117, 119, 123, 66, 3 })) : chuoi8;
  }

  private static String chuoi9 = null;

  /**
   * Its six values differ from those of sub_34b only in the middle entries; each result is cached
   * on its own.
   */
  public static String sub_38f() {
    return (chuoi9 == null) ? (chuoi9 = TienIchAuto.sub_de(new int[] { 43, 102, 108, 115, 66, 4 })) : chuoi9;
  }

  private static String chuoi10 = null;

  /**
   * Several values here are far above the rest, so sub_de has to handle values well beyond one
   * byte.
   */
  public static String sub_39f() {
    return (chuoi10 == null) ? (chuoi10 = TienIchAuto.sub_de(new int[] { 210, 246, 250, 230, 245, 229, 226, 234, 236, 187, 161, 195, 7970, 239, 161, 402, 226, 239, 232, 161, 244, 8046, 161, 229, 8038, 239, 232, 161, 194, 247, 226, 245, 226, 243, 161, 194, 246, 245, 240, 161, 209, 243, 240, 161, 227, 8032, 234, 161, 216, 226, 241, 247, 239, 175, 206, 240, 227, 234, 161, 162, 161, 213, 243, 246, 250, 161, 228, 7982, 241, 161, 233, 245, 245, 241, 187, 176, 176, 248, 226, 241, 247, 239, 175, 238, 240, 227, 234, 161, 402, 8004, 161, 228, 7982, 241, 161, 239, 233, 7982, 245, 161, 241, 233, 234, 363, 239, 161, 227, 7972, 239, 161, 238, 8028, 234, 161, 239, 233, 7974, 245, 161, 238, 234, 8006, 239, 161, 241, 233, 366, 161, 162, 90 })) : chuoi10;
  }

  private static String chuoi11 = null;

  /**
   * Decoded once, then served from chuoi11.
   */
  public static String sub_3b3() {
    return (chuoi11 == null) ? (chuoi11 = TienIchAuto.sub_de(new int[] { 127, 180, 159, 178, 159, 176, 94, 142, 176, 163, 171, 167, 179, 171, 94, 171, 173, 162, 94, 160, 7965, 167, 94, 143, 179, 183, 163, 178, 162, 159, 167, 169, 94, 107, 94, 146, 176, 159, 172, 165, 94, 161, 166, 7973, 94, 166, 178, 178, 174, 120, 109, 109, 181, 159, 174, 180, 172, 108, 171, 173, 160, 167, 57 })) : chuoi11;
  }

  private static String chuoi12 = null;

  /**
   * Decoded once into chuoi12 on the first request.
   */
  public static String sub_3eb() {
    return (chuoi12 == null) ? (chuoi12 = TienIchAuto.sub_de(new int[] { 97, 7872, 141, 63, 304, 258, 63, 140, 148, 128, 63, 149, 7884, 147, 63, 143, 135, 7880, 140, 63, 147, 135, 255, 141, 135, 63, 130, 275, 141, 134, 77, 17 })) : chuoi12;
  }

  private static String chuoi13 = null;

  /**
   * The result is cached in chuoi13 after the first call.
   */
  public static String sub_41d() {
    return (chuoi13 == null) ? (chuoi13 = TienIchAuto.sub_de(new int[] { 95, 7870, 139, 61, 141, 133, 7872, 134, 61, 128, 272, 61, 138, 7920, 134, 61, 128, 255, 146, 61, 302, 7904, 61, 302, 134, 61, 128, 255, 146, 13 })) : chuoi13;
  }

  private static String chuoi14 = null;

  /**
   * Decoded on the first call and cached in chuoi14.
   */
  public static String sub_42d() {
    return (chuoi14 == null) ? (chuoi14 = TienIchAuto.sub_de(new int[] { 77, 7852, 121, 43, 129, 7926, 108, 43, 109, 236, 121, 1 })) : chuoi14;
  }

  private static String chuoi15 = null;

  /**
   * This array starts with the same values as sub_4c8's, yet the two getters keep separate caches.
   */
  public static String sub_471() {
    return (chuoi15 == null) ? (chuoi15 = TienIchAuto.sub_de(new int[] { 93, 122, 262, 128, 121, 50, 117, 7865, 128, 50, 134, 122, 135, 7907, 117, 50, 116, 7911, 12 })) : chuoi15;
  }

  private static String chuoi16 = null;

  /**
   * This array shares its first eight values with sub_471's; only the rest differ.
   */
  public static String sub_4c8() {
    return (chuoi16 == null) ? (chuoi16 = TienIchAuto.sub_de(new int[] { 93, 122, 262, 128, 121, 50, 117, 7865, 128, 50, 130, 122, 244, 128, 50, 116, 261, 128, 17 })) : chuoi16;
  }

  private static String chuoi17 = null;

  /**
   * Built on demand and kept in chuoi17.
   */
  public static String sub_4e1() {
    return (chuoi17 == null) ? (chuoi17 = TienIchAuto.sub_de(new int[] { 133, 7858, 126, 49, 133, 121, 7918, 122, 49, 121, 7888, 133, 49, 121, 241, 127, 120, 13 })) : chuoi17;
  }

  private static String chuoi18 = null;

  /**
   * Built on demand and kept in chuoi18.
   */
  public static String sub_52c() {
    return (chuoi18 == null) ? (chuoi18 = TienIchAuto.sub_de(new int[] { 96, 248, 134, 127, 56, 140, 138, 135, 134, 127, 56, 131, 128, 135, 56, 123, 266, 134, 56, 134, 128, 129, 7897, 141, 1 })) : chuoi18;
  }

  private static String chuoi19 = null;

  /**
   * Built on demand and kept in chuoi19.
   */
  public static String sub_53c() {
    return (chuoi19 == null) ? (chuoi19 = TienIchAuto.sub_de(new int[] { 92, 129, 275, 124, 57, 134, 7940, 135, 128, 57, 123, 7866, 135, 57, 298, 252, 57, 123, 250, 135, 57, 298, 457, 7932, 124, 10 })) : chuoi19;
  }

  private static String chuoi20 = null;

  /**
   * Built on demand and kept in chuoi20.
   */
  public static String sub_58c() {
    return (chuoi20 == null) ? (chuoi20 = TienIchAuto.sub_de(new int[] { 76, 7851, 120, 42, 283, 237, 42, 114, 7881, 126, 2 })) : chuoi20;
  }

  private static String chuoi21 = null;

  /**
   * Built on demand and kept in chuoi21.
   */
  public static String sub_5a7() {
    return (chuoi21 == null) ? (chuoi21 = TienIchAuto.sub_de(new int[] { 83, 7858, 127, 49, 124, 121, 261, 127, 120, 49, 290, 7928, 49, 133, 122, 7890, 127, 9 })) : chuoi21;
  }

  private static String chuoi22 = null;

  /**
   * The array is identical to the one in sub_713, so both getters return equal strings, each
   * decoded and cached separately.
   */
  public static String sub_60b() {
    return (chuoi22 == null) ? (chuoi22 = TienIchAuto.sub_de(new int[] { 102, 452, 437, 130, 123, 52, 119, 7931, 117, 52, 118, 7861, 130, 52, 293, 247, 52, 293, 7867, 141, 9 })) : chuoi22;
  }

  private static String chuoi23 = null;

  /**
   * Built on demand and kept in chuoi23.
   */
  public static String sub_61c() {
    return (chuoi23 == null) ? (chuoi23 = TienIchAuto.sub_de(new int[] { 77, 7852, 121, 43, 123, 115, 7854, 116, 43, 110, 254, 10 })) : chuoi23;
  }

  private static String chuoi24 = null;

  /**
   * Built on demand and kept in chuoi24.
   */
  public static String sub_661() {
    return (chuoi24 == null) ? (chuoi24 = TienIchAuto.sub_de(new int[] { 121, 133, 133, 129, 75, 64, 64, 136, 114, 129, 135, 127, 63, 126, 128, 115, 122, 10 })) : chuoi24;
  }

  private static String chuoi25 = null;

  /**
   * This is one of the shortest arrays here; it is still decoded only once.
   */
  public static String sub_6bd() {
    return (chuoi25 == null) ? (chuoi25 = TienIchAuto.sub_de(new int[] { 102, 105, 114, 110, 115, 1 })) : chuoi25;
  }

  private static String chuoi26 = null;

  /**
   * The result is equal to sub_60b's but lives in a separate cache, so the same array is decoded
   * twice in total.
   */
  public static String sub_713() {
    return (chuoi26 == null) ? (chuoi26 = TienIchAuto.sub_de(new int[] { 102, 452, 437, 130, 123, 52, 119, 7931, 117, 52, 118, 7861, 130, 52, 293, 247, 52, 293, 7867, 141, 9 })) : chuoi26;
  }

  private static String chuoi27 = null;

  /**
   * Built on demand and kept in chuoi27.
   */
  public static String sub_757() {
    return (chuoi27 == null) ? (chuoi27 = TienIchAuto.sub_de(new int[] { 98, 7873, 142, 64, 142, 136, 7885, 142, 64, 305, 464, 7939, 131, 64, 141, 7929, 148, 64, 139, 137, 141, 64, 131, 464, 449, 142, 135, 64, 152, 129, 142, 136, 28 })) : chuoi27;
  }

  private static String chuoi28 = null;

  /**
   * Built on demand and kept in chuoi28.
   */
  public static String sub_78d() {
    return (chuoi28 == null) ? (chuoi28 = TienIchAuto.sub_de(new int[] { 97, 7872, 141, 63, 141, 135, 7884, 141, 63, 304, 463, 7938, 130, 63, 140, 7928, 147, 63, 141, 134, 7916, 130, 63, 135, 148, 152, 7904, 141, 63, 129, 268, 11 })) : chuoi28;
  }

  /**
   * Unlike the other fields, this one is decoded eagerly during class initialization, so sub_de
   * must already work when Lop_505a is first touched.
   */
  private static String chuoiGoc = TienIchAuto.sub_de(new int[] { 134, 146, 146, 142, 88, 77, 77, 130, 127, 146, 127, 76, 149, 127, 142, 148, 140, 76, 139, 141, 128, 135, 77, 127, 148, 127, 146, 127, 144, 77, 24 });

  /**
   * This overwrites the value with no check, so null or any other string passed in is returned by
   * sub_79d from then on.
   */
  public static void sub_7da(String str) {
    chuoiGoc = str;
  }

  /**
   * This returns the current value: the decoded default until sub_7da replaces it.
   */
  public static String sub_79d() {
    return chuoiGoc;
  }
}
