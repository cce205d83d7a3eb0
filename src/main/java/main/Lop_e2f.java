/*
 * An action whose only effect, when run, is calling CongVien.sub_e6a.
 */
package main;

final class Lop_e2f implements HanhDong {
   @Override
   public final void thucHien() {
      CongVien.sub_e6a();
   }
}
