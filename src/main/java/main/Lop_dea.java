/*
 * A button of kind 5 whose face is the icon that KhoVatPham resolves from nguon.var_18, centred at
 * the given point.
 */
package main;

import javax.microedition.lcdui.Graphics;

final class Lop_dea extends NutBam {
   private final Lop_178c nguon;

   Lop_dea(String tieuDe, int maLenh, Lop_178c nguon) {
      super(tieuDe, 5, maLenh);
      this.nguon = nguon;
   }

   @Override
   public final void sub_32(Graphics g, int x, int y) {
      KhoVatPham.sub_367(this.nguon.var_18).sub_1f(g, 7, x, y, 3);
   }
}
