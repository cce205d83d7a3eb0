/*
 * Runs one pass of farm upkeep on a background thread, guarded by dangChay. It first calls
 * TienIchAuto.sub_69 for several item ids with counts taken from the crop and animal lists. It
 * then walks both lists together, sending DichVuNongTrai.sub_21a actions per crop and per animal
 * and queueing those that need repeated follow-up. Each follow-up phase sends its action, sets a
 * CoTrangThaiAuto flag and waits until the flag turns false, giving up after 20 seconds and
 * showing a menu. Harvesting happens only when the player's id matches the farm id, and the
 * outcome is reported at the end.
 */
package main;

import java.util.Vector;

// Tự động nông trại (Auto Farm)
public final class TuDongNongTrai implements HanhDong, Runnable
{
	private static boolean daXong = false;
	public static boolean dangChay = false;

	public final void thucHien()
	{
		if (!dangChay)
		{
			dangChay = true;
			(new Thread(this)).start();
		}
	}

	public final void run()
	{
		int i, soCay, soNuoi; 
		dangChay = true;
		// lấy id nông trại
		int id = NongTrai.farmId;
		// The sizes are read once, and all later loops over the full lists use these counts.
		soCay = NongTrai.plots.size();
		soNuoi = NongTrai.animals.size();

		TienIchAuto.sub_69(123, soCay, 1);
		TienIchAuto.sub_69(124, soCay, 1);
		TienIchAuto.sub_69(121, soNuoi, 1);
		TienIchAuto.sub_69(120, soNuoi, 1);
		
		Vector cayCanXuLy = new Vector();
		Vector nuoiCanXuLy = new Vector();
		CayTrong ct;
		VatNuoi vn;
		
		// This block runs only when the player's own id equals the farm id.
		if (GameMidlet.var_887.var_5a == NongTrai.farmId)
		{
			if (NongTrai.var_c57.var_143 > 0)
				DichVuCongVien.layDoiTuong().sub_2cc();
			if (NongTrai.var_1125 > 0)
			{
				NongTrai.sub_51().sub_fca();
				if (NongTrai.var_10d4 <= 0)
					NongTrai.sub_51().sub_313(2);
				RuongDo.sub_1a8().sub_19d();
			}
		}

		// A single loop covers both lists up to the larger size; for example, 4 crops and 2
		// animals give i from 0 to 3, with animals handled only at i 0 and 1.
		for (i = 0; i < soCay || i < soNuoi; i++)
		{
			if (i < soCay)
			{
				ct = (CayTrong) NongTrai.plots.elementAt(i);
				// Crops with var_85e below 5 have their tile value forced to 123 when var_835 is 2
				// and to 37 otherwise. The value is written into BanDo.var_116 at row var_2e7 and
				// column var_e0, using BanDo.var_122 as the row width.
				if (ct.var_85e < 5)
				{
					if (ct.var_778 != 37 && ct.var_778 != 123)
					{
						if (ct.var_835 == 2)
							ct.var_778 = 123;
						else
							ct.var_778 = 37;
							
						ct.var_561 = false;
						BanDo.mangO[ct.var_2e7 * BanDo.soCot + ct.var_e0] = (short) ct.var_778;
					}
					DichVuNongTrai.layDoiTuong().sub_21a(id, i, 100);
					if (ct.var_622)
						DichVuNongTrai.layDoiTuong().sub_21a(id, i, 123);
					if (ct.var_5d6)
						DichVuNongTrai.layDoiTuong().sub_21a(id, i, 124);
				}
					
				// them vao vector can xu ly tiep neu can
				if (ct.var_34f != -1 && ct.var_71f < 100
						&& KhoVatPham.sub_367(ct.var_34f).var_39e * 60 - 30 < ct.var_44b
						&& ct.var_44b < KhoVatPham.sub_367(ct.var_34f).var_39e * 60 + 15)
					cayCanXuLy.addElement(ct);
			}
			if (i < soNuoi)
			{
				vn = (VatNuoi) NongTrai.animals.elementAt(i);
				if (vn.var_522)
				{
					int thucAnId;
					// Maps var_588 to an item id; types outside 50–56 get -1, which sends nothing
					// and only shows a bubble with a different text.
					switch (vn.var_588)
					{
						case 50:
							thucAnId = 117;
							break;
						case 51:
							thucAnId = 118;
							break;
						case 52:
							thucAnId = 118;
							break;
						case 53:
							thucAnId = 119;
							break;
						case 54:
							thucAnId = 116;
							break;
						case 55:
							thucAnId = 118;
							break;
						case 56:
							thucAnId = 117;
							break;
						default:
							thucAnId = -1;
							break;
					}
					
					if (thucAnId != -1)
					{
						// This call uses three times the number of animals, not the number of
						// crops.
						TienIchAuto.sub_69(thucAnId, soNuoi * 3, 1); //cho an gia suc, gia cam
						DichVuNongTrai.layDoiTuong().sub_21a(id, vn.var_5a, thucAnId);
						vn.var_920 = new BongBongChat(25, ChuoiModAuto.var_3c6[0][1], (byte) 0);
						vn.var_920.sub_30(vn.var_14, vn.var_77 - 45);
					}
					else
					{
						vn.var_920 = new BongBongChat(25, ChuoiModAuto.var_3c6[0][3], (byte) 0);
						vn.var_920.sub_30(vn.var_14, vn.var_77 - 45);
					}
				}
				if (vn.var_54e[0])
					DichVuNongTrai.layDoiTuong().sub_21a(id, vn.var_5a, 121);

				if (vn.var_54e[1])
					DichVuNongTrai.layDoiTuong().sub_21a(id, vn.var_5a, 120);
				// An animal is queued when var_49a is above var_2ac*60 minus 15 and var_4bf is
				// below 100; for example, var_2ac of 3 needs var_49a above 165.
				if (vn.var_49a > KhoVatPham.sub_3c9(vn.var_588).var_2ac * 60 - 15 && vn.var_4bf < 100)
					nuoiCanXuLy.addElement(vn);
			}
		}

		// kiem tra cay canh
		if (!cayCanXuLy.isEmpty())
		{
			int soCayCanXuLy = cayCanXuLy.size();
			// daTuoi keeps the last var_71f sent for each queued crop, so a crop is sent again
			// only after its value changes. The outer loop ends when a round leaves var_7f8 false.
			int[] daTuoi = new int[soCayCanXuLy];
			TienIchAuto.sub_69(111, soCayCanXuLy, 1);
			long ttTrenMoi;
			while (true)
			{				
				for (i = 0; i < soCayCanXuLy; i++)
				{
					ct = (CayTrong) cayCanXuLy.elementAt(i);
					if (ct.var_85e < 6 && ct.var_34f != -1 && ct.var_71f > 0
							&& ct.var_71f < 100 && daTuoi[i] != ct.var_71f)
					{
						daTuoi[i] = ct.var_71f;
						CoTrangThaiAuto.var_7f8 = true;
						DichVuNongTrai.layDoiTuong().sub_21a(id, NongTrai.plots.indexOf(ct), 111);
					}
				}

				if (!CoTrangThaiAuto.var_7f8)
					break;

                ttTrenMoi = System.currentTimeMillis();
				// Waits in 10 ms steps; if 20 s pass with the flag still set, the whole run ends,
				// dangChay and the flag are cleared, and the menu with Lop_2d60 is shown.
				while (CoTrangThaiAuto.var_7f8)
				{
					TienIchAuto.sub_b3(10);
					if (System.currentTimeMillis() - ttTrenMoi >= 20000)
                    {
                        dangChay = false;	
                        CoTrangThaiAuto.var_7f8 = false;
                        MenuTienIch.sub_238(ChuoiModAuto.var_450[2], ChuoiModAuto.var_362[1], new Lop_2d60());
                        return;
                    }
				}
				TienIchAuto.sub_69(111, soCayCanXuLy, 1);
			}
		}

		// kiem tra vat nuoi
		if (!nuoiCanXuLy.isEmpty())
		{
			soNuoi = nuoiCanXuLy.size();
			// daCho keeps the last var_4bf sent for each queued animal, so an animal is sent again
			// only after its value changes, as crops are.
			int[] daCho = new int[soNuoi];
			for (i = 0; i < soNuoi; i++)
				daCho[i] = -1;
			TienIchAuto.sub_69(122, soNuoi, 1);
			long ttTrenMoi;
			while (true)
			{			
				for (i = 0; i < soNuoi; i++)
				{
					vn = (VatNuoi) nuoiCanXuLy.elementAt(i);
					if (vn.var_4bf < 100 && daCho[i] != vn.var_4bf)
					{
						daCho[i] = vn.var_4bf;
						CoTrangThaiAuto.var_9d3 = true;
						DichVuNongTrai.layDoiTuong().sub_21a(id, vn.var_5a, 122);
					}
				}
				
				if (!CoTrangThaiAuto.var_9d3)
					break;

                ttTrenMoi = System.currentTimeMillis();
				while (CoTrangThaiAuto.var_9d3)
				{
					TienIchAuto.sub_b3(10);
					if (System.currentTimeMillis() - ttTrenMoi >= 20000)
                    {
                        dangChay = false;	
                        CoTrangThaiAuto.var_9d3 = false;
                        MenuTienIch.sub_238(ChuoiModAuto.var_450[2], ChuoiModAuto.var_362[1], new Lop_2d60());
                        return;
                    }
				}
				TienIchAuto.sub_69(122, soNuoi, 1);
			}
		}

		int tongThu = 0;
		// Harvesting is limited to the owner; every crop with var_85e equal to 5 is harvested, and
		// tongThu records that at least one was.
		if (GameMidlet.var_887.var_5a == id)
		{
			(new CapNhatVatNuoi()).thucHien();
			for (i = 0; i < soCay; i++)
			{
				ct = (CayTrong) NongTrai.plots.elementAt(i);
				if (ct.var_85e == 5)
				{
					CoTrangThaiAuto.var_733 = true;
					DichVuNongTrai.layDoiTuong().sub_22e(id, i); // thu hoạch
					tongThu = 1;
				}
			}
				
			if (CoTrangThaiAuto.var_733)
			{
				long ttTrenMoi;
				ttTrenMoi = System.currentTimeMillis();
				// Uses the same 20 s limit and early exit as the follow-up phases above.
				while (CoTrangThaiAuto.var_733)
				{
					TienIchAuto.sub_b3(10);
					if (System.currentTimeMillis() - ttTrenMoi >= 20000)
                    {
                        dangChay = false;
                        CoTrangThaiAuto.var_733 = false;
                        MenuTienIch.sub_238(ChuoiModAuto.var_450[2], ChuoiModAuto.var_362[1], new Lop_2d60());
                        return;
                    }
				}
			}
		}

		// dangChay is cleared before the report so that a new run can start while the result is on
		// screen.
		dangChay = false;
		
		// Báo kết quả
		if (tongThu != 0)
			MenuTienIch.sub_238(ChuoiModAuto.var_450[2], ChuoiModAuto.var_1fb[1][4], new Lop_593a());
		else
			ManHinhChinh.hienThongBao(ChuoiModAuto.var_1fb[1][6]);

		if (!daXong)
		{
		}
	}
}
