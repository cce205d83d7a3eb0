/*
 * Shows a scrollable tile map with selectable items, drifting decorations and a label for each
 * item, driven by touch drags, flings, taps and directional keys. khoiTao must run first: it
 * stores the tile bytes, the item list and the tile size, sizes the view with tinhLaiKhungNhin and
 * centres on item 0. Each tick, sub_588 eases the static scroll position cuonX/cuonY toward the
 * target cuonDichX/cuonDichY and applies fling momentum. sub_662 turns input into new targets or a
 * new selection index. sub_721 then draws tiles, items, labels and decorations, offset by the
 * margins and the current scroll.
 */
package main;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

public final class Lop_dcb extends ManHinhCoSo {
   /**
    * Created on the first call to layInstance and reused afterwards.
    */
   public static Lop_dcb var_5d = null;

   public static Lop_dcb sub_35() {
      return var_5d == null ? (var_5d = new Lop_dcb()) : var_5d;
   }
   
   private HinhAnhCat bangHinhO;
   public HinhAnhCat hinhLen;
   /**
    * Tile codes in row-major order, soCot per row; sub_721 splits each byte into a sheet row and
    * column.
    */
   private byte[] banDo;
   private Vector danhSachMuc;
   private byte soCot;
   private byte soHang;
   /**
    * Tile edge in pixels; khoiTao stores it as a byte, so values above 127 wrap.
    */
   private byte kichO = 16;
   public int leTrai;
   public int leTren;
   private static Image hinhThuong;
   private static Image hinhChon;
   /**
    * Index into danhSachMuc of the highlighted item; it must stay inside the list because
    * canGiuaChon and the tap handler read it with elementAt.
    */
   public int chiSoChon;
   /**
    * Scroll state is static and shared by every instance: cuonX/cuonY is the drawn offset,
    * cuonDichX/cuonDichY the target, phanDuX/phanDuY keep sixteenths left over between ticks, and
    * maxCuonX/maxCuonY are the upper bounds set by tinhLaiKhungNhin.
    */
   private static int cuonDichX;
   public static int cuonX;
   private static int phanDuX;
   private static int giaTocX;
   private static int maxCuonX;
   private static int cuonDichY;
   public static int cuonY;
   private static int phanDuY;
   private static int giaTocY;
   private static int maxCuonY;
   public HanhDong hanhDong;
   public static String var_62f;
   private NutBam nutChon;
   private boolean dangKeo;
   public static boolean dungHinhRieng = false;
   /**
    * Decoration images, indexed by each decoration's var_38b.
    */
   public static Image[] hinhHat = new Image[2];
   private static Vector danhSachHat = new Vector();
   private static HinhAnhCat hinhRieng;
   public NutBam nutMacDinh;

   @Override
   public final void sub_a2() {
      super.sub_a2();
      if (!XuLySuKien.var_27) {
         ManHinhChinh.dongThongBao();
      }

      if (BanDo.kieuSuKien != -1) {
         ManHinhChinh.dongThongBao();
      }

      // Restores nutMacDinh as var_322 unless the Lop_3aa1 branch below starts, which clears it;
      // the method then recentres on the selected item, so khoiTao must have run before.
      this.var_322 = this.nutMacDinh;
      if (ManHinhChinh.var_119a) {
         ManHinhChinh.var_106a = new Lop_3aa1();
         ManHinhChinh.var_106a.sub_94();
         this.var_322 = null;
      } else if (var_441 > 0) {
         Lop_1be.sub_48().sub_85(ManHinhChinh.var_d66);
      }

      if (ManHinhChinh.var_11da == 0) {
         ManHinhChinh.var_11da = 1;
      }

      ManHinhChinh.var_f84.removeAllElements();
      this.canGiuaChon();
      CongVien.var_f98 = -1;
   }

