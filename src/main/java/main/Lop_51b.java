/*
 * Asks the farm service to use the given item with a quantity of 1.
 */
package main;

final class Lop_51b implements HanhDong {
    private final Lop_1c0c item;
    Lop_51b(Lop_1c0c item) { this.item = item; }
    @Override public final void thucHien() {
        DichVuNongTrai.layDoiTuong().sub_341(item, 1);
    }
}
