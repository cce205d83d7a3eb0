/*
 * OK action of a server notice (packet -10) that asks to be confirmed: closes the notice.
 */
package main;

final class Lop_911 implements HanhDong {

	public final void thucHien() {
		ManHinhChinh.dongThongBao();
	}
}
