/*
 * "Exit" soft key of the home storage/bag view: closes the RuongDo screen.
 */
package main;

final class Lop_e8 implements HanhDong {
   public final void thucHien() {
      RuongDo.sub_1a8().sub_19d();
   }
}
