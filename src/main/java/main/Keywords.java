/*
 * English-named view of the message keywords of Lop_505a, used by FishingCheck. Each getter returns
 * the Lop_505a getter of the same rank (declaration order), so the strings stay coded there.
 * Lop_505a.sub_60b is left out: it equals sub_713, which BoDemCauCa already reads.
 */
package main;

final class Keywords {
    static String keyPrimary() { return Lop_505a.sub_3eb(); }
    static String keyFarmA() { return Lop_505a.sub_41d(); }
    static String keyFarmB() { return Lop_505a.sub_42d(); }
    static String keyDoneA() { return Lop_505a.sub_471(); }
    static String keyDoneB() { return Lop_505a.sub_4c8(); }
    static String keyDoneC() { return Lop_505a.sub_4e1(); }
    static String keyStopA() { return Lop_505a.sub_52c(); }
    static String keyStopB() { return Lop_505a.sub_53c(); }
    static String keyStopC() { return Lop_505a.sub_58c(); }
    static String keyStopD() { return Lop_505a.sub_5a7(); }
    static String keyPrefix() { return Lop_505a.sub_61c(); }
}
