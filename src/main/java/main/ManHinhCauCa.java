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
   public final void sub_c9d(int nut, int loai) {
      switch (nut) {
         case 0:
            if (GameMidlet.var_887.var_709 != 2 && GameMidlet.var_887.var_709 != 13) {
               CongVien.sub_13().sub_a2();
            }

            DichVuCongVien dichVu;
            (dichVu = DichVuCongVien.layDoiTuong()).taoGoiTin((byte)82);
            dichVu.guiGoiTin();
            ManHinhChinh.sub_6f4();
            var_35a = null;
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
      var_35a = this.nutMacDinh;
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
      CongVien.var_99c.removeElement(this.trangThai);
      CongVien.sub_13().sub_a2();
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
      var_397 = this.nutCatDay;
      ManHinhChinh.sub_6f4();
      return true;
   }

   @Override
   public final void sub_588() {
      CongVien.sub_13().sub_588();
      if (this.trangThai.fast && !this.trangThai.detached) {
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
   public final void sub_1ed(int maPhim) {
      if (!this.trangThai.fast || this.trangThai.detached) {
         CongVien.sub_13().sub_1ed(maPhim);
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
   public final void sub_662() {
      if (this.trangThai.fast && !this.trangThai.detached) {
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

      super.sub_662();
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
         this.trangThai.detached = true;
         DichVuCongVien.layDoiTuong().guiKetQuaCau(this.mangPhim);
         ManHinhChinh.sub_6f4();
      }
   }

   @Override
   public final void sub_6c6(Graphics g) {
      CongVien.sub_13().sub_721(g);
      ManHinhChinh.var_1283.sub_c(g, NgonNguGame.chuoiNhan + FishingCheck.messageCount, 2, 0, 0);
      if (this.trangThai.fast && !this.trangThai.detached && this.loaiCa != -1) {
         ManHinhChinh.sub_481(g);
         g.translate(-OngKinhCamera.sub_2a().var_76, -OngKinhCamera.sub_2a().var_9a);
         if (TuDongCauCa.dangChay) {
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

      super.sub_6c6(g);
   }

   public final void capNhatNguoi(int maNguoi) {
      NhanVat vat;
      if ((vat = BanDo.sub_900(maNguoi)) != null) {
         TrangThaiCauCa cu;
         if ((cu = timTrangThai(vat.var_5a)) != null) {
            CongVien.var_99c.removeElement(cu);
         }

         TrangThaiCauCa moi = new TrangThaiCauCa();
         if (vat.var_5a == GameMidlet.var_887.var_5a) {
            ManHinhChinh.dongThongBao();
            this.trangThai = moi;
         } else {
            moi = new TrangThaiCauCa();
         }

         moi.owner = vat;
         CongVien.var_99c.addElement(moi);
         if (vat.var_709 != 2) {
            if (vat.var_5a != GameMidlet.var_887.var_5a) {
               moi.owner = vat;
               moi.pendingReset = true;
            }
         } else {
            moi.attach(vat);
         }
      }
   }

   public final void xuLyCaCan(int maNguoi, int ketQua, short loaiCa, byte[][] anh) {
      TrangThaiCauCa caCau;
      TrangThaiCauCa daTim = caCau = timTrangThai(maNguoi);
      if (!FishingCheck.onFishingResult(this, caCau, ketQua, loaiCa)
         && daTim != null
         && caCau.settled != 0
         && (caCau.owner.var_709 == 13 || caCau.owner.var_709 == 2)
         && !caCau.fast) {
         caCau.datTrangThai(0);
         caCau.owner.var_709 = 2;
         caCau.effectId = ketQua;
         if (loaiCa != -1) {
            ManHinhChinh.sub_43f(NgonNguGame.chuoiCaCan, caCau.owner.var_14, caCau.owner.var_77 - 60, 1, -1);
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
            this.viTriX = this.trangThai.screenPos[this.trangThai.segments - 2].var_28d;
            this.viTriY = this.trangThai.screenPos[this.trangThai.segments - 2].var_2bb - 30;
            if (TuDongCauCa.daHoanTat) {
               NhanDienMuiTen.getArrowCodes(this.hinhCacKy);
            }

            if (loaiCa == -1) {
               this.nhapPhim(0);
            }
         }
         // Set last: the game loop (sub_588) reads mangPhim as soon as the line is fast.
         caCau.fast = true;
      }
   }

   public final void xuLyKhongLam(int maPhim) {
   }

   public final void xuLyPhanHoi(boolean thanhCong, String thongBao) {
      if (thanhCong) {
         this.trangThai.reset();
         var_35a = this.nutMacDinh;
         this.sub_a2();
         OngKinhCamera.dichCamera(ManHinhChinh.var_b27 / 3);
         ManHinhChinh.dongThongBao();
         this.sub_c9d(0, 0);
      } else {
         ManHinhChinh.sub_64f(thongBao, 0, this);
      }
   }

   public final void xuLyCaThoat(int maNguoi, int ketQua) {
      TrangThaiCauCa caCau;
      if ((caCau = timTrangThai(maNguoi)) != null) {
         if (caCau.owner.var_709 == 2 || caCau.owner.var_709 == 13) {
            if (ketQua < 0) {
               ManHinhChinh.sub_43f(NgonNguGame.chuoiBoCa, caCau.owner.var_14, caCau.owner.var_77 - 60, 1, -1);
            }

            FishingCheck.onCatch(maNguoi, ketQua);
            caCau.effectId = ketQua;
            caCau.detached = true;
            caCau.datTrangThai(0);
            if (caCau.owner.var_5a == GameMidlet.var_887.var_5a) {
               var_397 = this.nutHuy;
               ManHinhChinh.dongThongBao();
               this.sub_c9d(1, 0);
            }
         } else {
            CongVien.var_99c.removeElement(caCau);
         }
      }
   }

   public static TrangThaiCauCa timTrangThai(int maNguoi) {
      for (int i = 0; i < CongVien.var_99c.size(); i++) {
         TrangThaiCauCa caCau;
         if ((caCau = (TrangThaiCauCa)CongVien.var_99c.elementAt(i)).owner.var_5a == maNguoi) {
            return caCau;
         }
      }

      return null;
   }

   public final void xuLyNhaChuot(int x, int y) {
   }

   @Override
   public final void sub_313(int i) {
      switch (i) {
         case 0:
            this.catDay();
         default:
      }
   }
}
