/*
 * Text box drawn on the canvas. Digit keys type by multi-tap: pressing the same key again within
 * a second replaces the last letter with the next one on that key, as on the virtual keypad
 * (BanPhimAo). The input mode var_be1 is shared by all boxes: 0 "abc", 1 "Abc" (a capital after
 * an empty text, a space or a full stop), 2 "ABC" and 3 "123"; '*' moves to the next mode and '#'
 * types a space. With key mode 3 (sub_14, BlackBerry) keys are characters and are typed as they
 * are. sub_543 sets the input type: 1 and 3 take digits only, 2 and 3 show the text as '*'.
 * var_1b4, var_3a0, var_4b4 and var_4e4 are the box's x, y, width and height. Only the focused
 * box (sub_5b) takes keys, and var_dc5 then deletes its last character.
 */
package main;

import javax.microedition.lcdui.Graphics;

public final class OVanBan {

	private static final String[] CHU_CAI = { " 0", ".,?!1", "abc2", "def3", "ghi4", "jkl5", "mno6", "pqrs7", "tuv8", "wxyz9" };
	private static int cheDoPhim;
	private static boolean phimSoRieng;
	public static int var_be1 = 1;
	public static String[] var_c53 = { "abc", "Abc", "ABC", "123" };
	/** Deletes the last character of the focused box. */
	public static HanhDong var_dc5;

	public int var_1b4;
	public int var_3a0;
	public int var_4b4 = 100;
	public int var_4e4;
	/** Draws the box's frame and background; when false only the text and cursor are drawn. */
	public boolean var_55d = true;
	public int doDaiToiDa = 100;
	private String vanBan = "";
	private boolean dangChon;
	private int kieu;
	private int phimCuoi = -1;
	private int lanBam;
	private long thoiDiemBam;
	private int demNhay;
	private NutBam nutXoa;

	public OVanBan() {
		var_4e4 = ManHinhChinh.var_1283.sub_151() + 6;
		nutXoa = new NutBam(NgonNguGame.var_1995, new TextBoxAction(this));
	}

	/** Key mode of the device: 0 plain keypad, 1 keys through game actions, 3 full keyboard. */
	public static void sub_14(int cheDo) {
		cheDoPhim = cheDo;
		if (cheDo == 3) {
			var_be1 = 0;
		}
	}

	/** True when the digit keys map to no game action. */
	public static void sub_136(boolean rieng) {
		phimSoRieng = rieng;
	}

	/** Moves the shared input mode on: abc, Abc, ABC, 123. */
	public static void sub_2fd() {
		var_be1 = (var_be1 + 1) % 4;
	}

	static boolean sub_554(OVanBan o) {
		return o.dangChon;
	}

	public final String layVanBan() {
		return vanBan;
	}

	public final void datVanBan(String s) {
		s = s == null ? "" : s;
		// Setting the same text again (Lop_4dc8 does so on every tick through Lop_3eb) leaves a
		// multi-tap going.
		if (!s.equals(vanBan)) {
			phimCuoi = -1;
		}
		vanBan = s;
	}

	public final void sub_543(int loai) {
		kieu = loai;
	}

	public final void sub_5b(boolean chon) {
		dangChon = chon;
		phimCuoi = -1;
		if (chon) {
			var_dc5 = nutXoa.var_79;
		}
	}

	public final boolean sub_42e() {
		return dangChon;
	}

	/** The soft key that deletes the last character. */
	public final NutBam sub_fa() {
		return nutXoa;
	}

	/** Deletes the last character. */
	public final void sub_1d9() {
		if (vanBan.length() > 0) {
			vanBan = vanBan.substring(0, vanBan.length() - 1);
		}
		phimCuoi = -1;
	}

	private boolean chiNhanSo() {
		return kieu == 1 || kieu == 3 || var_be1 == 3;
	}

	private void them(char c) {
		if (vanBan.length() < doDaiToiDa) {
			vanBan = vanBan + c;
		}
	}

