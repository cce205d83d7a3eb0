/*
 * The drawing back-end behind ManHinhChinh.var_1403. It paints the shared parts of every screen
 * with plain MIDP Graphics calls: the background, panels and dialog boxes, tab strips, selection
 * bars, the soft-key bar, quantity and arrow controls, the room grid and the playing cards of the
 * card tables. sub_34e and sub_2d5 lay out the soft-key bar after every size change: they set
 * ManHinhChinh.var_146c (bar height), var_17e6 (left, middle and right key positions) and var_1829
 * (where the version text goes). A frame counter advanced by sub_83c drives the blinking marks.
 */
package main;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class Lop_1875 implements Renderer {
	// Background themes: top and bottom colour of the screen gradient, picked by the map id.
	private static final int[][] MAU_NEN = { { 0x8ED8F8, 0xE6F7D4 }, { 0x2B4A7A, 0x7FA7D9 }, { 0xF6D7A7, 0xE9B46B }, { 0x9BD3AE, 0x4E9A6A } };
	private static final int MAU_KHUNG = 0xECFBE9;
	private static final int MAU_VIEN = 0x3D7A2C;
	private static final int MAU_VIEN_SANG = 0xBDFAA8;
	private static final int MAU_TIEU_DE = 0x579147;
	private static final int MAU_CHON = 0xF7C846;
	private static final int MAU_CHON_VIEN = 0xB8860B;
	private static final int MAU_THANH = 0x1E2D16;
	private static final int MAU_BONG = 0x000000;
	/** Card ranks, indexed through Slot.frames; the rows run from 3 up to 2. */
	private static final String[] HANG_BAI = { "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K", "A", "2" };

	private int chuDe;
	private int maBanDo;
	private int demKhung;

	public Lop_1875() {
	}

	private static int tiLe() {
		return GiaoDienCoSo.var_30 < 1 ? 1 : GiaoDienCoSo.var_30;
	}

	/** Fills a box and gives it a dark outer line and a light inner line. */
	private static void veHop(Graphics g, int x, int y, int w, int h, int mauNen, int mauVien) {
		g.setColor(mauNen);
		g.fillRect(x + 1, y + 1, w - 1, h - 1);
		g.setColor(mauVien);
		g.drawRoundRect(x, y, w, h, 6, 6);
		g.setColor(MAU_VIEN_SANG);
		g.drawRoundRect(x + 1, y + 1, w - 2, h - 2, 4, 4);
	}

	/** A left (huong -1) or right (huong 1) pointing triangle centred on (x, y). */
	private static void veMuiTen(Graphics g, int x, int y, int co, int huong, int mau) {
		g.setColor(mau);
		g.fillTriangle(x - huong * co / 2, y - co, x - huong * co / 2, y + co, x + huong * co / 2, y);
	}

	/** One of the four suits as a shape of size co centred on (x, y). */
	private static void veChat(Graphics g, int chat, int x, int y, int co) {
		int r = co / 4 + 1;
		switch (chat) {
		case 0: // spade
			g.setColor(0x000000);
			g.fillArc(x - co / 2, y - r / 2, co / 2 + 1, co / 2 + 1, 0, 360);
			g.fillArc(x, y - r / 2, co / 2 + 1, co / 2 + 1, 0, 360);
			g.fillTriangle(x - co / 2, y + 1, x + co / 2 + 1, y + 1, x, y - co / 2 - 1);
			g.fillTriangle(x, y + 1, x - r, y + co / 2 + 1, x + r, y + co / 2 + 1);
			break;
		case 1: // club
			g.setColor(0x000000);
			g.fillArc(x - r, y - co / 2, 2 * r, 2 * r, 0, 360);
			g.fillArc(x - co / 2, y - r / 2, 2 * r, 2 * r, 0, 360);
			g.fillArc(x + co / 2 - 2 * r, y - r / 2, 2 * r, 2 * r, 0, 360);
			g.fillTriangle(x, y, x - r, y + co / 2 + 1, x + r, y + co / 2 + 1);
			break;
		case 2: // diamond
			g.setColor(0xD01010);
			g.fillTriangle(x, y - co / 2, x - co / 2 + 1, y, x + co / 2 - 1, y);
			g.fillTriangle(x, y + co / 2, x - co / 2 + 1, y, x + co / 2 - 1, y);
			break;
		default: // heart
			g.setColor(0xD01010);
			g.fillArc(x - co / 2, y - co / 2, co / 2 + 1, co / 2 + 1, 0, 360);
			g.fillArc(x, y - co / 2, co / 2 + 1, co / 2 + 1, 0, 360);
			g.fillTriangle(x - co / 2, y - co / 4 + 1, x + co / 2 + 1, y - co / 4 + 1, x, y + co / 2);
			break;
		}
	}

	private static int rongBai() {
		return NhiemVuNPC.var_b1a > 0 ? NhiemVuNPC.var_b1a : 26 * tiLe();
	}

	private static int caoBai() {
		return NhiemVuNPC.var_b51 > 0 ? NhiemVuNPC.var_b51 : 32 * tiLe();
	}

	/** The white card body centred on the slot, with a gold edge when it is selected. */
	private static void veThanBai(Graphics g, Lop_2475 bai, int x, int y, int w, int h) {
		g.setColor(0xFFFFFF);
		g.fillRoundRect(x, y, w, h, 6, 6);
		g.setColor(bai.var_2db ? MAU_CHON_VIEN : 0x404040);
		g.drawRoundRect(x, y, w, h, 6, 6);
		if (bai.var_2db) {
			g.drawRoundRect(x + 1, y + 1, w - 2, h - 2, 4, 4);
		}
	}

	/** Rank and suit stacked in the top-left corner of a card whose corner is (x, y). */
	private static void veGocBai(Graphics g, Lop_2475 bai, int x, int y) {
		int hang = bai.frames[bai.row % bai.frames.length];
		g.setColor(bai.half == 0 ? 0x000000 : 0xD01010);
		g.drawString(HANG_BAI[hang % HANG_BAI.length], x + 2, y + 1, Graphics.TOP | Graphics.LEFT);
		int co = 6 * tiLe() + 2;
		veChat(g, bai.column, x + 2 + co / 2, y + GiaoDienCoSo.var_503 + 2 + co / 2, co);
	}

	public final void sub_2c(Graphics g, int x, int y, int w, int h, OVanBan edit, boolean focused) {
		g.setColor(0xFFFFFF);
		g.fillRect(x, y, w, h);
		g.setColor(focused ? MAU_CHON_VIEN : MAU_VIEN);
		g.drawRect(x, y, w, h);
		if (focused) {
			g.drawRect(x + 1, y + 1, w - 2, h - 2);
		}
		if (edit != null) {
			String chu = edit.layVanBan();
			g.setClip(x + 2, y, w - 4, h);
			int rong = ManHinhChinh.var_1283.sub_46(chu);
			// Long text is shifted left so that its end, where typing happens, stays visible.
			int lech = rong > w - 8 ? rong - (w - 8) : 0;
			ManHinhChinh.var_1283.sub_c(g, chu, x + 4 - lech, y + (h - GiaoDienCoSo.var_503) / 2, 0);
			if (focused && this.demKhung % 10 < 5) {
				g.setColor(0x000000);
				g.drawLine(x + 5 + rong - lech, y + 3, x + 5 + rong - lech, y + h - 3);
			}
			ManHinhChinh.sub_481(g);
		}
	}

	/**
	 * A box filled with mauNen and edged with mauVien; kieu 1 rounds the corners and adds a
	 * shadow, kieu 0 draws a square double edge.
	 */
	public final void sub_72(Graphics g, int x, int y, int w, int h, int mauNen, int mauVien, int kieu) {
		if (kieu == 1) {
			g.setColor(MAU_BONG);
			g.fillRoundRect(x + 2, y + 2, w, h, 8, 8);
			g.setColor(mauNen);
			g.fillRoundRect(x, y, w, h, 8, 8);
			g.setColor(mauVien);
			g.drawRoundRect(x, y, w - 1, h - 1, 8, 8);
		} else {
			g.setColor(mauNen);
			g.fillRect(x, y, w, h);
			g.setColor(mauVien);
			g.drawRect(x, y, w - 1, h - 1);
			g.drawRect(x + 2, y + 2, w - 5, h - 5);
		}
	}

	/**
	 * A panel with a tab strip on top. The selected tab is labelWidth wide and shows the text;
	 * the other visible tabs are cellWidth wide, those right of the selection shifted by
	 * labelWidth - cellWidth (ScrollList.findHit uses the same places). A tab whose value is set
	 * blinks, each with its own phase from times.
	 */
	public final void sub_c1(Graphics g, int x, int y, int h, int w, int selected, int topIndex, int cellWidth, int labelWidth, int cellHeight, int itemCount, int visibleCount, int[] times, int[] values, String text) {
		int s = tiLe();
		int thanY = y + cellHeight + 3 * s;
		veHop(g, x, thanY - 2, w, h - (thanY - 2 - y), MAU_KHUNG, MAU_VIEN);
		int ketThuc = topIndex + visibleCount;
		if (ketThuc > itemCount) {
			ketThuc = itemCount;
		}
		if (ketThuc <= topIndex) {
			ketThuc = topIndex + 1;
		}
		for (int i = topIndex; i < ketThuc; ++i) {
			int lech = i - topIndex;
			int tx = 3 + x + lech * cellWidth + (i > selected ? labelWidth - cellWidth : 0);
			if (i == selected) {
				g.setColor(MAU_TIEU_DE);
				g.fillRoundRect(tx, y + 3, labelWidth, cellHeight + 2 * s, 6, 6);
				g.setColor(MAU_VIEN);
				g.drawRoundRect(tx, y + 3, labelWidth, cellHeight + 2 * s, 6, 6);
				if (text != null) {
					g.setClip(tx + 2, y + 3, labelWidth - 4, cellHeight);
					ManHinhChinh.var_12d0.sub_c(g, text, tx + labelWidth / 2, y + 3 + (cellHeight - GiaoDienCoSo.var_4a4) / 2, 2);
					ManHinhChinh.sub_481(g);
				}
			} else {
				boolean nhay = values != null && i < values.length && values[i] != 0 && (this.demKhung + (times != null && i < times.length ? times[i] : 0)) % 10 < 5;
				g.setColor(nhay ? MAU_CHON : 0xA9D39A);
				g.fillRect(tx + 1, y + 4 + 2 * s, cellWidth - 2, cellHeight - 2 * s);
				g.setColor(MAU_VIEN);
				g.drawRect(tx + 1, y + 4 + 2 * s, cellWidth - 2, cellHeight - 2 * s);
			}
		}
	}

	/** The three soft keys over the bar background. */
	public final void sub_11f(Graphics g, NutBam left, NutBam middle, NutBam right) {
		this.sub_96c(g);
		this.sub_87b(g, left, middle, right);
	}

	/** A dialog box with a shadow and a title band along its top edge. */
	public final void sub_137(Graphics g, int x, int y, int w, int h) {
		g.setColor(MAU_BONG);
		g.fillRoundRect(x + 3, y + 3, w, h, 10, 10);
		veHop(g, x, y, w, h, MAU_KHUNG, MAU_VIEN);
		g.setColor(MAU_TIEU_DE);
		g.fillRect(x + 3, y + 3, w - 5, 3 * tiLe());
	}

	/** Places the version text and soft keys again once centerY is known. */
	public final void sub_2d5() {
		int thanh = ManHinhChinh.var_146c;
		int rongGiua = ManHinhCoSo.var_4da;
		ManHinhChinh.var_17e6[0] = new ToaDoO(0, ManHinhChinh.var_b70 - thanh, 0);
		ManHinhChinh.var_17e6[1] = new ToaDoO(ManHinhChinh.var_b80 - rongGiua / 2, ManHinhChinh.var_b70 - thanh, 2);
		ManHinhChinh.var_17e6[2] = new ToaDoO(ManHinhChinh.var_b27, ManHinhChinh.var_b70 - thanh, 1);
		ManHinhChinh.var_1829 = new ToaDoO(ManHinhChinh.var_b27 - 2, ManHinhChinh.var_b70 - thanh - ManHinhChinh.var_12f3.sub_151() - 2, 1);
	}

	/** The card tables with more than two seats start their deal animation from the first frame. */
	public final void sub_168() {
		this.demKhung = 0;
	}

	/** Only the left strip of an overlapped card: rank and suit. */
	public void sub_19f(Graphics g, Lop_2475 sprite) {
		int w = rongBai();
		int h = caoBai();
		int x = sprite.var_203 - w / 2;
		int y = sprite.var_267 - h / 2;
		veThanBai(g, sprite, x, y, w, h);
		veGocBai(g, sprite, x, y);
	}

	/** A card face with its index in two corners, without the large centre suit. */
	public void sub_1b6(Graphics g, Lop_2475 sprite) {
		int w = rongBai();
		int h = caoBai();
		int x = sprite.var_203 - w / 2;
		int y = sprite.var_267 - h / 2;
		veThanBai(g, sprite, x, y, w, h);
		veGocBai(g, sprite, x, y);
		int co = 6 * tiLe() + 2;
		veChat(g, sprite.column, x + w - 3 - co / 2, y + h - 3 - co / 2, co);
	}

	/** The full face: both corner indexes and a large suit in the middle. */
	public void sub_218(Graphics g, Lop_2475 sprite) {
		this.sub_1b6(g, sprite);
		int co = rongBai() / 2;
		veChat(g, sprite.column, sprite.var_203, sprite.var_267, co);
	}

	/**
	 * A half-size card for narrow screens; the flag draws its back instead of its face.
	 */
	public void sub_279(Graphics g, Lop_2475 sprite, boolean flag) {
		int w = rongBai() / 2 + 4;
		int h = caoBai() / 2 + 4;
		int x = sprite.var_203 - w / 2;
		int y = sprite.var_267 - h / 2;
		if (flag) {
			g.setColor(0x1F4FA0);
			g.fillRoundRect(x, y, w, h, 4, 4);
			g.setColor(0xFFFFFF);
			g.drawRoundRect(x + 1, y + 1, w - 3, h - 3, 4, 4);
			return;
		}
		veThanBai(g, sprite, x, y, w, h);
		g.setColor(sprite.half == 0 ? 0x000000 : 0xD01010);
		g.drawString(HANG_BAI[sprite.frames[sprite.row % sprite.frames.length] % HANG_BAI.length], x + w / 2, y + 1, Graphics.TOP | Graphics.HCENTER);
		veChat(g, sprite.column, x + w / 2, y + h - h / 4 - 1, h / 3 + 1);
	}

	/**
	 * Drawn over every screen after the screen itself: on touch devices the chat button sits at
	 * the right end, just above the soft-key bar, while no dialog is open.
	 */
	public final void sub_2f4(Graphics g) {
		if (ManHinhChinh.var_1179 && ManHinhCoSo.var_385 != null && ManHinhChinh.var_da1 == null) {
			g.drawImage(ManHinhCoSo.var_385, ManHinhChinh.var_b27 - 2, ManHinhChinh.var_b70 - ManHinhChinh.var_146c - 2, Graphics.BOTTOM | Graphics.RIGHT);
		}
	}

	/**
	 * Sizes the soft-key bar from the font height; the touch layouts (var_1534 1 and 2) make it
	 * taller so that a finger can hit the keys. List rows (ManHinhCoSo.var_510) get the bar's
	 * height and the middle key (ManHinhCoSo.var_4da) a quarter of the screen width.
	 */
	public final void sub_34e() {
		int cao = ManHinhChinh.var_1283.sub_151() + 6;
		if (ManHinhChinh.var_1534 > 0) {
			cao += 10 * ManHinhChinh.var_1534;
		}
		ManHinhChinh.var_146c = cao;
		ManHinhCoSo.var_510 = cao;
		if (ManHinhChinh.var_b27 > 0) {
			ManHinhCoSo.var_4da = ManHinhChinh.var_b27 / 4;
		}
		for (int i = 0; i < 3; ++i) {
			if (ManHinhChinh.var_17e6[i] == null) {
				ManHinhChinh.var_17e6[i] = new ToaDoO();
			}
		}
		if (ManHinhChinh.var_1829 == null) {
			ManHinhChinh.var_1829 = new ToaDoO();
		}
	}

	/** 1 when the device is driven by touch, so holding the screen stands for holding fire. */
	public final int sub_36b() {
		return ManHinhChinh.var_1179 ? 1 : 0;
	}

	/** The login screen is entered: the background goes back to the first theme. */
	public final void sub_39b(ManHinhDangNhap lg) {
		this.chuDe = 0;
		this.maBanDo = 0;
		this.demKhung = 0;
	}

	/** A horizontal divider w wide; the flag makes it the highlighted (gold) kind. */
	public final void sub_426(Graphics g, int x, int y, int w, boolean flag) {
		g.setColor(flag ? MAU_CHON_VIEN : MAU_VIEN);
		g.drawLine(x, y, x + w, y);
		g.setColor(MAU_VIEN_SANG);
		g.drawLine(x, y + 1, x + w, y + 1);
	}

	/**
	 * A cell or list box. Bit 4 of value frames it as the selected cell, bit 1 greys it out and
	 * bit 2 draws it pressed.
	 */
	public final void sub_3ca(Graphics g, int x, int y, int w, int h, int value) {
		int nen = (value & 1) != 0 ? 0xC8C8C8 : MAU_KHUNG;
		if ((value & 2) != 0) {
			nen = 0xD6F0C8;
		}
		veHop(g, x, y, w, h, nen, MAU_VIEN);
		if ((value & 4) != 0) {
			g.setColor(this.demKhung % 10 < 5 ? MAU_CHON : MAU_CHON_VIEN);
			g.drawRoundRect(x - 1, y - 1, w + 2, h + 2, 8, 8);
			g.drawRoundRect(x - 2, y - 2, w + 4, h + 4, 10, 10);
		}
	}

	/** The selected row of a popup list, drawn at the left edge of the list: (g, y, width, height). */
	public final void sub_451(Graphics g, int y, int w, int h) {
		g.setColor(MAU_CHON);
		g.fillRoundRect(0, y, w, h, 6, 6);
		g.setColor(MAU_CHON_VIEN);
		g.drawRoundRect(0, y, w - 1, h - 1, 6, 6);
	}

	/**
	 * The two arrows either side of a span: the left one at x, the right one at x + w. Each value
	 * pushes its arrow outward by that many pixels while it is pressed.
	 */
	public final void sub_493(Graphics g, int x, int y, int w, int h, int value) {
		int co = 4 * tiLe() + 1;
		veMuiTen(g, x + co / 2 - h, y, co, -1, h > 0 ? MAU_CHON_VIEN : MAU_VIEN);
		veMuiTen(g, x + w - co / 2 + value, y, co, 1, value > 0 ? MAU_CHON_VIEN : MAU_VIEN);
	}

	/** A list entry's label. */
	public final void sub_4d7(Graphics g, String text, int x, int y, int anchor) {
		ManHinhChinh.var_1283.sub_c(g, text, x, y, anchor);
	}

	/** The highlight bar under the selected row of a list. */
	public final void sub_4fc(Graphics g, int x, int y, int w, int h) {
		g.setColor(MAU_CHON);
		g.fillRoundRect(x, y, w, h, 8, 8);
		g.setColor(MAU_CHON_VIEN);
		g.drawRoundRect(x, y, w - 1, h - 1, 8, 8);
		g.setColor(0xFFF3C4);
		g.drawLine(x + 4, y + 1, x + w - 5, y + 1);
	}

	/** A map was entered: its id picks the background theme. */
	public final void sub_55f(int value) {
		this.maBanDo = value;
		this.chuDe = value < 0 ? 0 : value % MAU_NEN.length;
	}

	/** A card table is laid out anew; the blinking restarts. */
	public final void sub_575() {
		this.demKhung = 0;
	}

	/**
	 * The quantity box shown one row below cell `selectedIndex` of a grid with the given columns
	 * and cell size, kept inside the screen the way RuongDo does for its touch boxes. Row one
	 * shows the price, row two the quantity between its two arrows, each arrow lit while its
	 * highlight counter runs.
	 */
	public final void sub_58a(Graphics g, int selectedIndex, int columns, int cellSize, int popupWidth, int popupHeight, int tab, int quantity, String priceText, int decreaseHighlight, int increaseHighlight) {
		int s = tiLe();
		int x = selectedIndex % columns * cellSize;
		int y = (selectedIndex / columns + 1) * cellSize;
		int trai = x + cellSize / 2 - popupWidth / 2;
		if (trai + g.getTranslateX() + 5 < 0) {
			trai = -g.getTranslateX() - 5;
		} else if (trai + popupWidth > ManHinhChinh.var_b27) {
			trai = ManHinhChinh.var_b27 - popupWidth;
		}
		veHop(g, trai, y, popupWidth, popupHeight, MAU_KHUNG, MAU_VIEN);
		int rowHeight = (popupHeight - (GiaoDienCoSo.var_19d << 1)) / 4;
		int contentY = y + GiaoDienCoSo.var_19d + 8;
		if (priceText != null) {
			ManHinhChinh.var_1283.sub_c(g, priceText, trai + popupWidth / 2, contentY + (rowHeight - GiaoDienCoSo.var_503) / 2, 2);
		}
		int leftX = trai + popupWidth / 2 - 35 * (ManHinhChinh.var_1534 + 1) / 2 - 2 - 10 - 10 * s;
		int rightX = leftX + 35 * (ManHinhChinh.var_1534 + 1);
		int arrowY = contentY + rowHeight / 2 + rowHeight + GiaoDienCoSo.var_503 / 2;
		int rongNut = 20 + 20 * s;
		this.sub_3ca(g, leftX, arrowY - 15 * s - 5, rongNut, 30 * s, decreaseHighlight > 0 ? 2 : 0);
		this.sub_3ca(g, rightX, arrowY - 15 * s - 5, rongNut, 30 * s, increaseHighlight > 0 ? 2 : 0);
		veMuiTen(g, leftX + rongNut / 2, arrowY - 5, 5 * s, -1, decreaseHighlight > 0 ? MAU_CHON_VIEN : MAU_VIEN);
		veMuiTen(g, rightX + rongNut / 2, arrowY - 5, 5 * s, 1, increaseHighlight > 0 ? MAU_CHON_VIEN : MAU_VIEN);
		ManHinhChinh.var_1332.sub_c(g, String.valueOf(quantity), (leftX + rongNut + rightX) / 2, arrowY - 5 - GiaoDienCoSo.var_47b / 2, 2);
	}

	/**
	 * The number picker grid of ManHinhLuoiChon: aGV's values in rows of y columns, cells x pixels
	 * square, centred on the screen inside the frame drawn before it, following the shared
	 * scroller. Cell aF is the selection; the flag marks that more rows lie below the aW shown.
	 */
	public final void sub_5a5(Graphics g, int x, int y, int aW, boolean flag, int aF, int[] aGV) {
		if (aGV == null || x <= 0 || y <= 0) {
			return;
		}
		int o = x;
		int soCot = y;
		int soHang = aW;
		int trai = ManHinhChinh.var_b80 - (soCot * o + 10) / 2 + 4;
		int tren = ManHinhChinh.var_bd0 - o * soHang / 2;
		g.setClip(trai, tren, soCot * o, soHang * o);
		for (int i = 0; i < aGV.length; ++i) {
			int ox = trai + i % soCot * o;
			int oy = tren + i / soCot * o - Lop_4b80.var_c07;
			if (oy + o < tren || oy > tren + soHang * o) {
				continue;
			}
			if (i == aF) {
				this.sub_4fc(g, ox + 1, oy + 1, o - 2, o - 2);
			} else {
				g.setColor(MAU_VIEN_SANG);
				g.drawRect(ox + 1, oy + 1, o - 3, o - 3);
			}
			ManHinhChinh.var_1283.sub_c(g, String.valueOf(aGV[i]), ox + o / 2, oy + (o - GiaoDienCoSo.var_503) / 2, 2);
		}
		ManHinhChinh.sub_481(g);
		if (flag) {
			veMuiTen(g, ManHinhChinh.var_b80, tren + soHang * o + 4, 3, 1, this.demKhung % 10 < 5 ? MAU_CHON : MAU_VIEN);
		}
	}

	/** The screen background: a two-colour gradient of the current theme. */
	public final void sub_5fb(Graphics g) {
		int[] mau = MAU_NEN[this.chuDe];
		int w = ManHinhChinh.var_b27;
		int h = ManHinhChinh.var_b70;
		int buoc = 8;
		for (int y = 0; y < h; y += buoc) {
			int r1 = mau[0] >> 16 & 255, g1 = mau[0] >> 8 & 255, b1 = mau[0] & 255;
			int r2 = mau[1] >> 16 & 255, g2 = mau[1] >> 8 & 255, b2 = mau[1] & 255;
			g.setColor(r1 + (r2 - r1) * y / h, g1 + (g2 - g1) * y / h, b1 + (b2 - b1) * y / h);
			g.fillRect(0, y, w, buoc);
		}
	}

	/** The game logo centred on (x, y), once it has been loaded. */
	public final void sub_64a(Graphics g, int x, int y) {
		if (ManHinhLogo.logo != null) {
			g.drawImage(ManHinhLogo.logo, x, y, Graphics.HCENTER | Graphics.VCENTER);
		}
	}

	/** The header bar: a title in the middle, text2 at the left end and text3 at the right end. */
	public final void sub_6a3(Graphics g, String text1, String text2, String text3) {
		int cao = ManHinhChinh.var_136b.sub_151() + 8;
		g.setColor(MAU_TIEU_DE);
		g.fillRect(0, 0, ManHinhChinh.var_b27, cao);
		g.setColor(MAU_VIEN);
		g.drawLine(0, cao, ManHinhChinh.var_b27, cao);
		g.setColor(MAU_VIEN_SANG);
		g.drawLine(0, 1, ManHinhChinh.var_b27, 1);
		if (text1 != null) {
			ManHinhChinh.var_136b.sub_c(g, text1, ManHinhChinh.var_b80, 4, 2);
		}
		int y = cao + 2;
		if (text2 != null) {
			ManHinhChinh.var_12d0.sub_c(g, text2, 3, y, 0);
		}
		if (text3 != null) {
			ManHinhChinh.var_12d0.sub_c(g, text3, ManHinhChinh.var_b27 - 3, y, 1);
		}
	}

	/** Picks a background theme directly. */
	public final void sub_6d0(int value) {
		this.chuDe = value < 0 ? 0 : value % MAU_NEN.length;
	}

	/** The logo starts: the animation begins at its first frame. */
	public final void sub_6de() {
		this.demKhung = 0;
	}

	/** The start-up screen is left for the park: the park's theme is taken back. */
	public final void sub_742() {
		this.sub_55f(this.maBanDo);
	}

	/** The room list is shown: the rooms use the first theme. */
	public final void sub_779() {
		this.chuDe = 0;
	}

	/** The login screen comes back: first theme, counter restarted. */
	public final void sub_7bf() {
		this.chuDe = 0;
		this.demKhung = 0;
	}

	/**
	 * The seed chooser panel, drawn from the panel origin: two rows (kind, then seed) with the
	 * focused row chiSo marked, and left/right arrows that light up while their timers run.
	 */
	public final void sub_7de(Graphics g, int x, int y, int w, int h) {
		int chiSo = x;
		int loaiHat = y;
		int cho1 = w;
		int cho2 = h;
		int s = tiLe();
		int rong = ManHinhChinh.var_b27 - 40 * s;
		int hang = ManHinhCoSo.var_510 > 0 ? ManHinhCoSo.var_510 : 20 * s;
		for (int i = 0; i < 2; ++i) {
			int ty = 4 + i * (hang + 4);
			if (i == chiSo) {
				this.sub_4fc(g, 4, ty, rong - 8, hang);
			} else {
				this.sub_3ca(g, 4, ty, rong - 8, hang, 0);
			}
		}
		int giua = 4 + chiSo * (hang + 4) + hang / 2;
		veMuiTen(g, 14, giua, 4 * s, -1, cho1 > 0 ? MAU_CHON_VIEN : MAU_VIEN);
		veMuiTen(g, rong - 14, giua, 4 * s, 1, cho2 > 0 ? MAU_CHON_VIEN : MAU_VIEN);
		// Seed kind 1 and 2 get a marker dot each, the current one filled.
		for (int i = 1; i <= 2; ++i) {
			g.setColor(MAU_VIEN);
			if (i == loaiHat) {
				g.fillArc(rong / 2 - 10 + (i - 1) * 14, 4 + hang + 4 + hang + 6, 6, 6, 0, 360);
			} else {
				g.drawArc(rong / 2 - 10 + (i - 1) * 14, 4 + hang + 4 + hang + 6, 6, 6, 0, 360);
			}
		}
	}

	/** One frame passes for the blinking marks. */
	public final void sub_83c() {
		++this.demKhung;
		if (this.demKhung > 10000) {
			this.demKhung = 0;
		}
	}

	/**
	 * Touch input for the soft keys: a release over a key's place in the bar runs that key through
	 * the sub_5e of the topmost interface (popup, overlay, dialog, then Lop_4dc8 or the screen), the
	 * same one ManHinhChinh gives input to. Keys that are null are skipped. The keys come as
	 * (left, middle, right), as GiaoDienCoSo passes var_322, var_35a and var_397.
	 */
	public final void sub_9ca(NutBam mnLeft, NutBam midBtn, NutBam mnRight) {
		this.sub_83c();
		if (!ManHinhChinh.var_8f9) {
			return;
		}
		int y = ManHinhChinh.var_b70 - ManHinhChinh.var_146c;
		int rong = ManHinhChinh.var_b27 / 3;
		GiaoDienCoSo chu = ManHinhChinh.var_e6a != null ? (GiaoDienCoSo) ManHinhChinh.var_e6a
				: ManHinhChinh.var_f22 != null ? (GiaoDienCoSo) ManHinhChinh.var_f22
				: ManHinhChinh.var_da1 != null ? (GiaoDienCoSo) ManHinhChinh.var_da1
				: Lop_4dc8.var_5fc ? (GiaoDienCoSo) Lop_4dc8.sub_d2() : (GiaoDienCoSo) ManHinhChinh.var_d66;
		if (mnLeft != null && ManHinhChinh.sub_798(0, y, rong, ManHinhChinh.var_146c)) {
			ManHinhChinh.var_8f9 = false;
			chu.sub_5e(mnLeft);
		} else if (midBtn != null && ManHinhChinh.sub_798(rong, y, rong, ManHinhChinh.var_146c)) {
			ManHinhChinh.var_8f9 = false;
			chu.sub_5e(midBtn);
		} else if (mnRight != null && ManHinhChinh.sub_798(ManHinhChinh.var_b27 - rong, y, rong, ManHinhChinh.var_146c)) {
			ManHinhChinh.var_8f9 = false;
			chu.sub_5e(mnRight);
		}
	}

	/** The dark soft-key bar across the bottom of the screen. */
	public final void sub_96c(Graphics g) {
		int y = ManHinhChinh.var_b70 - ManHinhChinh.var_146c;
		g.setColor(MAU_THANH);
		g.fillRect(0, y, ManHinhChinh.var_b27, ManHinhChinh.var_146c);
		g.setColor(MAU_TIEU_DE);
		g.drawLine(0, y, ManHinhChinh.var_b27, y);
	}

	/** The three soft-key labels, given as (left, middle, right), at the places sub_2d5 set. */
	public final void sub_87b(Graphics g, NutBam mnLeft, NutBam midBtn, NutBam mnRight) {
		int y = ManHinhChinh.var_b70 - ManHinhChinh.var_146c + (ManHinhChinh.var_146c - GiaoDienCoSo.var_4a4) / 2;
		if (mnLeft != null) {
			ManHinhChinh.var_12d0.sub_c(g, mnLeft.var_2e, 3, y, 0);
		}
		if (midBtn != null) {
			ManHinhChinh.var_12d0.sub_c(g, midBtn.var_2e, ManHinhChinh.var_b80, y, 2);
		}
		if (mnRight != null) {
			ManHinhChinh.var_12d0.sub_c(g, mnRight.var_2e, ManHinhChinh.var_b27 - 3, y, 1);
		}
	}

	/** A title frame: a ribbon-like band with darker ends. */
	public final void sub_89d(Graphics g, int x, int y, int w, int h) {
		g.setColor(MAU_BONG);
		g.fillRoundRect(x + 2, y + 2, w, h, 12, 12);
		g.setColor(MAU_TIEU_DE);
		g.fillRoundRect(x, y, w, h, 12, 12);
		g.setColor(MAU_VIEN_SANG);
		g.drawRoundRect(x + 2, y + 2, w - 4, h - 4, 10, 10);
		g.setColor(MAU_VIEN);
		g.drawRoundRect(x, y, w, h, 12, 12);
	}

	/** The line under a panel title. */
	public final void sub_8ff(Graphics g, int x, int y, int w) {
		g.setColor(MAU_VIEN);
		g.fillRect(x, y, w, tiLe());
	}

	/** A dotted separator between list rows. */
	public final void sub_942(Graphics g, int x, int y, int w) {
		g.setColor(MAU_VIEN);
		for (int i = 0; i < w; i += 4) {
			g.fillRect(x + i, y, 2, 1);
		}
	}

	/**
	 * The rooms of ManHinhPhong as a grid of cells cellSize wide: a header entry (code -1) is a
	 * band across the row showing its group value, padding entries (code -2) are left empty, and
	 * each room shows its code; the selected one is framed. The grid follows the shared scroller.
	 */
	public final void sub_a1f(Graphics g, Vector v, int i, int j) {
		if (v == null || i <= 0) {
			return;
		}
		int cellSize = i;
		int soCot = ManHinhChinh.var_b27 / cellSize;
		if (soCot < 1) {
			soCot = 1;
		}
		int trai = (ManHinhChinh.var_b27 - cellSize * soCot) / 2;
		int tren = 50 * tiLe() - Lop_4b80.var_c07;
		for (int k = 0; k < v.size(); ++k) {
			Lop_2e55 muc = (Lop_2e55) v.elementAt(k);
			int x = trai + k % soCot * cellSize;
			int y = tren + k / soCot * cellSize;
			if (y + cellSize < 0 || y > ManHinhChinh.var_b70) {
				continue;
			}
			if (muc.var_32 == -1) {
				g.setColor(MAU_TIEU_DE);
				g.fillRect(trai, y + cellSize / 2 - GiaoDienCoSo.var_4a4, cellSize * soCot, GiaoDienCoSo.var_4a4 * 2);
				ManHinhChinh.var_12d0.sub_c(g, String.valueOf(muc.var_2c4), ManHinhChinh.var_b80, y + cellSize / 2 - GiaoDienCoSo.var_4a4 / 2, 2);
			} else if (muc.var_32 != -2) {
				this.sub_3ca(g, x + 3, y + 3, cellSize - 6, cellSize - 6, k == j ? 4 : 0);
				ManHinhChinh.var_136b.sub_c(g, String.valueOf(muc.var_32), x + cellSize / 2, y + cellSize / 2 - ManHinhChinh.var_136b.sub_151() / 2, 2);
			}
		}
	}

	/** The panel of a small popup: a box with a title band and a shadow. */
	public final void sub_a4d(Graphics g, int x, int y, int w, int h) {
		this.sub_137(g, x, y, w, h);
	}
}
