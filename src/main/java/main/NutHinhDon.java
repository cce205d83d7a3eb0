/*
 * A button passing 16 to NutBam that draws hinh.var_108 centred on the given point; NutHinhKhac
 * differs only by passing 17.
 */
package main;

import javax.microedition.lcdui.Graphics;

final class NutHinhDon extends NutBam
{
	private final Lop_a8e hinh;
	
	NutHinhDon(final String ten, final int suKien, 
			final Lop_a8e hinh)
	{
		super(ten, 16, suKien);
		this.hinh = hinh;
	}
	
	@Override
	public final void sub_32(final Graphics graphics, final int x, final int y) 
	{
		DuLieuGame.sub_89c(graphics, hinh.var_108, x, y, Graphics.HCENTER | Graphics.VCENTER);
	}
}
