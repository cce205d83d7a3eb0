/*
 * Holds one placed item with a tile position (var_14, var_77), a drawing transform and an id, and
 * draws it with sub_8b. sub_8b first looks up the item's info in one of two tables, chosen by
 * var_2ba. It then draws one of two ways: a region cut from a shared tile sheet, or a whole sprite
 * image. Both ways scale tile units by ThucTheCoSo.var_121 to get pixels and skip drawing when the
 * result lies outside the rectangle from OngKinhCamera.sub_2a() and the screen size.
 */
package main;

import javax.microedition.lcdui.Graphics;

public final class Lop_2192 extends Lop_384a {

    /**
     * Passed unchanged as the transform argument of Graphics.drawRegion in both drawing paths.
     */
    public byte var_276;
    public short var_22a;
    /**
     * false reads info from DuLieuGame.sub_6ae and true from BanDo.sub_6c1; true also always
     * forces the sprite path in sub_8b.
     */
    public boolean var_2ba = false;
    public short var_1aa;

    public Lop_2192() {
    }

    /**
     * t is narrowed to a byte, so values outside -128..127 wrap.
     */
    public Lop_2192(int t, int x, int y, int frameIndex, short itemId) {
        var_2a7 = (byte) t;
        var_14 = x;
        var_77 = y;
        this.var_1aa = (short) frameIndex;
        this.var_22a = itemId;
    }

    public final void sub_42() {
    }

    public final void sub_8b(Graphics g) {


        Lop_745 info;

        if (!var_2ba) {
            info = DuLieuGame.sub_6ae(var_22a);
        } else {
            info = BanDo.sub_6c1(var_22a);
        }

        // The tile path runs only for items that are not var_2ba while BanDo.var_41 is none of 68,
        // 69, 70 or 110; every other case takes the sprite path.
        if (!var_2ba && BanDo.var_41 != 68 && BanDo.var_41 != 69 && BanDo.var_41 != 70 && BanDo.var_41 != 110) {

            Lop_3625 tile = DuLieuGame.var_317[info.var_c1];
            // nothing to draw when the tile lies outside the camera view
            if ((var_14 + info.var_11e + tile.var_44a) * ThucTheCoSo.var_121 < OngKinhCamera.sub_2a().var_76
                    || (var_14 + info.var_11e - tile.var_44a) * ThucTheCoSo.var_121 > OngKinhCamera.sub_2a().var_76 + ManHinhChinh.var_b27
                    || (var_77 + tile.var_4ac) * ThucTheCoSo.var_121 < OngKinhCamera.sub_2a().var_9a
                    || (var_77 + info.var_133 - tile.var_4ac) * ThucTheCoSo.var_121 > OngKinhCamera.sub_2a().var_9a + ManHinhChinh.var_b70) {
                return;
            }
            // With anchor 0, drawRegion places the region's top-left corner at (t, l).
            int t = (var_14 + info.var_11e) * ThucTheCoSo.var_121;
            int l = (var_77 + info.var_133) * ThucTheCoSo.var_121;
            // The source rectangle is given in tile-sheet cells scaled by GiaoDienCoSo.var_30; for
            // example, var_3f3 = 2 with var_30 = 16 starts the cut at pixel x 32.
            g.drawRegion(DuLieuGame.sub_691(tile.var_360).var_214,
                    tile.var_3f3 * GiaoDienCoSo.var_30,
                    tile.var_3ff * GiaoDienCoSo.var_30,
                    tile.var_44a * GiaoDienCoSo.var_30,
                    tile.var_4ac * GiaoDienCoSo.var_30,
                    var_276, t, l, 0);
        } else {
            int drawX = (var_14 + info.var_11e) * ThucTheCoSo.var_121;
            int drawY = (var_77 + info.var_133) * ThucTheCoSo.var_121;
            Lop_4f0f sprite = DuLieuGame.sub_8ca(info.var_c1);
            // Uses >= and <=, so a sprite whose edge exactly touches the camera rectangle is still
            // drawn.
            if (drawX + sprite.var_527 >= OngKinhCamera.sub_2a().var_76
                    && drawX <= OngKinhCamera.sub_2a().var_76 + ManHinhChinh.var_b27
                    && drawY + sprite.var_54d >= OngKinhCamera.sub_2a().var_9a
                    && drawY <= OngKinhCamera.sub_2a().var_9a + ManHinhChinh.var_b70) {
                // A var_6a5 of -1 suppresses drawing even when the sprite is visible.
                if (sprite.var_6a5 != -1) {
                    g.drawRegion(sprite.var_50a, 0, 0, sprite.var_527, sprite.var_54d, var_276, drawX, drawY, 0);
                }
            }
        }
    }
}
