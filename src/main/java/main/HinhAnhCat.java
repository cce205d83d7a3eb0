/*
 * An image cut into a grid of equal frames of var_b x var_15d pixels, read row by row; var_339
 * frames fit in one row. A frame is drawn by its index (sub_93, sub_bc) or by its row and column
 * (sub_de, sub_ff). sub_2f cuts an image taken from the resource package that is open at the time.
 */
package main;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class HinhAnhCat {
	public Image anh;
	public int var_b;
	public int var_15d;
	public int var_339;

	public HinhAnhCat(Image hinh, int rongKhung, int caoKhung) {
		this.anh = hinh;
		this.var_b = rongKhung;
		this.var_15d = caoKhung;
		// A frame wider than the image still gives one frame per row.
		this.var_339 = rongKhung > 0 ? hinh.getWidth() / rongKhung : 1;
		if (this.var_339 < 1) {
			this.var_339 = 1;
		}
	}

	/**
	 * Reads the named image from the package opened with GiaiMaTaiNguyen.moGoiTaiNguyen, so it
	 * must be called before that package is closed.
	 */
	public static HinhAnhCat sub_2f(String ten, int rongKhung, int caoKhung) {
		return new HinhAnhCat(GiaiMaTaiNguyen.layHinhAnh(ten), rongKhung, caoKhung);
	}

	/**
	 * Draws frame khung at (x, y) with the given Sprite transform and Graphics anchor.
	 */
	public final void sub_93(int khung, int x, int y, int bienDoi, int neo, Graphics g) {
		if (khung < 0) {
			return;
		}
		g.drawRegion(this.anh, khung % this.var_339 * this.var_b, khung / this.var_339 * this.var_15d, this.var_b, this.var_15d, bienDoi, x, y, neo);
	}

	/**
	 * Draws frame khung with its top-left corner at (x, y).
	 */
	public final void sub_bc(int khung, int x, int y, int bienDoi, Graphics g) {
		this.sub_93(khung, x, y, bienDoi, 20, g);
	}

	/**
	 * Draws the frame in row hang and column cot with its top-left corner at (x, y).
	 */
	public final void sub_de(int hang, int cot, int x, int y, Graphics g) {
		this.sub_ff(hang, cot, x, y, 0, g);
	}

	public final void sub_ff(int hang, int cot, int x, int y, int bienDoi, Graphics g) {
		g.drawRegion(this.anh, cot * this.var_b, hang * this.var_15d, this.var_b, this.var_15d, bienDoi, x, y, 20);
	}
}
