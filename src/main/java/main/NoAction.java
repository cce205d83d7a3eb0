/*
 * A HanhDong whose thucHien does nothing when run.
 */
package main;

final class NoAction implements HanhDong {

	public final void thucHien() {
	}
}
