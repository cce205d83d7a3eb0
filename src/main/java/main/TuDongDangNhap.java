/*
 * Watches the connection and rebuilds the session after a drop. run polls kiemTraKetNoi once a
 * second while dangGiamSat is set and calls thucHienDangNhapLai when the connection is lost;
 * TuDongDanhBoss also calls that method from its own thread. The relogin tears down the old
 * session, reconnects, waits for a session, retries entering the remembered map, then restores the
 * remembered zone and position. It gives up whenever both dangGiamSat and TuDongDanhBoss.dangAuto
 * are off.
 */
package main;

// Tự động đăng nhập lại khi bị rớt mạng
public final class TuDongDangNhap implements Runnable
{
	public static boolean dangGiamSat = false;

	public static void bat()
	{
		if (!dangGiamSat)
			dangGiamSat = true;
	}

	public static void tat()
	{
		dangGiamSat = false;
	}

	public static boolean kiemTraKetNoi()
	{
		return (KetNoiServer.layDoiTuong().sub_6b() && GameMidlet.var_887 != null && GameMidlet.var_887.var_1f2 != null
				&& GameMidlet.var_887.var_1f2.length() > 0);
	}

	public static boolean thucHienDangNhapLai()
	{
		// Copied once so that every step of this sequence targets the same map value.
		int banDoCu = TuDongDanhBoss.banDoCu;

		try
		{
			XuLyGoiTin.sub_55().sub_c7();
			CongVien.sub_e6a();
			Thread.sleep(1000);
		}
		catch (InterruptedException e)
		{
		}

		// Either mode may have been switched off during the wait; if so, return without
		// reconnecting.
		if (!TuDongDanhBoss.dangAuto && !dangGiamSat)
			return false;

		try
		{
			Thread.sleep(5000);
		}
		catch (InterruptedException e)
		{
		}

		if (!TuDongDanhBoss.dangAuto && !dangGiamSat)
			return false;

		// Kết nối lại
		ManHinhDangNhap.sub_11b().sub_3e6();
		try
		{
			Thread.sleep(3000);
		}
		catch (InterruptedException e)
		{
		}

		// Đợi kết nối - tối đa 20 giây
		long ttTrenMoi;
		ttTrenMoi = System.currentTimeMillis();

		// Stops early once a session appears or both modes are off; if 20 s pass with no session,
		// the check below returns false.
		while ((TuDongDanhBoss.dangAuto || dangGiamSat) && !kiemTraKetNoi()
				&& System.currentTimeMillis() - ttTrenMoi < 20000)
		{
			try
			{
				Thread.sleep(1000);
			}
			catch (InterruptedException e)
			{
			}
		}

		if (!kiemTraKetNoi())
			return false;

		// Thử vào lại bản đồ cũ khi chưa ở bản đồ nào, tối đa 10 lần
		int dem = 0;

		// BanDo.var_41 of -1 is taken to mean not yet on a map. Each attempt takes about 3.5 s, so
		// ten attempts cap this loop at roughly 35 s; map 9 is used when no positive map was
		// remembered.
		while ((TuDongDanhBoss.dangAuto || dangGiamSat) && kiemTraKetNoi() && BanDo.var_41 == -1 && dem < 10)
		{
			DichVuTaiKhoan.sub_1c().sub_22c(9);
			try
			{
				Thread.sleep(1500);
			}
			catch (InterruptedException e)
			{
			}
			DichVuCongVien.layDoiTuong().sub_99(banDoCu > 0 ? banDoCu : 9, -1);
			try
			{
				Thread.sleep(2000);
			}
			catch (InterruptedException e)
			{
			}
			dem++;
		}
		
		// Đảm bảo vào khu trống trước khi set tọa độ
		TuDongDanhBoss.vaoKhuTrong(banDoCu > 0 ? banDoCu : 9);
		TuDongDanhBoss.datToaDo(TuDongDanhBoss.toaDoXCu, TuDongDanhBoss.toaDoYCu, TuDongDanhBoss.huongCu);
		try { Thread.sleep(1000); } catch (InterruptedException e) {}

		return kiemTraKetNoi();
	}

	public final void run()
	{		
		while (dangGiamSat)
		{
			if (!kiemTraKetNoi())
				thucHienDangNhapLai();
			try
			{
				Thread.sleep(1000);
			}
			catch (InterruptedException e)
			{
			}
		}
	}
}
