/*
 * Replants on a background thread every entry in NongTrai.var_ed whose var_85e is at least 6 or
 * whose var_34f is -1, using the var_18 value of the Lop_178c passed in. For each match it
 * rewrites that cell of BanDo.var_116 and sends sub_1bb requests. It then waits on
 * CoTrangThaiAuto.var_6d6 with the same 10 ms poll and 20 s limit as the other auto actions.
 * Lop_3203.var_26a is raised for the duration of the run.
 */
package main;

import java.util.Vector;

final class TrongLai implements HanhDong, Runnable {
    private final Lop_178c nguon;
    private static boolean dangChay = false;

    public TrongLai(Lop_178c nguon) {
        this.nguon = nguon;
    }

    public final void thucHien() {
        if (!dangChay) {
            dangChay = true;
            new Thread(this).start();
        }
    }

    public final void run() {
        dangChay = true;
        Lop_3203.var_26a = true;

        int co_trong_lai = 0;
        int muc_toa_do = NongTrai.farmId;
        Vector danh_sach_cay = NongTrai.plots;

        // Called once before the loop, with the source's var_18, the entry count and mode 2.
        TienIchAuto.sub_69(nguon.var_18, danh_sach_cay.size(), 2);

        for (int viTri = 0; viTri < danh_sach_cay.size(); viTri++) {
            CayTrong instance;
            if ((instance = (CayTrong) danh_sach_cay
                    .elementAt(viTri)).var_85e >= 6 || instance.var_34f == -1) {
                // A var_835 of 2 picks tile 120, any other value picks 34; the chosen value is
                // kept on the entry and copied into the map.
                if (instance.var_835 == 2) {
                    instance.var_778 = 120;
                } else {
                    instance.var_778 = 34;
                }

                // Row-major index into BanDo.var_116: with var_2e7 = 3, BanDo.var_122 = 20 and
                // var_e0 = 5, the cell written is 3*20+5 = 65.
                BanDo.mangO[instance.var_2e7 * BanDo.soCot
                        + instance.var_e0] = (short) instance.var_778;
                // An entry that still has a var_34f first gets a sub_1bb call with -1, before the
                // call carrying the new var_18.
                if (instance.var_34f != -1) {
                    DichVuNongTrai.layDoiTuong().sub_1bb(muc_toa_do, viTri, -1);
                }

                // Marks the entry as cleared locally, so the test above matches it on a later run
                // even if var_85e is still below 6.
                instance.var_34f = -1;
                CoTrangThaiAuto.var_6d6 = true;
                DichVuNongTrai.layDoiTuong().sub_1bb(muc_toa_do, viTri, nguon.var_18);
                co_trong_lai = 1;
            }
        }
        if (co_trong_lai != 0) {
            long thoi_gian_dem = System.currentTimeMillis();
            while (CoTrangThaiAuto.var_6d6) {
                TienIchAuto.sub_b3(10);

                if (System.currentTimeMillis() - thoi_gian_dem >= 20000) {
                    dangChay = false;
                    CoTrangThaiAuto.var_6d6 = false;
                    Lop_3203.var_26a = false;

                    MenuTienIch.sub_238(ChuoiModAuto.var_450[2],
                            ChuoiModAuto.var_362[1], new Lop_2d60());

                    return;
                }
            }

            ManHinhChinh.hienThongBao(ChuoiModAuto.var_1fb[1][2]);
        } else {
            ManHinhChinh.hienThongBao(ChuoiModAuto.var_2b5[4]);
        }

        dangChay = false;
        Lop_3203.var_26a = false;
    }
}
