/*
 * Sets nguon.var_374 back to 0, the reverse of HanhDongLuu, which sets it to 1.
 */
package main;

final class HanhDongTatTrangThai implements HanhDong {
	private Lop_1b15 nguon;

	HanhDongTatTrangThai(Lop_1b15 nguon) {
		this.nguon = nguon;
	}

	public final void thucHien() {
		this.nguon.var_374 = 0;
	}
}
