/*
 * The messages screen, one shared instance shown over the screen that opened it (sub_85). It
 * holds a list of Lop_167f logs: entry 0 (var_c0) is the public chat of the map, then one private
 * conversation per player (its priority is the player's id) and request entries pushed by
 * CongVien.sub_768. var_d8 is the index of the log on show; left and right switch logs. A private
 * log carries the input box var_10a: typed keys go into it and the send key passes its text to
 * DichVuTaiKhoan.sub_486 (command -72) for that player, or to the map chat for var_c0. Incoming
 * private messages arrive through sub_10a. Each log's own left and right buttons become the soft
 * keys while it is shown; var_20b (close the conversation) is the default right one.
 */
package main;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class Lop_1be extends ManHinhCoSo implements Lop_10d2 {
	public static Lop_1be var_16a;
	/**
	 * Text box under a private log; Lop_167f takes its height var_4e4 off the log's view.
	 */
	public static OVanBan var_10a;
	/**
	 * Side margin of the log area.
	 */
	public static int var_1b7 = 10;
	public Lop_167f var_c0;
	public int var_d8;
	public NutBam var_20b;
	private NutBam nutQuayLai;
	private Vector danhSach = new Vector();
	private ManHinhCoSo manHinhTruoc;

	public static Lop_1be sub_48() {
		if (var_16a == null) {
			var_16a = new Lop_1be();
		}
		return var_16a;
	}

	private Lop_1be() {
		var_16a = this;
		var_10a = new OVanBan();
		var_10a.var_55d = false;
		var_20b = new NutBam(NgonNguGame.var_26c, 2);
		nutQuayLai = new NutBam(NgonNguGame.var_3543, 0);
		sub_db();
		var_c0 = new Lop_167f(NgonNguGame.chuBanDo, -1, nutQuayLai, nutQuayLai, false);
		danhSach.addElement(var_c0);
		var_d8 = 0;
	}

	/**
	 * Lays out the frame, the input box under the log and the logs' view heights, for the current
	 * screen size.
	 */
	public final void sub_db() {
		Lop_a33.sub_47().sub_aa(layTieuDe(), ManHinhChinh.var_b27 - 20,
				ManHinhChinh.var_c6c - ManHinhChinh.var_146c - 20, 1);
		Lop_a33.sub_47().var_2a2 = 10;
		var_10a.var_4b4 = ManHinhChinh.var_b27 - (var_1b7 << 1) - 10;
		var_10a.var_1b4 = (ManHinhChinh.var_b27 - var_10a.var_4b4) / 2;
		var_10a.var_3a0 = Lop_a33.sub_47().var_2a2 + Lop_a33.sub_47().var_1d6 - var_10a.var_4e4
				- GiaoDienCoSo.var_19d - 2;
		var_10a.sub_51a();
		for (int i = 0; i < danhSach.size(); i++) {
			((Lop_167f) danhSach.elementAt(i)).reset();
		}
	}

	private String layTieuDe() {
		Lop_167f log = sub_177(var_d8);
		if (log == null) {
			return "";
		}
		// With more than one log the title shows its place, e.g. "Nam (2/3)".
		return danhSach.size() > 1 ? log.title + " (" + (var_d8 + 1) + "/" + danhSach.size() + ")" : log.title;
	}

	/**
	 * Shows this screen over previous (or over the park when previous is this screen or null).
	 */
	public final void sub_85(ManHinhCoSo previous) {
		if (previous != this) {
			manHinhTruoc = previous;
		}
		chonLog(var_d8);
		ManHinhCoSo.var_441 = 0;
		sub_a2();
	}

	/**
	 * Opens the conversation with player id, creating it on first use, and makes it current.
	 */
	public final void sub_2a0(int id, String ten) {
		int viTri = timLog(id);
		if (viTri == -1) {
			danhSach.addElement(new Lop_167f(ten, id, new NutBam(NgonNguGame.var_1966, 1), (NutBam) null, true));
			viTri = danhSach.size() - 1;
		}
		chonLog(viTri);
	}

	public final Lop_167f sub_177(int viTri) {
		if (viTri >= 0 && viTri < danhSach.size()) {
			return (Lop_167f) danhSach.elementAt(viTri);
		}
		return null;
	}

	/**
	 * Removes a log; the public log var_c0 always stays.
	 */
	public final void sub_247(Lop_167f log) {
		if (log != null && log != var_c0) {
			danhSach.removeElement(log);
		}
		chonLog(var_d8 >= danhSach.size() ? danhSach.size() - 1 : var_d8);
	}

	/**
	 * Appends a log made elsewhere (a friend request with its own two buttons).
	 */
	public final void sub_2d8(Lop_167f log) {
		if (!danhSach.contains(log)) {
			danhSach.addElement(log);
		}
		if (ManHinhChinh.var_d66 == this) {
			String dangGo = var_10a.layVanBan();
			chonLog(var_d8);
			var_10a.datVanBan(dangGo);
		}
	}

	/**
	 * Incoming private message from player id named ten.
	 */
	public final void sub_10a(int id, String ten, String noiDung) {
		int viTri = timLog(id);
		if (viTri == -1) {
			danhSach.addElement(new Lop_167f(ten, id, new NutBam(NgonNguGame.var_1966, 1), (NutBam) null, true));
			viTri = danhSach.size() - 1;
		}
		((Lop_167f) danhSach.elementAt(viTri)).addMessage(ten, noiDung);
		if (ManHinhChinh.var_d66 == this) {
			String dangGo = var_10a.layVanBan();
			chonLog(var_d8);
			var_10a.datVanBan(dangGo);
		}
	}

	private int timLog(int id) {
		for (int i = 0; i < danhSach.size(); i++) {
			if (((Lop_167f) danhSach.elementAt(i)).priority == id) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Makes log viTri current: its buttons become the soft keys and the box takes focus when the
	 * log has an input line.
	 */
	private void chonLog(int viTri) {
		if (viTri < 0) {
			viTri = 0;
		}
		var_d8 = viTri;
		Lop_167f log = sub_177(var_d8);
		if (log == null) {
			return;
		}
		Lop_a33.sub_47().sub_aa(layTieuDe(), ManHinhChinh.var_b27 - 20,
				ManHinhChinh.var_c6c - ManHinhChinh.var_146c - 20, 1);
		Lop_a33.sub_47().var_2a2 = 10;
		log.reset();
		log.updateScrollLimit();
		var_322 = log.leftImage;
		var_35a = log.rightImage;
		var_10a.datVanBan("");
		var_10a.sub_5b(log.withInput);
		var_397 = log.withInput ? var_10a.sub_fa() : null;
	}

	public final void sub_c9d(int maLenh, int thamSo) {
		switch (maLenh) {
			case 0:
				var_10a.sub_5b(false);
				if (manHinhTruoc != null && manHinhTruoc != this) {
					manHinhTruoc.sub_a2();
				} else {
					CongVien.sub_13().sub_a2();
				}
				break;
			case 1:
				sub_49(var_10a.layVanBan());
				var_10a.datVanBan("");
				break;
			case 2:
				sub_247(sub_177(var_d8));
				break;
		}
	}

	/**
	 * Sends typed text to the player of the current log, or to the map chat for var_c0, and
	 * writes it into the log.
	 */
	public final void sub_49(String text) {
		Lop_167f log = sub_177(var_d8);
		if (log == null || text == null || text.trim().equals("")) {
			return;
		}
		if (log == var_c0) {
			DichVuCongVien.layDoiTuong().sub_11d(text);
		} else if (log.priority >= 0) {
			DichVuTaiKhoan.sub_1c().sub_486(log.priority, text);
			log.addMessage(GameMidlet.var_887.var_1f2, text);
		}
	}

	public final void sub_1ed(int maPhim) {
		Lop_167f log = sub_177(var_d8);
		if (log != null && log.withInput) {
			var_10a.sub_397(maPhim);
		}
		super.sub_1ed(maPhim);
	}

	public final void sub_588() {
		if (manHinhTruoc != null && manHinhTruoc != this) {
			manHinhTruoc.sub_588();
		}
		Lop_167f log = sub_177(var_d8);
		if (log != null) {
			log.update();
			if (log.withInput) {
				var_10a.sub_47f();
			}
		}
	}

	public final void sub_662() {
		if (ManHinhChinh.sub_240(4)) {
			chonLog(var_d8 > 0 ? var_d8 - 1 : danhSach.size() - 1);
		} else if (ManHinhChinh.sub_240(6)) {
			chonLog(var_d8 < danhSach.size() - 1 ? var_d8 + 1 : 0);
		}
		super.sub_662();
	}

	public final void sub_6c6(Graphics g) {
		g.setClip(0, 0, ManHinhChinh.var_b27, ManHinhChinh.var_c6c);
		if (manHinhTruoc != null && manHinhTruoc != this) {
			manHinhTruoc.sub_721(g);
		} else {
			CongVien.sub_13().sub_721(g);
		}
		Lop_a33.sub_47().sub_212(g);
		Lop_167f log = sub_177(var_d8);
		if (log != null) {
			int top = Lop_a33.sub_47().var_2a2 + Lop_a33.var_45a + GiaoDienCoSo.var_19d;
			g.translate(var_1b7, top);
			log.render(g);
			g.translate(-g.getTranslateX(), -g.getTranslateY());
			g.setClip(0, 0, ManHinhChinh.var_b27, ManHinhChinh.var_c6c);
			if (log.withInput) {
				var_10a.sub_3d9(g);
			}
		}
		ManHinhChinh.sub_481(g);
		super.sub_6c6(g);
	}
}
