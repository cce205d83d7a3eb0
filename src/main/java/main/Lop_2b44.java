/*
 * Table list of one game room, kept as one shared instance (var_f4). Room packet 7 fills it: the
 * room number var_5fe and, through sub_1bb, the Lop_3659 tables in var_554, shown one table a row
 * under the room title (table number, the two counts var_1c1/var_2dc and the stake). The shared
 * scroller ManHinhChinh.scroller moves the selection var_3e6; a second select on the same row, or
 * the middle key, asks to sit at that table (Lop_114c.sub_19f, packet 8). A table whose var_2ee
 * flag is set first asks for its password in ManHinhChinh.var_e35, and HanhDongXacNhanNhap sends
 * it. The left key opens a popup with quick join (packet 28) and a new table list; the right key
 * goes back to the room list (packet 6).
 * var_304 tells which kind of game the tables of the current room play: 0 for the two-seat
 * match-three duel, var_198 for the card tables, var_2e8 for the six-slot board; NhiemVuNPC reads
 * it to place the chat bubbles of the two-seat duel.
 */
package main;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class Lop_2b44 extends ManHinhCoSo {

	public static Lop_2b44 var_f4;

	public static final int var_198 = 1;

	public static final int var_2e8 = 2;

	public static int var_304 = var_198;

	public Vector var_554;

	public byte var_5fe;

	private int chieuCaoDong;

	private int dinhDanhSach;

	private NutBam nutTrai, nutGiua, nutPhai;

	public static Lop_2b44 sub_49() {
		if (var_f4 == null)
			var_f4 = new Lop_2b44();
		return var_f4;
	}

	public Lop_2b44() {
		super();
		nutTrai = new NutBam(NgonNguGame.var_234, 0);
		nutGiua = new NutBam(NgonNguGame.var_bcc, 1);
		nutPhai = new NutBam(NgonNguGame.var_26c, 2);
		var_322 = nutTrai;
		var_35a = nutGiua;
		var_397 = nutPhai;
		sub_1d8();
	}

	/**
	 * Takes the caller's vector as the list and puts the selection on its first table.
	 */
	public final void sub_1bb(Vector danhSach) {
		var_554 = danhSach;
		var_3e6 = 0;
	}

	public final void sub_a2() {
		ManHinhChinh.var_1403.sub_779();
		super.sub_a2();
		var_322 = nutTrai;
		var_35a = nutGiua;
		var_397 = nutPhai;
		this.var_5f2 = true;
		Lop_42ea.sub_cc();
		// Leaving a table (NhiemVuNPC.sub_313) darkens the screen; the table list opens it again.
		if (ManHinhChinh.var_11da == 0) ManHinhChinh.var_11da = 1;
	}

	/**
	 * Lays the rows out again for the current screen size and hands them to the scroller; the
	 * selection is kept.
	 */
	public final void sub_1d8() {
		chieuCaoDong = GiaoDienCoSo.var_503 + 12 * GiaoDienCoSo.var_30;
		dinhDanhSach = 50 * GiaoDienCoSo.var_30;
		if (ManHinhChinh.var_b27 <= 200)
			dinhDanhSach = chieuCaoDong;
		if (var_554 == null || ManHinhChinh.scroller == null)
			return;
		ManHinhChinh.scroller.sub_5d(0, dinhDanhSach, ManHinhChinh.var_b27, chieuCaoDong,
				ManHinhChinh.var_b27, var_554.size() * chieuCaoDong, ManHinhChinh.var_b27,
				ManHinhChinh.var_b70 - dinhDanhSach - 4, var_554.size());
		if (var_3e6 >= var_554.size())
			var_3e6 = 0;
		ManHinhChinh.scroller.sub_77(var_3e6);
	}

	/**
	 * The stake of the table is more than the player's money: says so and leaves the table screen
	 * as it is.
	 */
	public final void sub_f4() {
		ManHinhChinh.sub_65c(NgonNguGame.var_422d + NgonNguGame.var_8d0);
	}

	public final void sub_c9d(int nut, int phu) {
		switch (nut) {
		case 0:
			Vector cacNut = new Vector();
			cacNut.addElement(new NutBam(NgonNguGame.var_387, 1));
			cacNut.addElement(new NutBam(NgonNguGame.var_342, 2));
			HopThoaiThongBao.sub_43().sub_106(cacNut, 0);
			break;

		case 1:
			chonBan();
			break;

		case 2:
			ManHinhChinh.sub_6f4();
			Lop_114c.sub_87().sub_b3();
			break;
		}
	}

	/**
	 * Buttons of the popup that sub_c9d case 0 builds: 1 quick join, 2 asks for this room's table
	 * list again.
	 */
	public final void sub_33b(int nut, int phu) {
		switch (nut) {
		case 1:
			ManHinhChinh.sub_6f4();
			Lop_114c.sub_87().sub_1e9();
			break;

		case 2:
			ManHinhChinh.sub_6f4();
			Lop_114c.sub_87().sub_10a(var_5fe);
			break;
		}
	}

	private void chonBan() {
		if (var_554 == null || var_3e6 < 0 || var_3e6 >= var_554.size())
			return;
		Lop_3659 ban = (Lop_3659) var_554.elementAt(var_3e6);
		if (ban.var_2ee) {
			ManHinhChinh.var_e35.moHopThoaiNhap("M\u1eadt kh\u1ea9u:", new HanhDongXacNhanNhap(this), 0);
		} else {
			Lop_114c.sub_87().sub_19f(var_5fe, ban.var_1a2, "");
			ManHinhChinh.sub_6f4();
		}
	}

	/**
	 * A second select on the row already chosen sits at that table; any other index only moves
	 * the selection.
	 */
	public final void sub_ee(int viTri, boolean chon) {
		if (chon && viTri == var_3e6)
			chonBan();
		if (var_554 != null && viTri >= 0 && viTri < var_554.size())
			var_3e6 = viTri;
	}

	public final void sub_588() {
	}

	public final void sub_662() {
		if (ManHinhChinh.var_1534 != 0)
			ManHinhChinh.var_1403.sub_9ca(var_322, var_35a, var_397);
		else
			super.sub_662();
	}

	public final void sub_6c6(Graphics graphics) {
		sub_721(graphics);
		Lop_42ea.sub_1c4(graphics, var_322, var_35a, var_397);
	}

	public final void sub_721(Graphics graphics) {
		ManHinhChinh.var_1403.sub_5fb(graphics);
		Lop_3f26.veKhungTieuDe(graphics, Lop_3f26.tenPhong + " - " + var_5fe);
		if (var_554 == null)
			return;
		int rong = ManHinhChinh.var_b27 - 8 * GiaoDienCoSo.var_30;
		int trai = (ManHinhChinh.var_b27 - rong) / 2;
		graphics.setClip(0, dinhDanhSach, ManHinhChinh.var_b27, ManHinhChinh.var_b70 - dinhDanhSach);
		for (int i = 0; i < var_554.size(); i++) {
			int y = dinhDanhSach + i * chieuCaoDong - Lop_4b80.var_c07;
			if (y + chieuCaoDong < dinhDanhSach || y > ManHinhChinh.var_b70)
				continue;
			Lop_3659 ban = (Lop_3659) var_554.elementAt(i);
			ManHinhChinh.var_1403.sub_3ca(graphics, trai, y + 1, rong, chieuCaoDong - 2, i == var_3e6 && !var_5f2 ? 4 : 0);
			int giua = y + (chieuCaoDong - GiaoDienCoSo.var_503) / 2;
			// A table with a password is marked with a star after its number.
			ManHinhChinh.var_1283.sub_c(graphics, String.valueOf(ban.var_1a2) + (ban.var_2ee ? "*" : ""), trai + 6 * GiaoDienCoSo.var_30, giua, 0);
			ManHinhChinh.var_1283.sub_c(graphics, ban.var_1c1 + "/" + ban.var_2dc, ManHinhChinh.var_b80, giua, 2);
			ManHinhChinh.var_1283.sub_c(graphics, ban.var_477, trai + rong - 6 * GiaoDienCoSo.var_30, giua, 1);
		}
		ManHinhChinh.sub_481(graphics);
	}
}
