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

public final class HieuUngRoi {

    private int viTriX, viTriYCoSo, doCao, tocDo, boDem;
    private static byte chieuDi, loai;
    public static ToaDoO toaDoDich;
    public static boolean daBatDau = false;
    private static boolean daGui = false;
    private Image hinhAnh;

    public final void batDau(byte loai) {
        // A second call while running, or while the midlet state is -1, is ignored.
        if (daBatDau || GameMidlet.midlet.trangThai == -1) {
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
            OngKinhCamera.layCamera().viTriX = OngKinhCamera.layCamera().viTriXDich = toaDoDich.x * GiaoDienCoSo.tiLe - ManHinhChinh.tamX - 300;
        }
        // Base line in map units: map height, plus the bar height scaled down, plus 20*tiLe; ve
        // scales it back up by tiLe.
        viTriYCoSo = BanDo.soHang * BanDo.kichThuocO + (ManHinhChinh.cheDo != 0 ? ManHinhChinh.chieuCaoThanh : 0) / GiaoDienCoSo.tiLe + 20 * GiaoDienCoSo.tiLe;
        viTriX = toaDoDich.x + 300;
        tocDo = doCao = 15;
        boDem = 0;
        chieuDi = 1;
        daBatDau = true;
        GameMidlet.midlet.datCheDo((byte) -1);
        OngKinhCamera.khoaCamera = true;
        daGui = false;
        if (this.loai == 1) {
            GameMidlet.midlet.tamDung = true;
        }
    }

    public final void capNhat() {
        // True only when loai and chieuDi are both -1, i.e. a loai -1 run after the stop; it sends
        // command 8 once and pauses the midlet.
        if (((chieuDi == 1 && loai == 1) || (chieuDi == -1 && loai == -1)) && loai == -1) {
            if (!daGui) {
                DichVuTaiKhoan.layDichVu().guiLenh(8);
                GameMidlet.midlet.tamDung = true;
                daGui = true;
            }
        }
        viTriX -= doCao;
        // Pacing: with tocDo = doCao = 15 each tick adds |15 - 7| = 8, so doCao drops by one every
        // third tick.
        boDem += LuuTruRMS.giaTriTuyetDoi(tocDo - doCao / 2);
        if (boDem >= 20) {
            boDem = 0;
            doCao -= chieuDi;
            // doCao reaching 0 is the stop. The direction flips so doCao grows again, the player
            // is placed at the current x on the target row, and the camera and midlet are
            // released.
            if (doCao == 0) {
                chieuDi = -1;
                tocDo = 8;
                GameMidlet.midlet.datViTri(viTriX, HieuUngRoi.toaDoDich.y);
                GameMidlet.midlet.datCheDo((byte) 0);
                OngKinhCamera.khoaCamera = false;
                GameMidlet.midlet.tamDung = false;
                // Only while connected do these map ids open an event screen.
                if (ManHinhChinh.coKetNoi && KetNoiServer.layDoiTuong().daKetNoi()) {
                    if (BanDo.maBan == 9) {
                        ManHinhChinh.manHinhHienTai = new ManHinhSuKien();
                        ((ManHinhSuKien) ManHinhChinh.manHinhHienTai).moChinh();
                    } else if (loai == 1 && BanDo.maBan == 25) {
                        ManHinhChinh.manHinhHienTai = new ManHinhSuKien();
                        ((ManHinhSuKien) ManHinhChinh.manHinhHienTai).moVoi(CongVien.congVienHienTai);
                    } else if (BanDo.maBan == 13 && ManHinhSuKien.soLuot < 8) {
                        ManHinhChinh.manHinhHienTai = new ManHinhSuKien();
                        ((ManHinhSuKien) ManHinhChinh.manHinhHienTai).moNhanh();
                    } else if (loai == 1 && BanDo.maBan == 23) {
                        ManHinhChinh.manHinhHienTai = new ManHinhSuKien();
                        ((ManHinhSuKien) ManHinhChinh.manHinhHienTai).moDon();
                    }
                }
            }
        }
        // Ends once the image has passed the camera's left edge; loai -1 then also returns through
        // quayVe.
        if ((viTriX + 58) * GiaoDienCoSo.tiLe < OngKinhCamera.layCamera().viTriX) {
            daBatDau = false;
            if (loai == -1) {
                ManHinhChinh.quayVe();
            }
        }
    }

    public final void ve(Graphics g) {
        int bu = 0;
        if (doCao > 1) {
            // While moving, the image bobs down one unit for three of every six frames.
            bu = ManHinhChinh.boDemKhung % 6 < 3 ? 1 : 0;
        }
        // Anchor 17 is TOP|HCENTER; subtracting the height puts the image's bottom on the base
        // line.
        g.drawImage(hinhAnh, viTriX * GiaoDienCoSo.tiLe, (viTriYCoSo + bu) * GiaoDienCoSo.tiLe - hinhAnh.getHeight(), 17);
    }
}
