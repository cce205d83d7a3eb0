/*
 * Care-scan button for an animal with var_54e[0] set: feeds it item 121 from the farm's items
 * through NongTrai.sub_127a, or says there is none and ends the scan (as Lop_fd6 does with 120).
 */
package main;

final class Lop_104a implements HanhDong {
   private final NongTrai nongTrai;
   private final VatNuoi vatNuoi;

   Lop_104a(NongTrai nongTrai, VatNuoi vatNuoi) {
      this.nongTrai = nongTrai;
      this.vatNuoi = vatNuoi;
   }

   public final void thucHien() {
      Lop_178c thuoc = Lop_178c.sub_47(NongTrai.seedItems, 121);
      if (thuoc != null) {
         NongTrai.sub_127a(this.nongTrai, NongTrai.findSeed(121), thuoc.var_18, this.vatNuoi);
      } else {
         ManHinhChinh.hienThongBao(NgonNguGame.var_3a4c);
         NongTrai.sub_51().sub_c9d(8, -1);
      }
   }
}
