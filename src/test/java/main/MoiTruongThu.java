/*
 * Test harness: starts the stand-in game server on a free loopback port and GameMidlet in
 * MicroEmulator's headless device, once for the whole test run, as the README's commands do.
 */
package main;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.microemu.app.Headless;

final class MoiTruongThu {
    /** A condition a test waits for. */
    interface DieuKien {
        boolean dung() throws Exception;
    }

    static int cong;
    private static boolean daChay;

    private MoiTruongThu() {
    }

    static synchronized void khoiDong() throws Exception {
        if (daChay) {
            return;
        }
        daChay = true;
        ServerSocket tam = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        cong = tam.getLocalPort();
        ServerSocket tamDanhSach = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        final int congDanhSach = tamDanhSach.getLocalPort();
        tam.close();
        tamDanhSach.close();
        Thread mayChu = new Thread(new Runnable() {
            public void run() {
                try {
                    server.MayChuGia.main(new String[] { String.valueOf(cong), String.valueOf(congDanhSach) });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "may-chu-gia");
        mayChu.setDaemon(true);
        mayChu.start();
        cho("the stand-in server listens", new DieuKien() {
            public boolean dung() {
                try {
                    new Socket("127.0.0.1", cong).close();
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
        }, 10000);
        System.setProperty("java.awt.headless", "true");
        // A fresh record store each run, so every test class starts as a first run of the program.
        java.io.File nha = java.io.File.createTempFile("nha", "");
        nha.delete();
        nha.mkdirs();
        System.setProperty("user.home", nha.getPath());
        System.setProperty(GameMidlet.TEN_CAI_DAT_MAY_CHU, "127.0.0.1:" + cong);
        System.setProperty(GameMidlet.TEN_CAI_DAT_DANH_SACH, "http://127.0.0.1:" + congDanhSach + "/");
        Headless.main(new String[] { "--appclassloader", "system", "--resizableDevice", "240", "320",
                "main.GameMidlet" });
    }

    /** Waits up to ms for the condition; fails the test with the description otherwise. */
    static void cho(String moTa, DieuKien dieuKien, long ms) throws Exception {
        long han = System.currentTimeMillis() + ms;
        while (true) {
            if (dieuKien.dung()) {
                return;
            }
            if (System.currentTimeMillis() > han) {
                throw new AssertionError("timed out waiting until " + moTa);
            }
            Thread.sleep(50);
        }
    }

    /** Waits until the given screen class is the current screen. */
    static void choManHinh(final Class<?> loai, long ms) throws Exception {
        cho(loai.getSimpleName() + " is shown", new DieuKien() {
            public boolean dung() {
                return loai.isInstance(ManHinhChinh.var_d66);
            }
        }, ms);
        // The tick that swapped screens may still be handling the old screen's keys: a key
        // pressed before the next tick would go to it.
        choNhip();
    }

    /** The text of the notice on screen, or null when none is open. */
    static String thongBao() throws Exception {
        if (ManHinhChinh.var_e6a != ManHinhChinh.notifier) {
            return null;
        }
        java.lang.reflect.Field f = Lop_a5f.class.getDeclaredField("title");
        f.setAccessible(true);
        return (String) f.get(ManHinhChinh.notifier);
    }

    /** Waits until a notice with the given text is shown. */
    static void choThongBao(final String noiDung, long ms) throws Exception {
        cho("the notice \"" + noiDung + "\"", new DieuKien() {
            public boolean dung() throws Exception {
                return noiDung.equals(thongBao());
            }
        }, ms);
    }

    /** On the login screen: types the account and presses fire (its "Đăng nhập" soft key). */
    static void dangNhap(String ten, String matKhau) throws Exception {
        choManHinh(ManHinhDangNhap.class, 30000);
        if (thongBao() != null) {
            bamPhim(-5);   // the notice's own OK
        }
        ManHinhDangNhap.sub_11b().var_264.datVanBan(ten);
        ManHinhDangNhap.sub_11b().var_29a.datVanBan(matKhau);
        bamPhim(-5);
    }

    /**
     * Logs in and waits for the city map; a new account first makes its character on the
     * character screen (fire, then the confirm dialog's first button).
     */
    static void vaoThanhPho(String ten, String matKhau) throws Exception {
        dangNhap(ten, matKhau);
        taoNhanVat();
    }

    /** After a login: on the character screen makes the character; waits for the city map. */
    static void taoNhanVat() throws Exception {
        cho("the character screen or the city map", new DieuKien() {
            public boolean dung() {
                return ManHinhChinh.var_d66 instanceof ManHinhChonHat || ManHinhChinh.var_d66 instanceof Lop_dcb;
            }
        }, 30000);
        if (ManHinhChinh.var_d66 instanceof ManHinhChonHat) {
            xacNhan();
        }
        choManHinh(Lop_dcb.class, 30000);
        // A new character gets the tutorial, which holds the keys; its left soft key skips it.
        long han = System.currentTimeMillis() + 3000;
        while (ManHinhChinh.var_106a != null && System.currentTimeMillis() < han) {
            if (Lop_3aa1.dangHienThi) {
                bamPhim(-6);
            }
            Thread.sleep(100);
        }
    }

    /** Logs out from the city map: its menu entry 6, then the first button ("Có") of the dialog. */
    static void dangXuat() throws Exception {
        Thread.sleep(1000);   // let the answers to the entry requests arrive first
        Lop_dcb.sub_35().sub_33b(6, 0);
        cho("the log-out dialog", new DieuKien() {
            public boolean dung() throws Exception {
                return thongBao() != null;
            }
        }, 5000);
        bamPhim(-5);
        choManHinh(ManHinhDangNhap.class, 10000);
    }

    /** Waits until the Lop_1bac grid shows the button with the code (an Integer) or the label. */
    static void choNut(final Object maHoacTen) throws Exception {
        final java.lang.reflect.Field ds = Lop_1bac.class.getDeclaredField("items");
        ds.setAccessible(true);
        cho("the grid's button " + maHoacTen, new DieuKien() {
            public boolean dung() throws Exception {
                java.util.Vector nut = (java.util.Vector) ds.get(Lop_1bac.var_9b);
                for (int k = 0; k < nut.size(); k++) {
                    NutBam n = (NutBam) nut.elementAt(k);
                    if (maHoacTen.equals(n.var_2e) || maHoacTen.equals(Integer.valueOf(n.var_242))) {
                        return true;
                    }
                }
                return false;
            }
        }, 5000);
    }

    /**
     * In a Lop_1bac grid, once it shows the button with the code (an Integer) or the label (a
     * String): moves the highlight (it carries over between lists) to it; fire.
     */
    static void chonNut(Object maHoacTen) throws Exception {
        choNut(maHoacTen);
        java.lang.reflect.Field ds = Lop_1bac.class.getDeclaredField("items");
        java.lang.reflect.Field chon = Lop_1bac.class.getDeclaredField("selectedIndex");
        ds.setAccessible(true);
        chon.setAccessible(true);
        for (int k = 0; k < 20; k++) {
            NutBam nut = (NutBam) ((java.util.Vector) ds.get(Lop_1bac.var_9b)).elementAt(chon.getInt(Lop_1bac.var_9b));
            if (maHoacTen.equals(nut.var_2e) || maHoacTen.equals(Integer.valueOf(nut.var_242))) {
                break;
            }
            bamPhim(-4);
        }
        bamPhim(-5);
    }

    /** Waits for the input dialog (ManHinhChinh.var_e35), types the text and presses its OK. */
    static void nhap(String vanBan) throws Exception {
        cho("the input dialog", new DieuKien() {
            public boolean dung() {
                return ManHinhChinh.var_e6a == ManHinhChinh.var_e35;
            }
        }, 5000);
        ManHinhChinh.var_e35.var_3d1.datVanBan(vanBan);
        ManHinhChinh.var_e35.var_35a.sub_a8();
    }

    /** Fire, then the first button of the dialog it opens (a confirm or a price question). */
    static void xacNhan() throws Exception {
        bamPhim(-5);
        cho("the dialog", new DieuKien() {
            public boolean dung() throws Exception {
                return thongBao() != null;
            }
        }, 5000);
        bamPhim(-5);
    }

    /** Once a menu is open: down the given number of entries, its left soft key. */
    static void chonMenu(int xuong) throws Exception {
        cho("the menu", new DieuKien() {
            public boolean dung() {
                return ManHinhChinh.var_da1 != null;
            }
        }, 10000);
        for (int k = 0; k < xuong; k++) {
            bamPhim(-2);
        }
        bamPhim(-6);
    }

    /** chonMenu, then in the prompt the entry opens: the text typed and fire. */
    static void chonMenuRoiNhap(int xuong, String vanBan) throws Exception {
        chonMenu(xuong);
        cho("the prompt", new DieuKien() {
            public boolean dung() {
                return ManHinhChinh.var_e6a == ManHinhChinh.var_e35;
            }
        }, 10000);
        ManHinhChinh.var_e35.var_3d1.datVanBan(vanBan);
        bamPhim(-5);
    }

    /** Holds the key down until the condition holds, as a player walking. */
    static void giuPhim(int phim, String moTa, DieuKien dieuKien) throws Exception {
        ManHinhChinh.var_293.keyPressed(phim);
        try {
            cho(moTa, dieuKien, 20000);
        } finally {
            ManHinhChinh.var_293.keyReleased(phim);
            ManHinhChinh.sub_265();   // the walk's one-shot press would move the next dialog's choice
        }
    }

    /** Presses and releases a key on the game canvas, as the device does. */
    static void bamPhim(int maPhim) throws Exception {
        ManHinhChinh canvas = ManHinhChinh.var_293;
        canvas.keyPressed(maPhim);
        Thread.sleep(120);
        choNhip();
        canvas.keyReleased(maPhim);
        Thread.sleep(120);
        choNhip();
    }

    /**
     * Waits until the game loop has run a whole tick: a press is a flag its tick takes, so two
     * presses within one slow tick would be taken as one.
     */
    static void choNhip() throws Exception {
        final int nhip = ManHinhChinh.var_ad7;
        cho("the next tick", new DieuKien() {
            public boolean dung() {
                return ManHinhChinh.var_ad7 - nhip >= 2 || ManHinhChinh.var_ad7 < nhip;
            }
        }, 10000);
    }

    /** The part templates a figure is drawn with, read after drawing it as a map does. */
    static Lop_3e11[] boPhanVe(NhanVat nhanVat) throws Exception {
        nhanVat.sub_170(javax.microedition.lcdui.Image.createImage(240, 320).getGraphics(), 120, 160, false);
        java.lang.reflect.Field boPhan = NhanVat.class.getDeclaredField("boPhan");
        boPhan.setAccessible(true);
        return (Lop_3e11[]) boPhan.get(nhanVat);
    }
}
