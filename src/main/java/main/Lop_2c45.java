/*
 * Draws one frame built from pieces of a single image. bangChiSo maps the caller's index to a
 * frame in khungHinh, and each frame lists part codes with X/Y offsets. Each part code is looked
 * up in danhSachPhan to get a source rectangle in anh. Every coordinate is scaled by
 * GiaoDienCoSo.var_30, and any missing array, bad index or exception ends the draw without drawing
 * anything more.
 */
package main;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Lop_2c45 {
    public byte[] var_da = new byte[0];
    public Lop_3625[] var_1a0 = new Lop_3625[0];
    public Image var_2a1;
    public Lop_2beb[] var_323 = new Lop_2beb[0];
    public short var_46e;

    public final void sub_54(Graphics graphics, int x, int y, int chiSo) {
        try {
            if (this.var_323 == null || this.var_da == null || this.var_2a1 == null || this.var_1a0 == null) {
                return;
            }
            if (chiSo < 0 || chiSo >= this.var_da.length) {
                return;
            }

            // & 0xFF reads the byte as unsigned, so a stored byte of -1 selects frame 255 rather
            // than a negative index.
            int hinhIdx = this.var_da[chiSo] & 0xFF;
            if (hinhIdx >= this.var_323.length || this.var_323[hinhIdx] == null) {
                return;
            }

            Lop_2beb khung = this.var_323[hinhIdx];
            if (khung.var_2e2 == null || khung.var_23e == null || khung.var_32f == null) {
                return;
            }

            // The loop length comes from toaDoX. If maPhan or toaDoY is shorter, the exception is
            // caught below and ends the draw part-way.
            for (int k = 0; k < khung.var_2e2.length; k++) {
                byte maPhan = khung.var_23e[k];
                Lop_3625 phan = null;
                // This is a linear search in which the first non-null part whose var_d equals the
                // code wins. A code with no match just skips that part.
                for (int j = 0; j < this.var_1a0.length; j++) {
                    if (this.var_1a0[j] != null && this.var_1a0[j].var_d == maPhan) {
                        phan = this.var_1a0[j];
                        break;
                    }
                }
                if (phan != null) {
                    // The source rectangle scales by var_30. For example, with var_30 = 2, a part
                    // at (3,4) of size 5x6 reads pixels from (6,8) with size 10x12.
                    int sx = phan.var_3f3 * GiaoDienCoSo.var_30;
                    int sy = phan.var_3ff * GiaoDienCoSo.var_30;
                    int sw = phan.var_44a * GiaoDienCoSo.var_30;
                    int sh = phan.var_4ac * GiaoDienCoSo.var_30;
                    int width = this.var_2a1.getWidth();
                    int height = this.var_2a1.getHeight();
                    // only draw regions that lie fully inside the image
                    if (sx >= 0 && sy >= 0 && sw > 0 && sh > 0 && sx + sw <= width && sy + sh <= height) {
                        // Transform 0 draws the region unrotated. Anchor 0 puts its top-left
                        // corner at ((x + toaDoX[k]) * var_30, (y + toaDoY[k]) * var_30).
                        graphics.drawRegion(this.var_2a1, sx, sy, sw, sh, 0,
                            x * GiaoDienCoSo.var_30 + khung.var_2e2[k] * GiaoDienCoSo.var_30,
                            y * GiaoDienCoSo.var_30 + khung.var_32f[k] * GiaoDienCoSo.var_30, 0);
                    }
                }
            }
        } catch (Throwable e) {}
    }
}
