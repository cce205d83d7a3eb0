/*
 * Button of the farm-care menu (Lop_3203) that carries a picture besides its label: the picture
 * file named at construction (for example "sauco.png") is read once from the jar and drawn centred
 * on the button's point. Without the file only the label is left.
 */
package main;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

final class MucMenuChuThich extends NutBam {
	private Image hinh;

	public MucMenuChuThich(String tenHinh, String nhan, HanhDong hanhDong) {
		super(nhan, hanhDong);
		try {
			hinh = Image.createImage("/" + tenHinh);
		} catch (Exception e) {
			hinh = null;
		}
	}

	public final void sub_32(Graphics g, int x, int y) {
		if (hinh != null) {
			g.drawImage(hinh, x, y, Graphics.HCENTER | Graphics.VCENTER);
		}
	}
}
