/*
 * Wraps the action of a Lop_1bac grid button (Lop_1bac.sub_1be). Lop_1bac has already closed the
 * grid and restored the screen beneath when a button runs, so this only forwards to the wrapped
 * action, if any.
 */
package main;

final class Lop_355c implements HanhDong {
	private final HanhDong hanhDong;

	Lop_355c(HanhDong hanhDong) {
		this.hanhDong = hanhDong;
	}

	public final void thucHien() {
		if (this.hanhDong != null) {
			this.hanhDong.thucHien();
		}
	}
}
