/*
 * Shows a menu whose first entry switches the Lop_5789 setting on when var_2a4 is false and off
 * when it is true, followed by ManHinhChinh.var_17cc.
 */
package main;

import java.util.Vector;

final class HanhDongBatTat
  implements HanhDong
{

	public final void thucHien()
	{
		Vector danhSach       = new Vector();

		if (!VongLapTuDong.dangChay)
		{
			danhSach.addElement(new NutBam(ChuoiModAuto.var_450[5], new VongLapTuDong(true)));
		}
		else
		{
			danhSach.addElement(new NutBam(ChuoiModAuto.var_450[6], new VongLapTuDong(false)));
		}

		danhSach.addElement(ManHinhChinh.var_17cc);
		ManHinhChinh.sub_569(ChuoiModAuto.var_492[1][0], danhSach);
	}
}
