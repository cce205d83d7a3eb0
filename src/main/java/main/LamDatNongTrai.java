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
      int maNongTrai = NongTrai.farmId;
      Vector danhSachCay = NongTrai.plots;

      for (int i = 0; i < danhSachCay.size(); i++) {
         CayTrong cay;
         if ((cay = (CayTrong)danhSachCay.elementAt(i)).var_835 == 2) {
            cay.var_778 = 120;
         } else {
            cay.var_778 = 34;
         }

         BanDo.mangO[cay.var_2e7 * BanDo.soCot + cay.var_e0] = (short)cay.var_778;
         if (cay.var_34f != -1) {
            DichVuNongTrai.layDoiTuong().sub_1bb(maNongTrai, i, -1);
         }

         cay.var_34f = -1;
      }

      MenuTienIch.sub_238(ChuoiModAuto.var_450[0], "Đã làm đất xong! Gieo hạt luôn?", new Lop_593a());
   }
}
