/*
 * "Chuyển NV" (switch character). With no index it lists the accounts saved by ChuyenNhanVat in
 * RMS under ChuoiModAuto.var_65a[0] (one "account|password" a line) as buttons. A button runs this
 * action with its index: it logs out as Lop_2d60 does, puts that account into the login screen's
 * fields and logs in with it as the login screen's own login key does.
 */
package main;

import java.util.Vector;

final class Lop_3310 implements HanhDong {
	private final int chiSo;

	public Lop_3310() {
		this(-1);
	}

	private Lop_3310(int chiSo) {
		this.chiSo = chiSo;
	}

	/** The saved accounts, one "name|password" line each; the password is all after the first "|". */
	static Lop_512b[] docDanhSach() {
		String chuoiRms = LuuTruRMS.docRMS(ChuoiModAuto.var_65a[0]);
		if (chuoiRms == null || chuoiRms.length() == 0) {
			return null;
		}
		String[] dong = TienIchAuto.sub_18e(chuoiRms, "\n");
		Lop_512b[] danhSach = new Lop_512b[dong.length];
		for (int i = 0; i < dong.length; i++) {
			String[] thongTin = TienIchAuto.sub_18e(dong[i], "|");
			danhSach[i] = new Lop_512b(thongTin[0], dong[i].substring(thongTin[0].length() + 1));
		}
		return danhSach;
	}

	public final void thucHien() {
		Lop_512b[] danhSach = docDanhSach();
		if (danhSach == null) {
			ManHinhChinh.hienThongBao("Chưa có tài khoản nào!\nVào \"" + ChuoiModAuto.var_65a[1] + "\" để thêm.");
			return;
		}
		if (chiSo < 0 || chiSo >= danhSach.length) {
			Vector cacNut = new Vector();
			for (int i = 0; i < danhSach.length; i++) {
				cacNut.addElement(new NutBam(danhSach[i].first, new Lop_3310(i)));
			}
			HopThoaiThongBao.sub_43().sub_106(cacNut, 0);
			return;
		}
		new Lop_2d60().thucHien();
		ManHinhDangNhap.sub_11b().var_264.datVanBan(danhSach[chiSo].first);
		ManHinhDangNhap.sub_11b().var_29a.datVanBan(danhSach[chiSo].second);
		ManHinhDangNhap.sub_11b().sub_c9d(0, 0);
	}
}
