package main;

import java.util.Calendar;

final class HienThoiGian implements HanhDong {
   @Override
   public final void thucHien() {
      Calendar lich = Calendar.getInstance();
      StringBuffer chuoi;
      (chuoi = new StringBuffer()).append(lich.get(11)).append(':');
      chuoi.append(lich.get(12)).append(':');
      chuoi.append(lich.get(13)).append('\n');
      int gio;
      if ((gio = lich.get(11)) < 5) {
         chuoi.append(ChuoiModAuto.chuoiThoiGian[0]);
      } else if (gio < 9) {
         chuoi.append(ChuoiModAuto.chuoiThoiGian[1]);
      } else if (gio < 13) {
         chuoi.append(ChuoiModAuto.chuoiThoiGian[2]);
      } else if (gio < 17) {
         chuoi.append(ChuoiModAuto.chuoiThoiGian[3]);
      } else if (gio < 22) {
         chuoi.append(ChuoiModAuto.chuoiThoiGian[4]);
      } else {
         chuoi.append(ChuoiModAuto.chuoiThoiGian[5]);
      }

      ManHinhChinh.hienThongBao(chuoi.toString());
   }
}
