/*
 * Sends the two text fields as a pair to DichVuTaiKhoan only when CongVien.sub_e22 accepts them,
 * then resets screen state and clears ManHinhChinh.var_f22.
 */
package main;

final class HanhDongGuiMatKhau implements HanhDong {
	private final OVanBan[] vanBans;

	HanhDongGuiMatKhau(CongVien congvien, OVanBan[] oVanBans) {
		vanBans = oVanBans;
	}

	@Override
	public final void thucHien() {
		if (CongVien.sub_e22(vanBans)) {
			// Field 0 is passed first and field 1 second.
			DichVuTaiKhoan.sub_1c().sub_3ec(vanBans[0].layVanBan(), vanBans[1].layVanBan());
			ManHinhChinh.sub_6f4();
			Lop_1a87.sub_c();
			ManHinhChinh.var_f22 = null;
		}
	}
}
