/*
 * The farm's "Chăm sóc vật nuôi" menu, the animal twin of the crop menu Lop_3203: pictures and
 * labels from ChuoiModAuto.HANH_DONG_VAT_NUOI. Feed runs Lop_3213, tonic TuDongChoAn, and sell opens
 * the second list, HANH_DONG_BAN, whose entries run ChayTuDongNuoi for one kind (50, 52, 54, 56,
 * the kinds it sells) or for all (-1). The code holds no routine that cures every animal, so the
 * cure label has no entry.
 */
package main;

import java.util.Vector;

final class MenuVatNuoi implements HanhDong {
   private final boolean ban;

   MenuVatNuoi(boolean ban) {
      this.ban = ban;
   }

   @Override
   public final void thucHien() {
      Vector danhSach = new Vector();
      if (!this.ban) {
         danhSach.addElement(new MucMenuChuThich(ChuoiModAuto.HANH_DONG_VAT_NUOI[0][0], ChuoiModAuto.HANH_DONG_VAT_NUOI[1][0], new Lop_3213()));
         danhSach.addElement(new MucMenuChuThich(ChuoiModAuto.HANH_DONG_VAT_NUOI[0][2], ChuoiModAuto.HANH_DONG_VAT_NUOI[1][2], new TuDongChoAn()));
         danhSach.addElement(new MucMenuChuThich(ChuoiModAuto.HANH_DONG_VAT_NUOI[0][3], ChuoiModAuto.HANH_DONG_VAT_NUOI[1][3], new MenuVatNuoi(true)));
      } else {
         for (int i = 0; i < ChuoiModAuto.HANH_DONG_BAN[1].length; i++) {
            danhSach.addElement(new MucMenuChuThich(ChuoiModAuto.HANH_DONG_BAN[0][i], ChuoiModAuto.HANH_DONG_BAN[1][i], new ChayTuDongNuoi(i < 4 ? 50 + 2 * i : -1)));
         }
      }
      NongTrai.showMenu(danhSach);
   }
}
