/*
 * Provides a HanhDong whose thucHien does nothing.
 */
package main;

final class HanhDongKhongLam implements HanhDong {

	public final void thucHien() {
	}
}
