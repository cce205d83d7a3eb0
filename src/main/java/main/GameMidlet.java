/*
 * The MIDlet and the holder of the game's global state. startApp runs the id-string initialisers,
 * builds the only game Canvas (ManHinhChinh), shows it, starts its loop, installs the packet
 * handler on KetNoiServer and shows the startup screen ManHinhKhoiDong. The server tables
 * var_45d/var_4fd/var_6bc start from the setting game.server ("host:port", MIDlet property or
 * system property), default 127.0.0.1:19128; the server-list address var_6f1 from game.serverlist.
 */
package main;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class GameMidlet extends MIDlet {

    public static final String TEN_CAI_DAT_MAY_CHU = "game.server";
    public static final String MAY_CHU_MAC_DINH = "127.0.0.1";
    public static final int CONG_MAC_DINH = 19128;
    // The address the server list's "Làm mới" downloads (ManHinhChonNoiDung), set like
    // game.server; the default is the stand-in's list on this machine.
    public static final String TEN_CAI_DAT_DANH_SACH = "game.serverlist";
    public static final String DANH_SACH_MAC_DINH = "http://127.0.0.1:19129/";

    // The running MIDlet.
    public static GameMidlet var_85c;
    // Server tables [language][group][i]: var_45d[l][g][0] is the group title and [l][g][i] the
    // name of server i-1; var_4fd holds the hosts and var_6bc the ports.
    public static String[][][] var_45d;
    public static String[][][] var_4fd;
    public static int[][][] var_6bc;
    // Addresses of server-list files per language (the setting game.serverlist for both).
    public static String[][] var_6f1 = new String[][] { {}, {} };
    // Zone type sent by the server in -1 (8 city, 9 park, 10 farm, 11 house, 12 race, 3 game centre).
    public static byte var_744;
    // Partner id and partner string sent in -17 and -79.
    public static byte var_78d;
    public static String var_7b0 = "";
    // The local player and its stats.
    public static NhanVat var_887;
    public static Lop_18ce var_8dd;
    // Owned-item list from -47.
    public static Vector var_8e9;
    // Id strings; set by RuongDo.sub_42c and ScrollList.init, read back from RMS.
    public static String var_93b = "";
    public static String var_983;
    public static String var_9a7;

    private static boolean daKhoiDong;

    static {
        datMayChu(System.getProperty(TEN_CAI_DAT_MAY_CHU));
        datDanhSach(System.getProperty(TEN_CAI_DAT_DANH_SACH));
    }

    /** Points both languages' server-list address at the setting, or at the default. */
    static void datDanhSach(String caiDat) {
        String diaChi = caiDat != null && caiDat.trim().length() > 0 ? caiDat.trim() : DANH_SACH_MAC_DINH;
        var_6f1 = new String[][] { { diaChi }, { diaChi } };
    }

    /**
     * Builds the server tables with one group holding one server for both languages from a
     * "host:port" text; null or a text without a valid port gives the defaults.
     */
    static void datMayChu(String caiDat) {
        String mayChu = MAY_CHU_MAC_DINH;
        int cong = CONG_MAC_DINH;
        if (caiDat != null && caiDat.trim().length() > 0) {
            caiDat = caiDat.trim();
            int viTri = caiDat.lastIndexOf(':');
            if (viTri < 0) {
                mayChu = caiDat;
            } else {
                if (viTri > 0) {
                    mayChu = caiDat.substring(0, viTri);
                }
                try {
                    cong = Integer.parseInt(caiDat.substring(viTri + 1));
                } catch (NumberFormatException e) {
                    cong = CONG_MAC_DINH;
                }
            }
        }
        var_45d = new String[2][1][];
        var_4fd = new String[2][1][];
        var_6bc = new int[2][1][];
        for (int i = 0; i < 2; ++i) {
            var_45d[i][0] = new String[] { mayChu, mayChu + ":" + cong };
            var_4fd[i][0] = new String[] { mayChu };
            var_6bc[i][0] = new int[] { cong };
        }
    }

    public GameMidlet() {
        var_85c = this;
    }

    protected void startApp() {
        var_85c = this;
        if (daKhoiDong) {
            Display.getDisplay(this).setCurrent(ManHinhChinh.var_293);
            return;
        }
        daKhoiDong = true;
        String caiDat = getAppProperty(TEN_CAI_DAT_MAY_CHU);
        if (caiDat != null) {
            datMayChu(caiDat);
        }
        caiDat = getAppProperty(TEN_CAI_DAT_DANH_SACH);
        if (caiDat != null) {
            datDanhSach(caiDat);
        }
        Lop_a33.init();
        RuongDo.sub_42c();
        Lop_dcb.khoiTaoChuoi();
        ManHinhChinh manHinhChinh = new ManHinhChinh();
        // On the first run (ManHinhChinh found no id-string records) they are written now, so that
        // LuuTruRMS.sub_26f (run by ManHinhChonNoiDung) reads them back instead of nulls.
        if (LuuTruRMS.docRMS(var_983) == null) {
            DuLieuGame.sub_351();
        }
        // The logged-out player and stats, as CongVien.sub_e6a leaves them after a log-out.
        var_887 = new NhanVat();
        var_8dd = new Lop_18ce();
        Display.getDisplay(this).setCurrent(manHinhChinh);
        // A phone reports the full-screen size to sizeChanged when the canvas first shows; that
        // layout pass (sub_194) also drops the dialog the constructor leaves open, which takes
        // every key. MicroEmulator makes no such call, since the size was read before.
        manHinhChinh.sub_194();
        manHinhChinh.khoiDongKetNoi();
        KetNoiServer.layDoiTuong().setListener(XuLyGoiTin.sub_55());
        ManHinhKhoiDong.layInstance().sub_a2();
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean voDieuKien) {
    }

    /**
     * Opens a link with the phone's browser.
     */
    public static void sub_d8(String lienKet) {
        try {
            var_85c.platformRequest(lienKet);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the text noiDung as an SMS to soDienThoai on its own thread (GuiSmsTask).
     */
    public static void sub_9e(String soDienThoai, String noiDung) {
        new Thread(new GuiSmsTask("sms://" + soDienThoai, noiDung)).start();
    }

    /**
     * Reads the text at an http address. Returns null when the request fails.
     */
    public static String sub_b6(String duongDan) {
        HttpConnection ketNoi = null;
        InputStream luongDoc = null;
        try {
            ketNoi = (HttpConnection) Connector.open(duongDan);
            if (ketNoi.getResponseCode() != HttpConnection.HTTP_OK) {
                return null;
            }
            luongDoc = ketNoi.openInputStream();
            ByteArrayOutputStream luongGhi = new ByteArrayOutputStream();
            byte[] dem = new byte[512];
            int soByte;
            while ((soByte = luongDoc.read(dem)) != -1) {
                luongGhi.write(dem, 0, soByte);
            }
            return new String(luongGhi.toByteArray(), "UTF-8");
        } catch (Exception e) {
            return null;
        } finally {
            try {
                if (luongDoc != null) {
                    luongDoc.close();
                }
                if (ketNoi != null) {
                    ketNoi.close();
                }
            } catch (Exception e) {
            }
        }
    }
}
