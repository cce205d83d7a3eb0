/*
 * Receiver of the text typed in the shared text-entry box (ManHinhNhapVanBan): sub_49 gets the
 * finished text.
 */
package main;

public interface Lop_10d2 {

	public void sub_49(String vanBan);
}
