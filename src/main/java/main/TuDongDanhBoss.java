/*
 * Toggles an automated boss routine. It remembers the player's map, zone, coordinates and facing,
 * moves to a zone with as few other players as possible, sends an attack command, and rebuilds the
 * session after a disconnect. thucHien flips dangAuto; switching on records the position, enables
 * TuDongDangNhap and starts run on a new thread, while switching off also disables TuDongDangNhap.
 * The remembered fields are public statics that TuDongDangNhap reads when restoring the player
 * after a relogin.
 */
package main;

// Tự động đánh boss (Auto Boss)
public final class TuDongDanhBoss implements HanhDong, Runnable
{
	public static boolean dangAuto = false;
	
	// Vị trí đã ghi nhớ (giá trị mặc định khi chưa ghi nhớ)
	public static int banDoCu = 1;
	public static int khuCu = 0;
	public static int toaDoXCu = 60;
	public static int toaDoYCu = 60;
	public static byte huongCu = 0;
	public static int cmdDanhBoss = 103;
	private static volatile Thread luongHienTai = null;

	public final void thucHien()
	{		
		dangAuto = !dangAuto;
		if (dangAuto)
		{
			ghiNhoViTri();
			// Tự động bật luôn tự đăng nhập lại khi Auto Boss chạy
			TuDongDangNhap.bat();
			Thread luongMoi = new Thread(this);
			luongHienTai = luongMoi;
			luongMoi.start();
		}
		else
		{
			dangAuto = false;
			// Khi tắt Auto Boss, cũng tắt luôn tự đăng nhập lại
			TuDongDangNhap.tat();
		}
	}
	
	// Kiểm tra kết nối nhanh
	public static boolean dangKetNoi()
	{
		return (KetNoiServer.layDoiTuong().sub_6b() && GameMidlet.var_887 != null && GameMidlet.var_887.var_1f2 != null
				&& GameMidlet.var_887.var_1f2.length() > 0);
	}

	public static void ghiNhoViTri()
	{
		// When offline nothing is recorded, so the earlier values are kept, which start as map 1
		// at (60, 60).
		if (!dangKetNoi()) return;
		
		// CongVien values take priority because they also supply the zone; in the BanDo case only
		// the map is updated and khuCu keeps its old value.
		if (CongVien.var_529 > 0)
		{
			banDoCu = CongVien.var_529;
			khuCu = CongVien.var_56d;
		}
		else if (BanDo.var_41 > 0)
		{
			banDoCu = BanDo.var_41;
		}
		if (GameMidlet.var_887 != null)
		{
			toaDoXCu = GameMidlet.var_887.var_14;
			toaDoYCu = GameMidlet.var_887.var_77;
			huongCu = GameMidlet.var_887.var_7b2;
		}
	}

	// Hàm kiểm tra số người chơi trong khu hiện tại
	public static int demNguoiChoiKhac()
	{
		int dem = 0;
		try
		{
			if (CongVien.var_99c != null)
			{
				for (int i = 0; i < CongVien.var_99c.size(); i++)
				{
					Object phanTu = CongVien.var_99c.elementAt(i);
					if (phanTu instanceof Lop_1729)
					{
						Lop_1729 nv = (Lop_1729) phanTu;
						if (nv.owner != null && GameMidlet.var_887 != null)
						{
							int id = nv.owner.var_5a;
							// Ids at or below zero, ids of 2000000000 or more, and the player's
							// own id are not counted.
							if (id > 0 && id < 2000000000 && id != GameMidlet.var_887.var_5a)
								dem++;
						}
					}
				}
			}
			// Dự phòng nếu không có trong khu con
			if (dem == 0 && BanDo.var_3a4 != null)
			{
				for (int i = 0; i < BanDo.var_3a4.size(); i++)
				{
					Object phanTu = BanDo.var_3a4.elementAt(i);
					if (phanTu instanceof NhanVat)
					{
						NhanVat nv = (NhanVat) phanTu;
						if (GameMidlet.var_887 != null)
						{
							int id = nv.var_5a;
							if (id > 0 && id < 2000000000 && id != GameMidlet.var_887.var_5a)
								dem++;
						}
					}
				}
			}
		}
		catch (Exception ex) {}
		return dem;
	}

