/*
 * When run, passes the transaction's var_65c and var_351 to DichVuTaiKhoan's sub_7cf.
 */
package main;

final class HanhDongTaiKhoan implements HanhDong {
	private Lop_4c61 giaoDich;

	HanhDongTaiKhoan(Lop_4c61 giaoDich) {
		this.giaoDich = giaoDich;
	}

	public final void thucHien() {
		DichVuTaiKhoan.sub_1c().sub_7cf(this.giaoDich.loai, this.giaoDich.ma);
	}
}
