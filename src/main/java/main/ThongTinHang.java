/*
 * Plain record of an item's code, type, buy and sell price, count, level, time and name.
 */
package main;

public final class ThongTinHang {
	
	public short maSo;
	
	public byte loai;
	
	public int giaMua;
	
	public int giaBan ;
	
	public int soLuong;
	
	public int capDo;
	
	public int thoiGian;
	
	public String ten;

}
