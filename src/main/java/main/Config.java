/*
 * Holder of the mod's "auto help" switch. SetFlagAction sets it, and with it the notice
 * ChuoiModAuto.THONG_BAO_AUTO_TRA_LOI[6] or [7] ("Auto giúp đỡ đã khởi động" / "đã dừng lại") is shown.
 */
package main;

final class Config {
    public static boolean enabled = false;
}
