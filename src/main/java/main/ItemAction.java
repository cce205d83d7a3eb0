/*
 * Passes the item id with -1 to DichVuTaiKhoan.sub_4d4, then refreshes RuongDo's var_397 through
 * sub_a8.
 */
package main;

final class ItemAction implements HanhDong {
    private final short itemId;

    ItemAction(short itemId) {
        this.itemId = itemId;
    }

    @Override
    public final void thucHien() {
        DichVuTaiKhoan.sub_1c().sub_4d4(this.itemId, -1);
        RuongDo.sub_1a8().var_397.sub_a8();
    }
}
