/*
 * Screen singleton that lists Lop_2e55 entries grouped by var_2c4, either as a single column
 * (var_1534 == 0) or as a grid. capNhatDanhSach sorts the incoming entries and builds danhSach
 * with a header entry (var_32 == -1) before each group. In grid modes, themODem then pads the list
 * with var_32 == -2 cells so that each header gets a row to itself. capNhatKichThuoc sets the cell
 * size and column count and configures the ManHinhChinh.var_ec2 scroller from danhSach. sub_ee
 * tracks the selection in viTriChon, and chonPhong sends the selected entry's code.
 */
package main;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class Lop_3f26 extends ManHinhCoSo {
	/**
	 * Created lazily by getInstance with no locking, so it is meant to be used from one thread.
	 */
	public static Lop_3f26 var_2b8;

	public static HinhAnhCat hinhAnhCat;

	private Vector danhSach;

	public static String tenPhong;

	/**
	 * Index into danhSach, not into the caller's vector, because header and padding entries occupy
	 * slots too.
	 */
	private int viTriChon;

	private int kichThuocO;

	private NutBam nutTrai, nutPhai;

	/**
	 * Columns per row; always 1 in list mode (var_1534 == 0), so grid arithmetic also works there.
	 */
	private int soCot = 0;

	public static Lop_3f26 sub_4c() {
		if(var_2b8 == null)
			var_2b8 = new Lop_3f26();
		return var_2b8;
	}

	/**
	 * Puts the selection at index soCot, the first cell after the leading header row. In list mode
	 * that is index 1; in a 3-column grid it is index 3. capNhatKichThuoc runs first so soCot
	 * matches the current mode.
	 */
	public final void sub_a2() {
		ManHinhChinh.var_1403.sub_779();
		super.sub_a2();
		this.var_397 = this.nutPhai;

		if (ManHinhChinh.var_1534 == 0)
			this.var_35a = new NutBam(NgonNguGame.var_bcc, 3);
		else
			this.var_35a = new NutBam(NgonNguGame.var_387, 1);

		this.var_5f2 = true;
		capNhatKichThuoc();
		Lop_42ea.sub_cc();
		viTriChon = soCot;
		ManHinhChinh.scroller.sub_77(viTriChon);
	}

	public Lop_3f26() {
		super();
		capNhatKichThuoc();
		sub_117();
	}

	/**
	 * Handles the popup buttons that sub_c9d case 0 builds (ids 1, 2 and 3). Each one first calls
	 * ManHinhChinh.sub_6f4 and then issues its own request.
	 */
	public final void sub_33b(int nut, int phu) {
		switch (nut) {
		case 1:
			ManHinhChinh.sub_6f4();
			Lop_114c.sub_87().sub_1e9();
			break;

		case 2:
			ManHinhChinh.sub_6f4();
			Lop_114c.sub_87().sub_b3();
			break;

		case 3:
			ManHinhChinh.sub_6f4();
			DichVuTaiKhoan.sub_1c().sub_b8(GameMidlet.var_887.var_5a);
			break;
		}
	}

	/**
	 * Soft-key dispatch. 0 is nutTrai and opens the popup, 2 is nutPhai, and 1 and 3 (the middle
	 * buttons built in sub_a2) both select the current room.
	 */
	public final void sub_c9d(int nut, int phu) {
		switch (nut) {
		case 0:
			Vector cacNut = new Vector();
			cacNut.addElement(new NutBam(NgonNguGame.var_387, 1));
			cacNut.addElement(new NutBam(NgonNguGame.var_342, 2));
			if (ManHinhChinh.var_1534 == 0)
				cacNut.addElement(CongVien.sub_13().var_6b4);
			cacNut.addElement(new NutBam(NgonNguGame.var_1107, 3));
			HopThoaiThongBao.sub_43().sub_106(cacNut, 0);
			break;

		case 1:
			chonPhong();
			break;

		case 2:
			DichVuTaiKhoan.sub_1c().sub_22c(9);
			ManHinhChinh.sub_6f4();
			break;

		case 3:
			chonPhong();
			break;
		}
	}

	/**
	 * Left and right buttons use ids 0 and 2, which are the sub_c9d cases that open the popup and
	 * run the right-key request.
	 */
	public final void sub_117() {
		nutTrai = new NutBam(NgonNguGame.var_234, 0);
		new NutBam(NgonNguGame.var_bcc, 1);
		nutPhai = new NutBam(NgonNguGame.var_26c, 2);
		var_322 = nutTrai;
		var_397 = nutPhai;
	}

	/**
	 * Takes the room name from one of two tables depending on Lop_42ea.var_943, so viTri must be a
	 * valid index in whichever table is used.
	 */
	public static void sub_a3(int viTri, NhiemVuNPC nhiemVu) {
		if (!Lop_42ea.var_943)
			tenPhong = NgonNguGame.var_3d1c[viTri];
		else
			tenPhong = NgonNguGame.var_4037[viTri];
		XuLyTinNhanVat.nhiemVuNpc = nhiemVu;
	}

	/**
	 * Cell size depends on the mode: 50 px with one column in mode 0, 80 px in mode 1, 150 px in
	 * mode 2. Columns = var_b27 / size, so a width of 240 in mode 1 gives 3 columns. Any other
	 * mode leaves kichThuocO at its previous value.
	 */
	public final void capNhatKichThuoc() {
		if (ManHinhChinh.var_1534 == 0) {
			kichThuocO = 50;
			soCot = 1;
		} else {
			if (ManHinhChinh.var_1534 == 1) {
				kichThuocO = 80;
			} else if (ManHinhChinh.var_1534 == 2) {
				kichThuocO = 150;
			}
			soCot = ManHinhChinh.var_b27 / kichThuocO;
		}
		// Before any list has arrived (for example, when called from the constructor), only the
		// sizes are set and the scroller is left alone.
		if (danhSach == null || kichThuocO == 0)
			return;
		if (ManHinhChinh.var_1534 == 0) {
			// In list mode the top offset is half a cell on screens narrower than 200 and 50
			// otherwise. Content height is entries × cell, so 10 entries give 500.
			ManHinhChinh.scroller.sub_5d(0, 
					(ManHinhChinh.var_b27 < 200 ? kichThuocO / 2
							: 50),
					ManHinhChinh.var_b27, kichThuocO,
					ManHinhChinh.var_b27,
					danhSach.size() * kichThuocO,
					ManHinhChinh.var_b27, ManHinhChinh.var_b70
							- (ManHinhChinh.var_b27 < 200 ? kichThuocO / 2
									: 50) - 4, danhSach.size());
		} else {
			// The grid is centred horizontally: (240 − 80×3)/2 = 0. Content height adds two spare
			// rows: 10 entries in 3 columns give (3+2)×80 = 400.
			ManHinhChinh.scroller.sub_5d(
					(ManHinhChinh.var_b27 - kichThuocO * soCot) / 2, 50
							* GiaoDienCoSo.var_30, kichThuocO, kichThuocO,
					ManHinhChinh.var_b27, (danhSach.size() / soCot + 2)
							* kichThuocO, ManHinhChinh.var_b27,
					ManHinhChinh.var_b70 - 50 * GiaoDienCoSo.var_30 - 4,
					danhSach.size());
		}
		// Reapplies the selection, since the scroller was just reconfigured.
		ManHinhChinh.scroller.sub_77(viTriChon);
	}

	/**
	 * Header entries (var_32 == -1) are ignored. Any other code is sent through
	 * Lop_114c.sub_87().sub_10a, and then ManHinhChinh.sub_6f4 is called.
	 */
	private void chonPhong() {
		byte ma;
		if ((ma = ((Lop_2e55)danhSach.elementAt(viTriChon)).var_32) != -1) {
			Lop_114c.sub_87().sub_10a(ma);
			ManHinhChinh.sub_6f4();
		}
	}

	public final void sub_6c6(Graphics graphics) {
		sub_721(graphics);
		Lop_42ea.sub_1c4(graphics, var_322, var_35a, var_397);
	}

	public final void sub_588() {
	}

	/**
	 * Grid modes hand soft-key drawing to var_1403; list mode uses the base behaviour.
	 */
	public final void sub_662() {
		if (ManHinhChinh.var_1534 != 0)
			ManHinhChinh.var_1403.sub_9ca(var_322, var_35a, var_397);
		else
			super.sub_662();
	}

	public final void sub_721(Graphics graphics) {
		ManHinhChinh.var_1403.sub_5fb(graphics);
		veKhungTieuDe(graphics, "Ph\u00f2ng " + Lop_3f26.tenPhong);
		ManHinhChinh.var_1403.sub_a1f(graphics, danhSach, kichThuocO, viTriChon);
	}
	
	/**
	 * Draws only when the screen is wider than 200. The box is 200×44 scaled by var_30 and centred
	 * on var_b80, and the text is centred 22 scaled units below the box top.
	 */
	public static void veKhungTieuDe(Graphics graphics, String chu) {
		ManHinhChinh.var_1403.sub_5fb(graphics);
		if (ManHinhChinh.var_b27 > 200) {
			ManHinhChinh.var_1403.sub_89d(
					graphics,
					ManHinhChinh.var_b80 - 100 * GiaoDienCoSo.var_30,
					5 * GiaoDienCoSo.var_30 - Lop_4b80.var_c07,
					200 * GiaoDienCoSo.var_30, 44 * GiaoDienCoSo.var_30);
			Lop_2012 font = ManHinhChinh.var_136b;
			// List mode uses var_12d0 instead of the default var_136b font.
			if (ManHinhChinh.var_1534 == 0)
				font = ManHinhChinh.var_12d0;
			font.sub_c(graphics, chu, ManHinhChinh.var_b80,
					5 * GiaoDienCoSo.var_30 - Lop_4b80.var_c07
							+ 22 * GiaoDienCoSo.var_30
							- font.sub_151() / 2, 2);
		}
	}

	/**
	 * Sorts the caller's vector in place, so the caller sees the reordered elements afterwards.
	 */
	public final void sub_15e(Vector ds) {
		// Sort by group, then put a header entry in front of each group
		for (int i = 0; i < ds.size(); i++) {
			Lop_2e55 phanTu = (Lop_2e55)ds.elementAt(i);
			Lop_2e55 phanTuKhac;
			// Selection-style pass: whenever a smaller group is found, it is swapped into slot i
			// and becomes the new minimum to beat. Equal groups may change their relative order.
			for (int j = i; j < ds.size(); j++) {
				if ((phanTuKhac = (Lop_2e55)ds.elementAt(j)).var_2c4 < phanTu.var_2c4) {
					ds.setElementAt(phanTu, j);
					ds.setElementAt(phanTuKhac, i);
					phanTu = phanTuKhac;
				}
			}
		}

		danhSach = new Vector();
		byte nhomTruoc = -1;
		for (int i = 0; i < ds.size(); i++) {
			Lop_2e55 phanTu = (Lop_2e55)ds.elementAt(i);
			// A header is added at each group change, so groups [1,1,2] become [H1, a, b, H2, c].
			if (nhomTruoc == -1 || phanTu.var_2c4 != nhomTruoc)
				danhSach.addElement(new Lop_2e55((byte) -1,
						phanTu.var_2c4));
			danhSach.addElement(phanTu);
			nhomTruoc = phanTu.var_2c4;
		}

		if (ManHinhChinh.var_1534 != 0)
			themODem();
		// Index 1 is the first real entry in list mode.
		viTriChon = 1;
		capNhatKichThuoc();
	}

	// Pads each group header with empty cells so that it fills a whole grid row
	private boolean themODem() {
		int soODem;
		for (int i = 0; i < danhSach.size(); i++) {
			Lop_2e55 phanTu;
			if ((phanTu = (Lop_2e55)danhSach.elementAt(i)).var_32 != -1)
				continue;
			// If the header is not at a row start, padding goes in before it. With soCot 3 and the
			// header at i=5: 5%3 = 2, so soODem = 1, one cell is inserted and the header moves to
			// 6.
			if ((soODem = soCot - i % soCot) != soCot) {
				for (int k = 0; k < soODem; k++) {
					Lop_2e55 phanTu2 = new Lop_2e55((byte) -2,
							phanTu.var_2c4);
					danhSach.insertElementAt(phanTu2, i);
				}
				i += soODem;
			}
			// Fills the rest of the header's own row so that group entries start on a fresh row.
			for (int k = 0; k < soCot - 1; k++) {
				Lop_2e55 phanTu2 = new Lop_2e55((byte) -2,
						phanTu.var_2c4);
				int viTriChen = i + 1;
				danhSach.insertElementAt(phanTu2, viTriChen);
			}
			// Jumps past the header row. The return value is always false, and capNhatDanhSach
			// ignores it.
			i += soCot;
		}
		return false;
	}

	/**
	 * A second select on the already chosen index confirms the room. In list mode, landing on a
	 * header moves one further in the direction of travel (selected 2, target header 3, result 4).
	 * A result of 0 or less wraps to the last entry. Grid modes simply store the index.
	 */
	public final void sub_ee(int viTri, boolean chon) {
		if (chon && viTriChon == viTri)
			chonPhong();
		if (ManHinhChinh.var_1534 == 0) {
			if (viTriChon > 0 && viTriChon < danhSach.size()) {
				Lop_2e55 phanTu;
				if ((phanTu = (Lop_2e55)danhSach.elementAt(viTri)).var_32 == -1
						|| phanTu.var_32 == -1) {
					if (viTri > viTriChon) {
						viTriChon = viTri + soCot;
					} else {
						viTriChon = viTri - soCot;
					}
				} else {
					if (viTri >= 0 && viTri < danhSach.size())
						viTriChon = viTri;
				}
				ManHinhChinh.scroller.sub_77(viTriChon);
				if (viTriChon <= 0) {
					viTriChon = danhSach.size() - 1;
					ManHinhChinh.scroller.sub_77(viTriChon);
				}
			}
		} else {
			viTriChon = viTri;
		}
	}
}
