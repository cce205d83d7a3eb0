/*
 * Starts a background thread that walks every crop in NongTrai.var_ed. For each crop it sets
 * var_778 to 123 if var_835 is 2 and to 37 otherwise, clears var_561, copies the value into the
 * crop's map cell, and sends a farm request. When the walk ends it shows a message.
 */
package main;

import java.util.Vector;

final class Lop_5013
  implements HanhDong, Runnable
{
  public final void thucHien() {
    (new Thread(this)).start();
  }

  public final void run() {
    // The farm index is read once, so every request in this run uses the same farm even if
    // NongTrai.var_75 changes meanwhile.
    int index = NongTrai.farmId;
    Vector vector = NongTrai.plots;
    for (int i = 0; i < vector.size(); i++) {
      CayTrong cayTrong;
      if ((cayTrong = (CayTrong)vector.elementAt(i)).var_835 == 2) {
        cayTrong.var_778 = 123;
      } else {
        cayTrong.var_778 = 37;
      }  cayTrong.var_561 = false;
      // Cập nhật ô tương ứng trên bản đồ rồi gửi lệnh cho máy chủ
      BanDo.mangO[cayTrong.var_2e7 * BanDo.soCot + cayTrong.var_e0] = (short)cayTrong.var_778;
      // The crop's position i in the vector is sent as its id, so the vector order must match what
      // the server expects.
      DichVuNongTrai.layDoiTuong().sub_21a(index, i, 100);
    }
    ManHinhChinh.hienThongBao(ChuoiModAuto.var_1fb[1][0]);
  }
}
