/*
 * Runs several tutorial sequences one step at a time. Each step method picks the screen the
 * tutorial applies to and loads its text from NgonNguGame on first use. It then usually adds a
 * marker object to BanDo.var_348 and points the camera, hands the step's lines to
 * ManHinhChinh.var_106a.hienNoiDung, and increments a static step counter. Counters and flags are
 * static, so a fresh instance continues the same sequence, and datLaiTrangThai rewinds them.
 * sub_6c6 draws the current page, and xuLyNutTiep advances pages and on the last page chooses what
 * runs next from BanDo.var_41.
 */
package main;

import javax.microedition.lcdui.Graphics;

public final class Lop_3aa1 extends GiaoDienCoSo {
   private int leTrai;
   private int viTriY;
   private int chieuCaoHop;
   private int chiSoTrang;
   private String[][] cacTrang;
   /**
    * Counts drawn frames from 0 to 7 and wraps back to 0; it only advances while a page is loaded.
    */
   public byte boDemKhung = 0;
   /**
    * sub_662 and sub_6c6 do their tutorial work only while ManHinhChinh.var_d66 is this screen, so
    * each step method sets it before showing text.
    */
   private static ManHinhCoSo manHinhDich;
   public static int buocHuong = 0;
   private String[][] noiDungHuong;
   private static int buocNho = 0;
   private String[][] noiDungBuocNho;
   public static boolean dangHienThi = false;
   private static int buocTuyenBo = 0;
   private String[][] noiDungTuyenBo;
   public static int buocDoiTuong = 0;
   /**
    * Coordinates of the current sequence, replaced wholesale by each step method; kiemTraVaTiep
    * and xuLyNutTiep read whatever the last method stored.
    */
   private static short[] mangX;
   private static short[] mangY;
   private String[][] noiDungDoiTuong;
   private String[][] noiDungThuHai;
   private static int buocThuHai = 0;
   public static int buocBatDau = 0;
   private static int buocNoiDung = 0;
   private String[][] noiDungBatDau;
   private String[][] noiDungNoiDung;
   /**
    * Accepted key per step, read by kiemTraPhim at counter minus one because counters are
    * incremented right after a step's text is shown.
    */
   private static byte[] mangMaPhim;
   private static int chiSoBuoc5 = 0;
   private String[][] noiDungBuoc5;
   public static boolean daHoanThanh = false;
   /**
    * Value written to Lop_dcb.sub_35().var_35f for each chuyenTuyenBo step; it has five entries,
    * so step 5 shows text without writing and step 6 ends the sequence.
    */
   private static byte[] mangBuocMau = new byte[]{3, 7, 4, 1, 5};

   /**
    * Every new instance clears daHoanThanh and makes the bubble visible, even when it continues an
    * existing sequence.
    */
   public Lop_3aa1() {
      daHoanThanh = false;
      dangHienThi = true;
      this.leTrai = 10;
      this.chiSoTrang = 0;
      this.var_35a = new NutBam("", new Lop_356a(this));
      this.var_322 = new NutBam(NgonNguGame.var_35f9, new Lop_3520());
   }

   public final void sub_588() {
   }

   public final void sub_662() {
      if (dangHienThi) {
         super.sub_662();
      }

      // On the tutorial's screen, with neither var_da1 nor var_e6a open, entries 2, 4, 6 and 8 of
      // var_813 are forced false on every update while a page is loaded.
      if (dangHienThi && manHinhDich == ManHinhChinh.var_d66 && ManHinhChinh.var_da1 == null && ManHinhChinh.var_e6a == null) {
         if (this.cacTrang != null) {
            ManHinhChinh.keyHeld[8] = ManHinhChinh.keyHeld[6] = ManHinhChinh.keyHeld[4] = ManHinhChinh.keyHeld[2] = false;
         }

         // Before the last page, and unless the screen is RuongDo.sub_1a8(), three more
         // ManHinhChinh flags are also forced false on every update.
         if (this.cacTrang != null && this.chiSoTrang < this.cacTrang.length - 1 && ManHinhChinh.var_d66 != RuongDo.sub_1a8()) {
            ManHinhChinh.var_8f9 = ManHinhChinh.var_8c2 = ManHinhChinh.var_968 = false;
         }
      }

   }