	// Hàm nhảy qua các khu để tìm nơi trống
	public static boolean vaoKhuTrong(int banDo)
	{
		if (!dangKetNoi()) return false;
		
		byte khuTotNhat = -1;
		int nguoiChoiItNhat = 999;

		// Zones are tried from 25 down to 0, and the first one with no other players is taken at
		// once. Otherwise the zone with the fewest players is kept, for example counts of 3 in
		// zone 25 and 1 in zone 20 leave khuTotNhat at 20. Only a strictly smaller count replaces
		// the best, so ties keep the higher zone number.
		for (byte khu = 25; khu >= 0; khu--)
		{
			// Because this checks dangAuto, switching Auto Boss off ends the search and returns
			// false.
			if (!dangAuto || !dangKetNoi()) return false;
			
			DichVuCongVien.layDoiTuong().sub_99(banDo, khu);
			long startVaoKhu = System.currentTimeMillis();
			// Polls every 150 ms for up to 2.5 s until the client reports the requested map and
			// zone; a zone that is never confirmed is skipped and not counted.
			while (dangKetNoi() && (CongVien.var_529 != banDo || CongVien.var_56d != khu)
					&& System.currentTimeMillis() - startVaoKhu < 2500)
			{
				try { Thread.sleep(150); } catch (InterruptedException e) {}
			}

			if (CongVien.var_529 == banDo && CongVien.var_56d == khu)
			{
				try { Thread.sleep(600); } catch (InterruptedException e) {} // đợi server sync

				int soNguoi = demNguoiChoiKhac();
				if (soNguoi == 0)
					return true;

				if (soNguoi < nguoiChoiItNhat)
				{
					nguoiChoiItNhat = soNguoi;
					khuTotNhat = khu;
				}
			}
		}

		if (khuTotNhat != -1)
		{
			// The best zone is requested again only if the loop finished somewhere else.
			if (CongVien.var_529 != banDo || CongVien.var_56d != khuTotNhat)
			{
				DichVuCongVien.layDoiTuong().sub_99(banDo, khuTotNhat);
				try { Thread.sleep(1000); } catch (InterruptedException e) {}
			}
		}
		// Returns true whenever the player is on the requested map, even if the zone still has
		// other players.
		return dangKetNoi() && CongVien.var_529 == banDo;
	}

	// Hàm đặt tọa độ và hướng cho nhân vật
	public static void datToaDo(int x, int y, byte h)
	{
		if (GameMidlet.var_887 != null)
		{
			// Local fields are updated before CongVien.sub_3ed is called with the same values.
			GameMidlet.var_887.var_14 = x;
			GameMidlet.var_887.var_77 = y;
			GameMidlet.var_887.var_7b2 = h;
			
			CongVien.sub_3ed(x, y, h, 0);
		}
	}

	// Hàm gửi lệnh đánh boss trực tiếp không cần tìm mục tiêu
	public static void guiLenhDanhBoss(int id)
	{
		try
		{
			// target = -1
			DichVuTaiKhoan.sub_1c().sub_4d4((short) id, -1);
		}
		catch (Exception ex) {}
	}

	// Hàm gửi lệnh tương tác/chọn boss
	public static void tuongTacVaChon()
	{
		try
		{
			// Gửi lệnh đánh boss trực tiếp
			guiLenhDanhBoss(cmdDanhBoss);
		}
		catch (Exception ex) {}
	}

	public final void run()	
	{
		// Kiểm tra người chơi trong khu lúc mới bắt đầu chạy thread
		if (dangAuto && dangKetNoi())
		{
			// The first zone hop happens only when other players are present; the attack command
			// is sent in either case.
			if (demNguoiChoiKhac() > 0)
			{
				vaoKhuTrong(banDoCu);
				// Đặt lại tọa độ đã ghi nhớ
				datToaDo(toaDoXCu, toaDoYCu, huongCu);

				// Nghỉ ngơi nhanh sau khi chuyển khu
				try { Thread.sleep(500); } catch(InterruptedException e) {}
			}
			tuongTacVaChon(); // Gọi ngay 1 phát luôn cho nhanh
		}

		while (dangAuto && luongHienTai == Thread.currentThread())
		{
			// Nếu mất kết nối thì đăng nhập lại
			if (!dangKetNoi())
			{
			    // Retries the relogin once a second until it succeeds or Auto Boss is switched
			    // off, and sends the attack command again after a success.
			    while (dangAuto && luongHienTai == Thread.currentThread() && !dangKetNoi())
				{
					if (TuDongDangNhap.thucHienDangNhapLai())
					{
						tuongTacVaChon();
						break;
					}
					
					try { Thread.sleep(1000); } catch (InterruptedException e) {}
				}
			}

			try { Thread.sleep(1000); } catch (InterruptedException e) {}
		}
	}
}
