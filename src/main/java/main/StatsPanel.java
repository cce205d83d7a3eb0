/*
 * Draws six labelled bars from one Lop_18ce in a column just right of the centre of
 * RuongDo.var_7ea, one row apart, ignoring the x and y it is given.
 */
package main;

import javax.microedition.lcdui.Graphics;

final class StatsPanel extends NutBam {
    private final Lop_18ce stats;

    StatsPanel(Lop_18ce stats) {
        super((String)null, (HanhDong)null);
        this.stats = stats;
    }

    @Override
    public final void sub_32(Graphics g, int x, int y) {
        int labelX = RuongDo.var_7ea / 2 + 7;
        int rowHeight;
        // The height left after var_49c and twice var_19d is split into 7 rows, and the first bar
        // is centred in row 0. For example, 350 left gives rows of 50 and a first y of 25 minus
        // half the bar image height.
        int currentY = (rowHeight = (RuongDo.var_81d - ManHinhCoSo.var_49c - (GiaoDienCoSo.var_19d << 1)) / 7) / 2 - CongVien.var_93f.getHeight() / 2;
        // Only the first label gets a value appended, var_20a, while var_1f5 feeds its bar.
        CongVien.sub_a27(g, NgonNguGame.var_3e9c[0] + this.stats.var_20a, labelX, currentY, this.stats.var_1f5);
        CongVien.sub_a27(g, NgonNguGame.var_3e9c[1], labelX, currentY += rowHeight, this.stats.var_10d);
        CongVien.sub_a27(g, NgonNguGame.var_3e9c[2], labelX, currentY += rowHeight, this.stats.var_170);
        CongVien.sub_a27(g, NgonNguGame.var_3e9c[3], labelX, currentY += rowHeight, this.stats.var_1ba);
        CongVien.sub_a27(g, NgonNguGame.var_3e9c[4], labelX, currentY += rowHeight, this.stats.var_196);
        // The last row adds rowHeight without storing it, since nothing is drawn after it.
        CongVien.sub_a27(g, NgonNguGame.var_3e9c[5], labelX, currentY + rowHeight, this.stats.var_1ac);
    }
}
