/*
 * Button action whose only effect is calling BanDo.sub_109.
 */
package main;

final class Lop_3bbd implements HanhDong {
   public final void thucHien() {
      BanDo.sub_109();
   }
}
