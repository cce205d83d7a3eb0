package main;

final class TuDongChoAn implements HanhDong, Runnable {
   private static boolean dangChay = false;

   @Override
   public final void thucHien() {
      if (!dangChay) {
         dangChay = true;
         new Thread(this).start();
      }
   }

   @Override
   public final void run() {
      dangChay = true;
      TrangThaiTuDong.dangBan = true;
      int maNongTrai = NongTrai.farmId;
      int soVatNuoi = NongTrai.animals.size();
      int daChoAn = 0;
      TienIchAuto.sub_69(122, soVatNuoi, 1);

      while (true) {
         for (int i = 0; i < soVatNuoi; i++) {
            VatNuoi vatNuoi;
            if ((vatNuoi = (VatNuoi)NongTrai.animals.elementAt(i)).var_4bf < 100) {
               CoTrangThaiAuto.dangChayTuDong = true;
               DichVuNongTrai.layDoiTuong().sub_21a(maNongTrai, vatNuoi.var_5a, 122);
               daChoAn = 1;
            }
         }

         if (!CoTrangThaiAuto.dangChayTuDong) {
            dangChay = false;
            TrangThaiTuDong.dangBan = false;
            if (daChoAn != 0) {
               ManHinhChinh.hienThongBao(ChuoiModAuto.chuoiNongTrai[0][4]);
            } else {
               ManHinhChinh.hienThongBao(ChuoiModAuto.chuoiNongTrai[0][5]);
            }

            return;
         }

         long batDau = System.currentTimeMillis();

         while (CoTrangThaiAuto.dangChayTuDong) {
            TienIchAuto.sub_b3(10);
            if (System.currentTimeMillis() - batDau >= 20000L) {
               dangChay = false;
               TrangThaiTuDong.dangBan = false;
               CoTrangThaiAuto.dangChayTuDong = false;
               MenuTienIch.sub_238(
                  ChuoiModAuto.var_450[2], ChuoiModAuto.var_362[1], new Lop_2d60()
               );
               return;
            }
         }

         TienIchAuto.sub_69(122, soVatNuoi, 1);
      }
   }
}
