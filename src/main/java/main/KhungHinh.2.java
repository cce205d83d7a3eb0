/*
 * Mutable rectangle holding a position, size, three offsets and two flags, with package-private
 * fields.
 */
package main;

public final class KhungHinh {
	int x;

	int y;

	int chieuRong;

	int chieuCao;

	int dx;

	int dy;

	int dw;

	boolean choPhep;

	boolean daChon;

	/**
	 * Parameter order differs from field order: dy and dw come before chieuRong and chieuCao, and
	 * dx comes after them.
	 */
	public KhungHinh(int x, int y, int dy, int dw, int chieuRong, int chieuCao, int dx, boolean choPhep) {
		this.x = x;
		this.y = y;
		this.dx = dx;
		this.dy = dy;
		this.dw = dw;
		this.chieuRong = chieuRong;
		this.chieuCao = chieuCao;
		this.daChon = false;
	}
}