	/** Takes one key press. */
	public final void sub_397(int maPhim) {
		if (!dangChon) {
			return;
		}
		if (maPhim == 8 || (maPhim == -8 && cheDoPhim != 3)) {
			sub_1d9();
			return;
		}
		if (cheDoPhim == 3 && maPhim >= 32) {
			if (!chiNhanSo() || (maPhim >= '0' && maPhim <= '9')) {
				them((char) maPhim);
			}
			phimCuoi = -1;
			return;
		}
		if (maPhim == '*') {
			if (kieu != 1 && kieu != 3) {
				sub_2fd();
			}
			phimCuoi = -1;
			return;
		}
		if (maPhim == '#') {
			if (!chiNhanSo()) {
				them(' ');
			}
			phimCuoi = -1;
			return;
		}
		if (maPhim < '0' || maPhim > '9') {
			return;
		}
		if (chiNhanSo()) {
			them((char) maPhim);
			phimCuoi = -1;
			return;
		}
		String chu = CHU_CAI[maPhim - '0'];
		long bayGio = System.currentTimeMillis();
		if (maPhim == phimCuoi && bayGio - thoiDiemBam < 1000 && vanBan.length() > 0) {
			lanBam = (lanBam + 1) % chu.length();
			vanBan = vanBan.substring(0, vanBan.length() - 1);
		} else {
			lanBam = 0;
			if (vanBan.length() >= doDaiToiDa) {
				return;
			}
		}
		char c = chu.charAt(lanBam);
		if (var_be1 == 2 || (var_be1 == 1 && (vanBan.length() == 0 || vanBan.endsWith(" ") || vanBan.endsWith(".")))) {
			c = Character.toUpperCase(c);
		}
		vanBan = vanBan + c;
		phimCuoi = maPhim;
		thoiDiemBam = bayGio;
	}

	/** Called once a tick: ends a multi-tap after a second and blinks the cursor. */
	public final void sub_47f() {
		demNhay++;
		if (phimCuoi != -1 && System.currentTimeMillis() - thoiDiemBam >= 1000) {
			phimCuoi = -1;
		}
	}

	/** Re-fits the box's height to the font after a size change. */
	public final void sub_51a() {
		var_4e4 = ManHinhChinh.var_1283.sub_151() + 6;
	}

	public final void sub_3d9(Graphics g) {
		g.setClip(var_1b4 - 1, var_3a0 - 1, var_4b4 + 2, var_4e4 + 2);
		if (var_55d) {
			g.setColor(0xFFFFFF);
			g.fillRect(var_1b4, var_3a0, var_4b4, var_4e4);
			g.setColor(dangChon ? 0xFF8000 : 0x808080);
			g.drawRect(var_1b4, var_3a0, var_4b4 - 1, var_4e4 - 1);
		}
		String hienThi = vanBan;
		if (kieu == 2 || kieu == 3) {
			hienThi = "";
			for (int i = 0; i < vanBan.length(); i++) {
				hienThi += (i == vanBan.length() - 1 && phimCuoi != -1) ? vanBan.charAt(i) : '*';
			}
		}
		// A box with no background (the map's chat line) is written in the outlined white font.
		Lop_2012 chu = var_55d ? ManHinhChinh.var_1283 : ManHinhChinh.var_13a4;
		int rong = chu.sub_46(hienThi);
		int x = var_1b4 + 3;
		// Text wider than the box is shifted left so that its end and the cursor stay in view.
		if (rong > var_4b4 - 8) {
			x -= rong - (var_4b4 - 8);
		}
		g.setClip(var_1b4 + 1, var_3a0, var_4b4 - 2, var_4e4);
		int y = var_3a0 + (var_4e4 - ManHinhChinh.var_1283.sub_151()) / 2;
		chu.sub_c(g, hienThi, x, y, 0);
		if (dangChon && demNhay % 10 < 5) {
			g.setColor(var_55d ? 0 : 0xFFFFFF);
			g.fillRect(x + rong + 1, y, 1, ManHinhChinh.var_1283.sub_151());
		}
		if (dangChon) {
			g.setClip(var_1b4, var_3a0 - chu.sub_151() - 1, var_4b4, chu.sub_151() + 1);
			chu.sub_c(g, var_c53[chiNhanSo() ? 3 : var_be1], var_1b4 + var_4b4 - 3, var_3a0 - chu.sub_151(), 1);
		}
		ManHinhChinh.sub_481(g);
	}
}
