/*
 * When run, passes its stored x, y and kind unchanged to sub_3a1 on the DichVuCongVien instance.
 */
package main;

final class Lop_204 implements HanhDong {
   private final int x;
   private final int y;
   private final int kind;

   public Lop_204(int x, int y, int kind) {
      this.x = x;
      this.y = y;
      this.kind = kind;
   }

   @Override
   public final void thucHien() {
      DichVuCongVien.layDoiTuong().sub_3a1(this.x, this.y, this.kind);
   }
}
