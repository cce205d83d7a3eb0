/*
 * Draws an item through its template Lop_1b33, found by var_3fd. ve hands drawing back to the
 * template unless var_573 equals the template's first part entry; in that case it copies that
 * frame straight from the image maAnh. veVung draws a single part at its own offset, mirrored by
 * direction. All errors are swallowed, so bad data draws nothing.
 */
package main;

import javax.microedition.lcdui.Graphics;

public final class Lop_2d9f extends Lop_3e11 {
    public short var_14b;
    
	public final void sub_46(Graphics g, int x, int y, int neo) {
		try {
			Lop_1b33 mau = (Lop_1b33)DuLieuGame.sub_82c(this.var_3fd);
			if(mau == null) {
				return;
			} else if(mau.var_1a6 == null || mau.var_1a6.length <= 0 || this.var_573 != mau.var_1a6[0]) {
				mau.sub_4d(g, x, y, neo);
				return;
			} else if(DuLieuGame.var_317 == null) {
				return;
			} else {
				// Masking reads the entry as unsigned 16-bit, e.g. -1 becomes 65535, so the index
				// is never negative before the bounds check.
				int chiSo = mau.var_1a6[0] & 65535;
				if(chiSo >= 0 && chiSo < DuLieuGame.var_317.length && DuLieuGame.var_317[chiSo] != null) {
					Lop_3625 khung = DuLieuGame.var_317[chiSo];
					Lop_1880 anh = DuLieuGame.sub_691(this.var_14b);
					if (anh == null || anh.var_214 == null) {
                        return;
                    }
					
					// Frame values are scaled by var_30, e.g. var_3f3 = 2 with var_30 = 2 gives
					// source x 4.
					int nguonX = khung.var_3f3 * GiaoDienCoSo.var_30;
					int nguonY = khung.var_3ff * GiaoDienCoSo.var_30;
					int rong = khung.var_44a * GiaoDienCoSo.var_30;
					int cao = khung.var_4ac * GiaoDienCoSo.var_30;
					int rongAnh = anh.var_214.getWidth();
					int caoAnh = anh.var_214.getHeight();
					// Skip regions that fall outside the image
					if (nguonX < 0 || nguonY < 0 || rong <= 0 || cao <= 0 || nguonX + rong > rongAnh || nguonY + cao > caoAnh) {
                        return;
                    }
					
					// Transform 0 draws the region without rotation or mirroring.
					g.drawRegion(anh.var_214, nguonX, nguonY, rong, cao, 0, x, y, neo);
				}
			}
		} catch(Throwable e) {
		}
	}
	
	public final void veVung(Graphics g, int phan, int x, int y, int huong) {
		try {
			Lop_1b33 mau = (Lop_1b33)DuLieuGame.sub_82c(this.var_3fd);
			if(mau != null && mau.var_1a6 != null) {
				if(phan < 0 || phan >= mau.var_1a6.length) {
					return;
				} else if(DuLieuGame.var_317 == null) {
					return;
				} else {
					int chiSo = mau.var_1a6[phan] & 65535;
					if(chiSo >= 0 && chiSo < DuLieuGame.var_317.length && DuLieuGame.var_317[chiSo] != null) {
						Lop_3625 khung = DuLieuGame.var_317[chiSo];
						// When huong equals SinhVat.var_74e, the part offset o and width w are
						// mirrored: x + o - (2o + w) = x - o - w, e.g. o = 3, w = 10 moves from
						// x+3 to x-13.
						DuLieuGame.sub_570(g, this.var_14b, khung.var_3f3, khung.var_3ff, khung.var_44a, khung.var_4ac, x + mau.var_1c3[phan] * GiaoDienCoSo.var_30 - (huong == SinhVat.var_74e?(mau.var_1c3[phan] * GiaoDienCoSo.var_30 << 1) + khung.var_44a * GiaoDienCoSo.var_30:0), y + mau.var_1e3[phan] * GiaoDienCoSo.var_30, huong);
					}
				}
			}
		} catch(Throwable e) {
		}
	}
}
