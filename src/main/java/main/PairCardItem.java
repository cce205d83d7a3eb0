/*
 * Draws a card with a title, two characters side by side, an optional item image with a level line
 * and percent bar between them, and a footer. Every item is centred on RuongDo.var_7ea, and one
 * running y carries the layout from top to bottom. The x and y arguments of sub_32 are never read.
 * sub_1b only forwards to the second character's sub_42.
 */
package main;

import javax.microedition.lcdui.Graphics;

final class PairCardItem extends NutBam {
    private final String title;
    private final NhanVat first;
    private final NhanVat second;
    private final short imageId;
    private final byte level;
    private final byte percent;
    private final String footer;

    PairCardItem(String label, String title, NhanVat first, NhanVat second, short imageId, byte level, byte percent, String footer) {
        super(label, (HanhDong)null);
        this.title = title;
        this.first = first;
        this.second = second;
        this.imageId = imageId;
        this.level = level;
        this.percent = percent;
        this.footer = footer;
    }

    @Override
    public final void sub_32(Graphics g, int x, int y) {
        // y starts at 15 units times the scale GiaoDienCoSo.var_30, so at scale 2 the title sits
        // at 30.
        int titleY = 15 * GiaoDienCoSo.var_30;
        ManHinhChinh.var_1283.sub_c(g, this.title, RuongDo.var_7ea / 2 - 7, titleY, 2);
        // Steps past the title's line height and the first character's var_1be, so both characters
        // are drawn at the same y below the title.
        titleY += this.first.var_1be + ManHinhChinh.var_1283.sub_151() + 15 * GiaoDienCoSo.var_30;
        this.first.sub_170(g, RuongDo.var_7ea / 4 - 7, titleY, true);
        this.second.sub_170(g, RuongDo.var_7ea / 4 * 3 - 7, titleY, true);
        Lop_4f0f item;
        // The image and the level block appear only when the looked-up item's var_6a5 is not -1.
        if ((item = DuLieuGame.sub_8ca(this.imageId)).var_6a5 != -1) {
            // Anchor 3 centres the image between the characters, lifted by half of the first
            // character's var_1be.
            g.drawImage(item.var_50a, RuongDo.var_7ea / 2 - 7, titleY - this.first.var_1be / 2, 3);
            // The "lv" text and the percent bar are drawn only for a positive level, so level 0
            // shows just the image.
            if (this.level > 0) {
                ManHinhChinh.var_1332.sub_c(g, "lv" + this.level + "+" + this.percent + "%", RuongDo.var_7ea / 2 - 7, titleY, 2);
                titleY += ManHinhChinh.var_1332.sub_151();
                CongVien.sub_a27(g, "", RuongDo.var_7ea / 2 - 7 - 1, titleY, this.percent);
            }
        }

        // The footer goes two var_1332 line heights below wherever y ended, moved up by 5, whether
        // or not the optional block was drawn.
        titleY += ManHinhChinh.var_1332.sub_151() * 2;
        ManHinhChinh.var_1283.sub_c(g, this.footer, RuongDo.var_7ea / 2 - 7, titleY - 5, 2);
    }

    @Override
    public final void sub_1b() {
        this.second.sub_42();
    }
}
