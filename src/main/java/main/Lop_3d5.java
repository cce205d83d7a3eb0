/*
 * Button created with type 13 whose content is an icon picked by the player's notice count, drawn
 * with anchor 3.
 */
package main;

import javax.microedition.lcdui.Graphics;

final class Lop_3d5 extends NutBam
{
	Lop_3d5(final String nhan)
	{
		super(nhan, 13);
	}
	
	@Override
	public final void sub_32(final Graphics g, final int x, final int y)
	{
		// Biểu tượng 64 khi còn thông báo, 63 khi không
		KhoVatPham.sub_433(g, NongTrai.var_c57.var_168 > 0 ? 64 : 63, x, y, 3);
	}
}
