package main;

final class HanhDongNongTrai implements HanhDong {
   private final byte loai;

   HanhDongNongTrai(byte loai) {
      this.loai = loai;
   }

   @Override
   public final void thucHien() {
      DichVuNongTrai.layDoiTuong().thucHienHanhDong(NongTrai.maNongTrai, this.loai);
   }
}
