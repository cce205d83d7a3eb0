/*
 * Opens an input dialog whose confirmation runs a ValueInputAction bounded by the min and max
 * given at construction.
 */
package main;

final class Lop_5241 implements HanhDong {
    private final int minValue;
    private final int maxValue;

    public Lop_5241(int zMin, int zMax) {
        this.minValue = zMin;
        this.maxValue = zMax;
    }

    public final void thucHien() {
        ManHinhChinh.var_e35.moHopThoaiNhap(NgonNguGame.var_13bd, new XacNhanSoLuong(this.minValue, this.maxValue), 1);
    }
}
