/*
 * "Sao chép" (copy) entry of the tool menu (MenuCongCu): copies the worn items of the character the
 * player points at (CongVien.var_7c9) onto the local player's own figure, on this client only; the
 * server is not told. With nothing pointed at it asks the player to point at one
 * (ChuoiModAuto.var_362[0]).
 */
package main;

import java.util.Vector;

final class HanhDongMoTro implements HanhDong {
   public final void thucHien() {
      NhanVat nguon = CongVien.var_7c9;
      if (nguon == null) {
         ManHinhChinh.hienThongBao(ChuoiModAuto.var_362[0]);
         return;
      }

      NhanVat ban = GameMidlet.var_887;
      ban.var_207 = new Vector();

      // New entries carry only the item ids, as CongVien.sub_eed copies them, so the pointed
      // character's own entries are never shared.
      for (int i = 0; i < nguon.var_207.size(); i++) {
         Lop_445f vatPham = new Lop_445f();
         vatPham.var_35b = ((Lop_445f)nguon.var_207.elementAt(i)).var_35b;
         ban.sub_252(vatPham);
      }
   }
}
