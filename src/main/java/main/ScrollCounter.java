/*
 * Keeps a text, a label and a position that advance moves forward by step. Once position passes
 * limit - margin it wraps to -20: with limit 100 and margin 10, 91 becomes -20.
 */
package main;

public final class ScrollCounter extends Lop_384a {
	public String text;

	public String label;

	public int limit;

	private int step = 1;

	public int position = 0;

	public int offset = 0;

	public ScrollCounter() {
	}

	public ScrollCounter(String text, int limit) {
		this.text = text;
		this.limit = limit;
	}

	public ScrollCounter(int x, int y, String text) {
		this.var_14 = x;
		this.var_77 = y;
		this.text = text;
	}

	public final void advance(int margin) {
		this.position += step;
		if (this.position > limit - margin) {
			this.position = -20;
		}
	}
}
