/*
 * Passes the main screen's var_3d1 text, soLuong and 1 to DichVuBanHang.sub_52c, then closes the
 * notice.
 */
package main;

final class HanhDongBanHang implements HanhDong {
	private final int soLuong;

	HanhDongBanHang(int i) {
		soLuong = i;
	}

	@Override
	public final void thucHien() {
		DichVuBanHang.sub_53().sub_52c(ManHinhChinh.var_e35.var_3d1.layVanBan(), soLuong, 1);
		ManHinhChinh.dongThongBao();
	}
}
