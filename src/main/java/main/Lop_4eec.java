/*
 * Confirms a group sale for one item. It sends the request only when HoiNhom.sub_a47 returns false
 * for the item's game data.
 */
package main;

final class Lop_4eec
  implements HanhDong
{
  Lop_4eec(HoiNhom hoiNhom, Lop_2192 hang) {
    this.hoiNhom = hoiNhom;
    this.hang = hang;
  }

  public final void thucHien() {
    // When sub_a47 returns true the action does nothing at all, so no state below is reset.
    if (!HoiNhom.sub_a47(this.hoiNhom, DuLieuGame.sub_6ae(this.hang.var_22a))) {
      // The first three request values come from the same sub_aa9 result; the last is the item's
      // var_276.
      DichVuBanHang.sub_53().sub_4fc(HoiNhom.sub_aa9(this.hoiNhom).var_38b, HoiNhom.sub_aa9(this.hoiNhom).var_28d, HoiNhom.sub_aa9(this.hoiNhom).var_2bb, HoiNhom.sub_91c(this.hoiNhom), HoiNhom.sub_94d(this.hoiNhom), this.hang.var_276);
      HoiNhom.var_5d2 = false;
      // Both selection indexes are reset to -1 before sub_5a0 runs on the item.
      this.hoiNhom.var_6f3 = -1;
      HoiNhom.sub_8e6(this.hoiNhom, -1);
      HoiNhom.var_772 = false;
      this.hoiNhom.sub_5a0(this.hang);
      // var_77 is raised only when HoiNhom.sub_acf accepts the item; after that the map is redrawn
      // and sub_ae0 finishes the update.
      if (HoiNhom.sub_acf(this.hang))
        this.hang.var_77++;
      BanDo.sub_7a3(BanDo.var_348);
      HoiNhom.sub_ae0(this.hoiNhom);
    }
  }

  private HoiNhom hoiNhom;
  private final Lop_2192 hang;
}
