/*
 * "Food 1" / "Food 2" entries of the tool menu: buys one of farm item ma (4 or 5) with the first
 * currency through the farm shop request (62).
 */
package main;

final class HanhDongMuaCay implements HanhDong {
   private final int ma;

   HanhDongMuaCay(int ma) {
      this.ma = ma;
   }

   public final void thucHien() {
      DichVuNongTrai.layDoiTuong().sub_14e((short)this.ma, (byte)1, 1);
   }
}
