/*
 * Runs on a background thread and sends one sub_22e request for every entry in NongTrai.var_ed
 * whose var_85e equals 5, using NongTrai.var_75 and the entry's index. It then polls
 * CoTrangThaiAuto.var_733 every 10 ms until it turns false or 20 seconds pass. On timeout it opens
 * a menu with a Lop_2d60 action, otherwise one with a Lop_593a action. If nothing matched, only a
 * notice is shown. The static dangChay flag stops thucHien from starting another thread while one
 * is running.
 */
package main;

import java.util.Vector;

final class ThuHoachTuDong implements HanhDong, Runnable {
    private static volatile boolean dangChay = false;


    public final void thucHien() {
        if (!dangChay) {
            dangChay = true;
            new Thread(this).start();
        }
    }

    public final void run() {
        dangChay = true;

        int muc_toa_do = NongTrai.farmId;
        Vector danh_sach_cay = NongTrai.plots;
        int co_cay_chin = 0;
        for (int viTri = 0; viTri < danh_sach_cay.size(); viTri++) {
            if (((CayTrong) danh_sach_cay
                    .elementAt(viTri)).var_85e == 5) {
                // The flag is raised before each request, and the wait loop below only ends once
                // something else lowers it again.
                CoTrangThaiAuto.var_733 = true;
                DichVuNongTrai.layDoiTuong().sub_22e(muc_toa_do, viTri);
                co_cay_chin = 1;
            }
        }

        if (co_cay_chin != 0) {
            long thoi_gian_dem = System.currentTimeMillis();
            while (CoTrangThaiAuto.var_733) {
                TienIchAuto.sub_b3(10);

                // The 20000 ms limit is measured from the start of the wait, not from each
                // request; an early return still clears both flags.
                if (System.currentTimeMillis() - thoi_gian_dem >= 20000) {
                    dangChay = false;
                    CoTrangThaiAuto.var_733 = false;

                    MenuTienIch.sub_238(ChuoiModAuto.var_450[2],
                            ChuoiModAuto.var_362[1], new Lop_2d60());

                    return;
                }
            }

            MenuTienIch.sub_238(ChuoiModAuto.var_450[2],
                    ChuoiModAuto.var_1fb[1][4], new Lop_593a());
        } else {
            ManHinhChinh.hienThongBao(ChuoiModAuto.var_2b5[3]);
        }

        dangChay = false;
    }
}
