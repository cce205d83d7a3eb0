/*
 * Builds and shows a popup with one button per label. Each button wraps a HanhDongChonNut that
 * holds its index, and banCo is package-visible so that action can read it when clicked.
 */
package main;

import java.util.Vector;

final class HanhDongMoMenu implements HanhDong {

	final BanCo banCo;

	private final String ten;

	private final String[] nhanNut;

	private final int ma;

	private final byte loai;

	private final byte[] mangMa;

	HanhDongMoMenu(BanCo banCo, String ten, String[] nhanNut, int ma, byte loai, byte[] mangMa) {
		this.banCo = banCo;
		this.ten = ten;
		this.nhanNut = nhanNut;
		this.ma = ma;
		this.loai = loai;
		this.mangMa = mangMa;
	}

	@Override
	public void thucHien() {
		Vector nut = new Vector();
		// An extra button with id 50 comes first when BanCo.sub_2b0 is false and ten equals
		// BanCo.var_5b7.
		if (!BanCo.sub_2b0(banCo) && ten.equals(BanCo.friendListKey))
			nut.addElement(new NutBam(NgonNguGame.var_342, 50));
		// nhanNut and mangMa are parallel; button i later sends mangMa[i].
		for (int i = 0; i < nhanNut.length; i++)
			nut.addElement(new NutBam(nhanNut[i], new HanhDongChonNut(this, ma, loai, mangMa, i)));
		HopThoaiThongBao.sub_43().sub_106(nut, 0);
	}

}
