/*
 * Runs repeated passes over NongTrai.var_ed on a background thread, sending sub_21a with the loai
 * given at construction for each entry that qualifies. The entry must have var_85e below 6, a
 * var_34f other than -1, and, when var_85e is 5, a var_44b no larger than var_39e*60 + 15 of its
 * KhoVatPham.sub_367 record. After each pass it waits on CoTrangThaiAuto.var_7f8 for up to 20 s.
 * The static dangChay flag and Lop_3203.var_26a mark the run.
 */
package main;

final class ChamSocTuDong implements HanhDong, Runnable {
    private final int loai;
    private static boolean dangChay = false;

    public ChamSocTuDong(int loai) {
        this.loai = loai;
    }

    public final void thucHien() {
        if (!dangChay) {
            dangChay = true;
            (new Thread(this)).start();
        }
    }

    public final void run() {
        dangChay = true;
        Lop_3203.var_26a = true;

        int co_cham_soc = 0;
        int muc_toa_do = NongTrai.farmId;
        // Keeps, per entry index, the var_71f value last acted on, so later passes skip entries
        // whose var_71f has not changed.
        int[] mang_tam = new int[NongTrai.plots.size()];
        // Called before the first pass and again before each later pass, with loai, the entry
        // count and mode 1.
        TienIchAuto.sub_69(loai, mang_tam.length, 1);

        while (true) {
            for (int viTri = 0; viTri < mang_tam.length; viTri++) {
                CayTrong instance;
                if ((instance = (CayTrong) NongTrai.plots
                        .elementAt(
                                viTri)).var_85e < 6 && instance.var_34f != -1
                        && (instance.var_85e != 5 || instance.var_44b <= KhoVatPham
                        .sub_367(instance.var_34f).var_39e * 60
                        + 15)) {
                    // A loai of 112 or below follows the var_71f rule; a larger loai follows the
                    // timing rule.
                    if (loai <= 112) {
                        // Only a var_71f between 1 and 99 that differs from the stored value
                        // triggers a request; storing it first stops the same value being sent
                        // twice.
                        if (instance.var_71f > 0 && instance.var_71f < 100
                                && mang_tam[viTri] != instance.var_71f) {
                            mang_tam[viTri] = instance.var_71f;
                            CoTrangThaiAuto.var_7f8 = true;
                            DichVuNongTrai.layDoiTuong().sub_21a(muc_toa_do, viTri, loai);
                            co_cham_soc = 1;
                        }
                    } else {
                        // Only act when both remaining times are positive and below half of the full duration
                        long thoi_gian_con_lai_lon = KhoVatPham
                                .sub_367(instance.var_34f).var_39e
                                * 60 * 60
                                - instance.var_508;
                        long thoi_gian_con_lai;
                        // Example with var_39e = 2: the limits are 120 and 7200, so var_44b = 70
                        // leaves 50 (below 60) and var_508 = 4000 leaves 3200 (below 3600), and
                        // the request is sent.
                        if ((thoi_gian_con_lai = KhoVatPham
                                .sub_367(instance.var_34f).var_39e
                                * 60
                                - instance.var_44b) > 0L && thoi_gian_con_lai < KhoVatPham
                                .sub_367(instance.var_34f).var_39e
                                * 60
                                / 2
                                && thoi_gian_con_lai_lon > 0L && thoi_gian_con_lai_lon < KhoVatPham
                                .sub_367(instance.var_34f).var_39e
                                * 60 * 60
                                / 2) {
                            // This branch never raises CoTrangThaiAuto.var_7f8, so with a loai
                            // above 112 the loop ends after a single pass.
                            DichVuNongTrai.layDoiTuong().sub_21a(muc_toa_do, viTri, loai);
                            co_cham_soc = 1;
                        }
                    }
                }
            }

            // The loop ends once a pass finishes with the flag down, meaning nothing in the first
            // branch was sent or every request was already acknowledged.
            if (!CoTrangThaiAuto.var_7f8) {
                break;
            }

            long thoi_gian_dem = System.currentTimeMillis();
            while (CoTrangThaiAuto.var_7f8) {
                TienIchAuto.sub_b3(10);

                if (System.currentTimeMillis() - thoi_gian_dem >= 20000) {
                    dangChay = false;
                    CoTrangThaiAuto.var_7f8 = false;
                    Lop_3203.var_26a = false;

                    MenuTienIch.sub_238(ChuoiModAuto.var_450[2],
                            ChuoiModAuto.var_362[1], new Lop_2d60());

                    return;
                }
            }
            TienIchAuto.sub_69(loai, mang_tam.length, 1);
        }

        dangChay = false;
        Lop_3203.var_26a = false;

        // The notice reflects whether any request was sent in any pass.
        if (co_cham_soc != 0) {
            ManHinhChinh.hienThongBao(ChuoiModAuto.var_1fb[1][5]);
        } else {
            ManHinhChinh.hienThongBao(ChuoiModAuto.var_2b5[1]);
        }
    }
}
