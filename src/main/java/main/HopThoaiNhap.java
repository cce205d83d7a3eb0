/*
 * The shared input dialog (ManHinhChinh.var_e35): a titled box with one text field var_3d1 and,
 * for a server prompt, an optional picture above the field. It is shown as the popup
 * (ManHinhChinh.var_e6a). The middle key confirms: moHopThoaiNhap runs the given action, sub_12d
 * sends its command id to the current screen's sub_c9d. Either reads var_3d1 and closes the
 * dialog itself (ManHinhChinh.dongThongBao) when the text is accepted. The left key closes it,
 * the right key deletes a character.
 */
package main;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class HopThoaiNhap extends Lop_33a {

	public OVanBan var_3d1 = new OVanBan();
	private String tieuDe = "";
	private Image hinhAnh;
	private int viTriX;
	private int viTriY;
	private int chieuRong;
	private int chieuCao;

	public HopThoaiNhap() {
		sub_e7();
	}

	/**
	 * Opens the dialog with an empty field of the given input type; the middle key runs xacNhan.
	 */
	public final void moHopThoaiNhap(String tieuDe, HanhDong xacNhan, int kieuNhap) {
		moHopThoai(tieuDe, kieuNhap);
		var_35a = new NutBam(NgonNguGame.var_536, xacNhan);
	}

	/**
	 * Opens the dialog; the middle key sends maLenh to the current screen's sub_c9d.
	 */
	public final void sub_12d(String tieuDe, int maLenh, int kieuNhap) {
		moHopThoai(tieuDe, kieuNhap);
		var_35a = new NutBam(NgonNguGame.var_536, maLenh, -1);
	}

	private void moHopThoai(String tieuDe, int kieuNhap) {
		this.tieuDe = tieuDe;
		hinhAnh = null;
		var_3d1.datVanBan("");
		var_3d1.sub_543(kieuNhap);
		var_3d1.sub_5b(true);
		var_322 = new NutBam(NgonNguGame.var_26c, -1, -1);
		var_397 = var_3d1.sub_fa();
		sub_e7();
		ManHinhChinh.var_e6a = this;
	}

	/** Shows a picture (for example a code to copy) above the field. */
	public final void sub_30(Image anh) {
		hinhAnh = anh;
		sub_e7();
	}

	/** Lays the box out again for the current screen size. */
	public final void sub_e7() {
		chieuRong = ManHinhChinh.var_b27 - 20 * GiaoDienCoSo.var_30;
		if (chieuRong > 220 * GiaoDienCoSo.var_30) {
			chieuRong = 220 * GiaoDienCoSo.var_30;
		}
		var_3d1.sub_51a();
		chieuCao = GiaoDienCoSo.var_503 + var_3d1.var_4e4 + 4 * GiaoDienCoSo.var_19d;
		if (hinhAnh != null) {
			chieuCao += hinhAnh.getHeight() + GiaoDienCoSo.var_19d;
		}
		viTriX = (ManHinhChinh.var_b27 - chieuRong) / 2;
		viTriY = (ManHinhChinh.var_b70 - ManHinhChinh.var_146c - chieuCao) / 2;
		var_3d1.var_4b4 = chieuRong - 2 * GiaoDienCoSo.var_19d;
		var_3d1.var_1b4 = viTriX + GiaoDienCoSo.var_19d;
		var_3d1.var_3a0 = viTriY + chieuCao - GiaoDienCoSo.var_19d - var_3d1.var_4e4;
	}

	/** Command -1 closes the dialog; any other goes to the current screen. */
	public final void sub_c9d(int maLenh, int thamSo) {
		if (maLenh == -1) {
			ManHinhChinh.dongThongBao();
		} else {
			ManHinhChinh.var_d66.sub_c9d(maLenh, thamSo);
		}
	}

	public final void sub_1ed(int maPhim) {
		var_3d1.sub_397(maPhim);
	}

	public final void sub_662() {
		var_3d1.sub_47f();
		super.sub_662();
	}

	public final void sub_6c6(Graphics g) {
		ManHinhChinh.sub_481(g);
		g.setColor(0xFFF3D6);
		g.fillRect(viTriX, viTriY, chieuRong, chieuCao);
		g.setColor(0x652A04);
		g.drawRect(viTriX, viTriY, chieuRong - 1, chieuCao - 1);
		int y = viTriY + GiaoDienCoSo.var_19d;
		ManHinhChinh.var_1283.sub_c(g, tieuDe, viTriX + chieuRong / 2, y, 2);
		y += GiaoDienCoSo.var_503 + GiaoDienCoSo.var_19d;
		if (hinhAnh != null) {
			g.drawImage(hinhAnh, viTriX + chieuRong / 2, y, Graphics.TOP | Graphics.HCENTER);
		}
		var_3d1.sub_3d9(g);
		super.sub_6c6(g);
	}
}
