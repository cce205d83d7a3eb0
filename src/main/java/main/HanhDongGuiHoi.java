/*
 * When run, builds a Lop_2192 from the two values HoiNhom.sub_91c and sub_94d return for hoiNhom,
 * each multiplied by 24, so 3 and 5 become 72 and 120. It passes the event to DichVuBanHang, then
 * hands thongDiep to HoiNhom.sub_b42.
 */
package main;

final class HanhDongGuiHoi implements HanhDong {
    private HoiNhom hoiNhom;
    private final Lop_745 nguon;
    private final String thongDiep;

    HanhDongGuiHoi(HoiNhom hoiNhom, Lop_745 nguon, String thongDiep) {
        this.hoiNhom = hoiNhom;
        this.nguon = nguon;
        this.thongDiep = thongDiep;
    }

    @Override
    public final void thucHien() {
        Lop_2192 event = new Lop_2192(2, (HoiNhom.sub_91c(hoiNhom) * 24), (HoiNhom.sub_94d(hoiNhom) * 24), 1,
                nguon.var_55);
        DichVuBanHang.sub_53().sub_3c1(event);
        HoiNhom.sub_b42(hoiNhom, thongDiep);
    }
}
