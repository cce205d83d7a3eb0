/*
 * Empty menu layer, kept as one shared instance. It has no buttons and draws nothing of its own;
 * while it is ManHinhChinh.var_f22 the menu slot counts as taken, yet Lop_42ea.sub_1c4 still
 * draws the screen's command buttons.
 */
package main;

public final class ManHinhTrong extends Lop_20e {
	public static final ManHinhTrong INSTANCE = new ManHinhTrong();

	private ManHinhTrong() {
	}
}
