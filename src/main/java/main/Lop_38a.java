/*
 * A seed button that draws the seed's picture centred in a var_86b cell and, when cheDo equals
 * RuongDo.var_d79, a centred row of required items with their counts joined by plus signs. The
 * same mode makes sub_1b write the seed's name, price and value as lines through RuongDo.sub_346.
 */
package main;

import javax.microedition.lcdui.Graphics;

final class Lop_38a extends NutBam
{
	/**
	 * Holds the seed id, the required item ids in var_15a and the matching required counts in
	 * var_20e, read by index together.
	 */
	private final Lop_c6b thongTinGiong;
	private final int cheDo;
	
	Lop_38a(final String ten, final HanhDong hanhDong, 
			final Lop_c6b thongTinGiong, final int cheDo)
	{
		super(ten, hanhDong);
		this.thongTinGiong = thongTinGiong;
		this.cheDo = cheDo;
	}
	
	@Override
	public final void sub_32(final Graphics graphics, final int x, final int y) 
	{
		final int xGiua = x + RuongDo.var_86b/2;
		final int yGiua = y + RuongDo.var_86b/2;
		final short hinhGiong = NongTrai.findSeed(thongTinGiong.var_ad).var_43d;
		KhoVatPham.sub_433(graphics, hinhGiong, xGiua, yGiua, Graphics.HCENTER | Graphics.VCENTER);
		
		// The row is drawn shifted down by Lop_4b80.var_c07 and clipped to five cells wide, and
		// both are reset at the end.
		graphics.translate(0, Lop_4b80.var_c07);
		graphics.setClip(0, 0, RuongDo.var_86b*5, RuongDo.var_81d);
		if(cheDo == RuongDo.var_d79)
		{
			for(int i = 0; i < thongTinGiong.var_15a.length; ++i)
			{
				Lop_178c vatPhamThuModel = null;
				final int yThuModel = RuongDo.var_86b*2 + 25*GiaoDienCoSo.var_30
						+ GiaoDienCoSo.var_47b*4 + 10*(GiaoDienCoSo.var_30 - 1);
				// Ids below 50 and from 50 to 99 take the held object from NongTrai.sub_1096, ids
				// from 100 up from sub_106b, and each range has its own draw call.
				if(thongTinGiong.var_15a[i] < 50)
				{
					vatPhamThuModel = NongTrai.sub_1096(thongTinGiong.var_15a[i]);
					final ThongTinVatPham vatPham = KhoVatPham.sub_367(thongTinGiong.var_15a[i]);
					final int heQuat = 7;
					// Slots are 30*var_30 wide and centred on var_7ea/2; with var_30 = 1, var_7ea
					// = 240 and three ids, x is 120 - 45 + 30*i, giving 75, 105 and 135.
					final int xVe = RuongDo.var_7ea/2 - thongTinGiong.var_15a.length*30*GiaoDienCoSo.var_30/2
							+ i*30*GiaoDienCoSo.var_30 + 15*(GiaoDienCoSo.var_30 - 1);
					final int yVe = yThuModel;
					vatPham.sub_1f(graphics, heQuat, xVe, yVe, Graphics.HCENTER | Graphics.VCENTER);
				}
				else if(thongTinGiong.var_15a[i] < 100)
				{
					vatPhamThuModel = NongTrai.sub_1096(thongTinGiong.var_15a[i]);
					final short hinhVatPham = KhoVatPham.sub_3c9(thongTinGiong.var_15a[i]).var_419;
					final int xVe = RuongDo.var_7ea/2 - thongTinGiong.var_15a.length*30*GiaoDienCoSo.var_30/2
							+ i*30*GiaoDienCoSo.var_30 + 15*(GiaoDienCoSo.var_30 - 1);
					final int yVe = yThuModel;
					DuLieuGame.sub_89c(graphics, hinhVatPham, xVe, yVe, Graphics.HCENTER | Graphics.VCENTER);
				}
				else
				{
					vatPhamThuModel = NongTrai.sub_106b(thongTinGiong.var_15a[i]);
					final short hinhNongSan = NongTrai.findSeed(thongTinGiong.var_15a[i]).var_43d;
					final int xVe = RuongDo.var_7ea/2 - thongTinGiong.var_15a.length*30*GiaoDienCoSo.var_30/2
							+ i*30*GiaoDienCoSo.var_30 + 15*(GiaoDienCoSo.var_30 - 1);
					final int yVe = yThuModel;
					KhoVatPham.sub_433(graphics, hinhNongSan, xVe, yVe, Graphics.HCENTER | Graphics.VCENTER);
				}
				
				// Not enough of the required item: draw the count in the other font
				Lop_2012 fontSoLuong = ManHinhChinh.var_1332;
				// A null lookup counts as none held.
				if(vatPhamThuModel == null || vatPhamThuModel.var_ee < thongTinGiong.var_20e[i])
				{
					fontSoLuong = ManHinhChinh.var_12f3;
				}
				
				final String soLuong = String.valueOf(thongTinGiong.var_20e[i]);
				// One pixel left of the item, drawn 8*var_30 below it.
				final int xSoLuong = RuongDo.var_7ea/2 - thongTinGiong.var_15a.length*30*GiaoDienCoSo.var_30/2 
						+ i*30*GiaoDienCoSo.var_30 - 1 + 15*(GiaoDienCoSo.var_30 - 1);
				fontSoLuong.sub_c(graphics, soLuong, xSoLuong, yThuModel + 8*GiaoDienCoSo.var_30, 2);
				
				// The plus sign sits halfway between this slot and the next (90 and 120 in the
				// example above), so none follows the last.
				if(i != thongTinGiong.var_15a.length - 1)
				{
					ManHinhChinh.var_1332.sub_c(graphics, "+", 
							RuongDo.var_7ea/2 - thongTinGiong.var_15a.length*30*GiaoDienCoSo.var_30/2 
							+ i*30*GiaoDienCoSo.var_30 + 15*GiaoDienCoSo.var_30 + 15*(GiaoDienCoSo.var_30 - 1), 
							RuongDo.var_86b*2 + 25*GiaoDienCoSo.var_30
							+ GiaoDienCoSo.var_47b*4 + 10*(GiaoDienCoSo.var_30 - 1), 
							2);
				}
			}
		}
		
		// The clip is reset while still translated, then the downward shift is undone.
		graphics.setClip(0, 0, RuongDo.var_86b*5, RuongDo.var_9e3*RuongDo.var_86b - RuongDo.var_e98);
		graphics.translate(0, -Lop_4b80.var_c07);
	}
	
