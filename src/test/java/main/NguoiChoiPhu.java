/*
 * Test helper: a second player for the tests of the map and social jobs. A bare socket session to
 * the stand-in server speaking the client's framing (plain -27 key exchange, then every byte XORed
 * with the chained key), so the one MIDlet under test has somebody to see, chat with and befriend.
 * Also logs the program itself in (dangNhapManHinh).
 */
package main;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.Vector;

final class NguoiChoiPhu {
    /** A parts list the stand-in accepts for a new gender-1 character. */
    private static final short[] TRANG_PHUC = { 3, 6, 4, 8, 0 };

    private final Socket socket;
    private final DataInputStream vao;
    private final DataOutputStream ra;
    private final byte[] khoa;
    /** Reads the server's messages; it ends when the server closes the session. */
    private final Thread doc;
    private int viTriGui, viTriNhan;
    /** Messages received, each [cmd][payload...]. */
    final Vector<byte[]> daNhan = new Vector<byte[]>();
    int ma;

    /** Logs in (creating the account and a character when new); stays online until dong(). */
    NguoiChoiPhu(String ten) throws Exception {
        socket = new Socket("127.0.0.1", MoiTruongThu.cong);
        vao = new DataInputStream(socket.getInputStream());
        ra = new DataOutputStream(socket.getOutputStream());
        ra.write(new byte[] { -27, 0, 0 });
        vao.readByte();
        byte[] k = new byte[vao.readUnsignedShort()];
        vao.readFully(k);
        khoa = new byte[k[0]];
        System.arraycopy(k, 1, khoa, 0, khoa.length);
        for (int m = 0; m < khoa.length - 1; m++) {
            khoa[m + 1] ^= khoa[m];
        }
        doc = new Thread(new Runnable() {
            public void run() {
                try {
                    while (true) {
                        byte[] dau = new byte[3];
                        vao.readFully(dau);
                        for (int n = 0; n < 3; n++) {
                            dau[n] = giaiMa(dau[n]);
                        }
                        byte[] tin = new byte[1 + (((dau[1] & 0xff) << 8) | (dau[2] & 0xff))];
                        vao.readFully(tin, 1, tin.length - 1);
                        tin[0] = dau[0];
                        for (int n = 1; n < tin.length; n++) {
                            tin[n] = giaiMa(tin[n]);
                        }
                        daNhan.addElement(tin);
                    }
                } catch (IOException e) {
                    // closed
                }
            }
        });
        doc.setDaemon(true);
        doc.start();
        gui(-2, goi().utf(ten).utf("mk").utf("").utf(""));
        DataInputStream d = cho(-4);
        ma = d.readInt();
        int soPhan = d.readByte();
        for (int n = 0; n < soPhan; n++) {
            d.readShort();
        }
        if (d.readByte() == 0) {
            Goi g = goi().b(1).b(TRANG_PHUC.length);
            for (int n = 0; n < TRANG_PHUC.length; n++) {
                g.s(TRANG_PHUC[n]);
            }
            gui(-35, g);
            cho(-35);
        }
    }

    private synchronized byte giaiMa(byte b) {
        byte r = (byte) (b ^ khoa[viTriNhan]);
        viTriNhan = (viTriNhan + 1) % khoa.length;
        return r;
    }

    /** A payload being built (DataOutputStream calls, chained). */
    static final class Goi {
        final ByteArrayOutputStream bo = new ByteArrayOutputStream();
        final DataOutputStream o = new DataOutputStream(bo);

        Goi b(int v) throws IOException { o.writeByte(v); return this; }
        Goi s(int v) throws IOException { o.writeShort(v); return this; }
        Goi i(int v) throws IOException { o.writeInt(v); return this; }
        Goi utf(String v) throws IOException { o.writeUTF(v); return this; }
    }

    static Goi goi() {
        return new Goi();
    }

    synchronized void gui(int lenh, Goi g) throws IOException {
        byte[] d = g.bo.toByteArray();
        byte[] khung = new byte[3 + d.length];
        khung[0] = (byte) lenh;
        khung[1] = (byte) (d.length >> 8);
        khung[2] = (byte) d.length;
        System.arraycopy(d, 0, khung, 3, d.length);
        for (int n = 0; n < khung.length; n++) {
            khung[n] ^= khoa[viTriGui];
            viTriGui = (viTriGui + 1) % khoa.length;
        }
        ra.write(khung);
        ra.flush();
    }

