/*
 * A button for slot number index that shows id1 when GameMidlet.var_887.var_1d8 is 1 and id2
 * otherwise. sub_32 draws that item's icon centred in a RuongDo.var_86b cell. When this slot is
 * the current one, sub_1b clears RuongDo through sub_55a and previews the item through CongVien.
 * It then adds text1, text2 and a code line as info rows.
 */
package main;

import javax.microedition.lcdui.Graphics;

final class ItemSlotButton extends NutBam {

    private int index = 0;
    private int code;
    private short id1, id2;
    private String text1, text2;

    public ItemSlotButton(String caption, HanhDong a, int index, String s1, short id1, String s2, int code, short id2) {
        super(caption, a);
        this.index = index;
        text1 = s1;
        this.id1 = id1;
        text2 = s2;
        this.code = code;
        this.id2 = id2;
    }

    public final void sub_1b() {
        // Acts only while RuongDo.var_1012 is set and this button's index equals the current
        // RuongDo.var_d79.
        if (RuongDo.var_1012 && index == RuongDo.var_d79) {
            RuongDo.sub_55a();
            Lop_3e11 item;

            if (GameMidlet.var_887.var_1d8 == 1) {
                item = (DuLieuGame.sub_82c(id1));
            } else {
                item = (DuLieuGame.sub_82c(id2));
            }
            // An item whose var_40d is -1 is not previewed, but its text rows are still added.
            if (item.var_40d != -1) {
                if (GameMidlet.var_887.var_1d8 == 1) {
                    CongVien.sub_13();
                    CongVien.sub_f26(item);
                } else {
                    CongVien.sub_13();
                    CongVien.sub_f26(item);
                }
            }

            RuongDo.sub_346(text1);
            if (text2 != null) {
                RuongDo.sub_346(text2);
            }
            // A negative code omits the last row; zero is still shown through
            // ManHinhChinh.sub_715.
            if (code >= 0) {
                RuongDo.sub_346(NgonNguGame.var_13ed + ManHinhChinh.sub_715(code) + " Tim");
            }
        }
    }

    public final void sub_32(Graphics g, int x, int y) {
        // Any exception from the lookup or the drawing is caught here, so it never leaves sub_32.
        try {
            Lop_3e11 item;
            if (GameMidlet.var_887.var_1d8 == 1) {
                item = (DuLieuGame.sub_82c(id1));
            } else {
                item = (DuLieuGame.sub_82c(id2));
            }
            if (item != null) {
                item.sub_46(g, x + RuongDo.var_86b/2,
                        y + RuongDo.var_86b/2, 3);
            }

        } catch (Throwable ex) {
        }
    }
}