   public Lop_dcb() {
      // Each resource pack is opened and closed around its reads; hinhLen frames are 13 by 11
      // units scaled by GiaoDienCoSo.var_30. hinhThuong and hinhChon are static, so every
      // construction reloads them for all instances.
      GiaiMaTaiNguyen.moGoiTaiNguyen(NgonNguGame.var_134d);
      hinhLen = HinhAnhCat.sub_2f("up", 13 * GiaoDienCoSo.var_30, 11 * GiaoDienCoSo.var_30);
      GiaiMaTaiNguyen.dongGoiTaiNguyen();
      GiaiMaTaiNguyen.moGoiTaiNguyen(NgonNguGame.var_1316);
      hinhThuong = GiaiMaTaiNguyen.layHinhAnh("sIc");
      hinhChon = GiaiMaTaiNguyen.layHinhAnh("b_p");
      // The two cloud pictures drawn over this map and over BanDo's sky.
      hinhHat[0] = GiaiMaTaiNguyen.layHinhAnh("s0");
      hinhHat[1] = GiaiMaTaiNguyen.layHinhAnh("s1");
      GiaiMaTaiNguyen.dongGoiTaiNguyen();
      this.nutMacDinh = new NutBam(NgonNguGame.var_234, 0);
      this.var_322 = this.nutMacDinh;
   }

   /**
    * Command 0 builds a menu of commands 1 to 6 and shows it unless an active Lop_3aa1 has var_7e7
    * set; CongVien's var_6b4 entry goes first only when ManHinhChinh.var_1534 is 0. Command 1
    * calls CongVien's sub_a2 and drops the loaded hinhRieng.
    */
   @Override
   public final void sub_c9d(int maLenh, int thamSo) {
      switch(maLenh) {
         case 0:
            if (ManHinhChinh.var_106a == null || !Lop_3aa1.dangHienThi) {
               Vector menu = new Vector();
               if (ManHinhChinh.var_1534 == 0) {
                  menu.addElement(CongVien.sub_13().var_6b4);
               }

               menu.addElement(new NutBam(NgonNguGame.var_e53, 1));
               menu.addElement(new NutBam(NgonNguGame.var_293c, 2));
               menu.addElement(new NutBam(NgonNguGame.var_2977, 3));
               menu.addElement(new NutBam(NgonNguGame.var_2b37, 4));
               menu.addElement(new NutBam(NgonNguGame.var_2c0b, 5));
               menu.addElement(new NutBam(NgonNguGame.var_7a5, 6));
               MenuTienIch.sub_162(menu);
               HopThoaiThongBao.sub_43().sub_106(menu, 0);
            }
            break;
         case 1:
            CongVien.sub_13().sub_a2();
            hinhRieng = null;
      }

   }

   /**
    * Dispatches the commands from the menu built in sub_c9d; unknown codes do nothing. Command 7
    * repeats the Lop_3aa1 start from sub_a2, including clearing var_322.
    */
   @Override
   public final void sub_33b(int maLenh, int thamSo) {
      switch(maLenh) {
         case 1:
            Lop_1384.sub_2f().sub_a2();
            break;
         case 2:
            DichVuTaiKhoan.sub_1c().sub_26((byte)6, "");
            break;
         case 3:
            CongVien.sub_13().sub_dfe();
            break;
         case 4:
            // The text field holds up to 50 characters with MIDP constraint 3 (PHONENUMBER);
            // command types 4 and 2 are OK and BACK, and Lop_4c8c is given the OK command and the
            // field.
            Form form = new Form(NgonNguGame.var_2b7b);
            TextField truongNhap = new TextField(NgonNguGame.var_2ba3, "", 50, 3);
            form.append(truongNhap);
            form.append(NgonNguGame.var_2bf0);
            Command lenhDongY = new Command(NgonNguGame.var_826, 4, 1);
            form.addCommand(lenhDongY);
            form.addCommand(new Command(NgonNguGame.var_26c, 2, 1));
            form.setCommandListener(new XuLyLenhNhap(lenhDongY, truongNhap));
            Display.getDisplay(GameMidlet.var_85c).setCurrent(form);
            break;
         case 5:
            DichVuTaiKhoan.sub_1c().sub_26((byte)3, (String)null);
            break;
         case 6:
            CongVien.sub_13().sub_e3f();
            break;
         case 7:
            Lop_3aa1.sub_384();
            ManHinhChinh.var_106a = new Lop_3aa1();
            ManHinhChinh.var_106a.sub_94();
            this.var_322 = null;
      }

   }