   private void tinhKichThuoc() {
      // The height fits one var_47b row per wrapped line plus var_19d of padding on top and
      // bottom, and never drops below two rows. For example, with var_47b 14 and var_19d 6, one
      // line gives 26, which is raised to 40.
      this.chieuCaoHop = this.cacTrang[this.chiSoTrang].length * var_47b + (var_19d << 1);
      if (this.chieuCaoHop < (var_47b << 1) + (var_19d << 1)) {
         this.chieuCaoHop = (var_47b << 1) + (var_19d << 1);
      }

      this.viTriY = 5;
   }

   public final void sub_6c6(Graphics g) {
      if (manHinhDich == ManHinhChinh.var_d66 && ManHinhChinh.var_da1 == null && ManHinhChinh.var_e6a == null) {
         ManHinhChinh.sub_481(g);
         g.translate(0, ManHinhChinh.messageState);
         // Once hidden, the bubble still blinks: var_ad7 % 20 > 2 holds on 17 of every 20 ticks.
         if (dangHienThi || ManHinhChinh.var_ad7 % 20 > 2) {
            BongBongChat.sub_11f(g, this.leTrai, this.viTriY, ManHinhChinh.var_b27 - (this.leTrai << 1), this.chieuCaoHop, 16777215, 1, (byte)0);
            if (this.cacTrang != null && this.cacTrang[this.chiSoTrang] != null) {
               int lech = 0;
               if (this.cacTrang[this.chiSoTrang].length == 1) {
                  lech = 2;
               }

               for(int j = 0; j < this.cacTrang[this.chiSoTrang].length; ++j) {
                  // Lines are centred horizontally, and the block is centred vertically by
                  // starting half its height above the bubble's middle; a single line is raised 2
                  // pixels.
                  ManHinhChinh.var_1332.sub_c(g, this.cacTrang[this.chiSoTrang][j], this.leTrai + (ManHinhChinh.var_b27 - (this.leTrai << 1)) / 2, this.viTriY + this.chieuCaoHop / 2 - this.cacTrang[this.chiSoTrang].length * var_47b / 2 + j * var_47b - lech, 2);
               }

               ++this.boDemKhung;
               if (this.boDemKhung >= 8) {
                  this.boDemKhung = 0;
               }

               if (ManHinhChinh.var_d66 == Lop_dcb.var_5d) {
                  g.translate(-Lop_dcb.cuonX + Lop_dcb.sub_35().leTrai, -Lop_dcb.cuonY + Lop_dcb.sub_35().leTren);
               } else {
                  g.translate(-OngKinhCamera.sub_2a().var_76, -OngKinhCamera.sub_2a().var_9a);
               }
            }
         }

         // The base buttons and the var_76b label are drawn only while visible. The label blinks
         // on 4 of every 10 ticks, or stays lit in the var_12f3 font while var_1534 is positive.
         if (dangHienThi) {
            super.sub_6c6(g);
            if (ManHinhChinh.var_ad7 % 10 > 5 || ManHinhChinh.var_1534 > 0) {
               Lop_2012 boHienThi = ManHinhChinh.var_12d0;
               if (ManHinhChinh.var_1534 > 0) {
                  boHienThi = ManHinhChinh.var_12f3;
               }

               boHienThi.sub_c(g, NgonNguGame.var_76b, ManHinhChinh.var_17e6[1].var_28d + ManHinhCoSo.var_4da / 2, ManHinhChinh.var_17e6[1].var_2bb + ManHinhChinh.var_146c / 2 - var_4a4 / 2, 2);
            }
         }
      }

   }

   /**
    * Shows the step's text and sets var_35f for steps 0 to 4. At counter 6 it clears
    * ManHinhChinh.var_106a and var_119a instead and gives the city map its menu key back.
    */
   public final void sub_94() {
      if (buocTuyenBo == mangBuocMau.length + 1) {
         ManHinhChinh.var_106a = null;
         ManHinhChinh.var_119a = false;
         Lop_dcb.sub_35().var_322 = Lop_dcb.sub_35().nutMacDinh;
      } else {
         if (this.noiDungTuyenBo == null) {
            this.noiDungTuyenBo = NgonNguGame.sub_9c();
         }

         manHinhDich = Lop_dcb.var_5d;
         dangHienThi = true;
         if (buocTuyenBo < mangBuocMau.length) {
            Lop_dcb.sub_35().chiSoChon = mangBuocMau[buocTuyenBo];
         }

         ManHinhChinh.var_106a.hienNoiDung(this.noiDungTuyenBo[buocTuyenBo]);
         ++buocTuyenBo;
      }

   }

