/*
 * The farm's storage building on the map (NongTrai.var_c57). Lop_150 fills it from the farm
 * layout: level var_82, building image var_cb, product image var_10e, products waiting var_143,
 * and var_168 seconds left on the running job counted from var_211. BanDo places it on tile 189
 * and adds it to the ground list; collecting plays one effect per var_271/var_2cb offset.
 */
package main;

import javax.microedition.lcdui.Graphics;

public final class Lop_704 extends Lop_384a {
   public short var_82;
   public short var_cb;
   public short var_10e;
   public short var_143;
   public int var_168;
   public long var_211;
   public int[] var_271 = new int[]{-12, 0, 12};
   public int[] var_2cb = new int[]{4, -4, 4};

   public Lop_704() {
      this.var_2a7 = 189;
   }

   public final void sub_8b(Graphics g) {
      int x = this.var_14 * ThucTheCoSo.var_121;
      int y = this.var_77 * ThucTheCoSo.var_121;
      KhoVatPham.sub_433(g, this.var_cb, x, y, Graphics.HCENTER | Graphics.BOTTOM);
      if (this.var_143 > 0) {
         KhoVatPham.sub_433(g, this.var_10e, x, y - 45 * ThucTheCoSo.var_121, Graphics.HCENTER | Graphics.VCENTER);
      } else if (this.var_168 > 0) {
         // Seconds left on the job, counted down from the time the layout arrived.
         int left = this.var_168 - (int)((System.currentTimeMillis() - this.var_211) / 1000L);
         if (left < 0) {
            left = 0;
         }
         ManHinhChinh.var_13a4.sub_c(g, left / 60 + ":" + left % 60, x, y - 45 * ThucTheCoSo.var_121, 2);
      }
   }
}
