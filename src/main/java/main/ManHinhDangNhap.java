/*
 * The login screen, one shared object (var_2d, made by sub_11b). A panel holds the user name box
 * var_264 and the password box var_29a; sub_37e fills them from the saved account at start. The
 * middle key logs in (sub_3e6 connects when there is no connection and sends the account through
 * DichVuTaiKhoan.guiDangNhap), the left key opens the server list ManHinhChonNoiDung, whose own
 * confirm logs in too, and the right key deletes a letter of the box being typed in. Up and down
 * move between the two boxes. A server message for this screen (-52) is shown under the boxes.
 */
package main;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class ManHinhDangNhap extends ManHinhCoSo {
    /** The screen once made; null until the first sub_11b. */
    public static ManHinhDangNhap var_2d;
    /** The code sent with the resource request -11 (DichVuBanHang.sub_101); set by sub_31a. */
    public static int maNguoiChoi;
    /** Check sum of the farm menu labels, worked out by LuuTruRMS.sub_465 before sub_31a. */
    public static int var_a9e;
    /** Third string of the -2 login packet; set at start by ManHinhChonO.khoiTaoChuoi. */
    public static String var_afd;
    /** True once the region (server table) has been chosen; kept with the saved account. */
    public static boolean var_b3d;

    /** Record (under LuuTruRMS's "2.5.0" prefix) holding user name, password and var_b3d. */
    private static final String TEN_LUU = "avatarLogin";
    private static final String NHAN_MAT_KHAU = "Mật khẩu";
    private static final String NHAN_DANG_NHAP = "Đăng nhập";

    public OVanBan var_264;
    public OVanBan var_29a;
    /** When the last login was asked for (set by the server list before sub_3e6). */
    public long var_a6d;
    /** Size of the panel; PaymentScreen uses it through getLoginLayout. */
    public int width;
    public int height;
    private int viTriX;
    private int viTriY;
    /** The last -52 text from the server, or null. */
    private String thongBao;

    public static ManHinhDangNhap sub_11b() {
        if (var_2d == null) {
            var_2d = new ManHinhDangNhap();
        }
        return var_2d;
    }

    /** The login panel, laid out for the current screen; its width and height are read. */
    public static ManHinhDangNhap getLoginLayout() {
        return sub_11b();
    }

    private ManHinhDangNhap() {
        var_264 = new OVanBan();
        var_29a = new OVanBan();
        var_29a.sub_543(2);
        var_264.sub_5b(true);
        sub_117();
        sub_20a();
    }

    /** Made ready each time it is shown: buttons, layout, focus on the user name, no message. */
    public final void sub_1a6() {
        thongBao = null;
        chon(var_264);
        sub_117();
        sub_20a();
        ManHinhChinh.var_1403.sub_39b(this);
    }

    public final void sub_117() {
        var_35a = new NutBam(NHAN_DANG_NHAP, 0);
        var_322 = new NutBam(NgonNguGame.var_225e, 1);
        var_397 = oDangChon().sub_fa();
    }

    /** Lays the panel out again (also after the screen size changed). */
    public final void sub_20a() {
        width = 176 * GiaoDienCoSo.var_30;
        if (width > ManHinhChinh.var_b27 - 8) {
            width = ManHinhChinh.var_b27 - 8;
        }
        var_264.sub_51a();
        var_29a.sub_51a();
        int dong = GiaoDienCoSo.var_503 + GiaoDienCoSo.var_19d;
        height = 2 * (dong + var_264.var_4e4) + 2 * dong + 3 * GiaoDienCoSo.var_19d;
        viTriX = (ManHinhChinh.var_b27 - width) / 2;
        viTriY = (ManHinhChinh.var_b70 - ManHinhChinh.var_146c - height) / 2;
        int y = viTriY + GiaoDienCoSo.var_19d + dong;
        var_264.var_1b4 = viTriX + GiaoDienCoSo.var_19d;
        var_264.var_4b4 = width - 2 * GiaoDienCoSo.var_19d;
        var_264.var_3a0 = y;
        y += var_264.var_4e4 + dong;
        var_29a.var_1b4 = var_264.var_1b4;
        var_29a.var_4b4 = var_264.var_4b4;
        var_29a.var_3a0 = y;
    }

    /** Reads the saved account and the region flag, if any were saved. */
    public final void sub_37e() {
        byte[] duLieu = LuuTruRMS.sub_368(TEN_LUU);
        if (duLieu == null) {
            return;
        }
        try {
            DataInputStream doc = new DataInputStream(new ByteArrayInputStream(duLieu));
            var_264.datVanBan(doc.readUTF());
            var_29a.datVanBan(doc.readUTF());
            var_b3d = doc.readBoolean();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void luuTaiKhoan() {
        try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            DataOutputStream ghi = new DataOutputStream(bo);
            ghi.writeUTF(var_264.layVanBan());
            ghi.writeUTF(var_29a.layVanBan());
            ghi.writeBoolean(var_b3d);
            LuuTruRMS.sub_314(TEN_LUU, bo.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs in now: keeps the account, connects to the chosen server when not connected (the
     * packets wait in the queue until the key exchange is done) and sends the login.
     */
    public final void sub_3e6() {
        luuTaiKhoan();
        if (!KetNoiServer.layDoiTuong().var_68d) {
            ManHinhChinh.sub_1e4();
        }
        DichVuTaiKhoan.sub_1c().guiDangNhap(var_264.layVanBan(), var_29a.layVanBan(), var_afd);
    }

    /** A message from the server (-52) for this screen; closes the wait notice. */
    public final void sub_3ab(String noiDung) {
        thongBao = noiDung;
        ManHinhChinh.dongThongBao();
    }

    /** The farm labels' check sum just worked out (var_a9e) becomes the code sent with -11. */
    public final void sub_31a() {
        maNguoiChoi = var_a9e;
    }

    public final void sub_c9d(int maLenh, int thamSo) {
        switch (maLenh) {
            case 0:
                ManHinhChinh.sub_6a3(NgonNguGame.var_b73);
                var_a6d = System.currentTimeMillis();
                sub_3e6();
                break;
            case 1:
                ManHinhChonNoiDung.layInstance().sub_a2();
                break;
            default:
                break;
        }
    }

    private OVanBan oDangChon() {
        return var_29a.sub_42e() ? var_29a : var_264;
    }

    private void chon(OVanBan o) {
        var_264.sub_5b(o == var_264);
        var_29a.sub_5b(o == var_29a);
        var_397 = o.sub_fa();
    }

    public final void sub_1ed(int maPhim) {
        int hanhDong = 0;
        try {
            hanhDong = maPhim < 0 ? ManHinhChinh.var_293.getGameAction(maPhim) : 0;
        } catch (Exception e) {
        }
        if (hanhDong == Canvas.UP || hanhDong == Canvas.DOWN) {
            chon(oDangChon() == var_264 ? var_29a : var_264);
        } else {
            oDangChon().sub_397(maPhim);
        }
    }

    public final void sub_662() {
        var_264.sub_47f();
        var_29a.sub_47f();
        super.sub_662();
    }

    public final void sub_588() {
        ManHinhChinh.var_ea3.sub_bb();
    }

    public final void sub_6c6(Graphics g) {
        ManHinhChinh.var_ea3.sub_2e0(g);
        ManHinhChinh.var_ea3.sub_374(g);
        ManHinhChinh.sub_481(g);
        g.setColor(0xFFF3D6);
        g.fillRect(viTriX, viTriY, width, height);
        g.setColor(0x652A04);
        g.drawRect(viTriX, viTriY, width - 1, height - 1);
        int x = viTriX + GiaoDienCoSo.var_19d;
        int dong = GiaoDienCoSo.var_503 + GiaoDienCoSo.var_19d;
        ManHinhChinh.var_1283.sub_c(g, NgonNguGame.var_25e0, x, var_264.var_3a0 - dong, 0);
        ManHinhChinh.var_1283.sub_c(g, NHAN_MAT_KHAU, x, var_29a.var_3a0 - dong, 0);
        var_264.sub_3d9(g);
        var_29a.sub_3d9(g);
        if (thongBao != null) {
            ManHinhChinh.var_12d0.sub_c(g, thongBao, viTriX + width / 2, var_29a.var_3a0 + var_29a.var_4e4 + GiaoDienCoSo.var_19d, 2);
        }
        super.sub_6c6(g);
    }
}
