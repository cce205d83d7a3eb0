/*
 * Starts or stops one shared loop: a true flag starts a thread that calls CongVien.sub_585 every 5
 * seconds. A false flag clears the static dangChay, which ends that loop after its current sleep.
 */
package main;

final class VongLapTuDong implements HanhDong, Runnable {
    public static volatile boolean dangChay = false;
    private static volatile Thread luong;
    private final boolean bat;

    public VongLapTuDong(boolean bat) {
        this.bat = bat;
    }

    public final void thucHien() {
        if (!bat) {
            dangChay = false;
            ManHinhChinh.hienThongBao(ChuoiModAuto.var_492[1][2]);
        } else {
            // No second thread is started, and no notice is shown, while a loop is already marked
            // running.
            if (!dangChay) {
                dangChay = true;
                luong = new Thread(this);
                luong.start();

                ManHinhChinh.hienThongBao(ChuoiModAuto.var_492[1][1]);
            }

        }
    }

    public final void run() {
        while (dangChay && luong == Thread.currentThread()) {
            CongVien.sub_585();
            TienIchAuto.sub_b3(5000);
        }
    }

}
