/*
 * Cell of one warehouse item in the owner's warehouse grid (kind 12, no action): draws the
 * item's KhoVatPham.sub_367 icon and, when selected, shows its name and the count held.
 */
package main;

import javax.microedition.lcdui.Graphics;

final class Lop_659 extends NutBam {
   private final Lop_178c vatPham;
   private final int viTri;

   Lop_659(String ten, int maLenh, Lop_178c vatPham, int viTri) {
      super(ten, 12, maLenh);
      this.vatPham = vatPham;
      this.viTri = viTri;
   }

   public final void sub_32(Graphics g, int x, int y) {
      KhoVatPham.sub_367(this.vatPham.var_18).sub_1f(g, 7, x + RuongDo.var_86b / 2, y + RuongDo.var_86b / 2, 3);
   }

   public final void sub_1b() {
      if (RuongDo.var_1012 && this.viTri == RuongDo.var_d79) {
         RuongDo.sub_55a();
         RuongDo.sub_346(KhoVatPham.sub_367(this.vatPham.var_18).var_74);
         RuongDo.sub_346(NgonNguGame.var_13bd + this.vatPham.var_ee);
      }
   }
}
