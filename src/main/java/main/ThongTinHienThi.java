/*
 * Plain holder for a title, content and note string, each null until assigned.
 */
package main;

public final class ThongTinHienThi {
	
	public String tieuDe;
	
	public String noiDung;
	
	public String ghiChu;

}
