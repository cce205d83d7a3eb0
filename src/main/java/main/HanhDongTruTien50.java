/*
 * Calls sub_55(50) on Lop_1384.sub_2f() first, then runs the wrapped action.
 */
package main;

final class HanhDongTruTien50 implements HanhDong {
	private final HanhDong hanhDong;

	HanhDongTruTien50(HanhDong hanhDong) {
		this.hanhDong = hanhDong;
	}


	public final void thucHien() {
		Lop_1384.sub_2f().sub_55(50);
		this.hanhDong.thucHien();
	}
}
