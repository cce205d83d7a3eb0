/*
 * Grid button action of the park (CongVien.var_6b4): opens the messages screen Lop_1be over the
 * current screen through CongVien.sub_67.
 */
package main;

final class Lop_5fc implements HanhDong {

	Lop_5fc(CongVien congVien) {
	}

	public final void thucHien() {
		CongVien.sub_67();
	}
}