   /**
    * Without the custom icon set, and unless ManHinhChinh.var_d66 equals Lop_423d.var_497, this
    * does what command 1 of sub_c9d does; otherwise it calls CongVien's sub_e3f.
    */
   @Override
   public final void sub_19d() {
      if (!dungHinhRieng && ManHinhChinh.var_d66 != ManHinhChonNoiDung.instance) {
         CongVien.sub_13().sub_a2();
         hinhRieng = null;
      } else {
         CongVien.sub_13().sub_e3f();
      }

   }

   /**
    * The row count is duLieuO.length / 34 with integer division, so 680 bytes give 20 rows. soHang
    * is set before tinhLaiKhungNhin because the margins and bounds use it. dsMuc must not be
    * empty, because the selection resets to 0 and canGiuaChon reads that element.
    */
   public final void sub_93(HinhAnhCat bangHinh, byte[] duLieuO, Vector dsMuc, int kich, NutBam nut) {
      DuLieuGame.sub_8ca((short)839);
      GameMidlet.var_887.var_7ee = false;
      this.kichO = (byte)kich;
      this.bangHinhO = bangHinh;
      this.banDo = duLieuO;
      this.danhSachMuc = dsMuc;
      this.soCot = 34;
      this.nutChon = nut;
      if (ManHinhChinh.var_1534 == 0) {
         this.var_35a = nut;
      }

      this.soHang = (byte)(duLieuO.length / this.soCot);
      this.var_397 = null;
      this.tinhLaiKhungNhin();
      this.hanhDong = null;
      danhSachHat.removeAllElements();

      for(int i = 0; i < 7; ++i) {
         // Decorations start spread across the map: x = i*soCot*kichO/10 + 50, so with 16-pixel
         // tiles i = 1 gives 544/10 + 50 = 104. y picks one of ten bands of the map height and
         // adds 20. The third value is both the step and the image index, so it must stay within
         // 0..1.
         danhSachHat.addElement(new ToaDoO(i * this.soCot * this.kichO / 10 + 50, LuuTruRMS.sub_1b2(10) * (this.soHang * this.kichO / 10) + 20, LuuTruRMS.sub_1b2(2)));
      }

      this.chiSoChon = 0;
      cuonDichX = 0;
      cuonX = 0;
      cuonY = 0;
      cuonDichY = 0;
      this.canGiuaChon();
      // The custom icon sheet is loaded only in this mode; sub_721 then draws the selected item
      // from it instead of through DuLieuGame.
      if (dungHinhRieng) {
         GiaiMaTaiNguyen.moGoiTaiNguyen(NgonNguGame.var_1316);
         hinhRieng = new HinhAnhCat(GiaiMaTaiNguyen.layHinhAnh("k"), 40 * GiaoDienCoSo.var_30, 40 * GiaoDienCoSo.var_30);
         GiaiMaTaiNguyen.dongGoiTaiNguyen();
      }

   }

   /**
    * Centres the map when it is smaller than the screen; otherwise it pins the map to the left or
    * top edge. Example: 34 columns of 16 pixels are 544 wide, so on a 240-wide screen leTrai
    * becomes 0 and maxCuonX becomes 304. The vertical margin also subtracts ManHinhChinh.var_146c,
    * while maxCuonY uses the full height; a negative bound resets both the bound and the scroll to
    * 0.
    */
   public final void tinhLaiKhungNhin() {
      this.leTrai = (ManHinhChinh.var_b27 - this.soCot * this.kichO) / 2;
      this.leTren = (ManHinhChinh.var_c6c - ManHinhChinh.var_146c - this.soHang * this.kichO) / 2;
      if (this.leTrai < 0) {
         this.leTrai = 0;
      }

      if (this.leTren < 0) {
         this.leTren = 0;
      }

      maxCuonX = this.soCot * this.kichO - ManHinhChinh.var_b27;
      maxCuonY = this.soHang * this.kichO - ManHinhChinh.var_c6c;
      if (maxCuonX < 0) {
         cuonX = 0;
         maxCuonX = 0;
      }

      if (maxCuonY < 0) {
         cuonY = 0;
         maxCuonY = 0;
      }

   }

   private int vanTocY;
   private int vanTocX;
   private int batDauX;
   private int batDauY;

