package main;

import java.util.Vector;

final class MenuCongCu implements HanhDong {
   @Override
   public final void thucHien() {
      Vector danhSach = new Vector();
      if (BanDo.maBanDo != 25) {
         danhSach.addElement(new NutBam(ChuoiModAuto.chuoiVeNha, new HanhDongVeNha(-1)));
         danhSach.addElement(new NutBam(ChuoiModAuto.chuoiThoat, new HanhDongThoat()));
      }
      danhSach.addElement(new NutBam(ChuoiModAuto.var_d6[1][3], new HanhDongLoaiCay((byte)1)));
      danhSach.addElement(new NutBam(ChuoiModAuto.var_d6[1][4], new HanhDongLoaiCay((byte)2)));
      danhSach.addElement(new NutBam(ChuoiModAuto.var_81c[1], new HanhDongNhanHoa(-1)));
      danhSach.addElement(new NutBam(ChuoiModAuto.var_d6[1][0], new HanhDongMoTro()));
      danhSach.addElement(new NutBam(ChuoiModAuto.var_d6[1][1], new HienThoiGian()));
      danhSach.addElement(new NutBam(ChuoiModAuto.var_d6[1][2] + " 1", new HanhDongMuaCay(4)));
      danhSach.addElement(new NutBam(ChuoiModAuto.var_d6[1][2] + " 2", new HanhDongMuaCay(5)));
      danhSach.addElement(new NutBam(ChuoiModAuto.chuoiMenu[15], new TuDongSuDungVatPham(1)));
      danhSach.addElement(new NutBam(ChuoiModAuto.chuoiMenu[14], new TuDongSuDungVatPham(2)));
      HopThoaiThongBao.sub_43().sub_106(danhSach, 0);
   }
}
