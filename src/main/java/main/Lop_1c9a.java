/*
 * The "Auto Fish" entry of the park menu while auto fishing is on (TuDongCauCa.daHoanTat). Mode 0
 * shows the count of fishing messages seen so far (FishingCheck.messageCount) with a button that
 * turns auto fishing off; mode 1 turns it off through TuDongCauCa(false) and says so.
 */
package main;

import java.util.Vector;

final class Lop_1c9a implements HanhDong {
	private final int cheDo;

	public Lop_1c9a(int cheDo) {
		this.cheDo = cheDo;
	}

	public final void thucHien() {
		if (cheDo == 0) {
			Vector danhSach = new Vector();
			danhSach.addElement(new NutBam(ChuoiModAuto.var_450[6], new Lop_1c9a(1)));
			danhSach.addElement(ManHinhChinh.var_17cc);
			ManHinhChinh.sub_569(ChuoiModAuto.var_6fb[5] + ": " + FishingCheck.messageCount + ChuoiModAuto.var_6fb[0], danhSach);
		} else {
			new TuDongCauCa(false).thucHien();
			ManHinhChinh.hienThongBao(ChuoiModAuto.var_6fb[3]);
		}
	}
}
