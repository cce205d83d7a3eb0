/*
 * Base drawable object whose default ve just calls veHinh, which picks an image source from maHinh
 * and chiSo. Codes from 2000 up use a loaded image found by chiSo; lower codes draw region chiSo of
 * DuLieuGame.var_317; -1 draws nothing.
 */
package main;

import javax.microedition.lcdui.Graphics;

public abstract class Lop_3e11
{
	public short var_3fd;
	public short var_40d;
	public short var_573;
	
	public int[] var_5c8 = new int[2];
	
	public byte var_5d5;
	public byte var_604;
	
	public String var_637;
	
	public void sub_46(final Graphics g, final int x, final int y, final int neo)
	{
		this.sub_4d(g, x, y, neo);
	}
	
	/**
	 * Empty hook that subclasses may override; the base does nothing.
	 */
	public void capNhatKhung(final Graphics g, final int x, final int y, final int neo, final int thamSo)
	{
	}
	
	public final void sub_4d(final Graphics g, final int x, final int y, final int neo)
	{
		if (this.var_40d == -1)
		{
			return;
		}
		
		// Mã hình từ 2000 trở lên được vẽ từ ảnh rời
		if (this.var_40d >= 2000)
		{
			// Any error while drawing is swallowed, so a bad image just leaves nothing drawn.
			try
			{
				Lop_4f0f hinhAnh = DuLieuGame.sub_8b6(this.var_573);
				if (hinhAnh != null && hinhAnh.var_50a != null)
				{
					// A positive display width or height crops the drawn region from the top-left;
					// zero or less uses the full image size.
					int chieuRong = hinhAnh.var_527 > 0 ? (int) hinhAnh.var_527 : hinhAnh.var_50a.getWidth();
					int chieuCao = hinhAnh.var_54d > 0 ? (int) hinhAnh.var_54d : hinhAnh.var_50a.getHeight();
					g.drawRegion(hinhAnh.var_50a, 0, 0, chieuRong, chieuCao, 0, x, y, neo);
				}

			}
			catch (final Throwable e)
			{}
			return;
		}
		
		try
		{
			// var_573 is the icon's region in DuLieuGame.var_317 (as Lop_185e and ManHinhVongQuay
			// read it); a missing table or an out-of-range index skips drawing.
			if (DuLieuGame.var_317 == null || this.var_573 < 0 || this.var_573 >= DuLieuGame.var_317.length
					|| DuLieuGame.var_317[this.var_573] == null)
			{
				return;
			}
			
			Lop_3625 vung = DuLieuGame.var_317[this.var_573];
			int rong = vung.var_44a * GiaoDienCoSo.var_30;
			int cao = vung.var_4ac * GiaoDienCoSo.var_30;
			DuLieuGame.sub_570(g, vung.var_360, vung.var_3f3, vung.var_3ff, vung.var_44a, vung.var_4ac,
					(neo & Graphics.HCENTER) != 0 ? x - rong / 2 : (neo & Graphics.RIGHT) != 0 ? x - rong : x,
					(neo & Graphics.VCENTER) != 0 ? y - cao / 2 : (neo & Graphics.BOTTOM) != 0 ? y - cao : y, 0);
		}
		catch (final Throwable e)
		{
		}
	}
}
