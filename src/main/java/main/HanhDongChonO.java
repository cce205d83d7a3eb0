/*
 * Action that passes the CongVien.var_c33 entry at the stored position to CongVien.sub_233; it
 * does nothing while GameMidlet.var_887.var_709 equals 2.
 */
package main;

final class HanhDongChonO implements HanhDong {

    private final int viTri;

    HanhDongChonO(CongVien congVien, int viTri) {
        this.viTri = viTri;
    }

    public final void thucHien() {
        if (GameMidlet.var_887.var_709 != 2) {
            CongVien.sub_233(CongVien.var_c33[this.viTri]);
            return;
        }

    }
}
