/*
 * Calls CongVien.sub_13. If CongVien.sub_e22 accepts the text fields, it sends the first two
 * fields' text to the account service, calls the screen and Lop_1a87 handlers, and clears
 * ManHinhChinh.var_f22.
 */
package main;

final class Lop_4e87
  implements HanhDong
{
  Lop_4e87(OVanBan[] oVanBan) {
    this.van = oVanBan;
  }

  public final void thucHien() {
    CongVien.sub_13();
    if (CongVien.sub_e22(this.van)) {
      // This needs an array of at least two fields; indexes 0 and 1 are read.
      DichVuTaiKhoan.sub_1c().sub_57c(this.van[0].layVanBan(), this.van[1].layVanBan());
      ManHinhChinh.sub_6f4();
      Lop_1a87.sub_c();
      ManHinhChinh.var_f22 = null;
    }
  }

  private final OVanBan[] van;
}
