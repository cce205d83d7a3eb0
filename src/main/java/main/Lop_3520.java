/*
 * "Skip" soft key of the tutorial bubble (NgonNguGame.var_35f9): drops the tutorial overlay and
 * clears ManHinhChinh.var_119a, as the statement sequence does when it ends, and stops the camera
 * following the tutorial's target, as the last page does.
 */
package main;

final class Lop_3520 implements HanhDong {

	Lop_3520() {
	}

	public final void thucHien() {
		ManHinhChinh.var_106a = null;
		ManHinhChinh.var_119a = false;
		OngKinhCamera.var_373 = false;
		// The city map's menu key, which the tutorial took (Lop_dcb.sub_a2), comes back.
		Lop_dcb.sub_35().var_322 = Lop_dcb.sub_35().nutMacDinh;
		// So do the park's keys, which it took on a park map (CongVien.sub_37e), and the farm's.
		CongVien.sub_13().sub_117();
		NongTrai.sub_51().var_322 = NongTrai.btnHome;
	}
}
