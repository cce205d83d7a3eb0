/*
 * Stores an id and passes it to the account service's sub_374 when run.
 */
package main;

final class Lop_4f72 implements HanhDong
{
  public Lop_4f72(int id) {
    this.giaTri = id;
  }

  public final void thucHien() {
    DichVuTaiKhoan.sub_1c().sub_374(this.giaTri);
  }

  private final int giaTri;
}