   /**
    * Each input string becomes one page, wrapped to the bubble width less 35 × var_30. The page
    * index is not reset here, which is why ketThuc zeroes it first.
    */
   private void hienNoiDung(String[] cauChuoi) {
      this.cacTrang = new String[cauChuoi.length][];

      for(int i = 0; i < this.cacTrang.length; ++i) {
         this.cacTrang[i] = ManHinhChinh.var_1332.sub_6a(cauChuoi[i], ManHinhChinh.var_b27 - (this.leTrai << 1) - 35 * var_30);
      }

      this.tinhKichThuoc();
      dangHienThi = true;
   }

   /**
    * Step 0 places the marker without moving the camera, and steps 1 and 2 also move the camera to
    * x × var_30. At step 3 the sequence ends at (288, 150) instead of showing text.
    */
   public final void sub_e2() {
      if (this.noiDungDoiTuong == null) {
         this.noiDungDoiTuong = NgonNguGame.sub_d6();
      }

      manHinhDich = CongVien.var_3f2;
      mangX = new short[3];
      mangX[0] = 180;
      mangX[1] = 312;
      mangX[2] = 720;
      mangMaPhim = new byte[]{10, 100, 107};
      if (buocDoiTuong != 0) {
         if (buocDoiTuong == mangX.length) {
            this.ketThuc(288, 150);
            return;
         }

         OngKinhCamera.sub_2a().sub_149(mangX[buocDoiTuong] * var_30, 20 * var_30);
         OngKinhCamera.var_373 = true;
      }

      // At step 0 this runs before the camera is moved for the sequence; xuLyNutTiep moves the
      // camera to mangX[0] on the last page.
      Lop_384a chiDan = new Lop_384a(-9, (short)mangX[buocDoiTuong], 50, (byte)20);
      BanDo.var_348.addElement(chiDan);
      BanDo.sub_7a3(BanDo.var_348);
      ManHinhChinh.var_106a.hienNoiDung(this.noiDungDoiTuong[buocDoiTuong]);
      ++buocDoiTuong;
   }

   /**
    * Step 0 shows only text; xuLyNutTiep adds its marker once the last page is reached. Steps 1
    * and 2 place the marker and camera themselves, and step 3 ends at (640, 150).
    */
   public final void sub_12d() {
      if (this.noiDungThuHai == null) {
         this.noiDungThuHai = NgonNguGame.sub_ff();
      }

      manHinhDich = CongVien.var_3f2;
      mangX = new short[3];
      mangX[0] = 865;
      mangX[1] = 445;
      mangX[2] = 95;
      mangMaPhim = new byte[]{57, 104, 58, 100, 107};
      if (buocThuHai != 0) {
         if (buocThuHai == mangX.length) {
            this.ketThuc(640, 150);
            return;
         }

         OngKinhCamera.sub_2a().sub_149(mangX[buocThuHai] * var_30, 20 * var_30);
         OngKinhCamera.var_373 = true;
         Lop_384a chiDan = new Lop_384a(-9, (short)mangX[buocThuHai], 50, (byte)20);
         BanDo.var_348.addElement(chiDan);
         BanDo.sub_7a3(BanDo.var_348);
      }

      ManHinhChinh.var_106a.hienNoiDung(this.noiDungThuHai[buocThuHai]);
      ++buocThuHai;
   }

   /**
    * After a sequence has ended every key passes. Otherwise the key must equal the entry for the
    * step just shown, in the mangMaPhim of the sequence matching BanDo.var_41; for example, after
    * the first buocDoiTuongHai step on map 23 only 57 passes. Other maps reject every key.
    */
   public static boolean sub_165(int maPhim) {
      if (daHoanThanh) {
         return true;
      } else {
         switch(BanDo.var_41) {
         case 9:
            if (buocDoiTuong - 1 < mangMaPhim.length && maPhim == mangMaPhim[buocDoiTuong - 1]) {
               return true;
            }
            break;
         case 23:
            if (buocThuHai - 1 < mangMaPhim.length && maPhim == mangMaPhim[buocThuHai - 1]) {
               return true;
            }

            return false;
         case 25:
            if (buocBatDau <= mangMaPhim.length && maPhim == mangMaPhim[buocBatDau - 1]) {
               return true;
            }

            return false;
         case 57:
            if (buocNho <= mangMaPhim.length && maPhim == mangMaPhim[buocNho - 1]) {
               return true;
            }
         }

         return false;
      }
   }

