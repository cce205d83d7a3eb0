/*
 * Seed cell of the farm shop grid (kind 9, command = index into KhoVatPham.var_4aa): draws the
 * seed centred in a RuongDo cell and, when selected, shows its name and both prices.
 */
package main;

import javax.microedition.lcdui.Graphics;

final class Lop_66c extends NutBam {
   private final HatGiong hatGiong;
   private final int viTri;

   Lop_66c(String ten, int maLenh, HatGiong hatGiong, int viTri) {
      super(ten, 9, maLenh);
      this.hatGiong = hatGiong;
      this.viTri = viTri;
   }

   public final void sub_32(Graphics g, int x, int y) {
      this.hatGiong.sub_31(g, x + RuongDo.var_86b / 2, y + RuongDo.var_86b / 2);
   }

   public final void sub_1b() {
      if (this.viTri == RuongDo.var_d79) {
         RuongDo.sub_55a();
         RuongDo.sub_346(this.hatGiong.var_689);
         RuongDo.sub_346(NgonNguGame.var_13ed + ManHinhChinh.sub_6ff(this.hatGiong.var_6e1, this.hatGiong.var_768, false));
      }
   }
}
