package main;

final class Lop_31f implements HanhDong {
   private final byte loai;

   Lop_31f(byte loai) {
      this.loai = loai;
   }

   @Override
   public final void thucHien() {
      DichVuNongTrai.layDoiTuong().thucHienHanhDong(NongTrai.maNongTrai, this.loai);
   }
}