   /**
    * Velocities are in tenths of a pixel per tick: each tick moves v/10 and removes a tenth of v,
    * so v = 200 moves 20 pixels and leaves 180, and motion stops once |v| is under 10. Past either
    * edge, a quarter of v is removed first and an extra v/20 is applied.
    */
   @Override
   public final void sub_588() {
      if (this.vanTocY != 0) {
         if (cuonY < 0 || cuonY > maxCuonY) {
            this.vanTocY -= this.vanTocY / 4;
            cuonY += this.vanTocY / 20;
            if (this.vanTocY / 10 <= 1) {
               this.vanTocY = 0;
            }
         }

         cuonDichY = cuonY += this.vanTocY / 10;
         this.vanTocY -= this.vanTocY / 10;
         if (this.vanTocY / 10 == 0) {
            this.vanTocY = 0;
         }
      }

      // When the view is out of range, the target goes back to the edge and momentum is dropped,
      // so the easing below pulls the view back.
      if (cuonY < 0) {
         cuonDichY = 0;
         this.vanTocY = 0;
      } else if (cuonY > maxCuonY) {
         cuonDichY = maxCuonY;
         this.vanTocY = 0;
      }

      if (this.vanTocX != 0) {
         if (cuonX < 0 || cuonX > maxCuonX) {
            this.vanTocX -= this.vanTocX / 4;
            cuonX += this.vanTocX / 20;
            if (this.vanTocX / 10 <= 1) {
               this.vanTocX = 0;
            }
         }

         cuonX += this.vanTocX / 10;
         this.vanTocX -= this.vanTocX / 10;
         cuonDichX = cuonX;
         if (this.vanTocX / 10 == 0) {
            this.vanTocX = 0;
         }
      }

      if (cuonX < 0) {
         cuonDichX = 0;
         this.vanTocX = 0;
      } else if (cuonX > maxCuonX) {
         cuonDichX = maxCuonX;
         this.vanTocX = 0;
      }

      // Tiến dần vị trí cuộn tới đích, phần lẻ giữ lại theo đơn vị 1/16
      if (cuonY != cuonDichY) {
         // The shift binds after the subtraction, giving four times the gap; adding that to the
         // sixteenths and shifting right by 4 moves a quarter of the gap. Example: target 100 from
         // 0 adds 400, moves 25 and keeps 0; from 25, the gap of 75 adds 300, moves 18 and keeps
         // 12.
         giaTocY = cuonDichY - cuonY << 2;
         phanDuY += giaTocY;
         cuonY += phanDuY >> 4;
         phanDuY &= 15;
      }

      if (cuonX != cuonDichX) {
         giaTocX = cuonDichX - cuonX << 2;
         phanDuX += giaTocX;
         cuonX += phanDuX >> 4;
         phanDuX &= 15;
      }

      // These final clamps keep both position and target inside [0, max], whatever the steps above
      // produced.
      if (cuonDichY < 0 || cuonY < 0) {
         cuonY = cuonDichY = 0;
      }

      if (cuonDichY > maxCuonY || cuonY > maxCuonY) {
         cuonY = cuonDichY = maxCuonY;
      }

      if (cuonDichX < 0 || cuonX < 0) {
         cuonX = cuonDichX = 0;
      }

      if (cuonDichX > maxCuonX || cuonX > maxCuonX) {
         cuonX = cuonDichX = maxCuonX;
      }

      ToaDoO hat;
      for(int i = 0; i < danhSachHat.size(); ++i) {
         hat = (ToaDoO)danhSachHat.elementAt(i);
         // Decorations drift left by their step, plus one more pixel on ticks where
         // ManHinhChinh.var_ad7 % 5 is 1. Once a decoration is more than 50 pixels left of the
         // negative margin, it reappears beyond the right map edge, offset by a multiple of 50, in
         // a new band with a new step.
         hat.var_28d -= hat.var_38b + (ManHinhChinh.var_ad7 % 5 == 1 ? 1 : 0);
         if (hat.var_28d < -this.leTrai - 50) {
            hat.var_28d = this.leTrai + LuuTruRMS.sub_1b2(4) * 50 + this.soCot * this.kichO;
            hat.var_2bb = LuuTruRMS.sub_1b2(10) * (this.soHang * this.kichO / 10) + 10;
            hat.var_38b = LuuTruRMS.sub_1b2(2);
         }
      }

   }

