/*
 * Opens the link held in a Lop_2cf9 by trying three targets in order. An id var_2d0 other than -1
 * goes to DichVuTaiKhoan.sub_2a0. Otherwise a non-empty var_3fa goes to GameMidlet.sub_d8, and
 * failing that var_456 and var_46a go to GameMidlet.sub_9e.
 */
package main;

final class HanhDongMoLienKet implements HanhDong {
   private final Lop_2cf9 lienKet;

   HanhDongMoLienKet(Lop_2cf9 lienKet) {
      this.lienKet = lienKet;
   }

   public final void thucHien() {
      if (this.lienKet.var_2d0 != -1) {
         DichVuTaiKhoan.sub_1c().sub_2a0(this.lienKet.var_2d0);
         ManHinhChinh.sub_6f4();
      } else if (this.lienKet.var_3fa != null && !this.lienKet.var_3fa.equals("")) {
         GameMidlet.sub_d8(this.lienKet.var_3fa);
      } else {
         GameMidlet.sub_9e(this.lienKet.var_456, this.lienKet.var_46a);
      }

   }
}
