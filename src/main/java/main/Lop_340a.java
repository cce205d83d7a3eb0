/*
 * Grid button of Lop_1bac for a CongVien.var_a7e entry whose var_2a7 is 0. It passes 18 to
 * NutBam, so Lop_1bac.sub_33b case 18 gets its index, and draws hinh.var_108 centred on the
 * given point like NutHinhDon (16) and NutHinhKhac (17).
 */
package main;

import javax.microedition.lcdui.Graphics;

final class Lop_340a extends NutBam
{
	private final Lop_a8e hinh;

	Lop_340a(final String ten, final int suKien,
			final Lop_a8e hinh)
	{
		super(ten, 18, suKien);
		this.hinh = hinh;
	}

	@Override
	public final void sub_32(final Graphics graphics, final int x, final int y)
	{
		DuLieuGame.sub_89c(graphics, hinh.var_108, x, y, Graphics.HCENTER | Graphics.VCENTER);
	}
}
