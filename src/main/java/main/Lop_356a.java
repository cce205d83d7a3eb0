/*
 * "Next" soft key of the tutorial bubble: hands the tutorial it was built with to
 * Lop_3aa1.xuLyNutTiep, which turns the page or starts what follows the last page.
 */
package main;

final class Lop_356a implements HanhDong {
	private final Lop_3aa1 huongDan;

	Lop_356a(Lop_3aa1 huongDan) {
		this.huongDan = huongDan;
	}

	public final void thucHien() {
		Lop_3aa1.xuLyNutTiep(this.huongDan);
	}
}
