/*
 * Passes ChuoiModAuto.var_d6[1][2] and the stored index to sub_b26 on the object from
 * CongVien.sub_13().
 */
package main;

final class ChonCongVien implements HanhDong {
    private final int viTri;

    public ChonCongVien(int viTri) {
        this.viTri = viTri;
    }

    public final void thucHien() {
        CongVien.sub_13().sub_b26(ChuoiModAuto.var_d6[1][2], viTri);
    }
}