	@Override
	public final void sub_1b() 
	{
		if(cheDo == RuongDo.var_d79)
		{
			// RuongDo.sub_55a runs before any line is added.
			RuongDo.sub_55a();
			RuongDo.sub_346(thongTinGiong.var_11d);
			RuongDo.sub_346(NgonNguGame.var_42fe + thongTinGiong.var_f3 + "p");
			
			final int maGiong = thongTinGiong.var_ad;
			final HatGiong hatGiong = NongTrai.findSeed(maGiong);
			
			// var_6e1 is used when positive and var_768 only otherwise; if neither is positive, no
			// value line is added.
			if(hatGiong.var_6e1 > 0)
			{
				final int giaTri = hatGiong.var_6e1;
				final String chuoiGiaTri = ManHinhChinh.sub_715(giaTri);
				RuongDo.sub_346(NgonNguGame.var_425a + chuoiGiaTri 
						+ NgonNguGame.var_d08);
			}
			else if(hatGiong.var_768 > 0)
			{
				final int giaTri = hatGiong.var_768;
				final String chuoiGiaTri = ManHinhChinh.sub_715(giaTri);
				RuongDo.sub_346(NgonNguGame.var_425a + chuoiGiaTri 
						+ NgonNguGame.var_d08);
			}
			
			RuongDo.sub_346(NgonNguGame.var_429c);
		}
	}
}
