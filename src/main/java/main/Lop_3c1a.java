/*
 * Calls ManHinhChinh.sub_6f4 and passes 9 to DichVuCongVien on map 108. On other maps it calls
 * sub_6f4 again and passes 9 to DichVuTaiKhoan.
 */
package main;

final class Lop_3c1a implements HanhDong {
   public final void thucHien() {
      ManHinhChinh.sub_6f4();
      if (BanDo.var_41 == 108) {
         DichVuCongVien.layDoiTuong().sub_99(9, -1);
      } else {
         ManHinhChinh.sub_6f4();
         DichVuTaiKhoan.sub_1c().sub_22c(9);
      }
   }
}
