/*
 * Mutable holder of two shorts, a String, an int and a byte, with no behaviour.
 */
package main;

public final class ThongTinO {

	public short toaDoX;
	public short toaDoY;
	public String ten;
	public int soLuong;
	public byte loai;

}
