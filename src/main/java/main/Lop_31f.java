/*
 * Runs DichVuNongTrai's sub_23d on NongTrai.farmId with the construction-time type.
 */
package main;

final class Lop_31f implements HanhDong {
   private final byte loai;

   Lop_31f(byte loai) {
      this.loai = loai;
   }

   @Override
   public final void thucHien() {
      DichVuNongTrai.layDoiTuong().sub_23d(NongTrai.farmId, this.loai);
   }
}
