/*
 * Cell of a pending seed item in the warehouse grid (kind 11, command = index into
 * NongTrai.pendingItems), placed after the product cells: draws the seed and, when selected,
 * shows its name and the count held.
 */
package main;

import javax.microedition.lcdui.Graphics;

final class Lop_6ac extends NutBam {
   private final HatGiong hatGiong;
   private final int viTri;
   private final Lop_178c vatPham;

   Lop_6ac(String ten, int maLenh, HatGiong hatGiong, int viTri, Lop_178c vatPham) {
      super(ten, 11, maLenh);
      this.hatGiong = hatGiong;
      this.viTri = viTri;
      this.vatPham = vatPham;
   }

   public final void sub_32(Graphics g, int x, int y) {
      this.hatGiong.sub_31(g, x + RuongDo.var_86b / 2, y + RuongDo.var_86b / 2);
   }

   public final void sub_1b() {
      // The product cells come first in the same tab, so their count is subtracted.
      if (this.viTri == RuongDo.var_d79 - NongTrai.productItems.size()) {
         RuongDo.sub_55a();
         RuongDo.sub_346(this.hatGiong.var_689);
         RuongDo.sub_346(NgonNguGame.var_13bd + this.vatPham.var_ee);
      }
   }
}
