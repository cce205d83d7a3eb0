/*
 * Confirm action of CongVien.sub_b7d for one shop entry: sends the entry's id (command -38, whose
 * answer reaches CongVien.sub_bb9) and shows the waiting notice.
 */
package main;

final class Lop_1dbc implements HanhDong {
	private final Lop_178c muc;

	Lop_1dbc(Lop_178c muc) {
		this.muc = muc;
	}

	public final void thucHien() {
		DichVuCongVien.layDoiTuong().guiShort(this.muc.var_18);
		ManHinhChinh.sub_6f4();
	}
}
