/*
 * Care-scan button for a hungry animal (var_4bf below 50): selects it and opens its feed menu
 * (NongTrai.sub_c9d case 2).
 */
package main;

final class Lop_5a0 implements HanhDong {
   private final NongTrai nongTrai;
   private final VatNuoi vatNuoi;

   Lop_5a0(NongTrai nongTrai, VatNuoi vatNuoi) {
      this.nongTrai = nongTrai;
      this.vatNuoi = vatNuoi;
   }

   public final void thucHien() {
      BanDo.var_49d = this.vatNuoi;
      this.nongTrai.sub_c9d(2, -1);
   }
}
