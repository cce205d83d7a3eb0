/*
 * Action carrying an area number. Any value other than -1 resets state through CongVien and BanDo
 * and passes the number to DichVuCongVien's sub_99. A value of -1 instead opens a menu of areas.
 * Each button in that menu carries its own HanhDongChonKhu, so picking one runs this action again
 * with a real number.
 */
package main;

import java.util.Vector;

final class HanhDongChonKhu implements HanhDong {
   private final int khu;

   public HanhDongChonKhu(int khu) {
      this.khu = khu;
   }

   public final void thucHien() {
      // -1 is reserved for the menu, so it never reaches DichVuCongVien; BanDo.buoiDaTai is set to
      // -1 before the request is made.
      if (this.khu != -1) {
         ManHinhChinh.sub_6f4();
         CongVien.sub_13();
         CongVien.sub_451();
         BanDo.buoiDaTai = -1;
         DichVuCongVien.layDoiTuong().sub_99(this.khu, -1);
      } else {
         Vector vector;
         (vector = new Vector()).addElement(new NutBam("Khu mua s\u1eafm", new HanhDongChonKhu(23)));
         vector.addElement(new NutBam("Khu sinh th\u00e1i", new HanhDongChonKhu(13)));
         vector.addElement(new NutBam("Khu c\u00f4 gi\u00e1o", new HanhDongChonKhu(6)));
         vector.addElement(new NutBam("Khu l\u1ec5 \u0111\u01b0\u1eddng", new HanhDongChonKhu(10)));
         vector.addElement(new NutBam("Trong l\u1ec5 \u0111\u01b0\u1eddng", new HanhDongChonKhu(19)));
         vector.addElement(new NutBam("Khu m\u1eb7t tr\u1eddi", new HanhDongChonKhu(0)));
         vector.addElement(new NutBam("Khu quay s\u1ed1 c\u0169", new HanhDongChonKhu(1)));
         vector.addElement(new NutBam("Khu \u0111\u1ea5u gi\u00e1 c\u0169", new HanhDongChonKhu(2)));
         vector.addElement(new NutBam("Khu an xin tr\u00e1i", new HanhDongChonKhu(3)));
         vector.addElement(new NutBam("Khu c\u01b0\u1edbi clan", new HanhDongChonKhu(4)));
         vector.addElement(new NutBam("Khu an xin ph\u1ea3i", new HanhDongChonKhu(5)));
         vector.addElement(new NutBam("D\u01b0\u1edbi khu c\u00f4 gi\u00e1o", new HanhDongChonKhu(7)));
         vector.addElement(new NutBam("Khu gi\u1ea3i tr\u00ed", new HanhDongChonKhu(9)));
         vector.addElement(new NutBam("B\u1ebfn xe c\u00f4ng vi\u00ean", new HanhDongChonKhu(11)));
         vector.addElement(new NutBam("Khu c\u00e1 r\u00f4", new HanhDongChonKhu(14)));
         vector.addElement(new NutBam("Khu c\u00e1 l\u00f3c", new HanhDongChonKhu(15)));
         vector.addElement(new NutBam("Khu c\u00e1 m\u1eadp", new HanhDongChonKhu(16)));
         vector.addElement(new NutBam("Khu ngo\u1ea1i \u00f4", new HanhDongChonKhu(17)));
         vector.addElement(new NutBam("Khu nh\u00e0 t\u00f9", new HanhDongChonKhu(18)));
         vector.addElement(new NutBam("Khu tr\u1ed1ng", new HanhDongChonKhu(22)));
         // The whole button list is passed to HopThoaiThongBao in one call, with 0 as the second
         // argument.
         HopThoaiThongBao.sub_43().sub_106(vector, 0);
      }

   }
}
