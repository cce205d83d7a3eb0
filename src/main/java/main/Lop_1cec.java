/*
 * A text label lying on the map ground, placed at the centre of a tile and drawn with the small
 * font; BanDo.themChu adds it to the ground list.
 */
package main;

import javax.microedition.lcdui.Graphics;

public final class Lop_1cec extends Lop_384a
{
    public String var_54;

    public Lop_1cec(String text, int cot, int hang)
    {
        super();
        this.var_54 = text;
        super.var_14 = cot * BanDo.kichThuocO + BanDo.kichThuocO / 2;
        super.var_77 = hang * BanDo.kichThuocO + BanDo.kichThuocO / 2;
    }

    public void sub_8b(Graphics g)
    {
        ManHinhChinh.var_13a4.sub_c(g, this.var_54, super.var_14 * var_121, super.var_77 * var_121, 2);
    }
}
