/*
 * Passes the owner menu's item at its selected index to DichVuTaiKhoan.guiInt2, then closes the
 * current screen.
 */
package main;

final class SelectItemAction implements HanhDong {
	private Lop_20f9 owner;
	
	SelectItemAction(Lop_20f9 owner) {
		this.owner = owner;
	}

	@Override
	public final void thucHien() {
		DichVuTaiKhoan.sub_1c().guiInt2(Lop_20f9.getAmounts(owner)[Lop_20f9.getSelected(owner)]);
		ManHinhChinh.sub_6f4();
	}
}
