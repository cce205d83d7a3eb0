/*
 * "Kill pests and weeds" entry of the farm care menu: runs the plot care pass with item 111,
 * which goes to plots whose var_71f is between 1 and 99.
 */
package main;

final class HanhDongNongSan0 implements HanhDong {
   public final void thucHien() {
      new ChamSocTuDong(111).thucHien();
   }
}
