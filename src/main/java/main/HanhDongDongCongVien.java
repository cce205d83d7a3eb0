/*
 * An action that only delegates to CongVien.sub_e6a when performed.
 */
package main;

final class HanhDongDongCongVien implements HanhDong {
	@Override
	public final void thucHien() {
		CongVien.sub_e6a();
	}
}
