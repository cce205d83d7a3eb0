/*
 * Action that runs a new Lop_57eb(false) when var_94e is set, then calls
 * XuLyGoiTin.sub_55().sub_c7() and CongVien.sub_e6a().
 */
package main;

final class Lop_2d60 implements HanhDong {
    public final void thucHien() {
        if (AutoPlayer.running) {
        	
            new AutoPlayer(false).thucHien();
        }
        XuLyGoiTin.sub_55().sub_c7();
        CongVien.sub_e6a();
    }
}
