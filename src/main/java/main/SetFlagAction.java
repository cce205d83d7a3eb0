/*
 * Sets the global Config.enabled flag to the value given at construction and shows the matching
 * confirmation message.
 */
package main;

final class SetFlagAction implements HanhDong {
    private final boolean enabled;

    public SetFlagAction(boolean zEnabled) {
        this.enabled = zEnabled;
    }

    public final void thucHien() {
        Config.enabled = this.enabled;
        ManHinhChinh.hienThongBao(this.enabled ? ChuoiModAuto.THONG_BAO_AUTO_TRA_LOI[6] : ChuoiModAuto.THONG_BAO_AUTO_TRA_LOI[7]);
    }
}
