/*
 * A single shared text-entry screen. layInstance creates it on first use, and moNhapVanBan turns
 * typing on when the first key produces text. nhapKyTu appends keys only while the static dangNhap
 * flag is set, and sub_c9d either clears the box or hands its text to the Lop_10d2 recipient. When
 * Lop_42ea.var_943 is set, the two buttons are drawn and handled through Lop_42ea and
 * ManHinhChinh.var_1403 instead of the base class.
 */
package main;

import javax.microedition.lcdui.Graphics;

public final class Lop_4dc8 extends GiaoDienCoSo {

    public OVanBan oVanBan;
    public static Lop_4dc8 instance;
    public static boolean var_5fc = false;
    public Lop_10d2 nguoiNhan;
    private long thoiDiemCuoi;

    /**
     * viTri values 0 and 1 match the ids given to var_322 and var_35a in the constructor: 0 clears
     * the box and 1 sends the text.
     */
    public final void sub_c9d(int viTri, int ma) {
        switch (viTri) {
            case 0:
                oVanBan.datVanBan("");
                var_5fc = false;
                oVanBan.sub_5b(true);
                break;
            case 1:
                long thoiDiemHienTai;
                // Chong gui lien tiep trong vong 2 giay
                if ((thoiDiemHienTai = System.currentTimeMillis()) - thoiDiemCuoi < 2000L) {
                    return;
                }
                // The timestamp is updated only after a real send, so a press with no recipient
                // does not start the 2-second block.
                if (nguoiNhan != null) {
                    nguoiNhan.sub_49(oVanBan.layVanBan());
                    oVanBan.datVanBan("");
                    var_5fc = false;
                    oVanBan.sub_5b(true);
                    thoiDiemCuoi = thoiDiemHienTai;
                }
                break;
            default:
                break;
        }
    }

    public final void sub_44() {
        oVanBan.datVanBan("");
        var_5fc = false;
        oVanBan.sub_5b(true);
        // When var_943 is set, a pending Lop_1384.var_29e is also cleared, slot 4 of var_147 is
        // zeroed, and var_293.sub_194 is called.
        if (Lop_42ea.var_943 && Lop_1384.var_29e) {
            Lop_1384.var_29e = false;
            Lop_1384.sub_2f().var_147[4] = 0;
            ManHinhChinh.var_293.sub_194();
        }
    }

    protected Lop_4dc8() {
        var_322 = new NutBam(
                NgonNguGame.var_26c, 0);
        var_35a = new NutBam(
                NgonNguGame.var_1966, 1);
        oVanBan = new OVanBan();
        oVanBan.var_55d = false;
        oVanBan.sub_5b(true);
        // Sizes must be computed before centring because centring reads var_4b4. With a width of
        // 240 the box is 230 wide and starts at x = 5.
        capNhatKichThuoc();
        oVanBan.var_1b4
                = (ManHinhChinh.var_b27 - oVanBan.var_4b4) / 2;
        oVanBan.sub_51a();
        var_397 = oVanBan.sub_fa();
    }

    public final void capNhatKichThuoc() {
        // The height is what var_c6c leaves after var_146c, var_4e4 and 5 pixels, reduced by a
        // further 2 * var_30 when var_943 is set.
        oVanBan.var_3a0 = ManHinhChinh.var_c6c - ManHinhChinh.var_146c - oVanBan.var_4e4 - 5;
        if (Lop_42ea.var_943) {
            oVanBan.var_3a0 -= 2 * GiaoDienCoSo.var_30;
        }
        oVanBan.var_4b4 = ManHinhChinh.var_b27 - 10;
    }

    public final void sub_90(int ky) {
        if (var_5fc) {
            oVanBan.sub_397(ky);
        }
    }

    public static Lop_4dc8 sub_d2() {
        return instance == null ? (instance = new Lop_4dc8()) : instance;
    }

    public final void sub_11d(int kyTu,
            Lop_10d2 o) {
        // Ignored while ManHinhChinh.var_f22 is set. The recipient and typing mode are kept only
        // if the first key leaves the text non-empty.
        if (ManHinhChinh.var_f22 == null) {
            oVanBan.sub_397(kyTu);
            if (!oVanBan.layVanBan().equals("")) {
                nguoiNhan = o;
                var_5fc = true;
            }
            capNhatKichThuoc();
        }
    }

    public final void sub_662() {
        oVanBan.sub_47f();
        // While Lop_3eb.var_111 is positive, the text is rewritten through Lop_3eb.sub_80 on every
        // update.
        if (Lop_3eb.var_111 > 0) {
            oVanBan.datVanBan(Lop_3eb.sub_80(oVanBan.layVanBan()));
        }
        if (Lop_42ea.var_943 && ManHinhChinh.var_1534 != 0) {
            ManHinhChinh.var_1403.sub_9ca(var_322, var_35a, var_397);
        } else {
            super.sub_662();
        }
    }

    public final void sub_6c6(Graphics g) {
        if (Lop_42ea.var_943) {
            Lop_42ea.sub_1c4(g, var_322, var_35a, var_397);
        } else {
            super.sub_6c6(g);
        }
        // The text box is drawn after the buttons so it appears on top of them.
        oVanBan.sub_3d9(g);
    }
}
