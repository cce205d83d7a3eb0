/*
 * A button for one item at position slot. sub_32 draws the item icon centred in a RuongDo.var_86b
 * cell. When slot equals RuongDo.var_d79, sub_1b clears RuongDo, previews the item through
 * CongVien.sub_f26 and writes four info rows.
 */
package main;

import javax.microedition.lcdui.Graphics;

final class ItemButton extends NutBam {

    private final byte slot;
    private final Lop_3e11 item;

    ItemButton(CongVien vien, String caption, HanhDong a, Lop_3e11 item, byte slot) {
        super(caption, a);
        this.item = item;
        this.slot = slot;
    }

    public final void sub_32(Graphics g, int x, int y) {
        // Drawing failures are caught and dropped, so they never leave sub_32.
        try {
            if (item != null) {
                item.sub_46(g, x + RuongDo.var_86b/2, y + RuongDo.var_86b/2, 3);
            }
        } catch (Throwable ex) {
        }
    }

    public final void sub_1b() {
        if (slot == RuongDo.var_d79) {
            RuongDo.sub_55a();
            CongVien.sub_f26(item);
            String prefix = "";
            // The kind var_5d5 picks a label prefix: 20, 10, 40 and 50 each have one, and any
            // other kind gets an empty prefix.
            if (item.var_5d5 == 20) {
                prefix = NgonNguGame.var_14b0;
            } else if (item.var_5d5 == 10) {
                prefix = NgonNguGame.var_145c;
            } else if (item.var_5d5 == 40) {
                prefix = NgonNguGame.var_1528;
            } else if (item.var_5d5 == 50) {
                prefix = NgonNguGame.var_14c7;
            }

            RuongDo.sub_346(prefix + DuLieuGame.sub_885(item));
            // Reads the first two entries of var_5c8, so that array needs at least two elements.
            RuongDo.sub_346(ManHinhChinh.sub_6ff(item.var_5c8[0], item.var_5c8[1], true));

            RuongDo.sub_346(NgonNguGame.var_3573 + DuLieuGame.sub_901(item));
            // The last row reads var_5e5 from the static CongVien.var_ef3, not from this button's
            // item.
            RuongDo.sub_346(NgonNguGame.var_3d47[0]
                    + CongVien.var_ef3.var_5e5);
        }
    }
}
