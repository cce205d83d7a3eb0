/*
 * The game's text drawer over the device's system font. Each of the eight styles made by
 * ManHinhChinh (font0 to font7) fixes a size, a weight, a colour and whether the text gets a dark
 * outline. Anchor 0 draws from the left edge, 1 ends the text at x and 2 centres it on x; y is
 * always the top of the line. Lines are wrapped at spaces and at '\n'.
 */
package main;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class Lop_48eb implements Lop_2012 {
	// Per style: font size, font style, text colour, outline colour (-1 for none).
	private static final int[] CO_CHU = { Font.SIZE_SMALL, Font.SIZE_SMALL, Font.SIZE_SMALL, Font.SIZE_SMALL, Font.SIZE_MEDIUM, Font.SIZE_SMALL, Font.SIZE_SMALL, Font.SIZE_LARGE };
	private static final int[] KIEU_CHU = { Font.STYLE_PLAIN, Font.STYLE_PLAIN, Font.STYLE_PLAIN, Font.STYLE_PLAIN, Font.STYLE_BOLD, Font.STYLE_BOLD, Font.STYLE_BOLD, Font.STYLE_BOLD };
	private static final int[] MAU_CHU = { 0x000000, 0xFFFFFF, 0x6B6B6B, 0x1F3B12, 0x3A1D00, 0xFFE400, 0xFFFFFF, 0xFFFFFF };
	private static final int[] MAU_VIEN = { -1, -1, -1, -1, -1, 0x000000, 0x000000, 0x3A1D00 };

	private final Font font;
	private final int mau;
	private final int mauVien;

	public Lop_48eb(int kieu) {
		if (kieu < 0 || kieu >= CO_CHU.length) {
			kieu = 0;
		}
		this.font = Font.getFont(Font.FACE_SYSTEM, KIEU_CHU[kieu], CO_CHU[kieu]);
		this.mau = MAU_CHU[kieu];
		this.mauVien = MAU_VIEN[kieu];
	}

	public final void sub_c(Graphics g, String str, int x, int y, int anchor) {
		if (str == null) {
			return;
		}
		int neo = Graphics.TOP | Graphics.LEFT;
		if (anchor == 1) {
			neo = Graphics.TOP | Graphics.RIGHT;
		} else if (anchor == 2) {
			neo = Graphics.TOP | Graphics.HCENTER;
		}
		g.setFont(this.font);
		if (this.mauVien != -1) {
			g.setColor(this.mauVien);
			g.drawString(str, x - 1, y, neo);
			g.drawString(str, x + 1, y, neo);
			g.drawString(str, x, y - 1, neo);
			g.drawString(str, x, y + 1, neo);
		}
		g.setColor(this.mau);
		g.drawString(str, x, y, neo);
	}

	public final int sub_46(String str) {
		return str == null ? 0 : this.font.stringWidth(str);
	}

	public final String[] sub_6a(String str, int maxWidth) {
		Vector dong = this.sub_8e(str, maxWidth);
		String[] ketQua = new String[dong.size()];
		dong.copyInto(ketQua);
		return ketQua;
	}

	/**
	 * Breaks the text into lines no wider than maxWidth. Words are kept whole unless a single word
	 * is wider than the line, in which case it is cut between characters.
	 */
	public final Vector sub_8e(String str, int maxWidth) {
		Vector dong = new Vector();
		if (str == null) {
			return dong;
		}
		String[] doan = this.sub_106(str, "\n");
		for (int i = 0; i < doan.length; ++i) {
			String conLai = doan[i];
			if (conLai.length() == 0 || this.font.stringWidth(conLai) <= maxWidth) {
				dong.addElement(conLai);
				continue;
			}
			String hienTai = "";
			int batDau = 0;
			while (batDau < conLai.length()) {
				int ketThuc = conLai.indexOf(' ', batDau);
				if (ketThuc < 0) {
					ketThuc = conLai.length();
				}
				String tu = conLai.substring(batDau, ketThuc);
				String thu = hienTai.length() == 0 ? tu : hienTai + " " + tu;
				if (this.font.stringWidth(thu) <= maxWidth) {
					hienTai = thu;
				} else {
					if (hienTai.length() > 0) {
						dong.addElement(hienTai);
					}
					// A word longer than the whole line is cut character by character.
					while (this.font.stringWidth(tu) > maxWidth && tu.length() > 1) {
						int n = tu.length() - 1;
						while (n > 1 && this.font.stringWidth(tu.substring(0, n)) > maxWidth) {
							--n;
						}
						dong.addElement(tu.substring(0, n));
						tu = tu.substring(n);
					}
					hienTai = tu;
				}
				batDau = ketThuc + 1;
			}
			if (hienTai.length() > 0) {
				dong.addElement(hienTai);
			}
		}
		return dong;
	}

	/**
	 * Replaces every occurrence of key in str with value.
	 */
	public final String sub_d6(String str, String key, String value) {
		if (str == null || key == null || key.length() == 0) {
			return str;
		}
		if (value == null) {
			value = "";
		}
		StringBuffer ketQua = new StringBuffer();
		int batDau = 0;
		int viTri;
		while ((viTri = str.indexOf(key, batDau)) >= 0) {
			ketQua.append(str.substring(batDau, viTri)).append(value);
			batDau = viTri + key.length();
		}
		ketQua.append(str.substring(batDau));
		return ketQua.toString();
	}

	public final String[] sub_106(String str, String delimiter) {
		Vector phan = new Vector();
		int batDau = 0;
		int viTri;
		while ((viTri = str.indexOf(delimiter, batDau)) >= 0) {
			phan.addElement(str.substring(batDau, viTri));
			batDau = viTri + delimiter.length();
		}
		phan.addElement(str.substring(batDau));
		String[] ketQua = new String[phan.size()];
		phan.copyInto(ketQua);
		return ketQua;
	}

	public final int sub_151() {
		return this.font.getHeight();
	}
}
