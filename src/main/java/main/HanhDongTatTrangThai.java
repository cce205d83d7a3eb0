/*
 * Sets nguon.var_374 back to 0, the reverse of HanhDongLuu, which sets it to 1.
 */
package main;

final class HanhDongTatTrangThai implements HanhDong {
	private TrinhPhatNhac nguon;

	HanhDongTatTrangThai(TrinhPhatNhac nguon) {
		this.nguon = nguon;
	}

	public final void thucHien() {
		this.nguon.cheDoPhat = 0;
	}
}
