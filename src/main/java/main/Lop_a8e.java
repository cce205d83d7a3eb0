/*
 * Keeps a text, a label and a position that advance moves forward by step. Once position passes
 * limit - margin it wraps to -20: with limit 100 and margin 10, 91 becomes -20.
 */
package main;

public final class Lop_a8e extends Lop_384a {
	public String var_54;

	public String var_65;

	public int var_a9;

	private int step = 1;

	public int var_108 = 0;

	public short var_169 = 0;

	public Lop_a8e() {
	}

	public Lop_a8e(String text, int limit) {
		this.var_54 = text;
		this.var_a9 = limit;
	}

	public Lop_a8e(int x, int y, String text) {
		this.var_14 = x;
		this.var_77 = y;
		this.var_54 = text;
	}

	public final void sub_2c(int margin) {
		this.var_108 += step;
		if (this.var_108 > var_a9 - margin) {
			this.var_108 = -20;
		}
	}
}
