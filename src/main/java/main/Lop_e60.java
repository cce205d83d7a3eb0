/*
 * Holds two separate pieces. One is an action that sends a Lop_2192 built from a HoiNhom's
 * coordinates and a target, then passes text to HoiNhom. The other is a pair of static helpers
 * that sort card values and classify a set of cards. phanLoai depends on ascending order, such as
 * sapXep produces.
 */
package main;

public class Lop_e60 implements HanhDong {
   private HoiNhom hoiNhom;
   private Lop_745 mucTieu;
   private String noiDung;

   Lop_e60(HoiNhom hoiNhom, Lop_745 mucTieu, String noiDung) {
      this.hoiNhom = hoiNhom;
      this.mucTieu = mucTieu;
      this.noiDung = noiDung;
   }

   @Override
   public final void thucHien() {
      // HoiNhom's two coordinates are multiplied by 24 for the request; the request is passed on
      // before HoiNhom.sub_b42 receives noiDung.
      Lop_2192 lenh = new Lop_2192(1, HoiNhom.sub_91c(this.hoiNhom) * 24, HoiNhom.sub_94d(this.hoiNhom) * 24, 1, this.mucTieu.var_55);
      DichVuBanHang.sub_53().sub_3c1(lenh);
      HoiNhom.sub_b42(this.hoiNhom, this.noiDung);
   }

   public Lop_e60() {
   }

   /**
    * An exchange sort, ascending and in place; arrays of length 0 or 1 are left as they are.
    */
   public static void sub_30(byte[] quanBai) {
      for(int i = 0; i < quanBai.length - 1; ++i) {
         for(int j = i + 1; j < quanBai.length; ++j) {
            if (quanBai[i] > quanBai[j]) {
               byte tam = quanBai[i];
               quanBai[i] = quanBai[j];
               quanBai[j] = tam;
            }
         }
      }

   }

   // Bậc của một quân là giá trị / 4; trả về loại bộ bài, -1 nếu không hợp lệ
   public static byte sub_7b(byte[] quanBai) {
      // Example: values 12, 13, 16, 17, 20, 21 have ranks 3, 3, 4, 4, 5, 5 and classify as 4; a
      // single card always gives 0.
      if (quanBai.length == 1) {
         return 0;
      }

      if (quanBai.length == 2 && quanBai[0] / 4 == quanBai[1] / 4) {
         return 2;
      }

      if (quanBai.length == 3 && quanBai[0] / 4 == quanBai[1] / 4 && quanBai[1] / 4 == quanBai[2] / 4) {
         return 3;
      }

      // Ba đôi liên tiếp
      boolean laBaDoi = false;
      if (quanBai.length == 6) {
         laBaDoi = true;
         // Odd positions must match the previous rank and even positions must be exactly one rank
         // higher, so the pairs and their order are checked together.
         for(int i = 1; i < quanBai.length; ++i) {
            if (i % 2 == 1 && quanBai[i - 1] / 4 != quanBai[i] / 4) {
               laBaDoi = false;
               break;
            }

            if (i % 2 == 0 && quanBai[i - 1] / 4 != quanBai[i] / 4 - 1) {
               laBaDoi = false;
               break;
            }
         }
      }

      if (laBaDoi) {
         return 4;
      }

      // Bốn đôi liên tiếp
      boolean laBonDoi = false;
      if (quanBai.length == 8) {
         laBonDoi = true;
         for(int i = 1; i < quanBai.length; ++i) {
            if (i % 2 == 1 && quanBai[i - 1] / 4 != quanBai[i] / 4) {
               laBonDoi = false;
               break;
            }

            if (i % 2 == 0 && quanBai[i - 1] / 4 != quanBai[i] / 4 - 1) {
               laBonDoi = false;
               break;
            }
         }
      }

      if (laBonDoi) {
         return 5;
      }

      // Four of a kind is tested only after the pair runs, but those need six or eight cards, so
      // this order does not change results.
      if (quanBai.length == 4 && quanBai[0] / 4 == quanBai[1] / 4 && quanBai[1] / 4 == quanBai[2] / 4 && quanBai[2] / 4 == quanBai[3] / 4) {
         return 6;
      }

      // Sảnh: từ ba quân, bậc tăng liên tiếp, không kết thúc ở bậc 12
      boolean laSanh;
      // An empty array falls here and gives -1; any gap in ranks returns -1 at once.
      if (quanBai.length < 3) {
         laSanh = false;
      } else {
         for(int i = 1; i < quanBai.length; ++i) {
            if (quanBai[i - 1] / 4 != quanBai[i] / 4 - 1) {
               return -1;
            }
         }

         laSanh = quanBai[quanBai.length - 1] / 4 != 12;
      }

      return (byte)(laSanh ? 1 : -1);
   }
}
