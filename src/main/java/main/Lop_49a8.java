/*
 * OK action of the notice the server sends with packet -69 (NgonNguGame.var_3258): closes the
 * notice.
 */
package main;

final class Lop_49a8 implements HanhDong {

	public final void thucHien() {
		ManHinhChinh.dongThongBao();
	}
}
