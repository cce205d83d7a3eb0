/*
 * Builds a popup of eight buttons, each pairing a label with the action object it runs, and hands
 * the list to HopThoaiThongBao.sub_43().sub_106 with 0; the order of the addElement calls is the
 * order the buttons appear in.
 */
package main;

import java.util.Vector;

/*
 * Hiện menu tùy chọn.
 */
final class Lop_1af implements HanhDong
{
	public final void thucHien()
	{
		//Tao menu.
		Vector danhSach = new Vector();
		danhSach.addElement(new NutBam(ChuoiModAuto.var_7ca[2], new Lop_4134(3)));
		danhSach.addElement(new NutBam(NgonNguGame.var_27c2, new Lop_4134(4)));
		danhSach.addElement(new NutBam(ChuoiModAuto.var_7ca[16], new TuDongKimHoan()));
		danhSach.addElement(new NutBam(ChuoiModAuto.var_7ca[14], new Lop_30b0(2)));
		danhSach.addElement(new NutBam(ChuoiModAuto.var_7ca[15], new Lop_30b0(1)));
		danhSach.addElement(new NutBam(ChuoiModAuto.var_d6[0][1], new MainMenuAction()));
		danhSach.addElement(new NutBam(ChuoiModAuto.var_65a[2], new Lop_3310()));
		// This label is a literal, unlike the others, which are read from string tables.
		danhSach.addElement(new NutBam("Đăng xuất", new Lop_2d60()));

		//Show popup.
		HopThoaiThongBao.sub_43().sub_106(danhSach, 0);
	}
}
