/*
 * When run, sends the seller's var_40d and the amount through DichVuTaiKhoan.sub_178, then removes
 * the sold entry from both lists and refreshes the view. Mode 0 refreshes Lop_1bac when its
 * var_449 is set, otherwise the owner's var_1ad. Any other mode refreshes HoiNhom.
 */
package main;

import java.util.Vector;

final class SellAction implements HanhDong {
   private Lop_2338 owner;
   private final Lop_3e11 seller;
   private final int amount;
   private final Vector slots;
   private final Vector entries;
   private final Lop_445f item;
   private final int mode;

   SellAction(Lop_2338 owner, Lop_3e11 seller, int amount, Vector slots, Vector entries, Lop_445f item, int mode) {
      this.owner = owner;
      this.seller = seller;
      this.amount = amount;
      this.slots = slots;
      this.entries = entries;
      this.item = item;
      this.mode = mode;
   }

   @Override
   public final void thucHien() {
      DichVuTaiKhoan.sub_1c().sub_178(this.seller.var_40d, this.amount);
      // slots loses the element at index RuongDo.var_d79, while entries loses the first element
      // equal to item, and nothing if item is absent.
      this.slots.removeElementAt(RuongDo.var_d79);
      this.entries.removeElement(this.item);
      if (this.mode == 0) {
         if (Lop_1bac.sub_39().yeuCauMoiLai) {
            Lop_1bac.sub_39();
            Lop_1bac.sub_16c();
         } else {
            this.owner.vien.sub_915();
         }
      } else {
         HoiNhom.sub_5a().sub_6f1();
      }

   }
}
