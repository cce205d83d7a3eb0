/*
 * A HanhDong that passes its stored string to GameMidlet.sub_d8 when run.
 */
package main;

final class MidletAction implements HanhDong {

	private final String arg;

	MidletAction(String s) {
		this.arg = s;
	}

	public final void thucHien() {
		GameMidlet.sub_d8(arg);
	}
}
