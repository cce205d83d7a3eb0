package main;

import java.util.Vector;

final class TuDongSuDungVatPham implements HanhDong, Runnable {
   public static boolean dangChoPhanHoi = false;
   public static boolean dangChoPhanHoiKhac = false;
   private final int loai;
   private int maVatPham;

   public TuDongSuDungVatPham(int loai) {
      this.loai = loai;
   }

   @Override
   public final void thucHien() {
      switch (this.loai) {
         case 1:
            this.maVatPham = 2135;
            break;
         case 2:
            this.maVatPham = 2136;
            break;
         default:
            return;
      }

      new Thread(this).start();
   }

   @Override
   public final void run() {
      if (GameMidlet.danhSachVatPham == null) {
         dangChoPhanHoi = true;
         DichVuTaiKhoan.layDoiTuong().taiLaiDuLieu(GameMidlet.nguoiChoi.maNguoi);
         CongVien.layManHinh().xuLyGiuPhim();
         long batDau = System.currentTimeMillis();

         while (dangChoPhanHoi) {
            TienIchAuto.ngu(500);
            if (System.currentTimeMillis() - batDau >= 20000L) {
               ManHinhChinh.hienThongBao(ChuoiModAuto.chuoiThongBao[2]);
               return;
            }
         }
      } else {
         dangChoPhanHoiKhac = true;
         DichVuTaiKhoan.layDoiTuong().taiLaiDuLieu(GameMidlet.nguoiChoi.maNguoi);
         CongVien.layManHinh().xuLyGiuPhim();
         long batDau = System.currentTimeMillis();

         while (dangChoPhanHoiKhac) {
            TienIchAuto.ngu(200);
            if (System.currentTimeMillis() - batDau >= 20000L) {
               ManHinhChinh.hienThongBao(ChuoiModAuto.chuoiThongBao[2]);
               return;
            }
         }
      }

      RuongDo.layDoiTuong().lamMoi();
      Vector danhSach = new Vector();

      for (int i = 0; i < GameMidlet.danhSachVatPham.size(); i++) {
         MucVatPham muc;
         ThongTinVatPham thongTin;
         if ((thongTin = DuLieuGame.layThongTin((muc = (MucVatPham)GameMidlet.danhSachVatPham.elementAt(i)).maVat)) != null
            && thongTin.loai != 30
            && thongTin.loai != 40) {
            danhSach.addElement(muc);
         }
      }

      for (int i = 0; i < danhSach.size(); i++) {
         if (DuLieuGame.layThongTin(((MucVatPham)danhSach.elementAt(i)).maVat).nhom == this.maVatPham) {
            DichVuTaiKhoan.layDoiTuong().suDungVatPham(this.maVatPham, 1);
            if (this.maVatPham == 2135 && BienToanCuc.soLuongVatPham1 > 0) {
               --BienToanCuc.soLuongVatPham1;
            }

            if (this.maVatPham == 2136 && BienToanCuc.soLuongVatPham2 > 0) {
               --BienToanCuc.soLuongVatPham2;
            }

            if (BienToanCuc.coThayDoi) {
               BienToanCuc.coThayDoi = false;
            }

            TienIchAuto.ngu(50);
         }
      }
   }
}
