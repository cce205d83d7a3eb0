/*
 * Button created with type 1 whose content draws frame 0 of the shared display frame at the given
 * point.
 */
package main;

import javax.microedition.lcdui.Graphics;

final class Lop_3e72 extends NutBam
{
	Lop_3e72(final String nhan)
	{
		super(nhan, 1);
	}
	
	@Override
	public final void sub_32(final Graphics g, final int x, final int y)
	{
		NongTrai.cutSprite.sub_93(0, x, y, 0, 3, g);
	}
}
