/*
 * An action that calls DichVuTaiKhoan's sub_4b3 with its stored int and byte, the board's
 * selectedIndex read at run time, and -1.
 */
package main;

final class HanhDongDiCo implements HanhDong {

	HanhDongDiCo(BanCo banco, int i, byte byte0)
	{
		banCo = banco;
		giaTri = i;
		kieu = byte0;
	}

	public final void thucHien()
	{
		DichVuTaiKhoan.sub_1c().sub_4b3(giaTri, kieu, banCo.selectedIndex, (byte)-1);
	}

	private BanCo banCo;
	private final int giaTri;
	private final byte kieu;
}
