/*
 * An action whose thucHien calls sub_de on the object that Lop_20f9.sub_95() returns.
 */
package main;

final class HanhDongCapNhat implements HanhDong {

	HanhDongCapNhat()
	{
	}

	public final void thucHien()
	{
		Lop_20f9.sub_95().sub_de();
	}
}