   public final void sub_1be(ManHinhCoSo manHinh) {
      if (this.noiDungBatDau == null) {
         this.noiDungBatDau = NgonNguGame.sub_18c();
      }

      manHinhDich = manHinh;
      // Step 0 builds the four-entry arrays. Reaching the end of the text calls ketThuc at (170,
      // 150) instead of showing a step.
      if (buocBatDau == 0) {
         mangX = new short[]{372, -1, -1, 220};
         mangY = new short[]{25, -1, -1, 25};
         mangMaPhim = new byte[]{52, -1, -1, 24};
      } else if (buocBatDau == this.noiDungBatDau.length) {
         this.ketThuc(170, 150);
         return;
      }

      // Step 1 first removes the markers left by earlier steps.
      if (buocBatDau == 1) {
         xoaChiDanCu();
      }

      Lop_384a chiDan = new Lop_384a(-9, (short)mangX[buocBatDau], (short)mangY[buocBatDau], (byte)20);
      BanDo.var_348.addElement(chiDan);
      BanDo.sub_7a3(BanDo.var_348);
      OngKinhCamera.sub_2a().sub_149(mangX[buocBatDau] * var_30, 20 * var_30);
      OngKinhCamera.var_373 = true;
      ManHinhChinh.var_106a.hienNoiDung(this.noiDungBatDau[buocBatDau]);
      ++buocBatDau;
   }

   /**
    * Shows the next text entry with no marker, camera move or end check.
    */
   public final void sub_1f2() {
      if (this.noiDungNoiDung == null) {
         this.noiDungNoiDung = NgonNguGame.sub_12e();
      }

      ManHinhChinh.var_106a.hienNoiDung(this.noiDungNoiDung[buocNoiDung]);
      ++buocNoiDung;
   }

   private void khoiTaoBuoc5() {
      if (this.noiDungBuoc5 == null) {
         this.noiDungBuoc5 = NgonNguGame.sub_205();
      }

      manHinhDich = NongTrai.var_33;
      if (chiSoBuoc5 == 0) {
         // The five targets are read from NongTrai's current layout once, at step 0, and later
         // steps reuse them.
         mangX = new short[]{(short)(NongTrai.sub_51().farmAreas[0].var_28d * BanDo.kichThuocO + 12), (short)(NongTrai.var_846.var_28d + 12), (short)NongTrai.var_1199, (short)NongTrai.var_c57.var_14, (short)(NongTrai.var_85f.var_28d + 12)};
         mangY = new short[]{36, 36, (short)(NongTrai.var_11b8 + 15), 36, 36};
      }

      // Maps the counter to a target index: steps 0 to 2 all use target 0, and steps 3 to 6 use
      // targets 1 to 4.
      int chiSo = chiSoBuoc5;
      if (chiSoBuoc5 < 3) {
         chiSo = 0;
      } else {
         if (chiSo == 3) {
            chiSo = 1;
         } else if (chiSo == 4) {
            chiSo = 2;
         } else if (chiSo == 5) {
            chiSo = 3;
         } else if (chiSo == 6) {
            chiSo = 4;
         }
      }

      // Steps 3 and 6 move the camera only, without a marker.
      if (chiSoBuoc5 < 3 || chiSoBuoc5 == 4 || chiSoBuoc5 == 5) {
         Lop_384a chiDan = new Lop_384a(-9, (short)mangX[chiSo], (short)mangY[chiSo], (byte)20);
         BanDo.var_348.addElement(chiDan);
         BanDo.sub_7a3(BanDo.var_348);
      }

      OngKinhCamera.sub_2a().sub_149(mangX[chiSo] * var_30, 36 * var_30);
      OngKinhCamera.var_373 = true;
      ManHinhChinh.var_106a.hienNoiDung(this.noiDungBuoc5[chiSoBuoc5]);
      ++chiSoBuoc5;
      // Clears var_322 on the NongTrai instance after every step.
      NongTrai.sub_51().var_322 = null;
   }

