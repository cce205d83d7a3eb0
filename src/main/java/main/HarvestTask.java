/*
 * Makes one pass over the farm's plots on a background thread, requests care actions for plants
 * that need them, and then waits for the pending flag to clear. The private running flag keeps a
 * second pass from starting while one is active. FarmState.harvesting marks the pass and is also
 * read by FishingCheck.handleMessage.
 */
package main;

import java.util.Vector;

final class HarvestTask implements HanhDong, Runnable {
    private static boolean running = false;

    @Override
    public final void thucHien() {
        if (!HarvestTask.running) {
            new Thread(this).start();
        }
    }

    @Override
    public final void run() {
        HarvestTask.running = true;
        FarmState.harvesting = true;
        byte hasNeeds = 0;
        int hasRipe = 0;
        int farmId = NongTrai.farmId;
        Vector plots = NongTrai.plots;

        TienIchAuto.sub_69(123, plots.size(), 1);
        TienIchAuto.sub_69(124, plots.size(), 1);
        int index;
        CayTrong plant;
        for (index = 0; index < plots.size(); ++index) {
            // Stage 6 or above is skipped, and stage 5 only marks the farm as having a ripe plant.
            // A plant needing both water and fertilizer gets both requests, and each request sets
            // harvestPending first.
            if ((plant = ((CayTrong) plots.elementAt(index))).var_85e >= 6) {
                continue;
            }

            if (plant.var_85e == 5) {
                hasRipe = 1;
                continue;
            }

            if (plant.var_622) {
                hasNeeds = 1;
                AutoState.harvestPending = true;
                DichVuNongTrai.layDoiTuong().sub_21a(farmId, index, 123);
            }

            if (plant.var_5d6) {
                hasNeeds = 1;
                AutoState.harvestPending = true;
                DichVuNongTrai.layDoiTuong().sub_21a(farmId, index, 124);
            }
        }

        // The ripe check runs after the loop, so care requests for the other plots have already
        // been sent when its dialog appears.
        if (hasRipe != 0) {
            MenuTienIch.sub_238(ChuoiModAuto.var_450[1], ChuoiModAuto.var_2b5[2], new ThuHoachTuDong());
            HarvestTask.running = false;
            FarmState.harvesting = false;
            return;
        }

        if (hasNeeds != 0) {
            long millis = System.currentTimeMillis();

            // Wait up to 20 seconds for the server to confirm the actions
            while (AutoState.harvestPending) {
                TienIchAuto.sub_b3(10);
                if (System.currentTimeMillis() - millis >= 20000L) {
                    HarvestTask.running = false;
                    AutoState.harvestPending = false;
                    // On timeout, running and harvestPending are cleared and a dialog is shown
                    // instead of the completion message.
                    MenuTienIch.sub_238(ChuoiModAuto.var_450[2], ChuoiModAuto.var_362[1], new Lop_2d60());
                    return;
                }
            }

            ManHinhChinh.hienThongBao(ChuoiModAuto.var_1fb[1][3]);
        } else {
            ManHinhChinh.hienThongBao(ChuoiModAuto.var_2b5[0]);
        }

        HarvestTask.running = false;
        FarmState.harvesting = false;
    }
}
