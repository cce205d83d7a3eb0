/*
 * When run, always calls DichVuCongVien's sub_99 with 21 and 0.
 */
package main;

final class HanhDongMoCongVien implements HanhDong {
	public final void thucHien() {
		DichVuCongVien.layDoiTuong().sub_99(21, 0);
	}
}
