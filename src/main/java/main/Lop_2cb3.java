/*
 * A chest slot button that draws its item and, when pressed, writes the item's description lines
 * into RuongDo. When the stored item's var_40d is -1, both paths look the item up again through
 * DuLieuGame.sub_82c by maVatPham.
 */
package main;

import javax.microedition.lcdui.Graphics;

final class Lop_2cb3 extends NutBam {
	private Lop_3e11 vatPham;
	private short maVatPham;
	private int viTri;
	private int kieu;
	public Lop_2cb3(CongVien congVien, String nhan, Lop_4d2c hanhDong, Lop_3e11 vatPham, short maVatPham, int viTri, int kieu) {
		super(nhan, hanhDong);
		this.vatPham = vatPham;
		this.maVatPham = maVatPham;
		this.viTri = viTri;
		this.kieu = kieu;
	}
	
	public final void sub_1b() {
		// Acts only while var_1012 is set and this button's viTri is the slot selected in var_d79.
		if (RuongDo.var_1012 && viTri == RuongDo.var_d79) {
			Lop_3e11 hienTai = this.vatPham;
			if (this.vatPham.var_40d == -1) {
				hienTai = DuLieuGame.sub_82c(maVatPham);
			}
			
			if (hienTai.var_40d != -1) {
				CongVien.sub_f26(hienTai);
				RuongDo.sub_55a();
				RuongDo.sub_346(hienTai.var_637);
				// A kieu of -1 adds one more line built from var_5c8[0] and var_5c8[1].
				if (kieu == -1) {
					RuongDo.sub_346(ManHinhChinh.sub_6ff(hienTai.var_5c8[0], hienTai.var_5c8[1], false));
				}
				
				// A var_3fd of -1 means the item is cast to Lop_1b33 to read var_5b.
				if (hienTai.var_3fd == -1) {
					RuongDo.sub_346(NgonNguGame.var_3d47[0] + ((Lop_1b33)hienTai).var_5b);
				}
				
				RuongDo.sub_346(NgonNguGame.var_1170 + GameMidlet.var_887.var_193);
			}
		}
	}
	
	public final void sub_32(Graphics g, int x, int y) {
		try {
			Lop_3e11 hienTai = this.vatPham;
			if(this.vatPham == null || this.vatPham.var_40d == -1) {
				hienTai = DuLieuGame.sub_82c(this.maVatPham);
			}
			
			if(hienTai != null && hienTai.var_40d != -1) {
				// Half of var_86b is added to each coordinate, placing the item in the middle of
				// the slot; any drawing error is swallowed.
				hienTai.sub_4d(g, x + RuongDo.var_86b / 2, y + RuongDo.var_86b / 2, 3);
			}
		} catch(Throwable e) {
		}
	}
}
