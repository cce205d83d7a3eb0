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
        tam.close();
        Thread mayChu = new Thread(new Runnable() {
            public void run() {
                try {
                    server.MayChuGia.main(new String[] { String.valueOf(cong) });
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
        System.setProperty(GameMidlet.TEN_CAI_DAT_MAY_CHU, "127.0.0.1:" + cong);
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
    }

    /** Presses and releases a key on the game canvas, as the device does. */
    static void bamPhim(int maPhim) throws Exception {
        ManHinhChinh canvas = ManHinhChinh.var_293;
        canvas.keyPressed(maPhim);
        Thread.sleep(120);
        canvas.keyReleased(maPhim);
        Thread.sleep(120);
    }
}
