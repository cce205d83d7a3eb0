/*
 * Sends item maVatPham with amount -1 to DichVuTaiKhoan, then calls sub_a8 on RuongDo's var_397.
 */
package main;

final class HanhDongHuyVatPham implements HanhDong {
	private final short maVatPham;

	HanhDongHuyVatPham(short i) {
		maVatPham = i;
	}

	@Override
	public final void thucHien() {
		DichVuTaiKhoan.sub_1c().sub_4d4(maVatPham, -1);
		RuongDo.sub_1a8().var_397.sub_a8();
	}
}
