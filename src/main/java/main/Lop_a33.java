/*
 * Holds the layout and per-cell state of a strip of cells beside a text label, placed around
 * ManHinhChinh.var_b80. setup sizes the label and strip and allocates the values and times arrays.
 * setSelected moves the selection and slides topIndex so the selection stays within the
 * visibleCount shown cells. findHit maps a touch on a cell to a signed offset from the selection,
 * and draw hands every field to ManHinhChinh.var_1403.sub_c1. setup or setItemCount must run
 * before setValue, findHit or draw.
 */
package main;

import javax.microedition.lcdui.Graphics;

public final class Lop_a33 {
	private int itemCount;

	public int var_28a;

	public int var_2a2;

	public int var_22e;

	public int var_1d6;

	public int[] values;

	public int[] times;

	private int topIndex = 0;

	public int selected;

	private String text;

	public int labelWidth;

	public static Lop_a33 instance;

	private int visibleCount;

	public static byte var_45a;

	public int cellWidth = 10;

	public static Lop_a33 sub_47() {
		if (instance == null) {
			instance = new Lop_a33();
		}
		return instance;
	}

	public Lop_a33() {
		// cellHeight is static and rewritten by every construction, so all instances share the
		// latest value, twice GiaoDienCoSo.var_503.
		var_45a = (byte) (GiaoDienCoSo.var_503 << 1);
		if (ManHinhChinh.var_293 != null && ManHinhChinh.var_1179) {
			cellWidth = 17;
		} else {
			cellWidth = 10;
		}
		// A var_1534 of 2 turns a 10-wide cell into 30.
		if (ManHinhChinh.var_1534 != 0) {
			cellWidth *= ManHinhChinh.var_1534 + 1;
		}
	}

	public final void sub_aa(String newText, int newWidth, int newHeight, int newCount) {
		this.var_22e = newWidth;
		this.var_1d6 = newHeight;
		this.itemCount = newCount;
		
		if(newText != null){
			this.text = newText;
			// The label is cut to 10 characters only when its measured width is over half the
			// strip width and it is longer than 10 characters.
			if(ManHinhChinh.var_1283.sub_46(text)> var_22e/2 && text.length()> 10){
				this.text = text.substring(0, 10);
			}
			// labelWidth is 8 + text width + 2, plus 35 per step of var_1534: text width 30 with
			// var_1534 of 1 gives 75. A null newText keeps the label from the earlier call.
			this.labelWidth = (8 + ManHinhChinh.var_1283.sub_46(text) + 2);
			labelWidth += ((ManHinhChinh.var_1534 != 0) ? (35 * ManHinhChinh.var_1534) : 0);
		}
		
		if(labelWidth < 40) labelWidth = 40;
		
		updatePosition();

		this.selected = 0;
		values = new int[itemCount];
		times = new int[itemCount];
		// Counts the whole cells that fit right of the label: width 200, labelWidth 40 and
		// cellWidth 10 give 16.
		visibleCount = (var_22e - labelWidth) / cellWidth;
		this.topIndex = 0;
	}

	public final void updatePosition() {
		this.var_28a = ManHinhChinh.var_b80 - var_22e / 2;
		this.var_2a2 = (ManHinhChinh.var_c6c - ManHinhChinh.var_146c) / 2 - var_1d6 / 2;
	}

	/**
	 * The selected cell is never written here. Other cells get the value and a stamp from
	 * LuuTruRMS.sub_1b2(20).
	 */
	public final void sub_ed(int value, int index) {
		if (index == selected) {
			return;
		}
		values[index] = value;
		times[index] = LuuTruRMS.sub_1b2(20);
	}

