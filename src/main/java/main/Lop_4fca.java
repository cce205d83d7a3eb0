/*
 * Runs a repeated "cho" request in two steps. The first instance opens a number dialog whose
 * confirm action is a new instance with buocHai set. That second instance parses the entered
 * count. For 1 to 10 it starts a thread that sends the command that many times, calls
 * TienIchAuto.sub_b3(100) after each send, then reports the total.
 */
package main;

 final class Lop_4fca
  implements HanhDong, Runnable
{
  public Lop_4fca(boolean flag) {
    this.buocHai = flag;
  }

  public final void thucHien() {
    // Bước đầu mở hộp thoại nhập số lần, bước hai đọc số đã nhập và chạy
    if (!this.buocHai) {
      ManHinhChinh.var_e35.moHopThoaiNhap("Số lần cho:", new Lop_4fca(true), 1);
    } else {
      try {
        // Text that is not a number ends the action without any message.
        this.soLan = Integer.parseInt(ManHinhChinh.var_e35.var_3d1.layVanBan());
      } catch (NumberFormatException numberFormatException) {
        return;
      }
      // Zero or negative counts are ignored silently; 11 or more only shows the warning, so 10 is
      // the largest count that runs.
      if (this.soLan > 0) {
        if (this.soLan > 10) {
          ManHinhChinh.hienThongBao("Cho nhiều thế!");
        } else {
          (new Thread(this)).start();
        }
      }
    }
  }

  public final void run() {
    // soLan is set before Thread.start, so the new thread sees the parsed value.
    for (int i = 0; i < this.soLan; i++) {
      DichVuCongVien.layDoiTuong().sub_11d("cho");
      TienIchAuto.sub_b3(100);
    }
    ManHinhChinh.hienThongBao("Đã cho " + this.soLan + " lần!");
  }

  private final boolean buocHai;
  private int soLan;
}
