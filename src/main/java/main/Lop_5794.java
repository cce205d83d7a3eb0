/*
 * Static counters and flags fed by incoming messages, plus a timer check. xuLyTinNhan handles a
 * message only when Lop_4134.var_3dc or TuDongCauCa.var_8ec is set and the sender equals
 * Lop_505a.sub_6bd(). It counts text matching Lop_505a.sub_757() or sub_78d() and may start a
 * Lop_30b0 action for each. kiemTraHetGio calls NhiemVuNPC.var_35c.sub_153 once Lop_4134.var_494
 * ms have passed since its first call.
 * The members carry the names their callers use: xuLyTinNhan is sub_4f, kiemTraHetGio is sub_13c
 * and daBat is var_841.
 */
package main;

final class Lop_5794 {
    public static int var_5d1 = 0;
    public static int var_6ab = 0;

    public static boolean var_6d9 = false;

    public static long thoiDiemBatDau = 0L;

    public static boolean[] var_841 = new boolean[2];

    public static void sub_4f(String nguon, String noiDung) {
        if (Lop_4134.var_3dc || TuDongCauCa.daHoanTat) {
            if (!nguon.equals(Lop_505a.sub_6bd())) {
                return;
            }

            // This count only applies while BanDo.var_41 is 14, 15 or 16, and it runs before the
            // var_3dc check, so it happens even when var_3dc is off.
            if (TuDongCauCa.daHoanTat && (BanDo.var_41 == 14 || BanDo.var_41 == 15 || BanDo.var_41 == 16)
                    && noiDung.equals(Lop_505a.sub_757())) {
                FishingCheck.messageCount++;
            }

            if (!Lop_4134.var_3dc) {
                return;
            }

            // A message that contains the sub_713 text only raises the flag and is not counted.
            if (noiDung.indexOf(Lop_505a.sub_713()) != -1) {
                var_6d9 = true;
                return;
            }

            if (noiDung.equals(Lop_505a.sub_757())) {
                var_5d1++;

                // A sub_757 match is gated by daBat[1] and runs Lop_30b0(1), while a sub_78d match
                // is gated by daBat[0] and runs Lop_30b0(2).
                if (var_841[1]) {
                    (new Lop_30b0(1)).thucHien();
                }

                return;
            }

            if (noiDung.equals(Lop_505a.sub_78d())) {
                var_6ab++;

                if (var_841[0]) {
                    (new Lop_30b0(2)).thucHien();
                }
            }
        }
    }

    public static void sub_13c() {
        // Zero means no timer is running, so the first call stamps the start time.
        if (thoiDiemBatDau == 0) {
            thoiDiemBatDau = System.currentTimeMillis();
        }

        if (System.currentTimeMillis() - thoiDiemBatDau >= Lop_4134.var_494) {
            NhiemVuNPC.var_35c.sub_153();
            // Resetting to zero makes the next call start a new interval.
            thoiDiemBatDau = 0L;
        }
    }
}