	public final void sub_127(String newText, int index) {
		// The old value at index is cleared before it becomes selected. An index past the array
		// skips the clear but is still selected.
		if (values != null && index < values.length) {
			values[index] = 0;
		}
		int textWidth;
		// The label only widens here and never shrinks. visibleCount is recomputed only when it
		// widens.
		if ((textWidth = 10 + ManHinhChinh.var_1283.sub_46(this.text = newText)) > labelWidth) {
			labelWidth = textWidth;
			visibleCount = (var_22e - labelWidth) / cellWidth;
		}


		this.selected = index;
		// Scrolls so the selection is the last visible cell: with visibleCount 5 and selected 7,
		// topIndex becomes 3, which shows 3 to 7.
		if (this.selected >= visibleCount && visibleCount > 0) {
			this.topIndex = this.selected - (visibleCount - 1);
		}

		// Moving back before topIndex makes the selection the first visible cell.
		if (this.selected < this.topIndex) {
			this.topIndex = this.selected;
		}
	}
	public static HinhAnhCat var_8b;
	public static HinhAnhCat var_e6;
	/**
	 * Shared box colours: [0] fill and [1] border of the popup panels (the renderer's light frame
	 * colours), [2] fill and [3] border of the tooltips (the light pair ManHinhCoSo lists).
	 */
	public static int[] var_155 = { 0xECFBE9, 0x3D7A2C, 0xDBBA90, 0xC1A076 };
	public static String var_358;
	/**
	 * Stores two fixed strings, derives Lop_dcb.var_62f from GameMidlet.var_9a7 through
	 * ManHinhChinh.sub_32f and loads var_8b, var_e6 and the shadow under pets and lying objects.
	 */
	public static void init(){
		GameMidlet.var_9a7 ="ig_,";
		Lop_a33.var_358 ="plg";
		Lop_dcb.var_62f = ManHinhChinh.sub_32f(GameMidlet.var_9a7, 5);
		// The list arrow (drawn turned) and the two-frame side arrow (plain, then selected).
		GiaiMaTaiNguyen.moGoiTaiNguyen(NgonNguGame.var_134d);
		var_8b = HinhAnhCat.sub_2f("tamgiac", 8 * GiaoDienCoSo.var_30, 8 * GiaoDienCoSo.var_30);
		var_e6 = HinhAnhCat.sub_2f("muiten", 8 * GiaoDienCoSo.var_30, 10 * GiaoDienCoSo.var_30);
		// One shadow serves both facings (Lop_1729 draws it, and so does Lop_185e).
		Lop_1729.shadowImages[0] = Lop_1729.shadowImages[1] = GiaiMaTaiNguyen.layHinhAnh("bongvat");
		GiaiMaTaiNguyen.dongGoiTaiNguyen();
	}

	/**
	 * Fills with colors[0], then draws three outlines, each one pixel inside the last. colors must
	 * hold at least three entries before this is called.
	 */
	public static void sub_227(Graphics g, int left, int top, int w, int h) {
		sub_268(left, top, w, h, var_155[0], g);

		g.setColor(var_155[2]);
		g.drawRect(left, top, w, h);
		g.setColor(0xBDFAA8);
		g.drawRect(left + 1, top + 1, w - 2, h - 2);

		g.setColor(0x579147);
		g.drawRect(left + 2, top + 2, w - 4, h - 4);
	}

	/**
	 * Replaces both arrays with zeroed ones but leaves selected and topIndex unchanged.
	 */
	public void setItemCount(int itemCount) {
		this.values = new int[itemCount];
		this.times = new int[itemCount];
		this.itemCount = itemCount;
	}

	/**
	 * Scans the cells left of the selection, then those right of it. A hit returns a negative or
	 * positive offset, for example -1 for cell 3 when cell 4 is selected, and no hit returns 0.
	 * Cells on the right are shifted by labelWidth - cellWidth because the label fills the
	 * selected slot.
	 */
	public final int sub_1f3() {
		if (ManHinhChinh.var_968) {
			for (int i = selected - 1; i >= topIndex; --i) {
				int offset = i - topIndex;
				if (ManHinhChinh.sub_773(3 + var_28a + offset * cellWidth, 3 + var_2a2, cellWidth, var_45a)) {
					return i - selected;
				}
			}

			// Stops the right scan at the last visible cell when there are at least as many items
			// as visible slots.
			int end = itemCount;
			if (itemCount >= visibleCount) {
				end = visibleCount + topIndex;
			}

			for (int i = selected + 1; i < end; ++i) {
				int offset = i - topIndex;
				if (ManHinhChinh.sub_773(3 + var_28a + offset * cellWidth + (labelWidth - cellWidth), 3 + var_2a2, cellWidth, var_45a)) {
					return i - selected;
				}
			}
		}

		return 0;
	}

	public final void sub_212(Graphics g) {
		ManHinhChinh.var_1403.sub_c1(g, this.var_28a, this.var_2a2, this.var_1d6, this.var_22e, this.selected, this.topIndex, this.cellWidth, this.labelWidth,
				var_45a, this.itemCount, this.visibleCount, this.times, this.values, this.text);
		ManHinhChinh.sub_481(g);
	}

	public static void sub_268(int left, int top, int w, int h, int color, Graphics g) {
		g.setColor(color);
		g.fillRect(left, top, w, h);
	}
}
