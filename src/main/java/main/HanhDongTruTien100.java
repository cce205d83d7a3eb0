/*
 * Calls sub_55(100) on Lop_1384.sub_2f() first, then runs the wrapped action.
 */
package main;

final class HanhDongTruTien100 implements HanhDong {
	private final HanhDong hanhDong;

	HanhDongTruTien100(HanhDong hanhDong) {
		this.hanhDong = hanhDong;
	}


	public final void thucHien() {
		Lop_1384.sub_2f().sub_55(100);
		this.hanhDong.thucHien();
	}
}
