/*
 * Mutable rectangle holding a position, size, three offsets and two flags, with package-private
 * fields.
 */
package main;

public final class Lop_3fe8 {
	int var_2b7;

	int var_3cb;

	int var_57a;

	int var_5bb;

	int var_5e6;

	int var_647;

	int var_666;

	boolean var_703;

	boolean var_6a1;

	/**
	 * Parameter order differs from field order: dy and dw come before chieuRong and chieuCao, and
	 * dx comes after them.
	 */
	public Lop_3fe8(int x, int y, int dy, int dw, int chieuRong, int chieuCao, int dx, boolean choPhep) {
		this.var_2b7 = x;
		this.var_3cb = y;
		this.var_5e6 = dx;
		this.var_647 = dy;
		this.var_666 = dw;
		this.var_57a = chieuRong;
		this.var_5bb = chieuCao;
		this.var_6a1 = false;
	}
}