    /** Waits for the next not yet taken message with the command; returns its payload. */
    DataInputStream cho(final int lenh) throws Exception {
        final byte[][] thay = new byte[1][];
        MoiTruongThu.cho("the second player receives " + lenh, new MoiTruongThu.DieuKien() {
            public boolean dung() {
                synchronized (daNhan) {
                    for (int n = 0; n < daNhan.size(); n++) {
                        if (daNhan.elementAt(n)[0] == (byte) lenh) {
                            thay[0] = daNhan.elementAt(n);
                            daNhan.removeElementAt(n);
                            return true;
                        }
                    }
                }
                return false;
            }
        }, 10000);
        return new DataInputStream(new ByteArrayInputStream(thay[0], 1, thay[0].length - 1));
    }

    /** Goes to the park area (type 9) and onto the map and zone at (x, y). */
    void vaoCongVien(int map, int khu, int x, int y) throws Exception {
        gui(-1, goi().b(9));
        cho(-1);
        gui(50, goi().b(map).b(khu).s(x).s(y));
        cho(50);
    }

    /** Logs out; returns once the stand-in has ended the session (off its map, offline). */
    void dong() throws Exception {
        socket.shutdownOutput();
        MoiTruongThu.cho("the stand-in ends the second player's session", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return !doc.isAlive();
            }
        }, 10000);
        socket.close();
    }

    /** Waits until the screen's opening transition is over: keys count only after it. */
    static void choMoManHinh() throws Exception {
        MoiTruongThu.cho("the screen transition ends", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return ManHinhChinh.var_11da == -1;
            }
        }, 10000);
    }

    /** From the city map: place 1 (up, up from the farm), fire; waits until map 13 is on show. */
    static void vaoCongVienManHinh() throws Exception {
        ManHinhChinh.sub_265();
        Lop_dcb.sub_35().chiSoChon = 1;
        MoiTruongThu.bamPhim(-5);
        MoiTruongThu.cho("map 13 is shown", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return ManHinhChinh.var_d66 instanceof CongVien && BanDo.var_41 == 13;
            }
        }, 20000);
        choMoManHinh();
    }

    /** From the city map: place noi, entered by ShowStatusAction; waits until park map banDo is on show. */
    static void vaoNoi(int noi, final int banDo) throws Exception {
        Lop_dcb.sub_35().chiSoChon = noi;
        new ShowStatusAction().thucHien();
        MoiTruongThu.cho("park map " + banDo, new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return ManHinhChinh.var_d66 instanceof CongVien && BanDo.var_41 == banDo && ManHinhChinh.var_e6a == null;
            }
        }, 30000);
    }

    /** The friend list (the grid's code 5), once it holds the player ma. */
    static void moDanhSachBan(final int ma) throws Exception {
        Lop_1bac.sub_39().sub_33b(5, 0);
        MoiTruongThu.choManHinh(BanCo.class, 10000);
        MoiTruongThu.cho("the friend in the friend list", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return BanCo.nhanVatList != null && BanCo.sub_1fa(ma) != null;
            }
        }, 10000);
    }

    /** The lines of a chat log, joined. */
    static String noiDung(Lop_167f log) {
        return log == null ? "" : log.lines.toString();
    }

    /**
     * Taps the map at the map point (x, y), through the canvas pointer as the device does. The
     * game loop clears the pointer flags at each frame's end, so a press or a release that comes
     * after the frame's map step is lost: each is given again until the map (its dangKeo) took it.
     */
    static void chamBanDo(int x, int y) throws Exception {
        final int sx = x - OngKinhCamera.sub_2a().var_76;
        final int sy = y - OngKinhCamera.sub_2a().var_9a;
        final java.lang.reflect.Field keo = BanDo.class.getDeclaredField("dangKeo");
        keo.setAccessible(true);
        ManHinhChinh.var_293.pointerPressed(sx, sy);
        MoiTruongThu.cho("the map takes the press", new MoiTruongThu.DieuKien() {
            public boolean dung() throws Exception {
                if (keo.getBoolean(ManHinhChinh.var_ea3)) {
                    return true;
                }
                ManHinhChinh.var_293.pointerPressed(sx, sy);
                return false;
            }
        }, 5000);
        ManHinhChinh.var_293.pointerReleased(sx, sy);
        MoiTruongThu.cho("the map takes the release", new MoiTruongThu.DieuKien() {
            public boolean dung() throws Exception {
                if (!keo.getBoolean(ManHinhChinh.var_ea3)) {
                    return true;
                }
                ManHinhChinh.var_293.pointerReleased(sx, sy);
                return false;
            }
        }, 5000);
    }

    /** Logs the program in (its character made beforehand, so no tutorial); waits for the city map. */
    static void dangNhapManHinh(String ten) throws Exception {
        MoiTruongThu.khoiDong();
        MoiTruongThu.choManHinh(ManHinhDangNhap.class, 30000);
        new NguoiChoiPhu(ten).dong();
        MoiTruongThu.dangNhap(ten, "mk");
        MoiTruongThu.choManHinh(Lop_dcb.class, 30000);
        choMoManHinh();
    }
}