   public final void sub_259(ManHinhCoSo manHinh) {
      if (this.noiDungBuocNho == null) {
         this.noiDungBuocNho = NgonNguGame.sub_238();
      }

      manHinhDich = manHinh;
      // Step 0 puts the marker at 192 + 12 = 204 with y 135. The camera x is passed unscaled while
      // its y is scaled by var_30.
      if (buocNho == 0) {
         mangX = new short[]{192};
         mangMaPhim = new byte[]{56};
         Lop_384a chiDan = new Lop_384a(-9, (short)(mangX[buocNho] + 12), (short)135, (byte)20);
         BanDo.var_348.addElement(chiDan);
         BanDo.sub_7a3(BanDo.var_348);
         OngKinhCamera.sub_2a().sub_149(mangX[buocNho] + 12, 130 * var_30);
      } else {
         if (buocNho == this.noiDungBuocNho.length) {
            this.ketThuc(180, 240);
            return;
         }

         OngKinhCamera.var_373 = true;
      }

      ManHinhChinh.var_106a.hienNoiDung(this.noiDungBuocNho[buocNho]);
      ++buocNho;
   }

   public final void buocHuongDan() {
      if (this.noiDungHuong == null) {
         this.noiDungHuong = NgonNguGame.sub_25a();
      }

      manHinhDich = CongVien.var_3f2;
      // Step 0 only sets the accepted key. Steps 1 to 3 target entries 0 to 2, and from step 4 the
      // camera stops following.
      if (buocHuong == 0) {
         mangMaPhim = new byte[]{56};
      } else {
         if (buocHuong == this.noiDungHuong.length) {
            this.ketThuc(170, 170);
            return;
         }

         if (buocHuong < 4) {
            mangX = new short[]{12, 480, 230};
            mangY = new short[]{110, 110, 12};
            OngKinhCamera.sub_2a().sub_149(mangX[buocHuong - 1] * var_30, mangY[buocHuong - 1] * var_30);
            OngKinhCamera.var_373 = true;
            Lop_384a chiDan = new Lop_384a(-9, (short)mangX[buocHuong - 1], (short)mangY[buocHuong - 1], (byte)20);
            BanDo.var_348.addElement(chiDan);
            BanDo.sub_7a3(BanDo.var_348);
         } else {
            OngKinhCamera.var_373 = false;
         }
      }

      ManHinhChinh.var_106a.hienNoiDung(this.noiDungHuong[buocHuong]);
      ++buocHuong;
   }

   /**
    * Removes each entry whose var_160 is 1 and whose var_2a7 is -9. Decrementing i keeps the loop
    * on the element that slid into the removed slot.
    */
   private static void xoaChiDanCu() {
      for(int i = 0; i < BanDo.var_348.size(); ++i) {
         ThucTheCoSo thucThe;
         if ((thucThe = (ThucTheCoSo)BanDo.var_348.elementAt(i)).var_160 == 1 && ((Lop_384a)thucThe).var_2a7 == -9) {
            BanDo.var_348.removeElement(thucThe);
            --i;
         }
      }

   }

   /**
    * Ends a sequence by rewinding the page index, marking it done, clearing old markers, and
    * placing one final marker with the camera at (x, y). It then shows the closing text.
    */
   private void ketThuc(int x, int y) {
      this.chiSoTrang = 0;
      daHoanThanh = true;
      xoaChiDanCu();
      Lop_384a chiDan = new Lop_384a(-9, (short)x, (short)y, (byte)20);
      BanDo.var_348.addElement(chiDan);
      BanDo.sub_7a3(BanDo.var_348);
      OngKinhCamera.sub_2a().sub_149(x * var_30, y * var_30);
      OngKinhCamera.var_373 = true;
      String[] noiDung = NgonNguGame.sub_29d();
      ManHinhChinh.var_106a.hienNoiDung(noiDung);
   }

   /**
    * Uses the same counter-to-target mapping as khoiTaoBuoc5, but only for counters 0 to 4. For
    * example, counter 5 stays 5, which fails against five targets, so no step is started.
    */
   public static void sub_322() {
      int chiSo = chiSoBuoc5;
      if (chiSoBuoc5 < 3) {
         chiSo = 0;
      } else if (chiSo == 3) {
         chiSo = 1;
      } else if (chiSo == 4) {
         chiSo = 2;
      }

      // mangX is null when no step has run yet this session; the farm's step 0 then sets it.
      if (mangX == null || chiSo < mangX.length) {
         (ManHinhChinh.var_106a = new Lop_3aa1()).khoiTaoBuoc5();
      }

   }

