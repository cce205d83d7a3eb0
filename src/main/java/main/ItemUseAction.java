/*
 * Asks the farm service to use the given item with a quantity of 1.
 */
package main;

final class ItemUseAction implements HanhDong {
    private final FarmItem item;
    ItemUseAction(FarmItem item) { this.item = item; }
    @Override public final void thucHien() {
        DichVuNongTrai.layDoiTuong().sub_341(item, 1);
    }
}
