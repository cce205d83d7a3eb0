/*
 * Care-scan button for an animal flagged var_522: uses the item its kind takes (var_588 50 and 56
 * take 117, 51, 52 and 55 take 118, 53 takes 119, 54 takes 116, as in BreedTask) through
 * NongTrai.sub_127a, or says there is none and ends the scan.
 */
package main;

final class Lop_615 implements HanhDong {
   private final NongTrai nongTrai;
   private final VatNuoi vatNuoi;

   Lop_615(NongTrai nongTrai, VatNuoi vatNuoi) {
      this.nongTrai = nongTrai;
      this.vatNuoi = vatNuoi;
   }

   public final void thucHien() {
      int maVatPham;
      switch (this.vatNuoi.var_588) {
      case 50:
      case 56:
         maVatPham = 117;
         break;
      case 51:
      case 52:
      case 55:
         maVatPham = 118;
         break;
      case 53:
         maVatPham = 119;
         break;
      case 54:
         maVatPham = 116;
         break;
      default:
         maVatPham = -1;
      }

      Lop_178c vatPham = Lop_178c.sub_47(NongTrai.seedItems, maVatPham);
      if (vatPham != null) {
         NongTrai.sub_127a(this.nongTrai, NongTrai.findSeed(maVatPham), vatPham.var_18, this.vatNuoi);
      } else {
         ManHinhChinh.hienThongBao(NgonNguGame.var_3a4c);
         NongTrai.sub_51().sub_c9d(8, -1);
      }
   }
}
