/*
 * "Sow now" step offered after a harvest or after preparing the land: lists the stored
 * warehouse items that have a crop entry, each one sowing the whole farm with TrongLai.
 */
package main;

import java.util.Vector;

final class Lop_593a implements HanhDong {
   public final void thucHien() {
      Vector danhSach = new Vector();
      Vector kho = NongTrai.sub_1240();
      for (int i = 0; i < kho.size(); ++i) {
         Lop_178c hat = (Lop_178c)kho.elementAt(i);
         if (KhoVatPham.sub_367(hat.var_18) != null) {
            danhSach.addElement(new Lop_5000(hat.var_184 + "(" + hat.var_ee + ")", new TrongLai(hat), hat));
         }
      }
      NongTrai.showMenu(danhSach);
   }
}
