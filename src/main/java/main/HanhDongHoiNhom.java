/*
 * Applies entry chiSo to a HoiNhom. If HoiNhom.sub_7e8 returns a position other than -1, it moves
 * GameMidlet.var_887 and the camera there. It then sets the HoiNhom flags and replaces the buttons
 * with a single one bound to Lop_48c6.
 */
package main;

final class HanhDongHoiNhom
        implements HanhDong {

    final HoiNhom hoiNhom;
    private final int chiSo;
    private final String tieuDe;

    HanhDongHoiNhom(HoiNhom o, int chiSo, String str) {
        hoiNhom = o;
        this.chiSo = chiSo;
        tieuDe = str;
    }

    public final void thucHien() {
        HoiNhom.sub_78f(hoiNhom);
        if (HoiNhom.sub_7e8(
                hoiNhom) != -1) {
            HoiNhom.sub_82b(hoiNhom,
                    HoiNhom.sub_7e8(
                    hoiNhom));
            HoiNhom.sub_8b2(hoiNhom,
                    HoiNhom.sub_87b(
                    hoiNhom));
            // The values are scaled by 24, so 3 becomes 72, and the camera receives them further
            // multiplied by GiaoDienCoSo.var_30.
            GameMidlet.var_887.var_14
                    = 24 * HoiNhom.sub_7e8(
                    hoiNhom);
            GameMidlet.var_887.var_77
                    = 24 * HoiNhom.sub_87b(
                    hoiNhom);
            OngKinhCamera.sub_2a().sub_149(GameMidlet.var_887.var_14 * GiaoDienCoSo.var_30, GameMidlet.var_887.var_77 * GiaoDienCoSo.var_30);
        }
        HoiNhom.var_5d2 = true;
        HoiNhom.var_772 = true;
        HoiNhom.sub_8e6(hoiNhom, chiSo);
        hoiNhom.var_35a = new NutBam(NgonNguGame.var_2dea, new HanhDongCapNhatHoi(this, chiSo, tieuDe));
        hoiNhom.var_322 = null;
        hoiNhom.var_397 = null;
    }
}
