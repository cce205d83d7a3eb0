/*
 * Builds three tabs for RuongDo, holding stored items, seeds and a list from NongTrai, then calls
 * sub_a2 and loads the tabs with sub_389. It may also create a Lop_3aa1 on ManHinhChinh.
 */
package main;

import java.util.Vector;

/**
 * Mở rương đồ với danh sách vật phẩm và hạt giống
 *
 */
public final class Lop_294b implements HanhDong {
  
	/**
	 * Thực hiện
	 */
	public final void thucHien() {
		Vector danhSachVatPham = new Vector(); 
		// vòng lặp j đến độ dài mảng vật phẩm túi đồ
		for (int j = 0; j < KhoVatPham.var_357.length; j++)
			danhSachVatPham.addElement(new Lop_5968(NgonNguGame.var_bcc, new Lop_5241(KhoVatPham.var_357[j].var_261, j), j));
		// bỏ qua khi bản đồ có mã 24
		if (BanDo.var_41 != 24)
			for (int j = 0; j < KhoVatPham.var_459.size(); j++) {
				Lop_1c0c lop_1c0c;
				danhSachVatPham.addElement(
						new Lop_5637(NgonNguGame.var_bcc, new Lop_56bc(
								lop_1c0c = (Lop_1c0c) KhoVatPham.var_459.elementAt(j)), lop_1c0c, j));
			}
		Vector danhSachHatGiong = new Vector();
		for (int j = 0; j < KhoVatPham.var_4aa.size(); j++) {
			HatGiong hatGiong;
			// Only seeds with var_584 set and a positive var_768 or var_6e1 are listed, so the
			// recorded indices can skip values.
			if ((hatGiong = (HatGiong) KhoVatPham.var_4aa.elementAt(j)).var_584
					&& (hatGiong.var_768 > 0 || hatGiong.var_6e1 > 0))
				danhSachHatGiong.addElement(new Lop_571a(NgonNguGame.var_bcc, new Lop_5691(hatGiong),
						hatGiong, j));
		}
		RuongDo.sub_1a8().sub_a2();
		// The three titles pair with the three vectors by position.
		RuongDo.sub_1a8().sub_389(
				new String[] { NgonNguGame.var_1ce7, NgonNguGame.var_1d09, NgonNguGame.var_16c3 },
				new Vector[] { danhSachVatPham, danhSachHatGiong, NongTrai.sub_51().openWarehouseList() }, (Vector) null);
		// This runs only when var_119a is set and Lop_3aa1.daHoanThanh is false. The new object is
		// stored in var_106a and given RuongDo.var_25d.
		if (ManHinhChinh.var_119a && !Lop_3aa1.daHoanThanh) {
			(ManHinhChinh.var_106a = new Lop_3aa1()).sub_1be(RuongDo.var_25d);
		}
	}
}
