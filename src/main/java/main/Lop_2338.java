/*
 * Narrows the exchange list to entries whose item exists and whose kind var_5d5 is neither 30 nor
 * 40. It then takes the entry at RuongDo.var_d79. If DuLieuGame.sub_725 rejects that entry's kind,
 * or i is 1, it shows NgonNguGame.var_27ff with a Lop_213b that carries both lists, the entry and
 * i and ii.
 */
package main;

import java.util.Vector;

final class Lop_2338 implements HanhDong {

    final CongVien vien;
    private final Vector exchange;
    private final int i;
    private final int ii;

    Lop_2338(CongVien vien, Vector exchange, int i, int ii) {
        this.vien = vien;
        this.exchange = exchange;
        this.i = i;
        this.ii = ii;
    }

    public final void thucHien() {
        Vector filtered = new Vector();
        for (int index = 0; index < exchange.size() ; index++) {
            Lop_445f entry = (Lop_445f) exchange.elementAt(index);
            Lop_3e11 item;
            // Entries whose id yields no item are dropped, so positions in filtered can differ
            // from positions in exchange.
            if ((item = DuLieuGame.sub_82c(entry.var_35b)) != null) {
                if (item.var_5d5 != 30 && item.var_5d5 != 40) {
                    filtered.addElement(entry);
                }
            }
        }

        // var_d79 indexes filtered, not exchange; an index past its end does nothing.
        if (RuongDo.var_d79 < filtered.size()) {
            Lop_445f entry = (Lop_445f) filtered.elementAt(RuongDo.var_d79);
            Lop_3e11 item = DuLieuGame.sub_82c(entry.var_35b);
            if (!DuLieuGame.sub_725(item.var_5d5) || i == 1) {
                ManHinhChinh.sub_5a2(NgonNguGame.var_27ff, new SellAction(this,
                        item, i, filtered, exchange, entry, ii));

            }
        }
    }
}
