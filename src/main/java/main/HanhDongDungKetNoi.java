/*
 * Action that runs a new Lop_57eb(false) when var_94e is set, then calls
 * XuLyGoiTin.sub_55().sub_c7() and CongVien.sub_e6a().
 */
package main;

final class HanhDongDungKetNoi implements HanhDong {
    public final void thucHien() {
        if (Lop_57eb.var_94e) {
        	
            new Lop_57eb(false).thucHien();
        }
        XuLyGoiTin.sub_55().sub_c7();
        CongVien.sub_e6a();
    }
}
