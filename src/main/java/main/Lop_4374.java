/*
 * Farm creature that collects fruits from NongTrai.feedQueues[var_475] and otherwise heads for the
 * first creature of its kind, whose var_5a NongTrai.sub_901 stores in var_174. sub_70 turns var_424
 * on or off from that list and the selection flag. sub_28 then picks the next target based on
 * var_424. sub_a7 removes a fruit once the creature stands within 2 units of it.
 */
package main;

public class Lop_4374 extends VatNuoi {
    public int var_174 = 0;
    public byte var_475;

    public Lop_4374(int viTri, byte loai) {
        super(0, 0, viTri, loai);
    }

    @Override public void sub_a1() {
        super.sub_a1();
    }

    @Override public void sub_42() {
        super.sub_42();
        // When idle in its own target group, dongHoSong is capped at 150.
        if (!var_424 && var_5a == var_174 && var_39c > 150) var_39c = 150;
    }

    @Override public void sub_4e() {}

    public Lop_193f sub_152() {
        // timViecLam calls this only when the list is not empty, since the index is drawn from its
        // size.
        return (Lop_193f) NongTrai.feedQueues[var_475].elementAt(LuuTruRMS.sub_1b2(NongTrai.feedQueues[var_475].size()));
    }

    @Override public final void sub_28() {
        if (!var_424 && var_174 == var_5a) sub_a1();
        else {
            ToaDoO diem = new ToaDoO();
            // With no task or no fruit left, it looks for the first of its kind (var_5a equal to
            // var_174) and keeps a default ToaDoO if none exists; sub_ce has an empty body here.
            if (!var_424 || NongTrai.feedQueues[var_475].size() <= 0) {
                int size = BanDo.var_3a4.size();
                for (int i = 0; i < size; ++i) {
                    SinhVat vat;
                    if ((vat = (SinhVat) BanDo.var_3a4.elementAt(i)) instanceof Lop_4374 && vat.var_5a == var_174) {
                        diem = new ToaDoO(vat.var_14, vat.var_77);
                        break;
                    }
                }
                // Unless loaiTrai is 1, an unplaceable position resets the task instead.
                if (var_475 != 1 && BanDo.sub_846(var_14, var_77)) {
                    sub_a1();
                    return;
                }
                sub_ce(diem);
            } else {
                Lop_193f vatThu;
                if ((vatThu = sub_152()) != null) {
                    diem.var_28d = vatThu.var_14;
                    diem.var_2bb = vatThu.var_77;
                    var_709 = 2;
                    var_64a = diem;
                } else sub_a1();
            }
        }
    }

    public void sub_ce(ToaDoO diem) {}

    @Override public final void sub_a7() {
        int size = NongTrai.feedQueues[var_475].size();
        if (var_522 && var_424 && size > 0) {
            for (int i = 0; i < size; ++i) {
                Lop_193f vatThu;
                // Only the first fruit within 2 units on both axes is taken; it is removed from
                // both lists and the creature returns to idle state 1.
                if (LuuTruRMS.sub_247((vatThu = (Lop_193f) NongTrai.feedQueues[var_475].elementAt(i)).var_14 - var_14) <= 2 && LuuTruRMS.sub_247(vatThu.var_77 - var_77) <= 2) {
                    NongTrai.feedQueues[var_475].removeElement(vatThu);
                    BanDo.dsVatTheTren.removeElement(vatThu);
                    var_522 = false;
                    var_424 = false;
                    var_709 = 1;
                    NongTrai.sub_d98((short) vatThu.var_37f, var_5a);
                    break;
                }
            }
        }
        super.sub_a7();
        // Outside its target group, phanTramCon drops by loaiTrai times a random value: loaiTrai 1
        // and a draw of 30 give 70.
        var_77b = 100 - (var_174 != var_5a ? var_475 * LuuTruRMS.sub_1b2(70) : 0);
    }

    @Override public final void sub_70() {
        if (NongTrai.feedQueues[var_475].size() == 0) var_424 = false;
        else if (var_522 && !var_424) var_424 = true;
    }
}
