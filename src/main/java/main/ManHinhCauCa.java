package main;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ManHinhCauCa extends ManHinhCoSo {
   private static ManHinhCauCa instance;
   private NutBam nutMacDinh;
   private NutBam nutHuy;
   private NutBam nutCatDay;
   public Image hinhCucPhao;
   public HinhAnhCat hinhCa;
   private TrangThaiCauCa trangThai = new TrangThaiCauCa();
   private int viTriX;
   private int viTriY;
   private Image[] hinhCacKy;
   private int chiSoPhim = 0;
   private byte[] mangPhim;
   private long thoiGianPhim;
   private short loaiCa;
   private int demHetGio;
   private int toaDoX;
   private int toaDoY;

   public static ManHinhCauCa layDoiTuong() {
      return instance == null ? (instance = new ManHinhCauCa()) : instance;
   }

   @Override
   public final void xuLyNut(int nut, int loai) {
      switch (nut) {
         case 0:
            if (GameMidlet.var_887.var_709 != 2 && GameMidlet.var_887.var_709 != 13) {
               CongVien.layManHinh().thoat();
            }

            DichVuCongVien dichVu;
            (dichVu = DichVuCongVien.layDoiTuong()).taoGoiTin((byte)82);
            dichVu.guiGoiTin();
            ManHinhChinh.sub_6f4();
            nutDangChon = null;
            return;
         case 1:
            DichVuCongVien.layDoiTuong().sub_2cc();
            ManHinhChinh.sub_6f4();
            return;
         case 2:
            this.catDay();
            DichVuCongVien.layDoiTuong().sub_2cc();
         default:
      }
   }

   public ManHinhCauCa() {
      this.nutMacDinh = new NutBam(NgonNguGame.chuoiNut1, 0);
      this.nutHuy = new NutBam(NgonNguGame.chuoiNut2, 1);
      this.nutCatDay = new NutBam(NgonNguGame.chuoiNut3, 2);
      nutDangChon = this.nutMacDinh;
      GiaiMaTaiNguyen.moGoiTaiNguyen(NgonNguGame.tenGoiTaiNguyen);
      this.hinhCucPhao = GiaiMaTaiNguyen.layHinhAnh("cucphao");
      this.hinhCa = HinhAnhCat.sub_2f("ca", 14 * GiaoDienCoSo.var_30, 14 * GiaoDienCoSo.var_30);
      GiaiMaTaiNguyen.dongGoiTaiNguyen();
   }

   private void catDay() {
      GameMidlet.var_887.sub_66b((byte) 0);
      if (GameMidlet.var_887.var_7b2 == 0) {
         GameMidlet.var_887.var_14 -= 18;
      } else {
         GameMidlet.var_887.var_14 += 18;
      }

      GameMidlet.var_887.var_77 -= 10;
      OngKinhCamera.dichCamera(ManHinhChinh.var_b27 / 10);
      CongVien.danhSachCaCau.removeElement(this.trangThai);
      CongVien.layManHinh().thoat();
   }

   public final boolean xuLyBamChuot(int x, int y) {
      this.toaDoY = ManHinhChinh.var_b70 - ManHinhChinh.var_b70 / 4;
      if (this.toaDoY > ManHinhChinh.var_b70 - 70 * GiaoDienCoSo.var_30) {
         this.toaDoY = ManHinhChinh.var_b70 - 70 * GiaoDienCoSo.var_30;
      }

      this.toaDoX = 60;
      if (this.toaDoX < (ManHinhChinh.var_b27 - BanDo.soCot * 24) / 2 + 50 * GiaoDienCoSo.var_30) {
         this.toaDoX = (ManHinhChinh.var_b27 - BanDo.soCot * 24) / 2 + 50 * GiaoDienCoSo.var_30;
      }

      this.chiSoPhim = 0;
      int chiSo = BanDo.chiSoO(x, y);
      if (BanDo.loaiO[chiSo + 1] == 100 || BanDo.loaiO[chiSo + 1] == 16 || BanDo.loaiO[chiSo + 1] == 13) {
         GameMidlet.var_887.var_7b2 = 0;
         this.toaDoX = ManHinhChinh.var_b27 - this.toaDoX;
      } else {
         GameMidlet.var_887.var_7b2 = SinhVat.var_74e;
      }

      GameMidlet.var_887.sub_3d0(x, y);
      DichVuCongVien dichVu;
      (dichVu = DichVuCongVien.layDoiTuong()).taoGoiTin((byte)86);
      dichVu.guiGoiTin();
      ManHinhChinh.sub_6f4();
      nutDangChonMoi = this.nutCatDay;
      ManHinhChinh.sub_6f4();
      return true;
   }

   @Override
   public final void capNhat() {
      CongVien.layManHinh().capNhat();
      if (this.trangThai.dangCau && !this.trangThai.daXong) {
         if (this.chiSoPhim < this.mangPhim.length
            && System.currentTimeMillis() - this.thoiGianPhim < 0L) {
            this.nhapPhim(0);
         }

         if (GameMidlet.var_887.var_709 == 2) {
            --this.demHetGio;
            if (this.demHetGio < 0) {
               this.demHetGio = 0;
               this.trangThai.datTrangThai(1);
            }
         }
      }
   }

   @Override
   public final void nhanPhim(int maPhim) {
      if (!this.trangThai.dangCau || this.trangThai.daXong) {
         CongVien.layManHinh().nhanPhim(maPhim);
      } else {
         switch (maPhim) {
            case 50:
            case 52:
            case 54:
            case 56:
               ManHinhChinh.keyPressed[maPhim - 48] = true;
         }
      }
   }

   @Override
   public final void xuLyGiuPhim() {
      if (this.trangThai.dangCau && !this.trangThai.daXong) {
         if (ManHinhChinh.sub_240(2)) {
            this.nhapPhim(2);
         } else if (ManHinhChinh.sub_240(4)) {
            this.nhapPhim(1);
         } else if (ManHinhChinh.sub_240(6)) {
            this.nhapPhim(3);
         } else if (ManHinhChinh.sub_240(8)) {
            this.nhapPhim(4);
         }
      }

      super.xuLyGiuPhim();
   }

   public final void nhapPhim(int phim) {
      this.thoiGianPhim = System.currentTimeMillis();
      if (this.chiSoPhim < this.mangPhim.length) {
         this.mangPhim[this.chiSoPhim] = (byte)phim;
      }

      ++this.chiSoPhim;
      if (GameMidlet.var_887.var_709 != 2) {
         this.trangThai.datTrangThai(0);
         this.demHetGio = 2;
      }

      if (this.chiSoPhim >= this.mangPhim.length) {
         this.trangThai.datTrangThai(0);
         this.trangThai.daXong = true;
         DichVuCongVien.layDoiTuong().guiKetQuaCau(this.mangPhim);
         ManHinhChinh.sub_6f4();
      }
   }

   @Override
   public final void ve(Graphics g) {
      CongVien.layManHinh().ve(g);
      ManHinhChinh.var_1283.sub_c(g, NgonNguGame.chuoiNhan + HoTroCauCa.soDiem, 2, 0, 0);
      if (this.trangThai.dangCau && !this.trangThai.daXong && this.loaiCa != -1) {
         ManHinhChinh.sub_481(g);
         g.translate(-OngKinhCamera.sub_2a().var_76, -OngKinhCamera.sub_2a().var_9a);
         if (TuDongCauCa.dangChoXiu) {
            ManHinhChinh.var_1283.sub_c(g, "Chờ xíu...", this.viTriX, this.viTriY * GiaoDienCoSo.var_30, 0);
         } else {
            g.setColor(8575990);
            if (this.hinhCacKy != null && this.chiSoPhim < this.hinhCacKy.length) {
               if (System.currentTimeMillis() - this.thoiGianPhim > 50L) {
                  g.setColor(1423411);
               } else {
                  g.setColor(15612731);
               }

               g.fillRoundRect(
                  this.viTriX - 1,
                  this.viTriY * GiaoDienCoSo.var_30 - 1,
                  this.hinhCacKy[this.chiSoPhim].getWidth() + 2,
                  this.hinhCacKy[this.chiSoPhim].getHeight() + 2,
                  5,
                  5
               );
               g.drawImage(this.hinhCacKy[this.chiSoPhim], this.viTriX, this.viTriY * GiaoDienCoSo.var_30, 0);
            }
         }
      }

      super.ve(g);
   }

   public final void capNhatNguoi(int maNguoi) {
      NhanVat vat;
      if ((vat = BanDo.sub_900(maNguoi)) != null) {
         TrangThaiCauCa cu;
         if ((cu = timTrangThai(vat.var_5a)) != null) {
            CongVien.danhSachCaCau.removeElement(cu);
         }

         TrangThaiCauCa moi = new TrangThaiCauCa();
         if (vat.var_5a == GameMidlet.var_887.var_5a) {
            ManHinhChinh.dongThongBao();
            this.trangThai = moi;
         } else {
            moi = new TrangThaiCauCa();
         }

         CongVien.danhSachCaCau.addElement(moi);
         if (vat.trangThai != 2) {
            if (vat.var_5a != GameMidlet.var_887.var_5a) {
               moi.nhanVat = vat;
               moi.choCau = true;
            }
         } else {
            moi.datNhanVat(vat);
         }
      }
   }

   public final void xuLyCaCan(int maNguoi, int ketQua, short loaiCa, byte[][] anh) {
      TrangThaiCauCa caCau;
      TrangThaiCauCa daTim = caCau = timTrangThai(maNguoi);
      if (!HoTroCauCa.kiemTraHopLe(this, caCau, ketQua, loaiCa)
         && daTim != null
         && caCau.soLuong != 0
         && (caCau.nhanVat.trangThai == 13 || caCau.nhanVat.trangThai == 2)
         && !caCau.dangCau) {
         caCau.dangCau = true;
         caCau.datTrangThai(0);
         caCau.nhanVat.trangThai = 2;
         caCau.ketQua = ketQua;
         if (loaiCa != -1) {
            ManHinhChinh.sub_43f(NgonNguGame.chuoiCaCan, caCau.nhanVat.x, caCau.nhanVat.y - 60, 1, -1);
         }

         if (maNguoi == GameMidlet.var_887.var_5a) {
            this.thoiGianPhim = System.currentTimeMillis();
            this.chiSoPhim = 0;
            this.demHetGio = 2;
            this.hinhCacKy = new Image[anh.length];
            this.mangPhim = new byte[anh.length];

            for (int i = 0; i < this.hinhCacKy.length; i++) {
               this.hinhCacKy[i] = LuuTruRMS.sub_458(anh[i]);
            }

            this.loaiCa = loaiCa;
            this.viTriX = this.trangThai.diemCau[this.trangThai.soDiem - 2].toaDoX;
            this.viTriY = this.trangThai.diemCau[this.trangThai.soDiem - 2].toaDoY - 30;
            if (TuDongCauCa.chuyenDoiMuiTen) {
               NhanDienMuiTen.getArrowCodes(this.hinhCacKy);
            }

            if (loaiCa == -1) {
               this.nhapPhim(0);
            }
         }
      }
   }

   public final void xuLyKhongLam(int maPhim) {
   }

   public final void xuLyPhanHoi(boolean thanhCong, String thongBao) {
      if (thanhCong) {
         this.trangThai.reset();
         nutDangChon = this.nutMacDinh;
         this.thoat();
         OngKinhCamera.dichCamera(ManHinhChinh.var_b27 / 3);
         ManHinhChinh.dongThongBao();
         this.xuLyNut(0, 0);
      } else {
         ManHinhChinh.sub_64f(thongBao, 0, this);
      }
   }

   public final void xuLyCaThoat(int maNguoi, int ketQua) {
      TrangThaiCauCa caCau;
      if ((caCau = timTrangThai(maNguoi)) != null) {
         if (caCau.nhanVat.trangThai == 2 || caCau.nhanVat.trangThai == 13) {
            if (ketQua < 0) {
               ManHinhChinh.sub_43f(NgonNguGame.chuoiBoCa, caCau.nhanVat.x, caCau.nhanVat.y - 60, 1, -1);
            }

            HoTroCauCa.ghiNhanKetQua(maNguoi, ketQua);
            caCau.ketQua = ketQua;
            caCau.daXong = true;
            caCau.datTrangThai(0);
            if (caCau.nhanVat.var_5a == GameMidlet.var_887.var_5a) {
               nutDangChonMoi = this.nutHuy;
               ManHinhChinh.dongThongBao();
               this.xuLyNut(1, 0);
            }
         } else {
            CongVien.danhSachCaCau.removeElement(caCau);
         }
      }
   }

   public static TrangThaiCauCa timTrangThai(int maNguoi) {
      for (int i = 0; i < CongVien.danhSachCaCau.size(); i++) {
         TrangThaiCauCa caCau;
         if ((caCau = (TrangThaiCauCa)CongVien.danhSachCaCau.elementAt(i)).nhanVat.var_5a == maNguoi) {
            return caCau;
         }
      }

      return null;
   }

   @Override
   public final void xuLyNhaChuot(int x, int y) {
   }

   @Override
   public final void xuLyNutTren(int i) {
      switch (i) {
         case 0:
            this.catDay();
         default:
      }
   }
}
