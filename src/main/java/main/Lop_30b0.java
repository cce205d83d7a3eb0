/*
 * Runs in a background thread after thucHien picks an item id from loai. It sends a sub_18e
 * request for var_887.var_5a and then polls a static flag until other code clears it or 20 seconds
 * pass. It then filters the entries of GameMidlet.var_8e9 and calls sub_4d4 once for each entry
 * that matches the chosen item id.
 */
package main;

import java.util.Vector;

final class Lop_30b0 implements HanhDong, Runnable {
   public static boolean dangChoPhanHoi = false;
   public static boolean dangChoPhanHoiKhac = false;
   private final int loai;
   private int maVatPham;

   public Lop_30b0(int loai) {
      this.loai = loai;
   }

   @Override
   public final void thucHien() {
      // Only types 1 and 2 pick an item id; any other type returns before a thread is started.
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
      // The flag raised depends on whether var_8e9 is already set. On timeout, message 2 is shown
      // and the item step is skipped.
      if (GameMidlet.var_8e9 == null) {
         dangChoPhanHoi = true;
         DichVuTaiKhoan.sub_1c().sub_18e(GameMidlet.var_887.var_5a);
         CongVien.sub_13().sub_662();
         long batDau = System.currentTimeMillis();

         while (dangChoPhanHoi) {
            TienIchAuto.sub_b3(500);
            if (System.currentTimeMillis() - batDau >= 20000L) {
               ManHinhChinh.hienThongBao(ChuoiModAuto.var_362[2]);
               return;
            }
         }
      } else {
         dangChoPhanHoiKhac = true;
         DichVuTaiKhoan.sub_1c().sub_18e(GameMidlet.var_887.var_5a);
         CongVien.sub_13().sub_662();
         long batDau = System.currentTimeMillis();

         while (dangChoPhanHoiKhac) {
            TienIchAuto.sub_b3(200);
            if (System.currentTimeMillis() - batDau >= 20000L) {
               ManHinhChinh.hienThongBao(ChuoiModAuto.var_362[2]);
               return;
            }
         }
      }

      RuongDo.sub_1a8().sub_3d5();
      Vector danhSach = new Vector();

      // Keeps only entries whose sub_82c record exists and whose var_5d5 is neither 30 nor 40.
      for (int i = 0; i < GameMidlet.var_8e9.size(); i++) {
         Lop_445f muc;
         Lop_3e11 thongTin;
         if ((thongTin = DuLieuGame.sub_82c((muc = (Lop_445f)GameMidlet.var_8e9.elementAt(i)).var_35b)) != null
            && thongTin.var_5d5 != 30
            && thongTin.var_5d5 != 40) {
            danhSach.addElement(muc);
         }
      }

      for (int i = 0; i < danhSach.size(); i++) {
         // Each kept entry matching the chosen id triggers one sub_4d4 call with count 1 and
         // lowers the matching Lop_5794 counter, never below zero.
         if (DuLieuGame.sub_82c(((Lop_445f)danhSach.elementAt(i)).var_35b).var_40d == this.maVatPham) {
            DichVuTaiKhoan.sub_1c().sub_4d4((short) this.maVatPham, 1);
            if (this.maVatPham == 2135 && Lop_5794.var_5d1 > 0) {
               --Lop_5794.var_5d1;
            }

            if (this.maVatPham == 2136 && Lop_5794.var_6ab > 0) {
               --Lop_5794.var_6ab;
            }

            if (Lop_5794.var_6d9) {
               Lop_5794.var_6d9 = false;
            }

            TienIchAuto.sub_b3(50);
         }
      }
   }
}
