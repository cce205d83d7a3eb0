/*
 * Action that builds a two-entry menu and shows it in the notice dialog, starting at index 0.
 */
package main;

import java.util.Vector;

final class HanhDongMenuTuDong implements HanhDong
{
	@Override
	public final void thucHien()
	{
		Vector danhSach = new Vector();
		// The first entry switches auto mode to the opposite of its current state; the second is
		// always the key-press entry.
		if (!Lop_5174.running)
		{
			danhSach.addElement(new NutBam(ChuoiModAuto.var_450[5], new Lop_5174(true)));
		}
		else
		{
			danhSach.addElement(new NutBam(ChuoiModAuto.var_450[6], new Lop_5174(false)));
		}
		danhSach.addElement(new NutBam(ChuoiModAuto.chuoiMenu[24], new TuDongBamPhim()));
		HopThoaiThongBao.sub_43().sub_106(danhSach, 0);
	}
}
