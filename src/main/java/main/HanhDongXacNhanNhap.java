/*
 * Confirms an input dialog. It takes the entry at index var_3e6 of the source's var_554 list and
 * passes var_5fe, that entry's var_1a2 and the text typed into ManHinhChinh.var_e35 to
 * Lop_114c.sub_87().sub_19f. It then closes the notice.
 */
package main;

final class HanhDongXacNhanNhap implements HanhDong {
   private Lop_2b44 nguonDuLieu;

   HanhDongXacNhanNhap(Lop_2b44 nguonDuLieu) {
      this.nguonDuLieu = nguonDuLieu;
   }

   public final void thucHien() {
      Lop_3659 mucChon = (Lop_3659)this.nguonDuLieu.var_554.elementAt(this.nguonDuLieu.var_3e6);
      Lop_114c quanLy = Lop_114c.sub_87();
      HopThoaiNhap hopNhap = ManHinhChinh.var_e35;
      quanLy.sub_19f(this.nguonDuLieu.var_5fe, mucChon.var_1a2, ManHinhChinh.var_e35.var_3d1.layVanBan());
      ManHinhChinh.dongThongBao();
   }
}
