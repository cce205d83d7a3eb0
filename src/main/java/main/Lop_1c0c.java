/*
 * One animal kind of the farm catalogue (KhoVatPham.var_459): id, kind (1 to 4), name and
 * description, the two buy prices, growth time in minutes, the price of its product, the images
 * (icon, pen, marker and one strip per growth stage with var_20f frames) and the frame table per
 * state that VatNuoi steps through.
 */
package main;

public final class Lop_1c0c {
   public short var_5f;
   public byte var_20f;
   public byte var_25f;
   public int var_2ac;
   public int[] var_376 = new int[2];
   public int var_3cf;
   public short var_404;
   public short var_419;
   public short var_462 = -1;
   public short[] var_48e;
   public byte[][] var_4de;
   public String var_550;
   public String var_59a;
}
