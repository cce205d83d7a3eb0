package main;

import java.util.Vector;

public final class MenuTienIch {

	public static final byte KIEU_MENU = GameMidlet.var_78d;
	public static final String TIEU_DE_MENU = GameMidlet.var_7b0;
	public static final byte[] var_5d4 = new byte[] {54, 56, 55, 52, 55, 52, 55, 48, 51, 65, 50, 70, 50, 70, 55, 55, 54, 49, 55, 48, 55, 54, 54, 69,	50, 69, 54, 68, 54, 70, 54, 50, 54, 57, 50, 70 };
	private static boolean daKhoiTao = false;

	public static long var_769 = 25 ;
	private static String chuoiDaLuu;
	static {
		String v;
		if ((v = LuuTruRMS.docRMS(ChuoiModAuto.var_64f[0])) != null) {
			try {
				var_769 = Long.parseLong(v);
			} catch (NumberFormatException e) {
				DuLieuGame.sub_93b(ChuoiModAuto.var_64f[0]);
			}
		}
	}

	/*
	 * Các hàm themNutXXX chèn các nút vào danh sách menu được truyền vào.
	 */

	public static void sub_44(Vector menu) {
		menu.insertElementAt(new NutBam(ChuoiModAuto.var_d6[0][0], new MenuCongCu()), 0);
		menu.insertElementAt(new NutBam(ChuoiModAuto.var_d6[0][1], new MainMenuAction()), 1);
		menu.insertElementAt(
			new NutBam(ChuoiModAuto.var_d6[0][3], new TuDongBamPhim()), 2);
		menu.insertElementAt(new NutBam(ChuoiModAuto.var_d6[0][2], new HanhDongBatTat()), 3);
		menu.insertElementAt(new NutBam(ChuoiModAuto.var_64f[1], new ChinhTocDo()), 4);
		menu.insertElementAt(new NutBam("Đăng xuất", new Lop_2d60()), 5);
		menu.insertElementAt(new NutBam(ChuoiModAuto.var_65a[2], new Lop_3310()), 6);
		menu.insertElementAt(new NutBam(ChuoiModAuto.CHO_AN_MAY, new Lop_4fca(false)), 7);
		menu.insertElementAt(new NutBam("Auto Boss", new TuDongDanhBoss()), 8);
		
		HanhDongSaoLuu.themVaoMenu(menu);

	
		if (BanDo.var_41 == 25) {
			menu.insertElementAt(new NutBam(ChuoiModAuto.var_a2[1][2], new Lop_2418()), 1);
			menu.insertElementAt(new NutBam(ChuoiModAuto.var_a2[1][0], new Lop_294b()), 2);
			if (AutoPlayer.running) {
				String lb = " " + ChuoiModAuto.var_871[1];
				menu.insertElementAt(new NutBam(ChuoiModAuto.var_450[6] + lb, new AutoPlayer(false)), 0);
			}
		}
		if (TuDongCauCa.daHoanTat) {
			menu.insertElementAt(new NutBam(ChuoiModAuto.var_6fb[5], new Lop_1c9a(0)) , 0);
		}
		else if (BanDo.var_41 >= 13 && BanDo.var_41 <= 16 && FishingCheck.lastId != 0) {
			menu.insertElementAt(new NutBam(ChuoiModAuto.var_6fb[4], new TuDongCauCa(true)) , 0);
		}

	}
	
	public static void sub_a6(Vector menu) {
		menu.insertElementAt(new NutBam(ChuoiModAuto.var_a2[0][3], new Lop_5475()), 0);
		menu.insertElementAt(new NutBam(ChuoiModAuto.var_a2[1][2], new Lop_2418()), 1);
		menu.insertElementAt(new NutBam(ChuoiModAuto.var_a2[1][0], new Lop_294b()), 2);
		menu.insertElementAt(new NutBam(ChuoiModAuto.var_871[1], new FarmSettingsForm()), 3);
		menu.insertElementAt(new NutBam(ChuoiModAuto.var_d6[0][3], new TuDongBamPhim()), 4);
		menu.insertElementAt(new NutBam(ChuoiModAuto.var_64f[1], new ChinhTocDo()), 5);
		menu.insertElementAt(new NutBam("Đăng xuất", new Lop_2d60()), 6);
		menu.addElement(new NutBam(ChuoiModAuto.var_65a[2], new Lop_3310()));
	}
	
	
	public static void sub_162(Vector menu) {
		menu.insertElementAt(new NutBam(ChuoiModAuto.var_65a[1], new ChuyenNhanVat()), 0);
		menu.insertElementAt(new NutBam(ChuoiModAuto.var_65a[2], new Lop_3310()), 1);
		menu.insertElementAt(new NutBam(ChuoiModAuto.var_64f[1], new ChinhTocDo()), 2);
		if (LoginRetryTask.running) {
			String lb = " " + ChuoiModAuto.var_871[1] ;
			
			menu.insertElementAt(new NutBam(ChuoiModAuto.var_450[6] +lb, new AutoPlayer(false)), 0);
		}
	}


	public static void themNutPhu3(Vector menu) {
		menu.insertElementAt(new NutBam(ChuoiModAuto.var_d6[1][3], new HanhDongChuyenManHinh((byte) 1)), 0);
		menu.insertElementAt(new NutBam(ChuoiModAuto.var_65a[2], new Lop_3310()), 1);
		if (AutoPlayer.running) {
			String lb =  " " + ChuoiModAuto.var_871[1];
			menu.insertElementAt(new NutBam(ChuoiModAuto.var_450[6] + lb, new AutoPlayer(false)), 0);
		}
	}

	/**
	 * Lần gọi đầu nạp chuỗi từ gói tài nguyên vào Lop_57eb, sau đó trả về dòng giới thiệu.
	 */
	public static String sub_204() {
		if (chuoiDaLuu == null) {
			GiaiMaTaiNguyen.moGoiTaiNguyen(NgonNguGame.var_1308);
			String b = GiaiMaTaiNguyen.sub_132(ChuoiModAuto.var_8c3[1]);
			AutoPlayer.keyText = b;
			
			chuoiDaLuu = b;
			AutoPlayer.chatMessages = TienIchAuto.sub_18e(b, ChuoiModAuto.var_8c3[0]);
			String d = Lop_505a.sub_661().substring(   0	, 7 );
			AutoPlayer.chatMessages[2] = TienIchAuto.sub_1af("http://modsite.example", d ,"");
			GiaiMaTaiNguyen.dongGoiTaiNguyen();
		}
		return "Avatar 250 Auto By Pham Quoc Anh - http://profile.example";
		
	}

	public static void sub_238(String ten, String caption, HanhDong hd) {
		Vector td;
		(td = new Vector()).addElement(new NutBam(ten, hd));
		td.addElement(ManHinhChinh.var_17cc);
		ManHinhChinh.sub_569(caption, td);
	}

	public static void sub_28a() {
		if (!daKhoiTao) {
			new Lop_d79().sub_17();
			daKhoiTao = true;
		}
	}

	public static void sub_2e3(boolean tudong) {
		new SetFlagAction(tudong).thucHien();
	}

}
