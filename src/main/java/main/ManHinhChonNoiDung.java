/*
 * Singleton screen that shows a scrollable two-level list from GameMidlet.var_45d for index
 * Lop_1384.sub_2f().var_147[4]. Each group's element 0 is a row, and when the group is expanded
 * its other elements appear beneath that row. sub_c9d runs commands, sub_662 handles keys and
 * touch each frame, sub_588 eases the scroll, and sub_6c6 draws. capNhatVung must run after the
 * list or the expanded state changes, because it recomputes the scroll limit and resets the scroll
 * to the top.
 */
package main;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ManHinhChonNoiDung extends ManHinhCoSo {
   public static ManHinhChonNoiDung instance;
   public int chiMuc;
   private Image hinhNen;
   private boolean daMoRong = false;
   /**
    * Scroll state is static and shared by every instance; cuonMucTieu is the target offset, cuonY
    * is the drawn offset, and quanTinh carries the easing remainder in sixteenths.
    */
   private static int cuonMucTieu;
   private static int cuonY;
   private static int quanTinh;
   private static int luc;
   private static int cuonToiDa;
   private static int chieuCaoVung;
   private static int toaDoX;
   private static int toaDoY;
   /**
    * Index of the next data source that command 1 tries; it is reset to 0 by sub_a2 and after
    * every source has failed.
    */
   private int chiSo = 0;
   private long thoiDiemKeo;
   /**
    * Flick velocity; each frame sub_588 moves cuonY by a tenth of it.
    */
   private int quanTinhKeo;
   private boolean dangKeo;
   private int cuonBatDau;
   private long demKhung;
   private long thoiDiemCham;
   private int viTriCham;

   public static ManHinhChonNoiDung layInstance() {
      return instance == null ? (instance = new ManHinhChonNoiDung()) : instance;
   }

   /**
    * Runs each time the screen is shown: rebuilds the layout, restarts the source chain,
    * re-creates the buttons if var_35a is missing and centres the view on the selection.
    */
   public final void sub_a2() {
      super.sub_a2();
      this.capNhatVung();
      this.chiSo = 0;
      if (this.var_35a == null) {
         this.sub_117();
      }

      this.canChinhCuon();
   }

   public ManHinhChonNoiDung() {
      GiaiMaTaiNguyen.moGoiTaiNguyen(NgonNguGame.var_1316);
      this.hinhNen = GiaiMaTaiNguyen.layHinhAnh("tp");
      GiaiMaTaiNguyen.dongGoiTaiNguyen();
      this.sub_117();
      LuuTruRMS.sub_26f();
   }

   public final void sub_c9d(int loai, int phu) {
      ManHinhChonNoiDung manHinh;
      switch(loai) {
      case 0:
         // Command 0 confirms the selected child when a group is expanded; otherwise it expands a
         // collapsed group, or collapses an expanded one whose child index is 0 or less.
         if (this.daMoRong && this.var_3e6 > 0) {
            ManHinhChinh.sub_6a3(NgonNguGame.var_b73);
            ManHinhDangNhap.sub_11b().var_a6d = System.currentTimeMillis();
            ManHinhDangNhap.sub_11b().sub_3e6();
         } else if (!this.daMoRong) {
            this.daMoRong = true;
            this.capNhatVung();
            // The child index starts at 1 + sub_1b2(count − 1), where count includes element 0, so
            // a group of 5 elements passes 4.
            this.var_3e6 = 1 + LuuTruRMS.sub_1b2(GameMidlet.var_45d[Lop_1384.sub_2f().var_147[4]][this.chiMuc].length - 1);
            this.canChinhCuon();
         } else {
            this.daMoRong = false;
         }
         break;
      case 1:
         manHinh = this;

         String duLieu;
         // Try each source in turn until one yields data
         while(true) {
            ManHinhChinh.sub_6a3(NgonNguGame.var_1e0);
            // Once past the last source, a message is shown and the chain restarts at 0.
            if (manHinh.chiSo >= GameMidlet.var_6f1[Lop_1384.sub_2f().var_147[4]].length) {
               ManHinhChinh.hienThongBao(NgonNguGame.var_337e);
               manHinh.chiSo = 0;
               return;
            }

            if ((duLieu = GameMidlet.sub_b6(GameMidlet.var_6f1[Lop_1384.sub_2f().var_147[4]][manHinh.chiSo])) != null) {
               // Groups are separated by "*"; each group is a title line followed by "name:value:number" lines
               String[] nhom = ManHinhChinh.var_1283.sub_106(duLieu, "*");
               GameMidlet.var_6bc[Lop_1384.sub_2f().var_147[4]] = new int[nhom.length - 1][];
               GameMidlet.var_4fd[Lop_1384.sub_2f().var_147[4]] = new String[nhom.length - 1][];
               GameMidlet.var_45d[Lop_1384.sub_2f().var_147[4]] = new String[nhom.length - 1][];

               for(int i = 1; i < nhom.length; ++i) {
                  String[] dong = ManHinhChinh.var_1283.sub_106(nhom[i], "\n");
                  GameMidlet.var_45d[Lop_1384.sub_2f().var_147[4]][i - 1] = new String[dong.length - 1];
                  GameMidlet.var_4fd[Lop_1384.sub_2f().var_147[4]][i - 1] = new String[dong.length - 2];
                  GameMidlet.var_6bc[Lop_1384.sub_2f().var_147[4]][i - 1] = new int[dong.length - 2];
                  GameMidlet.var_45d[Lop_1384.sub_2f().var_147[4]][i - 1][0] = dong[0];

                  for(int j = 1; j < dong.length - 1; ++j) {
                     String[] truong = ManHinhChinh.var_1283.sub_106(dong[j], ":");
                     GameMidlet.var_45d[Lop_1384.sub_2f().var_147[4]][i - 1][j] = truong[0];
                     GameMidlet.var_4fd[Lop_1384.sub_2f().var_147[4]][i - 1][j - 1] = truong[1];
                     // The last character of the third field is removed before parsing, so "12x"
                     // gives 12; a non-numeric result throws NumberFormatException out of this
                     // method.
                     truong[2] = truong[2].substring(0, truong[2].length() - 1);
                     GameMidlet.var_6bc[Lop_1384.sub_2f().var_147[4]][i - 1][j - 1] = Integer.parseInt(truong[2]);
                  }
               }

               DuLieuGame.sub_60f();
               break;
            }

            ++manHinh.chiSo;
         }

         ManHinhChinh.dongThongBao();
         manHinh.capNhatVung();
         break;
      case 2:
         // Command 2 clears the expansion and selection before calling ManHinhDangNhap's sub_a2.
         this.daMoRong = false;
         this.chiMuc = 0;
         this.var_3e6 = 0;
         ManHinhDangNhap.sub_11b().sub_a2();
      }

   }

   /**
    * Buttons are built only once NgonNguGame.var_bcc is set. The first is built only when
    * ManHinhChinh.var_1534 is 0, and the second only when GameMidlet.var_78d is 0.
    */
   public final void sub_117() {
      if (NgonNguGame.var_bcc != null) {
         if (ManHinhChinh.var_1534 == 0) {
            this.var_35a = new NutBam(NgonNguGame.var_bcc, 0);
         }

         if (GameMidlet.var_78d == 0) {
            this.var_322 = new NutBam(NgonNguGame.var_342, 1);
         }

         this.var_397 = new NutBam(NgonNguGame.var_3543, 2);
      }

   }

   public final void capNhatVung() {
      if (ManHinhChinh.var_1534 > 0) {
         this.var_5f2 = true;
      }

      // Width is capped at 176 before scaling, so a screen 240 wide uses 176 and one 128 wide uses
      // 128; the height is six rows.
      int rong = 176;
      if (176 > ManHinhChinh.var_b27) {
         rong = ManHinhChinh.var_b27;
      }

      Lop_a33.sub_47().sub_aa(NgonNguGame.var_225e, rong * GiaoDienCoSo.var_30, ManHinhCoSo.var_510 * 6, 1);
      toaDoX = Lop_a33.sub_47().var_28a + 4;
      toaDoY = Lop_a33.sub_47().var_2a2 + Lop_a33.var_45a + GiaoDienCoSo.var_19d;
      chieuCaoVung = Lop_a33.sub_47().var_1d6 - (Lop_a33.var_45a + (GiaoDienCoSo.var_19d << 1));
      // Content height minus visible height: with 8 groups, an expanded group of 4 elements, rows
      // of 20 and 100 visible, the limit is 160 + 60 − 100 = 120.
      cuonToiDa = GameMidlet.var_45d[Lop_1384.sub_2f().var_147[4]].length * ManHinhCoSo.var_510 + (this.daMoRong ? (GameMidlet.var_45d[Lop_1384.sub_2f().var_147[4]][this.chiMuc].length - 1) * ManHinhCoSo.var_510 : 0) - chieuCaoVung;
      cuonMucTieu = 0;
      cuonY = 0;
      if (cuonToiDa < 0) {
         cuonToiDa = 0;
      }

   }

   /**
    * Called each frame: a flick velocity carries the scroll first, then the scroll eases toward
    * cuonMucTieu. Once the velocity is gone, cuonMucTieu is pulled back into 0..cuonToiDa.
    */
   public final void sub_588() {
      if (this.quanTinhKeo != 0) {
         // While overscrolled, the velocity loses an extra quarter each frame and moves the view
         // at half its normal rate.
         if (cuonY < 0 || cuonY > cuonToiDa) {
            this.quanTinhKeo -= this.quanTinhKeo / 4;
            cuonY += this.quanTinhKeo / 20;
            if (this.quanTinhKeo / 10 <= 1) {
               this.quanTinhKeo = 0;
            }
         }

         if (cuonY < 0) {
            if (cuonY < -chieuCaoVung / 2) {
               cuonY = -chieuCaoVung / 2;
               cuonMucTieu = 0;
               this.quanTinhKeo = 0;
            }
         } else if (cuonY > cuonToiDa) {
            if (cuonY > cuonToiDa + chieuCaoVung / 2) {
               cuonY = cuonToiDa + chieuCaoVung / 2;
               cuonMucTieu = cuonToiDa;
               this.quanTinhKeo = 0;
            }
         } else {
            cuonY += this.quanTinhKeo / 10;
         }

         cuonMucTieu = cuonY;
         // The velocity decays by a tenth each frame and is dropped once it falls below 10, e.g.
         // 200, 180, 162.
         this.quanTinhKeo -= this.quanTinhKeo / 10;
         if (this.quanTinhKeo / 10 == 0) {
            this.quanTinhKeo = 0;
         }
      } else if (cuonY < 0) {
         cuonMucTieu = 0;
      } else if (cuonY > cuonToiDa) {
         cuonMucTieu = cuonToiDa;
      }

      // Ease the scroll position toward the target in 1/16 steps
      if (cuonY != cuonMucTieu) {
         // (target − cuonY) × 4 is added in sixteenths, so each frame covers about a quarter of
         // the gap: going from 0 toward 100, the first step is 25, then 300 >> 4 = 18 with 12
         // carried.
         luc = cuonMucTieu - cuonY << 2;
         quanTinh += luc;
         cuonY += quanTinh >> 4;
         quanTinh &= 15;
      }

      ManHinhChinh.var_ea3.sub_bb();
   }

   /**
    * Wraps around: past the last group goes to 0, and below 0 goes to the last group.
    */
   private void datChiMuc(int chiMuc) {
      this.chiMuc = chiMuc;
      if (this.chiMuc >= GameMidlet.var_45d[Lop_1384.sub_2f().var_147[4]].length) {
         this.chiMuc = 0;
      }

      if (this.chiMuc < 0) {
         this.chiMuc = GameMidlet.var_45d[Lop_1384.sub_2f().var_147[4]].length - 1;
      }

   }

   /**
    * Child indices run from 1 to length − 1; any other value becomes 0, and if dongLai is set the
    * group also collapses.
    */
   public final void sub_ee(int viTriCon, boolean dongLai) {
      this.var_3e6 = viTriCon;
      if (this.var_3e6 >= GameMidlet.var_45d[Lop_1384.sub_2f().var_147[4]][this.chiMuc].length || this.var_3e6 <= 0) {
         this.var_3e6 = 0;
         if (dongLai) {
            this.daMoRong = false;
            this.capNhatVung();
         }
      }

   }

   public final void sub_662() {
      ++this.demKhung;
      boolean canCanhChinh = false;
      // One key steps forward and the other back, through groups when collapsed or through
      // children when expanded.
      if (ManHinhChinh.sub_240(8)) {
         canCanhChinh = true;
         if (!this.daMoRong) {
            this.datChiMuc(this.chiMuc + 1);
         } else {
            this.sub_ee(this.var_3e6 + 1, true);
         }
      } else if (ManHinhChinh.sub_240(2)) {
         canCanhChinh = true;
         if (!this.daMoRong) {
            this.datChiMuc(this.chiMuc - 1);
         } else {
            this.sub_ee(this.var_3e6 - 1, true);
         }
      }

      // A press inside the list starts a drag and is consumed; time is kept in 10 ms ticks.
      if (ManHinhChinh.var_968 && ManHinhChinh.sub_798(toaDoX, toaDoY, Lop_a33.sub_47().var_22e, chieuCaoVung)) {
         ManHinhChinh.var_968 = false;
         this.cuonBatDau = cuonY;
         this.dangKeo = true;
         this.thoiDiemKeo = System.currentTimeMillis() / 10L;
      }

      if (this.dangKeo) {
         long thoiGian = System.currentTimeMillis() / 10L - this.thoiDiemKeo;
         int doLech = ManHinhChinh.sub_8c7();
         if (ManHinhChinh.var_8c2) {
            // Every third value of var_ad7 samples the pointer and the frame, which gives the
            // starting point for flick speed on release.
            if (ManHinhChinh.var_ad7 % 3 == 0) {
               this.viTriCham = ManHinhChinh.var_a01;
               this.thoiDiemCham = this.demKhung;
            }

            this.quanTinhKeo = 0;
            // Row under the pointer: with cuonMucTieu 40, pointer y 130, toaDoY 50 and rows of 20,
            // (40 + 130 − 50) / 20 = 6.
            int dong = (cuonMucTieu + ManHinhChinh.var_a01 - toaDoY) / ManHinhCoSo.var_510;
            if (this.daMoRong) {
               this.var_3e6 = dong - this.chiMuc;
            } else if (dong >= 0 && dong < GameMidlet.var_45d[Lop_1384.sub_2f().var_147[4]].length) {
               this.chiMuc = dong;
            }

            // A move of 20 × var_30 or more sets var_5f2, which hides the highlight and stops the
            // release from selecting; a hold of 10 to 20 ticks clears it.
            if (LuuTruRMS.sub_247(doLech) >= 20 * GiaoDienCoSo.var_30) {
               this.var_5f2 = true;
            } else if (thoiGian > 10L && thoiGian < 20L) {
               this.var_5f2 = false;
            }

            // Beyond either limit, the drag moves the view only half as far.
            if ((cuonMucTieu = this.cuonBatDau + doLech) < 0 || cuonMucTieu > cuonToiDa) {
               cuonMucTieu = this.cuonBatDau + doLech / 2;
            }

            cuonY = cuonMucTieu;
         }

         if (ManHinhChinh.var_8f9 && ManHinhChinh.sub_798(toaDoX, toaDoY, Lop_a33.sub_47().var_22e, chieuCaoVung)) {
            int soKhung = (int)(this.demKhung - this.thoiDiemCham);
            int khoangCach;
            // A fast flick keeps scrolling with momentum
            if (LuuTruRMS.sub_247(khoangCach = this.viTriCham - ManHinhChinh.var_a01) > 40 && soKhung < 10 && cuonMucTieu > 0 && cuonMucTieu < cuonToiDa) {
               // Speed is distance per frame × 10, so 60 over 3 frames gives 200. With
               // thoiDiemCham at -1 the frame count is huge and no flick starts.
               this.quanTinhKeo = khoangCach / soKhung * 10;
            }

            this.thoiDiemCham = -1L;
            // A short move counts as a tap, and a press within 10 ticks always does.
            if (Math.abs(doLech) < 20 * GiaoDienCoSo.var_30) {
               if (thoiGian <= 10L) {
                  this.var_5f2 = false;
               }

               if (!this.var_5f2) {
                  int dong = (cuonMucTieu + ManHinhChinh.var_a01 - toaDoY) / ManHinhCoSo.var_510;
                  if (this.daMoRong) {
                     if (dong - this.chiMuc > 0 && dong - this.chiMuc < GameMidlet.var_45d[Lop_1384.sub_2f().var_147[4]][this.chiMuc].length) {
                        this.var_3e6 = dong - this.chiMuc;
                        this.sub_c9d(0, -1);
                     } else {
                        // A tap on or above the expanded group's row collapses it and selects the
                        // tapped group.
                        if (dong - this.chiMuc <= 0) {
                           this.daMoRong = false;
                           this.var_3e6 = 0;
                           this.chiMuc = dong;
                           canCanhChinh = true;
                        } else if (dong >= GameMidlet.var_45d[Lop_1384.sub_2f().var_147[4]][this.chiMuc].length - this.chiMuc && dong < GameMidlet.var_45d[Lop_1384.sub_2f().var_147[4]][this.chiMuc].length - 1 + GameMidlet.var_45d[Lop_1384.sub_2f().var_147[4]].length) {
                           this.daMoRong = false;
                           this.var_3e6 = 0;
                           // Rows below the children map back to a group by removing them: with 4
                           // elements in the expanded group, row 6 becomes group 3.
                           this.chiMuc = dong - GameMidlet.var_45d[Lop_1384.sub_2f().var_147[4]][this.chiMuc].length + 1;
                           canCanhChinh = true;
                        }
                     }
                  } else if (dong >= 0 && dong < GameMidlet.var_45d[Lop_1384.sub_2f().var_147[4]].length) {
                     this.chiMuc = dong;
                     this.sub_c9d(0, -1);
                  }
               }
            }
         }
      }

      if (ManHinhChinh.var_8f9) {
         this.dangKeo = false;
      }

      if (canCanhChinh) {
         this.canChinhCuon();
      }

      super.sub_662();
   }

   /**
    * Centres the selected row at row × h − visible/2 + h/2, clamped to 0..cuonToiDa; row 5 with h
    * 20 and 100 visible gives 60.
    */
   private void canChinhCuon() {
      if ((cuonMucTieu = (this.chiMuc + (this.daMoRong ? this.var_3e6 : 0)) * ManHinhCoSo.var_510 - chieuCaoVung / 2 + ManHinhCoSo.var_510 / 2) < 0) {
         cuonMucTieu = 0;
      }

      if (cuonMucTieu > cuonToiDa) {
         cuonMucTieu = cuonToiDa;
      }

   }

   public final void sub_6c6(Graphics g) {
      ManHinhChinh.var_ea3.sub_2e0(g);
      ManHinhChinh.var_ea3.sub_374(g);
      ManHinhChinh.sub_481(g);
      Lop_a33.sub_47().sub_212(g);
      ManHinhChinh.var_12d0.sub_c(g, NgonNguGame.var_35de + ", " + ManHinhDangNhap.sub_11b().var_264.layVanBan(), Lop_a33.sub_47().var_28a + Lop_a33.sub_47().var_22e / 2, Lop_a33.sub_47().var_2a2 - GiaoDienCoSo.var_4a4, 2);
      // Drawing moves to the list origin, clips to the inner area and shifts up by cuonY, so rows
      // are placed in content coordinates.
      g.translate(toaDoX, toaDoY);
      g.setClip(0, 0, Lop_a33.sub_47().var_22e - 9, Lop_a33.sub_47().var_1d6 - (Lop_a33.var_45a + (GiaoDienCoSo.var_19d << 1)));
      g.translate(0, -cuonY);
      if (!this.var_5f2) {
         ManHinhChinh.var_1403.sub_4fc(g, 2 * GiaoDienCoSo.var_30, this.chiMuc * ManHinhCoSo.var_510 + (this.daMoRong ? this.var_3e6 * ManHinhCoSo.var_510 : 0), Lop_a33.sub_47().var_22e - 8 - 4 * GiaoDienCoSo.var_30, ManHinhCoSo.var_510);
      }

      int y = (ManHinhCoSo.var_510 - GiaoDienCoSo.var_503) / 2;

      for(int i = 0; i < GameMidlet.var_45d[Lop_1384.sub_2f().var_147[4]].length; ++i) {
         ManHinhChinh.var_1283.sub_c(g, GameMidlet.var_45d[Lop_1384.sub_2f().var_147[4]][i][0], 24 * GiaoDienCoSo.var_30, y, 0);
         Lop_a33.var_8b.sub_93(0, 14 * GiaoDienCoSo.var_30, y + GiaoDienCoSo.var_503 / 2, 5, 3, g);
         y += ManHinhCoSo.var_510;
         // The expanded group's children follow its row, indented further, each with the "tp"
         // image.
         if (this.daMoRong && this.chiMuc == i) {
            for(int j = 1; j < GameMidlet.var_45d[Lop_1384.sub_2f().var_147[4]][i].length; ++j) {
               ManHinhChinh.var_1283.sub_c(g, GameMidlet.var_45d[Lop_1384.sub_2f().var_147[4]][i][j], 36 * GiaoDienCoSo.var_30, y, 0);
               g.drawImage(this.hinhNen, 24 * GiaoDienCoSo.var_30, y + GiaoDienCoSo.var_503 / 2, 3);
               y += ManHinhCoSo.var_510;
            }
         }
      }

      super.sub_6c6(g);
   }

}
