/*
 * Runs three HoiNhom calls in a fixed order on nguon.var_461. It writes back the values returned
 * by sub_91c and sub_94d through sub_932 and sub_990, then applies viTri and ten through sub_99f.
 */
package main;

final class HanhDongCapNhatHoi implements HanhDong {
	private Lop_4e00 nguon;
	private final int viTri;
	private final String ten;

	HanhDongCapNhatHoi(Lop_4e00 nguon, int viTri, String ten) {
		this.nguon = nguon;
		this.viTri = viTri;
		this.ten = ten;
	}

	public final void thucHien() {
		HoiNhom.sub_932(this.nguon.var_461, HoiNhom.sub_91c(this.nguon.var_461));
		HoiNhom.sub_990(this.nguon.var_461, HoiNhom.sub_94d(this.nguon.var_461));
		HoiNhom.sub_99f(this.nguon.var_461, this.viTri, this.ten);
	}
}
