/*
 * A button passing 19 to NutBam that draws a fixed background picture and over it the picture
 * picked by danhSach[viTri], each shifted by its own var_1c3[0] and var_1e3[0] scaled by var_30.
 */
package main;

import javax.microedition.lcdui.Graphics;

final class NutChonDoTuong extends NutBam
{
	private final byte[] danhSach;
	private final int viTri;
	
	NutChonDoTuong(final String ten, final int suKien, 
			final byte[] danhSach, final int viTri)
	{
		super(ten, 19, suKien);
		this.danhSach = danhSach;
		this.viTri = viTri;
	}
	
	@Override
	public final void sub_32(final Graphics graphics, final int x, final int y) 
	{
		{
			// Drawn first so the chosen picture lands on top.
			final Lop_1b33 hinhNen = (Lop_1b33) DuLieuGame.sub_82c((short) 0);
			final int xNen = x + 2 + hinhNen.var_1c3[0]*GiaoDienCoSo.var_30;
			final int yNen = y + 21 + 20*(GiaoDienCoSo.var_30 - 1) 
					+ hinhNen.var_1e3[0]*GiaoDienCoSo.var_30;
			
			hinhNen.sub_4d(graphics, xNen, yNen, 0);
		}
		{
			// The byte widens to short with its sign, so negative entries stay negative ids.
			final Lop_1b33 hinhChon = (Lop_1b33) DuLieuGame.sub_82c((short) danhSach[viTri]);
			final int xChon = x + 2 + hinhChon.var_1c3[0]*GiaoDienCoSo.var_30;
			final int yChon = y + 21 + 20*(GiaoDienCoSo.var_30 - 1) 
					+ hinhChon.var_1e3[0]*GiaoDienCoSo.var_30;
			
			hinhChon.sub_4d(graphics, xChon, yChon, 0);
		}
	}
}
