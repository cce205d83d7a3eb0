/*
 * Action of one owned-item row built by CongVien.sub_99b. It acts only on the local player's own
 * items. Types 2 and 3 move the item between home store and bag (command -89 with the row index,
 * 1 for type 2 and 0 for type 3); types 0 and 1 send the item with the type (command -48, take off
 * or wear). The waiting notice is shown afterwards.
 */
package main;

final class Lop_1d40 implements HanhDong {
	private final Lop_445f muc;
	private final int maNguoi;
	private final int loai;
	private final int viTri;

	Lop_1d40(Lop_445f muc, int maNguoi, int loai, int viTri) {
		this.muc = muc;
		this.maNguoi = maNguoi;
		this.loai = loai;
		this.viTri = viTri;
	}

	public final void thucHien() {
		if (this.maNguoi != GameMidlet.var_887.var_5a) {
			return;
		}
		if (this.loai == 2) {
			DichVuTaiKhoan.sub_1c().sub_59c(1, this.viTri, this.muc.var_35b);
		} else if (this.loai == 3) {
			DichVuTaiKhoan.sub_1c().sub_59c(0, this.viTri, this.muc.var_35b);
		} else {
			DichVuTaiKhoan.sub_1c().sub_1d7(this.muc.var_35b, (byte) this.loai);
		}
		ManHinhChinh.sub_6f4();
	}
}
