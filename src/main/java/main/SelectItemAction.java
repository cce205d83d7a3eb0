/*
 * Passes the owner menu's item at its selected index to DichVuTaiKhoan.selectItem, then closes the
 * current screen.
 */
package main;

final class SelectItemAction implements HanhDong {
	private ItemMenu owner;
	
	SelectItemAction(ItemMenu owner) {
		this.owner = owner;
	}

	@Override
	public final void thucHien() {
		DichVuTaiKhoan.getInstance().selectItem(ItemMenu.getItems(owner)[ItemMenu.getSelectedIndex(owner)]);
		ManHinhChinh.closeScreen();
	}
}
