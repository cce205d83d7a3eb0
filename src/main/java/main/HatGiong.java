/*
 * One seed or feed entry of the farm catalogue (KhoVatPham.var_4aa): its id, kind, the animal
 * kind it feeds, name, the two prices, whether the shop sells it and its icon, which sub_31
 * draws through KhoVatPham.sub_433.
 */
package main;

import javax.microedition.lcdui.Graphics;

public final class HatGiong {
   public short var_2bd;
   public String var_689;
   public byte var_63d;
   public byte var_5aa;
   public int var_6e1;
   public int var_768;
   public boolean var_584;
   public short var_43d;

   public final void sub_31(Graphics g, int x, int y) {
      KhoVatPham.sub_433(g, this.var_43d, x, y, Graphics.HCENTER | Graphics.VCENTER);
   }
}
