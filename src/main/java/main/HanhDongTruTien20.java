/*
 * Calls sub_55(20) on Lop_1384.sub_2f() first, then runs the wrapped action.
 */
package main;

final class HanhDongTruTien20 implements HanhDong {
	private final HanhDong hanhDong;

	HanhDongTruTien20(HanhDong hanhDong) {
		this.hanhDong = hanhDong;
	}


	public final void thucHien() {
		Lop_1384.sub_2f().sub_55(20);
		this.hanhDong.thucHien();
	}
}
