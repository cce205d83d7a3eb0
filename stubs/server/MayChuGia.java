/*
 * Stand-in for the game server (not client code). A plain Java program that listens on a loopback
 * port (default 127.0.0.1:19128, or the port given as first argument; the server list on the
 * second argument's port, else the next one) and speaks the client's
 * framing and XOR key exchange (see PhienKetNoi). It keeps in memory only what requests change:
 * accounts and passwords, who is logged in, each character (gender, worn and owned parts, money,
 * position, map, zone) and chest items. Nothing is written to disk; a restart forgets everything.
 *
 * Start: javac -d target/server stubs/server/*.java && java -cp target/server server.MayChuGia [port [list port]]
 */
package server;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MayChuGia {
    static final int CONG_MAC_DINH = 19128;
    /** Money and second currency a new account starts with (the stand-in's own rule). */
    static final long TIEN_BAN_DAU = 5000;
    static final long TIEN2_BAN_DAU = 20;
    /** Players per zone of a map; zone -1 in a join request picks the first zone with room. */
    static final int SO_NGUOI_MOI_KHU = 20;

    /** One account and its character. gioiTinh 0 means no character yet (client var_1d8). */
    static final class TaiKhoan {
        final int ma;
        final String ten;
        String matKhau;
        byte gioiTinh;
        final List<Short> trangBi = new ArrayList<Short>();   // parts worn
        final List<Short> soHuu = new ArrayList<Short>();     // parts owned
        final Map<Short, Integer> ruong = new LinkedHashMap<Short, Integer>(); // chest: item -> count
        long tien = TIEN_BAN_DAU;
        long tien2 = TIEN2_BAN_DAU;
        short capDo = 1;
        int kinhNghiem;
        byte mapId = -1;
        byte khu = -1;
        short x, y;
        byte huong;
        /** The partner since a wedding (XuLyGiaoTiep.cuoi), -1 none; the wedding's time. */
        int banDoi = -1;
        long ngayCuoi;

        TaiKhoan(int ma, String ten, String matKhau) {
            this.ma = ma;
            this.ten = ten;
            this.matKhau = matKhau;
        }
    }

    private final Map<String, TaiKhoan> taiKhoan = new HashMap<String, TaiKhoan>();
    private final Map<Integer, PhienKetNoi> dangOnline = new LinkedHashMap<Integer, PhienKetNoi>();
    private int maTiepTheo = 1;
    /** Login tickets offered by -7 questions: ticket -> account. */
    private final Map<String, TaiKhoan> veDangNhap = new HashMap<String, TaiKhoan>();
    private static final java.security.SecureRandom NGAU_NHIEN = new java.security.SecureRandom();

    public static void main(String[] args) throws IOException {
        System.setProperty("java.awt.headless", "true");
        int cong = args.length > 0 ? Integer.parseInt(args[0]) : CONG_MAC_DINH;
        MayChuGia mayChu = new MayChuGia();
        ServerSocket ss = new ServerSocket(cong, 50, InetAddress.getByName("127.0.0.1"));
        System.out.println("[server] listening on 127.0.0.1:" + ss.getLocalPort());
        // The server list for the client's setting game.serverlist: second argument, else the next port.
        DanhSachMayChu.batDau(args.length > 1 ? Integer.parseInt(args[1]) : cong + 1, cong);
        while (true) {
            Socket s = ss.accept();
            s.setTcpNoDelay(true);
            Thread t = new Thread(new PhienKetNoi(mayChu, s), "phien-" + s.getPort());
            t.setDaemon(true);
            t.start();
        }
    }

    static String khoa(String ten) {
        return ten.trim().toLowerCase();
    }

    // ---- accounts ---------------------------------------------------------------------------

    /** Returns null when the name is taken, else the new account. */
    synchronized TaiKhoan dangKy(String ten, String matKhau) {
        String k = khoa(ten);
        if (taiKhoan.containsKey(k)) {
            return null;
        }
        TaiKhoan tk = new TaiKhoan(maTiepTheo++, ten.trim(), matKhau);
        taiKhoan.put(k, tk);
        return tk;
    }

    synchronized TaiKhoan timTaiKhoan(String ten) {
        return taiKhoan.get(khoa(ten));
    }

    synchronized TaiKhoan timTheoMa(int ma) {
        for (TaiKhoan tk : taiKhoan.values()) {
            if (tk.ma == ma) {
                return tk;
            }
        }
        return null;
    }

    /** Every account, the richest first (the game centre's "Top"). */
    synchronized List<TaiKhoan> giauNhat() {
        List<TaiKhoan> ds = new ArrayList<TaiKhoan>(taiKhoan.values());
        java.util.Collections.sort(ds, (a, b) -> Long.compare(b.tien, a.tien));
        return ds;
    }

    /** Marks the session as the account's one live session; returns the one it replaces. */
    synchronized PhienKetNoi dangNhap(PhienKetNoi phien) {
        return dangOnline.put(phien.taiKhoan.ma, phien);
    }

    synchronized void dangXuat(PhienKetNoi phien) {
        if (phien.taiKhoan != null && dangOnline.get(phien.taiKhoan.ma) == phien) {
            dangOnline.remove(phien.taiKhoan.ma);
        }
    }

    synchronized PhienKetNoi phienCua(int ma) {
        return dangOnline.get(ma);
    }

    /** A one-use ticket for the account (the id of a -7 question, sent back in -55 type 4). */
    synchronized String taoVe(TaiKhoan tk) {
        String ve = Long.toHexString(NGAU_NHIEN.nextLong());
        veDangNhap.put(ve, tk);
        return ve;
    }

    /** The ticket's account, or null when it was never given or is used up. */
    synchronized TaiKhoan dungVe(String ve) {
        return veDangNhap.remove(ve);
    }

    /** Sends a message to every logged-in session but one. */
    void guiMoiNguoi(PhienKetNoi tru, GoiTinMayChu tin) {
        List<PhienKetNoi> ds;
        synchronized (this) {
            ds = new ArrayList<PhienKetNoi>(dangOnline.values());
        }
        for (PhienKetNoi p : ds) {
            if (p != tru) {
                p.gui(tin);
            }
        }
    }

    // ---- maps -------------------------------------------------------------------------------

    /** Sessions whose character stands on the given map and zone (in this area type). */
    synchronized List<PhienKetNoi> nguoiTrongKhu(byte mapId, byte khu) {
        List<PhienKetNoi> ds = new ArrayList<PhienKetNoi>();
        for (PhienKetNoi p : dangOnline.values()) {
            if (p.dangTrenBanDo && p.taiKhoan.mapId == mapId && p.taiKhoan.khu == khu) {
                ds.add(p);
            }
        }
        return ds;
    }

    /** The requested zone, or for -1 the first zone of the map with room. */
    synchronized byte chonKhu(byte mapId, byte khuYeuCau) {
        if (khuYeuCau >= 0) {
            return khuYeuCau;
        }
        for (byte k = 0; k < 100; k++) {
            if (nguoiTrongKhu(mapId, k).size() < SO_NGUOI_MOI_KHU) {
                return k;
            }
        }
        return -1;
    }

    /** Sends a message to everybody on the sender's map and zone, the sender too if asked. */
    void guiCungKhu(PhienKetNoi nguoiGui, GoiTinMayChu tin, boolean caNguoiGui) {
        for (PhienKetNoi p : nguoiTrongKhu(nguoiGui.taiKhoan.mapId, nguoiGui.taiKhoan.khu)) {
            if (p != nguoiGui || caNguoiGui) {
                p.gui(tin);
            }
        }
    }
}