   public static void sub_384() {
      ManHinhChinh.var_119a = true;
      chiSoBuoc5 = 0;
      buocBatDau = 0;
      buocHuong = 0;
      buocDoiTuong = 0;
      buocTuyenBo = 0;
      buocNho = 0;
      buocThuHai = 0;
      buocNoiDung = 0;
      daHoanThanh = false;
      dangHienThi = false;
   }

   /**
    * Handles the next button. It first advances to the next page; on the last page it starts or
    * ends the next part, or hides the bubble.
    */
   static void xuLyNutTiep(Lop_3aa1 huongDan) {
      if (huongDan.chiSoTrang < huongDan.cacTrang.length - 1) {
         ++huongDan.chiSoTrang;
         dangHienThi = true;
         huongDan.tinhKichThuoc();
         if (BanDo.var_41 == 23) {
            // On the last page of the first buocDoiTuongHai step this places the marker that step
            // skipped, and moves the camera to mangX[0] unscaled.
            if (buocThuHai == 1 && huongDan.chiSoTrang == huongDan.cacTrang.length - 1) {
               OngKinhCamera.sub_2a().sub_149(mangX[0], 20);
               OngKinhCamera.var_373 = true;
               Lop_384a chiDan = new Lop_384a(-9, (short)mangX[buocThuHai - 1], 50, (byte)20);
               BanDo.var_348.addElement(chiDan);
               BanDo.sub_7a3(BanDo.var_348);
               return;
            }
         } else if (BanDo.var_41 == 9 && buocDoiTuong == 1 && huongDan.chiSoTrang == huongDan.cacTrang.length - 1) {
            OngKinhCamera.sub_2a().sub_149(mangX[0], 20);
            OngKinhCamera.var_373 = true;
            return;
         }
      } else if (huongDan.chiSoTrang == huongDan.cacTrang.length - 1) {
         // On the last page camera following is switched off before any follow-up is chosen.
         OngKinhCamera.var_373 = false;
         if (100 == BanDo.var_41) {
            ManHinhChinh.var_106a = null;
            return;
         }

         // On the statement screen, once the counter equals the number of texts, control passes
         // back to chuyenTuyenBo.
         if (ManHinhChinh.var_d66 == Lop_dcb.var_5d && huongDan.noiDungTuyenBo != null && buocTuyenBo == huongDan.noiDungTuyenBo.length) {
            huongDan.sub_94();
            return;
         }

         if (BanDo.var_41 == 24) {
            // Farm steps 3 to 6 each run in a fresh instance after old markers are cleared. After
            // step 7 the sequence ends at (470, 168).
            if (chiSoBuoc5 == 3 || chiSoBuoc5 == 4 || chiSoBuoc5 == 5 || chiSoBuoc5 == 6) {
               xoaChiDanCu();
               (ManHinhChinh.var_106a = new Lop_3aa1()).khoiTaoBuoc5();
               dangHienThi = true;
               return;
            }

            if (chiSoBuoc5 == 7 && dangHienThi && !daHoanThanh) {
               huongDan.ketThuc(470, 168);
               return;
            }
         } else if (BanDo.var_41 == 25) {
            if (buocBatDau == huongDan.noiDungBatDau.length - 1) {
               ManHinhChinh.var_106a = null;
            }
         } else if (BanDo.var_41 == 13) {
            // Rewinds the page index and continues buocHuongDan until it has ended.
            huongDan.chiSoTrang = 0;
            if (!daHoanThanh) {
               huongDan.buocHuongDan();
               return;
            }
         }

         // Anything not handled above just hides the bubble and resets its top.
         huongDan.viTriY = 5;
         dangHienThi = false;
         // Once a sequence has ended, the park's keys, which it took (CongVien.sub_37e), come back,
         // and so does the farm's menu key, which each farm step clears (khoiTaoBuoc5).
         if (daHoanThanh) {
            CongVien.sub_13().sub_117();
            NongTrai.sub_51().var_322 = NongTrai.btnHome;
         }
      }

   }
}
