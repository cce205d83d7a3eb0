/*
 * Checks every required item in a Lop_c6b against the player's stock before sending its request.
 * Item ids decide both where the stock is looked up and where the display name comes from. The
 * first shortage shows a message naming the item and ends the action without sending anything.
 */
package main;

final class Lop_3f7 implements HanhDong {
	
	private final Lop_c6b yeuCau;
	
	Lop_3f7(Lop_c6b yeuCau) {
		this.yeuCau = yeuCau;
	}

	@Override
	public void thucHien() {
		for (int i = 0; i < yeuCau.var_15a.length; i++)
		{
			String ten = ""; 
			Lop_178c vp;
			if (yeuCau.var_15a[i] < 100)
			{
				vp = NongTrai.sub_1096(yeuCau.var_15a[i]);
				// Ids below 50 take their name from sub_367. Ids 50–99 use sub_3c9 with a prefix
				// chosen by var_25f; values other than 1 or 2 leave the name empty.
				if (yeuCau.var_15a[i] < 50)
					ten = KhoVatPham.sub_367(yeuCau.var_15a[i]).var_74;
				else
				{
					if (KhoVatPham.sub_3c9(yeuCau.var_15a[i]).var_25f == 1)
					{
						ten = NgonNguGame.var_1c4c +  " " + KhoVatPham.sub_3c9(yeuCau.var_15a[i]).var_550;
					}
					else if (KhoVatPham.sub_3c9(yeuCau.var_15a[i]).var_25f == 2)
					{
						ten = NgonNguGame.var_1c13 +  " " + KhoVatPham.sub_3c9(yeuCau.var_15a[i]).var_550;
					}

				}
			}
			else
			{
				vp = NongTrai.sub_106b(yeuCau.var_15a[i]);
				ten = NongTrai.findSeed(yeuCau.var_15a[i]).var_689;
			}
				
			
			// Stock missing entirely counts as a shortage. var_15a and var_20e are parallel arrays
			// of ids and required amounts.
			if (vp == null || vp.var_ee < yeuCau.var_20e[i])
			{
				ManHinhChinh.hienThongBao(NgonNguGame.var_422d + ten);
				return;
			}
		}

		// Reached only when every requirement is met; the chest is refreshed after the request is
		// sent.
		DichVuNongTrai.layDoiTuong().sub_56d(yeuCau.var_48);
		RuongDo.sub_1a8().sub_19d();
	}

}
