package main;

final class HanhDongCongVien implements HanhDong {
   private final int maCongVien;
   private final int maVatPham;
   private final int soLuong;

   HanhDongCongVien(int maCongVien, int maVatPham, int soLuong) {
      this.maCongVien = maCongVien;
      this.maVatPham = maVatPham;
      this.soLuong = soLuong;
   }

   @Override
   public final void thucHien() {
      DichVuCongVien.layDoiTuong().sub_3a1(this.maCongVien, this.maVatPham, this.soLuong);
   }
}
