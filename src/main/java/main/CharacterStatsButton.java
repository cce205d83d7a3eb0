/*
 * A caption-less button whose sub_32 draws a character panel centred on half the screen width. It
 * shows the character itself, then text rows for var_1f2, level with percent, value and a label.
 * When itemId is not -1 it also draws an item icon.
 */
package main;

import javax.microedition.lcdui.Graphics;

final class CharacterStatsButton extends NutBam {

    private final NhanVat character;
    private final byte level, percent;
    private final int value;
    private final short itemId;

    CharacterStatsButton(NhanVat character, byte level, byte percent, int value, short itemId) {
        super(((String) null), 0);
        this.character = character;
        this.level = level;
        this.percent = percent;
        this.value = value;
        this.itemId = itemId;
    }

    public final void sub_32(Graphics g, int x, int y) {
        ManHinhChinh.sub_481(g);

        // t is the panel's top. For example, with GiaoDienCoSo.var_30 = 2 the scaled part is 10*2
        // + 30*1 = 50, to which Lop_a33.var_45a, twice var_19d and RuongDo.var_787 are added.
        int t = Lop_a33.var_45a + (GiaoDienCoSo.var_19d << 1) + 10 * GiaoDienCoSo.var_30 + 30 * (GiaoDienCoSo.var_30 - 1) + RuongDo.var_787;
        // Each text row sits one lineHeight below the last; the item icon goes at row 6, so row 5
        // under the label at row 4 stays empty.
        byte lineHeight = GiaoDienCoSo.var_503;

        character.sub_170(g, ManHinhChinh.var_b27/2, t, false);
        ManHinhChinh.var_1283.sub_c(g, NgonNguGame.var_1440 + character.var_1f2,
                ManHinhChinh.var_b27/2, t + lineHeight, 2);
        ManHinhChinh.var_1283.sub_c(g, NgonNguGame.var_3d47[3] + level + " (" + percent + "%)",
                ManHinhChinh.var_b27/2, t + (lineHeight<<1), 2);
        ManHinhChinh.var_1283.sub_c(g, NgonNguGame.var_2a73 + value,
                ManHinhChinh.var_b27/2, t + lineHeight*3, 2);

        ManHinhChinh.var_1283.sub_c(g, NgonNguGame.var_2ad0 + ": ",
                ManHinhChinh.var_b27/2, t + (lineHeight<<2), 2);
        // -1 means no item; the result of sub_82c is cast to Lop_3abe before drawing with anchor
        // 3.
        if (itemId != -1) {
            ((Lop_3abe) DuLieuGame.sub_82c(itemId)).sub_4d(g,
                    ManHinhChinh.var_b27/2, t + lineHeight*6, 3);
        }
    }
}
