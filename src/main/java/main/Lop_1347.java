/*
 * Menu action that sends the id as a short and the position as a byte to DichVuNongTrai.sub_14e
 * with a fixed 1, then clears RuongDo.var_e07; the menu argument is not kept.
 */
package main;

final class Lop_1347
  implements HanhDong {

 private final int maVatPham;
 private final int viTri;

	Lop_1347(int id, int position, int menu)
	{
		maVatPham = id;
		viTri = position;
	}

	public final void thucHien()
	{
		DichVuNongTrai.layDoiTuong().sub_14e((short) maVatPham, (byte) viTri, 1);
		RuongDo.var_e07 = false;
	}
}
