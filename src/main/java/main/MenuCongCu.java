package main;

import java.util.Vector;

final class MenuCongCu implements HanhDong {
   @Override
   public final void thucHien() {
      Vector danhSach = new Vector();
      if (BanDo.var_41 != 25) {
         danhSach.addElement(new NutBam(ChuoiModAuto.chuoiVeNha, new HanhDongChonKhu(-1)));
         danhSach.addElement(new NutBam(ChuoiModAuto.chuoiThoat, new Lop_2d60()));
      }
      danhSach.addElement(new NutBam(ChuoiModAuto.var_d6[1][3], new HanhDongChuyenManHinh((byte)1)));
      danhSach.addElement(new NutBam(ChuoiModAuto.var_d6[1][4], new HanhDongChuyenManHinh((byte)2)));
      danhSach.addElement(new NutBam(ChuoiModAuto.var_81c[1], new MenuChonMuc(-1)));
      danhSach.addElement(new NutBam(ChuoiModAuto.var_d6[1][0], new HanhDongMoTro()));
      danhSach.addElement(new NutBam(ChuoiModAuto.var_d6[1][1], new HienThoiGian()));
      danhSach.addElement(new NutBam(ChuoiModAuto.var_d6[1][2] + " 1", new HanhDongMuaCay(4)));
      danhSach.addElement(new NutBam(ChuoiModAuto.var_d6[1][2] + " 2", new HanhDongMuaCay(5)));
      danhSach.addElement(new NutBam(ChuoiModAuto.chuoiMenu[15], new Lop_30b0(1)));
      danhSach.addElement(new NutBam(ChuoiModAuto.chuoiMenu[14], new Lop_30b0(2)));
      HopThoaiThongBao.sub_43().sub_106(danhSach, 0);
   }
}
