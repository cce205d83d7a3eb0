/*
 * Button bound to an action whose content draws frame 1 of the shared display frame at the given
 * point.
 */
package main;

import javax.microedition.lcdui.Graphics;

final class Lop_3ef6 extends NutBam
{
	Lop_3ef6(final String nhan, final HanhDong hanhDong)
	{
		super(nhan, hanhDong);
	}
	
	@Override
	public final void sub_32(final Graphics g, final int x, final int y)
	{
		NongTrai.cutSprite.sub_93(1, x, y, 0, 3, g);
	}
}
