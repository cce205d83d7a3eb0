/*
 * Sends an account request for the target identified by mucTieu.var_35b, then calls
 * ManHinhChinh.sub_6f4.
 */
package main;

final class Lop_1d40 implements HanhDong {
	private final int loai;
	private final int giaTri;
	private final Lop_445f mucTieu;

	Lop_1d40(Lop_445f lop_445f, int maNguoi, int loaiGiaoDich, int giaTriGiaoDich) {
		loai = loaiGiaoDich;
		giaTri = giaTriGiaoDich;
		mucTieu = lop_445f;
	}

	@Override
	public final void thucHien() {
		// Types 2 and 3 both call sub_59c, with first argument 1 and 0 respectively. Any other
		// type is narrowed to a byte for sub_1d7, so type 5 is sent as 5.
		if (loai == 2)
			DichVuTaiKhoan.sub_1c().sub_59c(1, giaTri, mucTieu.var_35b);
		else if (loai == 3)
			DichVuTaiKhoan.sub_1c().sub_59c(0, giaTri, mucTieu.var_35b);
		else
			DichVuTaiKhoan.sub_1c().sub_1d7(mucTieu.var_35b, (byte) loai);
		ManHinhChinh.sub_6f4();
	}
}
