/*
 * Keeps only the item; the CongVien argument is not stored. Running calls CongVien.sub_f44 with
 * the item's var_40d.
 */
package main;

final class RemoveItemAction implements HanhDong {

    private final Lop_3e11 item;

    RemoveItemAction(CongVien vien, Lop_3e11 item) {
        this.item = item;
    }

    public final void thucHien() {
        CongVien.sub_f44(item.var_40d);
    }
}
