/*
 * sub_40 makes the calling instance ManHinhChinh.var_f22, replacing whatever was there.
 */
package main;

public abstract class Lop_20e extends GiaoDienCoSo {
   public final void sub_40() {
      ManHinhChinh.var_f22 = this;
   }
}
