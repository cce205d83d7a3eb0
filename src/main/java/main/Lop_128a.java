/*
 * Button that draws the seed for one entry of NongTrai.var_189 and, when that entry is the
 * selected one, shows the seed's var_689 text and its remaining count.
 */
package main;

import javax.microedition.lcdui.Graphics;

final class Lop_128a
  extends NutBam
{

	private Lop_178c oTrong;
	private final int viTriO;

	Lop_128a(String name, int cmdId, int oTrongIndex)
	{
		super(name, 13, cmdId);
		viTriO = oTrongIndex;
		// The entry is looked up once here, so a later replacement of that vector slot is not
		// seen.
		oTrong = (Lop_178c) NongTrai.seedItems.elementAt(viTriO);
	}

	@Override
	public final void sub_32(Graphics g, int x, int y)
	{
		HatGiong hatGiong  = NongTrai.findSeed(oTrong.var_18);
		hatGiong.sub_31(g, x + RuongDo.var_86b / 2, y + RuongDo.var_86b / 2);
	}

	@Override
	public final void sub_1b()
	{
		// Selection indexes run past the sub_1240() entries, so subtracting that size maps var_d79
		// onto viTriO.
		if (RuongDo.var_1012 && viTriO == RuongDo.var_d79 - NongTrai.sub_1240().size())
		{
			RuongDo.sub_55a();
			RuongDo.sub_346(NongTrai.findSeed(oTrong.var_18).var_689);
			HatGiong hatGiong  = NongTrai.findSeed(oTrong.var_18);
			int soLuong       = oTrong.var_ee;

			// For example, var_ee of 10 with var_5aa 4 and three entries in var_2f6[1] shows 7.
			if (hatGiong.var_5aa == 4)
			{
				soLuong -= NongTrai.feedQueues[1].size();
			}
			else if (hatGiong.var_5aa == 1)
			{
				soLuong -= NongTrai.feedQueues[0].size();
			}
			RuongDo.sub_346(NgonNguGame.var_13bd + soLuong);
		}
	}
}
