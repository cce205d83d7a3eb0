/*
 * A button tied to one Lop_178c item. It draws the item's picture centred in a RuongDo cell and,
 * when its type equals RuongDo.var_d79, fills the RuongDo detail panel with that item's lines.
 */
package main;

import javax.microedition.lcdui.Graphics;

final class Lop_3bf extends NutBam {
   private int loai = 0;
   private Lop_178c vatPham;

   public Lop_3bf(String s, HanhDong dong, int loai, Lop_178c vatPham) {
      super(s, dong);
      this.loai = loai;
      this.vatPham = vatPham;
   }

   public final void sub_32(Graphics g, int x, int y) {
      // Ids below 50 are drawn with the KhoVatPham.sub_367 sprite, and others with the var_419
      // image from KhoVatPham.sub_3c9. Both are centred in a square of side RuongDo.var_86b.
      if (this.vatPham.var_18 < 50) {
         KhoVatPham.sub_367(this.vatPham.var_18).sub_1f(g, 7, x + RuongDo.var_86b / 2, y + RuongDo.var_86b / 2, 3);
      } else {
         int offsetX = x + RuongDo.var_86b / 2;
         int offsetY = y + RuongDo.var_86b / 2;
         DuLieuGame.sub_89c(g, KhoVatPham.sub_3c9(this.vatPham.var_18).var_419, offsetX, offsetY, 3);
      }

   }

   public final void sub_1b() {
      // Clears the panel with sub_55a, then adds var_184, the labelled var_ee, the product of
      // var_e2[0] and var_ee formatted by sub_715, and CongVien.sub_a3b().
      if (this.loai == RuongDo.var_d79) {
         RuongDo.sub_55a();
         RuongDo.sub_346(this.vatPham.var_184);
         RuongDo.sub_346(NgonNguGame.var_13bd + this.vatPham.var_ee);
         RuongDo.sub_346(NgonNguGame.var_1650 + ManHinhChinh.sub_715(this.vatPham.var_e2[0] * this.vatPham.var_ee) + NgonNguGame.var_d08);
         RuongDo.sub_346(CongVien.sub_a3b());
      }

   }
}