   /**
    * Sets three static string fields and derives CongVien.var_8ef from chuoi through
    * ManHinhChinh.sub_32f with -2.
    */
   public static void khoiTaoChuoi() {
      NongTrai.var_39a = "e";
      RuongDo.var_d5e = "f";
      ManHinhDangNhap.var_afd = "a";
      CongVien.var_8ef = ManHinhChinh.sub_32f(var_62f, -2);
   }

   boolean daDoiChon = false;
   private int viTriX;
   private int viTriY;
   private long thoiDiemNhan;
   private long boDem;

   @Override
   public final void sub_662() {
      // boDem counts calls and serves as the clock for fling timing.
      ++this.boDem;
      if (ManHinhChinh.var_106a == null || !Lop_3aa1.dangHienThi) {
         super.sub_662();
      }

      this.daDoiChon = false;
      // Touch handling applies only inside the full-screen rectangle; doKeoX and doKeoY are the
      // drag offsets reported by ManHinhChinh.
      if (ManHinhChinh.sub_773(0, 0, ManHinhChinh.var_b27, ManHinhChinh.var_b70)) {
         int doKeoX = ManHinhChinh.sub_865();
         int doKeoY = ManHinhChinh.sub_8c7();
         if (ManHinhChinh.var_106a == null && ManHinhChinh.var_968) {
            ManHinhChinh.var_968 = false;

            // A fresh touch while no Lop_3aa1 exists selects the first item whose 48 by 56 box,
            // scaled by GiaoDienCoSo.var_30, contains it. The box is centred on the item's tile
            // and ends at the tile's top edge, in screen coordinates after margins and scroll.
            // Returning here skips drag, key and action handling for this tick.
            for(int i = 0; i < this.danhSachMuc.size(); ++i) {
               Lop_1904 muc = (Lop_1904)this.danhSachMuc.elementAt(i);
               if (ManHinhChinh.sub_773(this.leTrai + muc.var_b6 * this.kichO + this.kichO / 2 - 24 * GiaoDienCoSo.var_30 - cuonX, this.leTren + muc.var_149 * this.kichO - 56 * GiaoDienCoSo.var_30 - cuonY, 48 * GiaoDienCoSo.var_30, 56 * GiaoDienCoSo.var_30)) {
                  this.chiSoChon = i;
                  return;
               }
            }
         }

         if (ManHinhChinh.var_8c2) {
            // A position and tick are sampled every third frame, so a release measures speed over
            // the last few ticks.
            if (ManHinhChinh.var_ad7 % 3 == 0) {
               this.viTriX = ManHinhChinh.var_a01;
               this.viTriY = ManHinhChinh.var_99f;
               this.thoiDiemNhan = this.boDem;
            }

            this.vanTocY = 0;
            this.vanTocX = 0;
            // The scroll at the start of a drag is captured once; the view then follows start plus
            // drag offset directly, without easing.
            if (!this.dangKeo) {
               this.dangKeo = true;
               this.batDauX = cuonX;
               this.batDauY = cuonY;
            }

            cuonDichY = this.batDauY + doKeoY;
            cuonDichX = this.batDauX + doKeoX;
            gioiHanCuon();
            cuonY = cuonDichY;
            cuonX = cuonDichX;
         }

         if (ManHinhChinh.var_8f9) {
            // On release, a motion sampled under 10 ticks ago becomes a fling: distance divided by
            // ticks, times 10 to match sub_588's tenths, set on each axis only while that axis's
            // target lies in [0, max).
            int soNhip = (int)(this.boDem - this.thoiDiemNhan);
            int quangDuong = this.viTriX - ManHinhChinh.var_a01;
            if (soNhip < 10) {
               if (cuonDichY >= 0 && cuonDichY < maxCuonY) {
                  this.vanTocY = quangDuong / soNhip * 10;
               }

               quangDuong = this.viTriY - ManHinhChinh.var_99f;
               if (cuonDichX >= 0 && cuonDichX < maxCuonX) {
                  this.vanTocX = quangDuong / soNhip * 10;
               }
            }

            // -1 marks no pending sample. A release whose drag stayed under 10 on both axes, as
            // measured by LuuTruRMS.sub_247, is a tap: on the selected item's box it fires
            // nutChon; otherwise it shifts the target by the touch position relative to
            // ManHinhChinh.var_b80 and var_bd0.
            this.thoiDiemNhan = -1L;
            this.dangKeo = false;
            // Chạm nhẹ: chọn mục đang chọn hoặc cuộn tới điểm chạm
            if (LuuTruRMS.sub_247(doKeoX) < 10 && LuuTruRMS.sub_247(doKeoY) < 10) {
               Lop_1904 mucChon = (Lop_1904)this.danhSachMuc.elementAt(this.chiSoChon);
               if (ManHinhChinh.sub_773(this.leTrai + mucChon.var_b6 * this.kichO + this.kichO / 2 - 24 * GiaoDienCoSo.var_30 - cuonX, this.leTren + mucChon.var_149 * this.kichO - 56 * GiaoDienCoSo.var_30 - cuonY, 48 * GiaoDienCoSo.var_30, 56 * GiaoDienCoSo.var_30)) {
                  this.nutChon.sub_a8();
                  return;
               }

               cuonDichX = ManHinhChinh.var_99f + cuonX - ManHinhChinh.var_b80;
               cuonDichY = ManHinhChinh.var_a01 + cuonY - ManHinhChinh.var_bd0;
               gioiHanCuon();
            }
         }
      }

      // Keys move the selection only while no hanhDong is set: codes 2 or 4 step back and 8 or 6
      // step forward, wrapping at both ends, so stepping back from 0 in a five-item list gives 4.
      // With a hanhDong set, it runs each tick while no Lop_3aa1 exists.
      if (this.hanhDong == null) {
         if (!ManHinhChinh.sub_240(2) && !ManHinhChinh.sub_240(4)) {
            if (ManHinhChinh.sub_240(8) || ManHinhChinh.sub_240(6)) {
               ++this.chiSoChon;
               if (this.chiSoChon >= this.danhSachMuc.size()) {
                  this.chiSoChon = 0;
               }

               this.daDoiChon = true;
            }
         } else {
            --this.chiSoChon;
            if (this.chiSoChon < 0) {
               this.chiSoChon = this.danhSachMuc.size() - 1;
            }

            this.daDoiChon = true;
         }
      } else if (ManHinhChinh.var_106a == null) {
         this.hanhDong.thucHien();
      }

      // Only key changes recentre the view; a touch selection returns earlier and leaves the view
      // where it is.
      if (this.daDoiChon) {
         this.canGiuaChon();
      }
   }

