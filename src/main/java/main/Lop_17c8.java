/*
 * Plays a one-run scripted slide of one image past toaDoDich. The image enters 300 units to the
 * right of the target and moves left at speed doCao, which falls to zero and then rises again as
 * the image leaves. batDau loads the image, locks the camera and switches the midlet to mode -1.
 * capNhat runs each tick; at the stop it hands control back to the player at the target. ve draws
 * the image. Shared state sits in statics, with daBatDau allowing one run at a time.
 */
package main;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Lop_17c8 {

    private int viTriX, viTriYCoSo, doCao, tocDo, boDem;
    private static byte chieuDi, loai;
    public static ToaDoO var_283;
    public static boolean var_29c = false;
    private static boolean daGui = false;
    private Image hinhAnh;

    public final void sub_f(byte loai) {
        // A second call while running, or while the midlet state is -1, is ignored.
        if (var_29c || GameMidlet.var_887.var_709 == -1) {
            return;
        }
        // The resource package must be open for layHinhAnh and is closed straight after.
        GiaiMaTaiNguyen.moGoiTaiNguyen(NgonNguGame.tenGoiTaiNguyen);
        hinhAnh = GiaiMaTaiNguyen.layHinhAnh("839");
        GiaiMaTaiNguyen.dongGoiTaiNguyen();
        this.loai = loai;
        if (loai == 1) {
            // For loai 1 the camera position and its goal are both set from the target, so the
            // view jumps there instead of panning.
            OngKinhCamera.sub_2a().var_76 = OngKinhCamera.sub_2a().var_e1 = var_283.var_28d * GiaoDienCoSo.var_30 - ManHinhChinh.var_b80 - 300;
        }
        // Base line in map units: map height, plus the bar height scaled down, plus 20*tiLe; ve
        // scales it back up by tiLe.
        viTriYCoSo = BanDo.soHang * BanDo.kichThuocO + (ManHinhChinh.var_1534 != 0 ? ManHinhChinh.var_146c : 0) / GiaoDienCoSo.var_30 + 20 * GiaoDienCoSo.var_30;
        viTriX = var_283.var_28d + 300;
        tocDo = doCao = 15;
        boDem = 0;
        chieuDi = 1;
        var_29c = true;
        GameMidlet.var_887.sub_66b((byte) -1);
        OngKinhCamera.var_367 = true;
        daGui = false;
        if (this.loai == 1) {
            GameMidlet.var_887.var_7ee = true;
        }
    }

    public final void sub_29() {
        // True only when loai and chieuDi are both -1, i.e. a loai -1 run after the stop; it sends
        // command 8 once and pauses the midlet.
        if (((chieuDi == 1 && loai == 1) || (chieuDi == -1 && loai == -1)) && loai == -1) {
            if (!daGui) {
                DichVuTaiKhoan.sub_1c().sub_22c(8);
                GameMidlet.var_887.var_7ee = true;
                daGui = true;
            }
        }
        viTriX -= doCao;
        // Pacing: with tocDo = doCao = 15 each tick adds |15 - 7| = 8, so doCao drops by one every
        // third tick.
        boDem += LuuTruRMS.sub_247(tocDo - doCao / 2);
        if (boDem >= 20) {
            boDem = 0;
            doCao -= chieuDi;
            // doCao reaching 0 is the stop. The direction flips so doCao grows again, the player
            // is placed at the current x on the target row, and the camera and midlet are
            // released.
            if (doCao == 0) {
                chieuDi = -1;
                tocDo = 8;
                GameMidlet.var_887.sub_58(viTriX, Lop_17c8.var_283.var_2bb);
                GameMidlet.var_887.sub_66b((byte) 0);
                OngKinhCamera.var_367 = false;
                GameMidlet.var_887.var_7ee = false;
                // Only while connected do these map ids open an event screen.
                if (ManHinhChinh.var_119a && KetNoiServer.layDoiTuong().sub_6b()) {
                    if (BanDo.var_41 == 9) {
                        ManHinhChinh.var_106a = new Lop_3aa1();
                        ((Lop_3aa1) ManHinhChinh.var_106a).sub_e2();
                    } else if (loai == 1 && BanDo.var_41 == 25) {
                        ManHinhChinh.var_106a = new Lop_3aa1();
                        ((Lop_3aa1) ManHinhChinh.var_106a).sub_1be(CongVien.sub_13());
                    } else if (BanDo.var_41 == 13 && Lop_3aa1.buocHuong < 8) {
                        ManHinhChinh.var_106a = new Lop_3aa1();
                        ((Lop_3aa1) ManHinhChinh.var_106a).buocHuongDan();
                    } else if (loai == 1 && BanDo.var_41 == 23) {
                        ManHinhChinh.var_106a = new Lop_3aa1();
                        ((Lop_3aa1) ManHinhChinh.var_106a).sub_12d();
                    }
                }
            }
        }
        // Ends once the image has passed the camera's left edge; loai -1 then also returns through
        // quayVe.
        if ((viTriX + 58) * GiaoDienCoSo.var_30 < OngKinhCamera.sub_2a().var_76) {
            var_29c = false;
            if (loai == -1) {
                CongVien.sub_13().sub_33();
            }
        }
    }

    public final void sub_3e(Graphics g) {
        int bu = 0;
        if (doCao > 1) {
            // While moving, the image bobs down one unit for three of every six frames.
            bu = ManHinhChinh.var_ad7 % 6 < 3 ? 1 : 0;
        }
        // Anchor 17 is TOP|HCENTER; subtracting the height puts the image's bottom on the base
        // line.
        g.drawImage(hinhAnh, viTriX * GiaoDienCoSo.var_30, (viTriYCoSo + bu) * GiaoDienCoSo.var_30 - hinhAnh.getHeight(), 17);
    }
}
