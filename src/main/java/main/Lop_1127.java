/*
 * Second price button of an animal kind's buy prompt: asks the farm service to buy it with the
 * second currency (Lop_51b is the first).
 */
package main;

final class Lop_1127 implements HanhDong {
    private final Lop_1c0c item;
    Lop_1127(Lop_1c0c item) { this.item = item; }
    public final void thucHien() {
        DichVuNongTrai.layDoiTuong().sub_341(item, 2);
    }
}