   /**
    * Targets the selected item's tile at the screen centre, clamped; sub_588 then eases the
    * position there. Example: column 20 with 16-pixel tiles on a 240-wide screen gives 320 - 120 =
    * 200.
    */
   private void canGiuaChon() {
      Lop_1904 muc = (Lop_1904)this.danhSachMuc.elementAt(this.chiSoChon);
      cuonDichX = muc.var_b6 * this.kichO - ManHinhChinh.var_b27 / 2;
      cuonDichY = muc.var_149 * this.kichO - ManHinhChinh.var_c6c / 2;
      gioiHanCuon();
   }

   /**
    * Clamps only the targets; cuonX and cuonY are left to sub_588 or the caller.
    */
   private static void gioiHanCuon() {
      if (cuonDichY < 0) {
         cuonDichY = 0;
      }

      if (cuonDichY > maxCuonY) {
         cuonDichY = maxCuonY;
      }

      if (cuonDichX < 0) {
         cuonDichX = 0;
      }

      if (cuonDichX > maxCuonX) {
         cuonDichX = maxCuonX;
      }

   }

   /**
    * Draws the map first so the base screen's overlay lands on top; the overlay is skipped under
    * the same Lop_3aa1 condition as in sub_662.
    */
   @Override
   public final void sub_6c6(Graphics g) {
      this.sub_721(g);
      if (ManHinhChinh.var_106a == null || !Lop_3aa1.dangHienThi) {
         super.sub_6c6(g);
      }

   }

