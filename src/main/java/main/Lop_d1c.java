/*
 * Move finder of the match-three auto play. Built on the current 8x8 grid, it looks for the first
 * swap of two neighbouring cells, row by row, trying the right-hand neighbour before the one below,
 * after which one of the two cells stands in a line of three or more equal gems. sub_5c gives the
 * first cell of that swap and sub_76 the second, both as row * 8 + col; sub_76 is -1 when no swap
 * makes a line. Cleared cells and placeholders (gem below 0) are never moved. var_177 is the
 * auto-exit deadline set in TuDongKimHoan: a finder built after it has passed closes the game.
 */
package main;

public final class Lop_d1c {

	public static long var_177;

	private final short[][] luoi = new short[8][8];
	private int oNguon = 0;
	private int oDich = -1;

	public Lop_d1c(Lop_193f[][] tiles) {
		if (var_177 > 0 && System.currentTimeMillis() >= var_177) {
			var_177 = 0;
			GameMidlet.var_85c.notifyDestroyed();
			return;
		}
		for (int hang = 0; hang < 8; hang++) {
			for (int cot = 0; cot < 8; cot++) {
				luoi[hang][cot] = tiles[hang][cot].var_37f;
			}
		}
		for (int o = 0; o < 64 && oDich == -1; o++) {
			int hang = o / 8;
			int cot = o % 8;
			if (cot < 7 && thuDoi(hang, cot, hang, cot + 1)) {
				oNguon = o;
				oDich = o + 1;
			} else if (hang < 7 && thuDoi(hang, cot, hang + 1, cot)) {
				oNguon = o;
				oDich = o + 8;
			}
		}
	}

	public final int sub_5c() {
		return oNguon;
	}

	public final int sub_76() {
		return oDich;
	}

	// Swaps the two gems on the copy, checks both cells, then swaps them back.
	private boolean thuDoi(int h1, int c1, int h2, int c2) {
		if (luoi[h1][c1] < 0 || luoi[h2][c2] < 0 || luoi[h1][c1] == luoi[h2][c2]) {
			return false;
		}
		doi(h1, c1, h2, c2);
		boolean coHang = coHangBa(h1, c1) || coHangBa(h2, c2);
		doi(h1, c1, h2, c2);
		return coHang;
	}

	private void doi(int h1, int c1, int h2, int c2) {
		short tam = luoi[h1][c1];
		luoi[h1][c1] = luoi[h2][c2];
		luoi[h2][c2] = tam;
	}

	private boolean coHangBa(int hang, int cot) {
		short ngoc = luoi[hang][cot];
		int ngang = 1;
		for (int c = cot - 1; c >= 0 && luoi[hang][c] == ngoc; c--) {
			ngang++;
		}
		for (int c = cot + 1; c < 8 && luoi[hang][c] == ngoc; c++) {
			ngang++;
		}
		if (ngang >= 3) {
			return true;
		}
		int doc = 1;
		for (int h = hang - 1; h >= 0 && luoi[h][cot] == ngoc; h--) {
			doc++;
		}
		for (int h = hang + 1; h < 8 && luoi[h][cot] == ngoc; h++) {
			doc++;
		}
		return doc >= 3;
	}
}
