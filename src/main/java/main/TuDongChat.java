/*
 * Posts chat lines in a loop on a background thread. thucHien(true) starts the thread unless
 * dangChat is already set, and thucHien(false) clears dangChat so the loop ends after its current
 * wait. The lines come from the RMS record named by khoaRms, or from a built-in text when that
 * record is missing or empty, and either source is split on "/n".
 */
package main;

// Tự động chat (Auto Chat)
public final class TuDongChat implements HanhDong, Runnable
{
	public static boolean dangChat = false;
	public static int khoangCach = 5; // nhỏ nhất 1 giây

	private String[] cacCauChat;
	private final boolean batDau;
	public static final String khoaRms = ChuoiModAuto.var_492[0][0].toLowerCase();

	public TuDongChat(boolean batDau)
	{
		this.batDau = batDau;
	}
	
	public static void hienBongBong(String chatMoi)
	{
		GameMidlet.var_887.var_920 = new BongBongChat(100, chatMoi, (byte)1);
		GameMidlet.var_887.var_920.sub_30(GameMidlet.var_887.var_14, GameMidlet.var_887.var_77 - 45);
	}

	public static void datKhoangCach(int gioiHan)
	{
		// Zero or negative values are ignored, so the previous interval stays in effect.
		if (gioiHan > 0)
			khoangCach = gioiHan;
	}

	public final void thucHien()
	{		
		if (!batDau)
		{
			dangChat = false;
			ManHinhChinh.hienThongBao(ChuoiModAuto.var_492[0][7]);
		}
		else if (!dangChat)
		{
			(new Thread(this)).start();
			ManHinhChinh.hienThongBao(ChuoiModAuto.var_492[0][6]);
		}
	}

	public final void run()	
	{
		String noiDungRms;
		int viTri = 0;

		dangChat = true;

		// Khởi tạo - thiết lập các câu chat
		cacCauChat = ((noiDungRms = LuuTruRMS.docRMS(khoaRms)) != null && noiDungRms.length() > 0) ?
			TienIchAuto.sub_18e(noiDungRms, "/n") : TienIchAuto.sub_18e(ChuoiModAuto.var_492[0][5], "/n");
		
		while (dangChat)
		{
			// Wraps back to the first line once every line has been sent, so three lines go out in
			// the order 0, 1, 2, 0, 1 and so on.
			if (viTri >= cacCauChat.length)
				viTri = 0;
			if (ManHinhChinh.var_d66 == NhiemVuNPC.var_35c)
				NhiemVuNPC.var_35c.sub_49(cacCauChat[viTri]);
			else
				DichVuCongVien.layDoiTuong().sub_11d(cacCauChat[viTri]);
			viTri++;

			// khoangCach is read on each pass, so a change made through datKhoangCach applies from
			// the next wait onward.
			TienIchAuto.sub_b3(khoangCach * 1000);
		}
	}
}
