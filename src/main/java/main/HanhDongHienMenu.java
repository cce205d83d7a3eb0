/*
 * An action that builds a menu with commands 14 and 15 and shows it through HopThoaiThongBao's
 * sub_106 with 0.
 */
package main;

import java.util.Vector;

final class HanhDongHienMenu implements HanhDong {
   @Override
   public final void thucHien() {
      Vector menu = new Vector();
      menu.addElement(new NutBam(NgonNguGame.var_3227, 14));
      menu.addElement(new NutBam(NgonNguGame.var_650, 15));
      HopThoaiThongBao.sub_43().sub_106(menu, 0);
   }
}