   @Override
   public final void sub_721(Graphics g) {
      ManHinhChinh.sub_481(g);
      g.setColor(0);
      g.fillRect(0, 0, ManHinhChinh.var_b27, ManHinhChinh.var_c6c);
      g.translate(this.leTrai, this.leTren);
      g.translate(-cuonX, -cuonY);

      for(int i = 0; i < this.banDo.length; ++i) {
         byte maO = this.banDo[i];
         // Each tile byte picks a sheet cell, row maO / var_339 and column maO % var_339, drawn at
         // its row-major position times kichO; every byte is drawn, including a partial last row.
         int hang = maO / this.bangHinhO.var_339;
         this.bangHinhO.sub_de(hang, maO % this.bangHinhO.var_339, i % this.soCot * this.kichO, i / this.soCot * this.kichO, g);
      }

      for(int i = 0; i < this.danhSachMuc.size(); ++i) {
         Lop_1904 muc = (Lop_1904)this.danhSachMuc.elementAt(i);
         if (i == this.chiSoChon) {
            // Anchor 33 is HCENTER | BOTTOM, so items stand on the top edge of their tile, centred
            // horizontally.
            g.drawImage(hinhChon, muc.var_b6 * this.kichO + this.kichO / 2, muc.var_149 * this.kichO, 33);
            if (dungHinhRieng) {
               hinhRieng.sub_93(i, muc.var_b6 * this.kichO + this.kichO / 2, muc.var_149 * this.kichO - 12 * GiaoDienCoSo.var_30, 0, 33, g);
            } else {
               DuLieuGame.sub_89c(g, muc.var_1f9, muc.var_b6 * this.kichO + this.kichO / 2, muc.var_149 * this.kichO - 12 * GiaoDienCoSo.var_30, 33);
            }
         } else {
            // Unselected items bob: var_245 cycles from 0 to 8, once per draw, and raises the icon
            // by var_245 / 3, which is 0 to 2 pixels.
            g.drawImage(hinhThuong, muc.var_b6 * this.kichO + this.kichO / 2, muc.var_149 * this.kichO - muc.var_245 / 3, 33);
            ++muc.var_245;
            if (muc.var_245 >= 9) {
               muc.var_245 = 0;
            }
         }
      }

      // Nhãn của từng mục, giữ trong vùng đang hiển thị
      for(int i = 0; i < this.danhSachMuc.size(); ++i) {
         // Each label position is clamped into the visible area: 50 below its top, 20 above its
         // bottom, 20 from its left and 47 from its right. The label is then raised 70 scaled
         // units for the selected item or 35 otherwise, plus the bob.
         Lop_1904 muc = (Lop_1904)this.danhSachMuc.elementAt(i);
         int x = muc.var_b6 * this.kichO;
         int y = muc.var_149 * this.kichO;
         if (y < cuonY + 50) {
            y = cuonY + 50;
         }

         if (y > cuonY + ManHinhChinh.var_c6c - 20) {
            y = cuonY + ManHinhChinh.var_c6c - 20;
         }

         if (x < cuonX + 20) {
            x = cuonX + 20;
         }

         if (x > cuonX + ManHinhChinh.var_b27 - 47) {
            x = cuonX + ManHinhChinh.var_b27 - 47;
         }

         ManHinhChinh.var_12d0.sub_c(g, muc.var_1d4, x + 10, y - (i == this.chiSoChon ? 70 * GiaoDienCoSo.var_30 : 35 * GiaoDienCoSo.var_30) - muc.var_245 / 3, 2);
      }

      for(int i = 0; i < danhSachHat.size(); ++i) {
         ToaDoO hat = (ToaDoO)danhSachHat.elementAt(i);
         // A decoration is drawn centred, with anchor 3, only when it lies within 30 pixels
         // horizontally and 20 vertically of the visible area.
         if (hat.var_28d > cuonX - 30 && hat.var_28d < cuonX + 30 + ManHinhChinh.var_b27 && hat.var_2bb > cuonY - 20 && hat.var_2bb < cuonY + 20 + ManHinhChinh.var_b70) {
            g.drawImage(hinhHat[hat.var_38b], hat.var_28d, hat.var_2bb, 3);
         }
      }

      ManHinhChinh.sub_481(g);
   }
}
