/*
 * Base drawable object whose default ve just calls veHinh, which picks an image source from maHinh
 * and chiSo. Codes from 2000 up use a loaded image found by chiSo; lower codes index the shared
 * object array; -1 draws nothing.
 */
package main;

import javax.microedition.lcdui.Graphics;

public abstract class DoiTuongHienThi
{
	public short maNhom;
	public short maHinh;
	public short chiSo;
	
	public int[] kichThuoc = new int[2];
	
	public byte huong;
	public byte doSang;
	
	public String chuThich;
	
	public void ve(final Graphics g, final int x, final int y, final int neo)
	{
		this.veHinh(g, x, y, neo);
	}
	
	/**
	 * Empty hook that subclasses may override; the base does nothing.
	 */
	public void capNhatKhung(final Graphics g, final int x, final int y, final int neo, final int thamSo)
	{
	}
	
	public final void veHinh(final Graphics g, final int x, final int y, final int neo)
	{
		if (this.maHinh == -1)
		{
			return;
		}
		
		// Mã hình từ 2000 trở lên được vẽ từ ảnh rời
		if (this.maHinh >= 2000)
		{
			// Any error while drawing is swallowed, so a bad image just leaves nothing drawn.
			try
			{
				Lop_4f0f hinhAnh = DuLieuGame.sub_8b6(this.chiSo);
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
			// A missing array or an out-of-range chiSo skips drawing instead of throwing.
			if (DuLieuGame.var_3a2 == null || this.chiSo < 0 || this.chiSo >= DuLieuGame.var_3a2.length)
			{
				return;
			}
			
			DoiTuongHinh doiTuong = DuLieuGame.var_3a2[this.chiSo];
			if (doiTuong == null)
			{
				return;
			}
			doiTuong.ve(g, x, y, neo);
		}
		catch (final Throwable e)
		{
		}
	}
}
