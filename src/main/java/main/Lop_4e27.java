/*
 * Carries out the action for the chosen item: it does nothing unless a map object is selected, and
 * otherwise sends a farm request built from the farm index, that object's var_5a and the item's
 * var_18. For seed type 4 it first calls NongTrai.sub_110b. It then records the selected object as
 * the farm's current VatNuoi, sets its var_771 flag and stores ManHinhChinh.sub_817() in it.
 */
package main;

final class Lop_4e27
  implements HanhDong
{
  Lop_4e27(NongTrai nongTrai, HatGiong hatGiong, Lop_178c oChon) {
    this.nongTrai = nongTrai;
    this.hatGiong = hatGiong;
    this.oChon = oChon;
  }

  public final void thucHien() {
    if (BanDo.var_49d != null) {
      // Loại 4 là vật nuôi: ghi nhận con vật đang được chọn trước khi gửi lệnh
      if (this.hatGiong.var_63d == 4) {
        NongTrai.sub_110b(this.nongTrai, (byte)4, this.oChon.var_18);
        // The cast assumes the selection is a VatNuoi whenever the type is 4; any other selection
        // would throw ClassCastException here.
        this.nongTrai.var_d58 = (VatNuoi)BanDo.var_49d;
        this.nongTrai.var_d58.var_771 = true;
        this.nongTrai.var_d58.var_77b = ManHinhChinh.sub_817();
      }
      // This runs for every seed type, so the selection must always be a SinhVat.
      DichVuNongTrai.layDoiTuong().sub_21a(NongTrai.farmId, ((SinhVat)BanDo.var_49d).var_5a, this.oChon.var_18);
    }
  }

  private NongTrai nongTrai;
  private final HatGiong hatGiong;
  private final Lop_178c oChon;
}
