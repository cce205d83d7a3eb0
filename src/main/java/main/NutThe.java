/*
 * A button that stacks an icon and two text lines around the middle of a 90-pixel-high card.
 */
package main;

import javax.microedition.lcdui.Graphics;

final class NutThe extends NutBam {
	private final Lop_745 thongTin;
	private final int chieuCao;
	private final String tieuDe;
	private final String phuDe;

	NutThe(String ten, HanhDong hanhDong, Lop_745 thongTin, String tieuDe, String phuDe) {
		super(ten, hanhDong);
		this.thongTin = thongTin;
		this.chieuCao = 90;
		this.tieuDe = tieuDe;
		this.phuDe = phuDe;
	}


	/**
	 * Since chieuCao / 2 is 45, tieuDe sits var_47b above y + 45 and phuDe sits a further var_503
	 * higher. The icon is placed 5 pixels above phuDe's line, so the order from the top is icon,
	 * phuDe, tieuDe.
	 */
	public final void sub_32(Graphics graphics, int x, int y) {
		DuLieuGame.sub_89c(graphics, this.thongTin.var_c1, x, y + chieuCao / 2 - GiaoDienCoSo.var_47b - GiaoDienCoSo.var_503 - 5, 33);
		ManHinhChinh.var_1332.sub_c(graphics, this.tieuDe, x, y + chieuCao / 2 - GiaoDienCoSo.var_47b, 2);
		ManHinhChinh.var_1283.sub_c(graphics, this.phuDe, x, y + chieuCao / 2 - GiaoDienCoSo.var_47b - GiaoDienCoSo.var_503, 2);
	}
}
