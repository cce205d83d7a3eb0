/*
 * Speech bubble with wrapped text, drawn above an anchor point. The static block opens a resource
 * pack, loads corner sprites and a tail image for each of two styles, then closes the pack. sub_9e
 * wraps the text and sets the box size and lifetime, and sub_30 sets the anchor. sub_65 is ticked
 * repeatedly and returns true once the bubble expires. sub_ec draws the bubble through sub_11f.
 */
package main;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BongBongChat {
	/**
	 * Ticks left before expiry. A negative value is never decremented, so such a bubble never
	 * expires.
	 */
	private int remaining;
	public int var_37;
	public int var_7d;
	public int var_b5;
	private int bubbleW;

	private static short cornerSize;
	public String[] var_12b;
	private static HinhAnhCat[] corners = new HinhAnhCat[2];
	private static Image[] tails = new Image[2];
	private byte style = 0;
	static {
		GiaiMaTaiNguyen.moGoiTaiNguyen(NgonNguGame.var_134d);

		cornerSize = 8;
		corners[0] = HinhAnhCat.sub_2f("c", cornerSize, cornerSize);
		corners[1] = HinhAnhCat.sub_2f("cB", cornerSize, cornerSize);
		tails[0] = GiaiMaTaiNguyen.layHinhAnh("ar");
		tails[1] = GiaiMaTaiNguyen.layHinhAnh("ara");

		GiaiMaTaiNguyen.dongGoiTaiNguyen();
	}

	public BongBongChat() {
	}

	public BongBongChat(int time, String s, byte typeStyle) {
		style = typeStyle;
		sub_9e(time, s);
	}

	public final void sub_30(int x, int y) {
		this.var_37 = x;
		this.var_7d = y;
	}

	public final boolean sub_65() {
		if (remaining > 0)
			remaining--;
		if (remaining == 0)
			return true;
		// On this screen the anchor is moved so the box stays visible: down if the box would rise
		// above the top, and inward when it is within 30 pixels of either side.
		if (ManHinhChinh.var_d66 == NhiemVuNPC.var_35c) {
			if (var_7d - var_b5 < 0)
				var_7d = var_b5 + 10;
			if (var_37 - 30 < 0)
				var_37 = 32;
			if (var_37 + 30 > ManHinhChinh.var_b27)
				var_37 = ManHinhChinh.var_b27 - 40;
		}
		return false;
	}

	public final void sub_9e(int time, String s) {
		bubbleW = 80 * GiaoDienCoSo.var_30;
		var_12b = ManHinhChinh.var_1332.sub_6a(s, bubbleW - 25);
		// Height is lines times line height plus 8 pixels of padding, but never less than two
		// corners: 2 lines of 12 pixels give 32.
		var_b5 = GiaoDienCoSo.var_47b * var_12b.length + 4 + 4;
		if (var_b5 < cornerSize << 1)
			var_b5 = cornerSize << 1;
		// One line shrinks the box to the text width plus 20, with a floor of 30 times the scale.
		if (var_12b.length == 1)
			bubbleW = ManHinhChinh.var_1332.sub_46(var_12b[0]) + 20;
		if (bubbleW < 30 * GiaoDienCoSo.var_30)
			bubbleW = 30 * GiaoDienCoSo.var_30;

		remaining = time;
	}

	public final void sub_ec(Graphics g) {
		int scale = GiaoDienCoSo.var_30;
		// On this screen coordinates are already in screen pixels, so no scale is applied.
		if (ManHinhChinh.var_d66 == NhiemVuNPC.var_35c)
			scale = 1;
		sub_11f(g, var_37 * scale - bubbleW / 2, var_7d * scale - var_b5, bubbleW, var_b5,
				style == 1 ? 0xfff1cc : 0xffffff, style == 1 ? 0xe43a00 : 1, style);
		// Anchor 17 is HCENTER | TOP, so the tail hangs centred below the anchor and overlaps the
		// box by one pixel.
		g.drawImage(tails[style], var_37 * scale, var_7d * scale - 1, 17);
		byte lineH = GiaoDienCoSo.var_47b;
		for (int i = 0; i < var_12b.length; i++)
			ManHinhChinh.var_1332.sub_c(g, var_12b[i], var_37 * scale - bubbleW / 2 + bubbleW / 2,
					var_7d * scale - var_b5 / 2 + i * lineH - var_12b.length * lineH / 2, 2);
	}

	/**
	 * Corner frames 0, 1, 3 and 2 go top-left, top-right, bottom-left and bottom-right. The fill
	 * and border cover only the space between the corners, and the bottom fill stops one pixel
	 * short of the border.
	 */
	public static void sub_11f(Graphics g, int left, int top, int _width, int _height, int fillColor, int borderColor,
			byte style) {
		corners[style].sub_bc(0, left, top, 0, g);
		corners[style].sub_bc(1, left + _width - cornerSize, top, 0, g);
		corners[style].sub_bc(3, left, top + _height - cornerSize, 0, g);
		corners[style].sub_bc(2, left + _width - cornerSize, top + _height - cornerSize, 0, g);
		{
			g.setColor(fillColor);
			g.fillRect(left + cornerSize, top, _width - (cornerSize << 1), cornerSize);
			g.fillRect(left + cornerSize, top + _height - cornerSize, _width - (cornerSize << 1), cornerSize - 1);
			g.fillRect(left, top + cornerSize, _width, _height - (cornerSize << 1));
		}
		g.setColor(borderColor);
		g.fillRect(left + cornerSize, top, _width - (cornerSize << 1), 1);
		g.fillRect(left + cornerSize, top + _height - 1, _width - (cornerSize << 1), 1);
		g.fillRect(left, top + cornerSize, 1, _height - (cornerSize << 1));
		g.fillRect(left + _width - 1, top + cornerSize, 1, _height - (cornerSize << 1));
	}
}
