/*
 * Click action for one HanhDongMoMenu button. It sends ma, loai, the board's var_54a and the byte
 * at chiSo in mangMa to the account service.
 */
package main;

final class HanhDongChonNut implements HanhDong {
	
	private HanhDongMoMenu menu;
	
	private final int ma;
	
	private final byte loai;
	
	private final byte[] mangMa;
	
	private final int chiSo;
	
	HanhDongChonNut(HanhDongMoMenu menu, int ma, byte loai, byte[] mangMa, int chiSo) {
		this.menu = menu;
		this.ma = ma;
		this.loai = loai;
		this.mangMa = mangMa;
		this.chiSo = chiSo;
	}

	@Override
	public void thucHien() {
		// var_54a is read when the button is pressed, not when it is created, and mangMa must have
		// an element at chiSo.
		DichVuTaiKhoan.sub_1c().sub_4b3(ma, loai,  menu.banCo.selectedIndex, mangMa[chiSo]);
	}
	
}
