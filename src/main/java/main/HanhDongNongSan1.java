/*
 * "Fertilise" entry of the farm care menu: runs the plot care pass with item 124, which goes to
 * growing plots with less than half their time left.
 */
package main;

final class HanhDongNongSan1 implements HanhDong {
   public final void thucHien() {
      new ChamSocTuDong(124).thucHien();
   }
}
