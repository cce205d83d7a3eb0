package main;

import java.util.Vector;

final class LamDatNongTrai implements HanhDong, Runnable {
   private final boolean daXacNhan;

   public LamDatNongTrai(boolean daXacNhan) {
      this.daXacNhan = daXacNhan;
   }

   @Override
   public final void thucHien() {
      if (!this.daXacNhan) {
         MenuTienIch.sub_238(
            ChuoiModAuto.var_450[0],
            "Bạn có chắc muốn làm đất?\n(Cây cũ sẽ bị phá nếu có)",
            new LamDatNongTrai(true)
         );
      } else {
         new Thread(this).start();
      }
   }

   @Override
   public final void run() {
      int maNongTrai = NongTrai.maNongTrai;
      Vector danhSachCay = NongTrai.danhSachCayTrong;

      for (int i = 0; i < danhSachCay.size(); i++) {
         CayTrong cay;
         if ((cay = (CayTrong)danhSachCay.elementAt(i)).loai == 2) {
            cay.trangThaiDat = 120;
         } else {
            cay.trangThaiDat = 34;
         }

         BanDo.luoiO[cay.hang * BanDo.soCot + cay.cot] = (short)cay.trangThaiDat;
         if (cay.maCay != -1) {
            DichVuNongTrai.layDoiTuong().sub_1bb(maNongTrai, i, -1);
         }

         cay.maCay = -1;
      }

      MenuTienIch.sub_238(ChuoiModAuto.var_450[0], "Đã làm đất xong! Gieo hạt luôn?", new HanhDongGieoHat());
   }
}
