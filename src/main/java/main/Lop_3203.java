/*
 * Builds the farm menu and opens it with NongTrai.showMenu: two Lop_5968 entries, TuDongNongTrai
 * with 0 and LamDatNongTrai(false) with 1, followed by four captioned entries.
 */
package main;

import java.util.Vector;

final class Lop_3203 implements HanhDong {
   public static boolean var_26a = false;

   @Override
   public final void thucHien() {
      Vector danhSach;
      (danhSach = new Vector()).addElement(new Lop_5968(ChuoiModAuto.chuoiMenuNongTrai[1][4], new TuDongNongTrai(), 0));
      danhSach.addElement(new Lop_5968(ChuoiModAuto.chuoiMenuNongTrai[1][5], new LamDatNongTrai(false), 1));
      // Each captioned entry takes its title from row 0 and its caption from row 1 at the same
      // index, while the first two entries use row 1 indexes 4 and 5.
      danhSach.addElement(new MucMenuChuThich(ChuoiModAuto.chuoiMenuNongTrai[0][0], ChuoiModAuto.chuoiMenuNongTrai[1][0], new HanhDongNongSan0()));
      danhSach.addElement(new MucMenuChuThich(ChuoiModAuto.chuoiMenuNongTrai[0][1], ChuoiModAuto.chuoiMenuNongTrai[1][1], new HanhDongNongSan1()));
      danhSach.addElement(new MucMenuChuThich(ChuoiModAuto.chuoiMenuNongTrai[0][2], ChuoiModAuto.chuoiMenuNongTrai[1][2], new ThuHoachTuDong()));
      danhSach.addElement(new MucMenuChuThich(ChuoiModAuto.chuoiMenuNongTrai[0][3], ChuoiModAuto.chuoiMenuNongTrai[1][3], new Lop_593a()));
      NongTrai.showMenu(danhSach);
   }
}
