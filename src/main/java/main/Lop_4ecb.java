/*
 * Calls Lop_3f93.sub_8a, submits the held item to the sales service through sub_415, then calls
 * ManHinhChinh.sub_6f4.
 */
package main;

final class Lop_4ecb
  implements HanhDong
{
  Lop_4ecb(Lop_2192 hang) {
    this.hang = hang;
  }

  public final void thucHien() {
    Lop_3f93.sub_8a();
    DichVuBanHang.sub_53().sub_415(this.hang);
    ManHinhChinh.sub_6f4();
  }

  private final Lop_2192 hang;
}
