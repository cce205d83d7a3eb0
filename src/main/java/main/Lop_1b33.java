/*
 * Draws frame k of an object: maHinh picks the image, and lechX/lechY give offsets scaled by
 * GiaoDienCoSo.var_30. When var_40d is below 2000 it draws a region from DuLieuGame.var_317;
 * otherwise it draws an image taken from DuLieuGame.sub_8b6. Every Throwable is swallowed, so a
 * bad frame just draws nothing.
 */
package main;

import javax.microedition.lcdui.Graphics;

public final class Lop_1b33 extends Lop_3e11
{
	public byte var_5b;

	public byte var_130;
	public short[] var_1a6;
	public byte[] var_1c3;
	public byte[] var_1e3;

	public final void sub_1c(Graphics g, int k, int x, int y, int transform)
	{
		try
		{
			if (var_40d == -1 || var_1a6 == null || k < 0 || k >= var_1a6.length)
			{
				return;
			}
	
			if (var_40d < 2000)
			{
				if (DuLieuGame.var_317 == null) return;
	
				// Masking makes the short unsigned, 0 to 65535, so only the upper bound check can
				// reject it.
				int imgId = (var_1a6[k] & 0xffff);
				if (imgId >= 0 && imgId < DuLieuGame.var_317.length && DuLieuGame.var_317[imgId] != null)
				{
					//phanVung thong thuong
					Lop_3625 phanVung = DuLieuGame.var_317[imgId];
					// With the mirror transform, x becomes x - offset - width; for offset 3, scale
					// 2 and width 20, that is x - 46.
					DuLieuGame.sub_570(g, phanVung.var_360, phanVung.var_3f3, phanVung.var_3ff, phanVung.var_44a, phanVung.var_4ac,
							x + (((int)var_1c3[k]) * GiaoDienCoSo.var_30) - (transform == SinhVat.var_74e ? ((((int)var_1c3[k]) * GiaoDienCoSo.var_30) << 1) + phanVung.var_44a * GiaoDienCoSo.var_30 : 0),
							y + (((int)var_1e3[k]) * GiaoDienCoSo.var_30), transform);
				}
				return;
			}
	
			Lop_4f0f frameData = DuLieuGame.sub_8b6(this.var_1a6[k]);
			if (frameData == null || frameData.var_50a == null) return;

			//Tinh toan kich thuoc cat.
			int wSub = frameData.var_527 > 0 ? (int)frameData.var_527 : frameData.var_50a.getWidth();
			// A cut size of zero or less falls back to the full image size; here the width is not
			// scaled.
			int hSub = frameData.var_54d > 0 ? (int)frameData.var_54d : frameData.var_50a.getHeight();

			//Ve vung anh, lat nguoc vi tri khi bi lat ngang.
			g.drawRegion(frameData.var_50a, 0, 0, wSub, hSub, transform, x + (((int)var_1c3[k]) * GiaoDienCoSo.var_30) - (transform == SinhVat.var_74e ? ((((int)var_1c3[k]) * GiaoDienCoSo.var_30) << 1) + wSub : 0), y + (((int)var_1e3[k]) * GiaoDienCoSo.var_30), 0);
		}
		catch (Throwable e)
		{
		}
	}
}
