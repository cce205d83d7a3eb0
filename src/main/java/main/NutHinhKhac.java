/*
 * Draws like NutHinhDon, centring hinh.var_108 on the given point, but passes 17 instead of 16 to
 * NutBam.
 */
package main;

import javax.microedition.lcdui.Graphics;

final class NutHinhKhac extends NutBam
{
	private final Lop_a8e hinh;
	
	NutHinhKhac(final String ten, final int suKien, 
			final Lop_a8e hinh)
	{
		super(ten, 17, suKien);
		this.hinh = hinh;
	}
	
	@Override
	public final void sub_32(final Graphics graphics, final int x, final int y) 
	{
		DuLieuGame.sub_89c(graphics, hinh.var_108, x, y, Graphics.HCENTER | Graphics.VCENTER);
	}
}
