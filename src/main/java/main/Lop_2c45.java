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

public final class BoVeHinh {
    public byte[] bangChiSo = new byte[0];
    public Lop_3625[] danhSachPhan = new Lop_3625[0];
    public Image anh;
    public KhungHinh[] khungHinh = new KhungHinh[0];
    public short khoangCach;

    public final void veHinh(Graphics graphics, int x, int y, int chiSo) {
        try {
            if (this.khungHinh == null || this.bangChiSo == null || this.anh == null || this.danhSachPhan == null) {
                return;
            }
            if (chiSo < 0 || chiSo >= this.bangChiSo.length) {
                return;
            }

            // & 0xFF reads the byte as unsigned, so a stored byte of -1 selects frame 255 rather
            // than a negative index.
            int hinhIdx = this.bangChiSo[chiSo] & 0xFF;
            if (hinhIdx >= this.khungHinh.length || this.khungHinh[hinhIdx] == null) {
                return;
            }

            KhungHinh khung = this.khungHinh[hinhIdx];
            if (khung.toaDoX == null || khung.maPhan == null || khung.toaDoY == null) {
                return;
            }

            // The loop length comes from toaDoX. If maPhan or toaDoY is shorter, the exception is
            // caught below and ends the draw part-way.
            for (int k = 0; k < khung.toaDoX.length; k++) {
                byte maPhan = khung.maPhan[k];
                Lop_3625 phan = null;
                // This is a linear search in which the first non-null part whose var_d equals the
                // code wins. A code with no match just skips that part.
                for (int j = 0; j < this.danhSachPhan.length; j++) {
                    if (this.danhSachPhan[j] != null && this.danhSachPhan[j].var_d == maPhan) {
                        phan = this.danhSachPhan[j];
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
                    int width = this.anh.getWidth();
                    int height = this.anh.getHeight();
                    // only draw regions that lie fully inside the image
                    if (sx >= 0 && sy >= 0 && sw > 0 && sh > 0 && sx + sw <= width && sy + sh <= height) {
                        // Transform 0 draws the region unrotated. Anchor 0 puts its top-left
                        // corner at ((x + toaDoX[k]) * var_30, (y + toaDoY[k]) * var_30).
                        graphics.drawRegion(this.anh, sx, sy, sw, sh, 0,
                            x * GiaoDienCoSo.var_30 + khung.toaDoX[k] * GiaoDienCoSo.var_30,
                            y * GiaoDienCoSo.var_30 + khung.toaDoY[k] * GiaoDienCoSo.var_30, 0);
                    }
                }
            }
        } catch (Throwable e) {}
    }
}
