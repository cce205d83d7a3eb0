/*
 * An action run when a button or menu entry is chosen: thucHien does the work.
 */
package main;

public interface HanhDong {

	public void thucHien();
}
