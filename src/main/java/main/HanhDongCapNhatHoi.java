/*
 * Runs three HoiNhom calls in a fixed order on nguon.var_461. It writes back the values returned
 * by sub_91c and sub_94d through sub_932 and sub_990, then applies viTri and ten through sub_99f.
 */
package main;

final class HanhDongCapNhatHoi implements HanhDong {
	private HanhDongHoiNhom nguon;
	private final int viTri;
	private final String ten;

	HanhDongCapNhatHoi(HanhDongHoiNhom nguon, int viTri, String ten) {
		this.nguon = nguon;
		this.viTri = viTri;
		this.ten = ten;
	}

	public final void thucHien() {
		HoiNhom.sub_932(this.nguon.hoiNhom, HoiNhom.sub_91c(this.nguon.hoiNhom));
		HoiNhom.sub_990(this.nguon.hoiNhom, HoiNhom.sub_94d(this.nguon.hoiNhom));
		HoiNhom.sub_99f(this.nguon.hoiNhom, this.viTri, this.ten);
	}
}
