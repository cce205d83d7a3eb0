/*
 * Stand-in for the game server (not client code): the game centre (area type 3). Requests come
 * from DichVuTaiKhoan.sub_126 (61) and Lop_114c (the others); answers are read by XuLyTinNhanVat
 * and, for the thirteen-card game, XuLyGoiTinCuaHang. (H) = [b room][b table] first, as
 * Lop_114c.sub_2bc writes it and NhiemVuNPC.sub_634 checks it.
 *
 *   C -95 [b][b][s 4]        -> -96 (the icon screen); C -96 there, or -1 9 from the rooms, goes
 *                               back: -1 9 and 50 on the map left (PhienKetNoi.veBanDo)
 *   C 61 [b game 3/7/21/22]  -> 61 [b game]; the client then asks 6
 *   C 6                      -> 6 rooms: n x {b room, b fullness 0..3, b 0, b stake group}
 *   C 7 [b room]             -> 7 [b room] tables: n x {b table, ub seated | seats << 4,
 *                               ub password 1 | playing 2, l stake}
 *   C 8 [b room][b table][utf password], C 28 (quick seat in the last room asked for)
 *        -> the player: 8 (H) [i owner][l stake] seats x {i id (-1 empty) | i id, utf name,
 *           l money, b n, n x s part, i exp, bool ready, s 0}
 *           the others at the table: 12 [b seat][i id][utf][l money][b n][n x s][i exp][s 0]
 *   C 15 (H) leave           -> the others: 14 [i id][i owner]
 *   C 16 (H) [bool ready]    -> the table: 16 [i id][bool]
 *   C 19 (H) [l stake]       owner only -> the table: 19 (H) [l stake] (the client clears ready)
 *   C 18 (H) [utf password]  owner only; "" removes it -> -9 notice
 *   C 11 (H) [i id] kick     owner only -> the table, the kicked one too: 11 (H) [i id]
 *   C 9 (H) [utf] chat       -> the others: 9 (H) [i id][utf]
 *   C 56 (H) [b mode 2..4]   kept with the table (no answer)
 *   C 20 (H) start           owner, two or more seated, all others ready, all can pay the stake
 *
 * Thirteen-card game (game 3, four seats; cards 0..51, rank = card / 4, 12 the highest):
 *   deal: each player 20 (H) [b 20 s per turn][13 b cards][i first player]; the client acks 53
 *   C 21 (H) [b n][n x b]    a play; it must be the player's turn, the cards in the hand, a
 *                            combination Lop_e60.sub_7b knows and beat the table the way
 *                            CuaHangAvatar.sub_665 compares -> the table: 21 (H) [i id][b n]
 *                            [n x b][i next player]
 *   C 49 (H) pass            -> the table: 49 (H) [i id][i next player][bool new trick]
 *   the first empty hand ends the round: the table gets 51 (H) [i id][b rank][i money][i score]
 *   per player (each loser pays the stake, at most what he has, to the winner) and 50 (H); each
 *   player whose money moved gets -33 [l change][b 1], as the seat's money is his Xu.
 * The other games (7, 21, 22) share the rooms, tables and lobby; their rounds are in XuLyVanKhac.
 *
 * Each round is shuffled by a generator seeded with the server's seed plus the round number
 * (both logged). Seats of players who left the area or went offline are freed when the table is
 * next touched.
 */
package server;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class XuLyPhongGame {
    static final byte KHU_PHONG_GAME = 3;
    private static final int SO_PHONG = 6;
    private static final int SO_BAN = 8;
    static final int GIAY_MOT_LUOT = 20;
    private static final long HAT_GIONG = System.currentTimeMillis();
    private static int soVan;

    static final class Ban {
        final int loaiGame;
        final byte phong, so;
        final PhienKetNoi[] ghe;
        final boolean[] sanSang;
        int chuBan = -1;            // account id of the owner
        long cuoc;
        String matKhau = "";
        byte cheDo;
        boolean dangChoi;
        // thirteen-card round
        List<Byte>[] bai;
        boolean[] conChoi, boLuot;
        int luot = -1, danhCuoi = -1, thangTruoc = -1;
        byte[] trenBan;
        int loaiTrenBan = -1;
        // the round of games 7, 21 and 22 (XuLyVanKhac)
        Object van;

        @SuppressWarnings("unchecked")
        Ban(int loaiGame, byte phong, byte so) {
            this.loaiGame = loaiGame;
            this.phong = phong;
            this.so = so;
            int n = loaiGame == 21 ? 2 : loaiGame == 22 ? 5 : 4;
            ghe = new PhienKetNoi[n];
            sanSang = new boolean[n];
            bai = new List[n];
            conChoi = new boolean[n];
            boLuot = new boolean[n];
            cuoc = 100L * (1 + phong / 2);
        }

        int soNguoi() {
            int n = 0;
            for (PhienKetNoi p : ghe) {
                if (p != null) {
                    n++;
                }
            }
            return n;
        }

        int gheCua(PhienKetNoi p) {
            for (int k = 0; k < ghe.length; k++) {
                if (ghe[k] == p) {
                    return k;
                }
            }
            return -1;
        }

        GoiTinMayChu tin(int lenh) {
            return new GoiTinMayChu(lenh).b(phong).b(so);
        }

        void guiCaBan(GoiTinMayChu t, PhienKetNoi truP) {
            for (PhienKetNoi p : ghe) {
                if (p != null && p != truP) {
                    p.gui(t);
                }
            }
        }
    }

    /** Where a session is: the game picked, the last room asked for, its table. */
    private static final class ViTri {
        int loaiGame = -1;
        byte phong;
        Ban ban;
    }

    private static final Map<String, Ban> BAN = new HashMap<String, Ban>();
    private static final Map<PhienKetNoi, ViTri> NGUOI = new HashMap<PhienKetNoi, ViTri>();

    private XuLyPhongGame() {
    }

    static boolean xuLy(PhienKetNoi p, byte cmd, DataInputStream d) throws IOException {
        synchronized (BAN) {
            ViTri v = NGUOI.get(p);
            if (v == null) {
                v = new ViTri();
                NGUOI.put(p, v);
            }
            switch (cmd) {
                case -1:
                    d.mark(1);
                    if (d.readByte() != PhienKetNoi.KHU_CONG_VIEN) {
                        d.reset();
                        return false;
                    }
                    if (v.ban != null) {
                        boRoi(p, v.ban);
                        v.ban = null;
                    }
                    p.veBanDo();
                    return true;
                case 61: chonGame(p, v, d.readByte()); return true;
                case 6: danhSachPhong(p, v); return true;
                case 7: danhSachBan(p, v, d.readByte()); return true;
                case 8: ngoi(p, v, d.readByte(), d.readByte(), d.readUTF(), false); return true;
                case 28: ngoiNhanh(p, v); return true;
                case 15: case 16: case 19: case 18: case 11: case 9: case 56: case 20: case 21: case 49: case 53:
                case 63: case 64: case 65: case 67: case 68: case 24:
                    break;
                default:
                    return false;
            }
            Ban b = v.ban;
            if (b == null || d.available() < 2 || d.readByte() != b.phong || d.readByte() != b.so) {
                return true;        // not at that table (any more): dropped
            }
            switch (cmd) {
                case 15: roi(p, v); return true;
                case 16: sanSang(p, b, d.readBoolean()); return true;
                case 19: datCuoc(p, b, d.readLong()); return true;
                case 18: datMatKhau(p, b, d.readUTF()); return true;
                case 11: duoi(p, b, d.readInt()); return true;
                case 9: b.guiCaBan(b.tin(9).i(p.taiKhoan.ma).utf(d.readUTF()), p); return true;
                case 56: b.cheDo = d.readByte(); return true;
                case 20: batDau(p, b); return true;
                default: break;
            }
            if (b.loaiGame != 3) {
                XuLyVanKhac.xuLy(p, b, cmd, d);
                return true;
            }
            switch (cmd) {
                case 21: danh(p, b, d); return true;
                case 49: boQua(p, b); return true;
                case 53: return true;
                default: return false;
            }
        }
    }

    /**
     * C -95 [b CongVien.var_e73][b 0][s event]: event 4 is the way into the game centre (map
     * cells 108/109, the tools menu's game-room entry); the answer -96 shows its icon screen.
     */
    static void suKienBanDo(PhienKetNoi p, byte e73, byte khong, short suKien) {
        if (suKien == 4) {
            p.gui(new GoiTinMayChu(-96));
        }
    }

    /**
     * C -1 [b 1] from the icon screen's "Top" (Lop_42ea): no area (XuLySuKien.sub_be has no
     * type 1), so it is answered with the ranking, the richest ten, as a notice (-9), which also
     * closes the wait notice the screen opened.
     */
    static void top(PhienKetNoi p) {
        StringBuilder s = new StringBuilder("Top");
        int hang = 0;
        for (MayChuGia.TaiKhoan tk : p.mayChu.giauNhat()) {
            if (++hang > 10) {
                break;
            }
            s.append('\n').append(hang).append(". ").append(tk.ten).append(": ").append(tk.tien);
        }
        p.gui(new GoiTinMayChu(-9).utf(s.toString()));
        System.out.println("[server " + p.taiKhoan.ten + "] top: " + s.toString().replace('\n', ' '));
    }

    private static Ban ban(int loaiGame, byte phong, byte so) {
        String k = loaiGame + "/" + phong + "/" + so;
        Ban b = BAN.get(k);
        if (b == null) {
            b = new Ban(loaiGame, phong, so);
            BAN.put(k, b);
        }
        donGhe(b);
        return b;
    }

    /** Frees the seats of players who left the game centre or went offline. */
    private static void donGhe(Ban b) {
        for (int k = 0; k < b.ghe.length; k++) {
            PhienKetNoi p = b.ghe[k];
            if (p != null && (p.loaiKhu != KHU_PHONG_GAME || p.mayChu.phienCua(p.taiKhoan.ma) != p)) {
                NGUOI.remove(p);
                boRoi(p, b);
            }
        }
    }

    private static void chonGame(PhienKetNoi p, ViTri v, byte loai) {
        if (v.ban != null) {
            boRoi(p, v.ban);
            v.ban = null;
        }
        v.loaiGame = loai;
        p.gui(new GoiTinMayChu(61).b(loai));
    }

    private static void danhSachPhong(PhienKetNoi p, ViTri v) {
        GoiTinMayChu t = new GoiTinMayChu(6);
        for (byte r = 0; r < SO_PHONG; r++) {
            int nguoi = 0;
            int cho = 0;
            for (byte s = 0; s < SO_BAN; s++) {
                Ban b = ban(v.loaiGame, r, s);
                nguoi += b.soNguoi();
                cho += b.ghe.length;
            }
            t.b(r).b(Math.min(3, 4 * nguoi / cho)).b(0).b(r / 2);
        }
        p.gui(t);
    }

    private static void danhSachBan(PhienKetNoi p, ViTri v, byte phong) {
        v.phong = phong;
        GoiTinMayChu t = new GoiTinMayChu(7).b(phong);
        for (byte s = 0; s < SO_BAN; s++) {
            Ban b = ban(v.loaiGame, phong, s);
            t.b(s).b(b.soNguoi() | b.ghe.length << 4)
                    .b((b.matKhau.length() > 0 ? 1 : 0) | (b.dangChoi ? 2 : 0)).l(b.cuoc);
        }
        p.gui(t);
    }

    private static void ngoiNhanh(PhienKetNoi p, ViTri v) {
        Ban tot = null;
        for (byte s = 0; s < SO_BAN; s++) {
            Ban b = ban(v.loaiGame, v.phong, s);
            if (!b.dangChoi && b.matKhau.length() == 0 && b.soNguoi() < b.ghe.length
                    && b.cuoc <= p.taiKhoan.tien && (tot == null || b.soNguoi() > tot.soNguoi())) {
                tot = b;
            }
        }
        if (tot == null) {
            p.gui(new GoiTinMayChu(-9).utf("Khong con ban trong o phong nay."));
            return;
        }
        ngoi(p, v, tot.phong, tot.so, "", true);
    }

    private static void ngoi(PhienKetNoi p, ViTri v, byte phong, byte so, String matKhau, boolean nhanh) {
        if (v.loaiGame < 0 || phong < 0 || phong >= SO_PHONG || so < 0 || so >= SO_BAN) {
            p.gui(new GoiTinMayChu(-9).utf("Ban khong ton tai."));
            return;
        }
        Ban b = ban(v.loaiGame, phong, so);
        String loi = null;
        if (b.gheCua(p) >= 0) {
            loi = null;
        } else if (b.dangChoi) {
            loi = "Ban nay dang choi.";
        } else if (b.soNguoi() >= b.ghe.length) {
            loi = "Ban da du nguoi.";
        } else if (!nhanh && !b.matKhau.equals(matKhau)) {
            loi = "Sai mat khau.";
        } else if (p.taiKhoan.tien < b.cuoc) {
            loi = "Khong du tien: ban nay cuoc " + b.cuoc + ".";
        }
        if (loi != null) {
            p.gui(new GoiTinMayChu(-9).utf(loi));
            return;
        }
        if (v.ban != null && v.ban != b) {
            boRoi(p, v.ban);
        }
        v.ban = b;
        int ghe = b.gheCua(p);
        if (ghe < 0) {
            for (ghe = 0; b.ghe[ghe] != null; ghe++) {
            }
            b.ghe[ghe] = p;
            b.sanSang[ghe] = false;
            if (b.chuBan < 0 || b.soNguoi() == 1) {
                b.chuBan = p.taiKhoan.ma;
            }
            MayChuGia.TaiKhoan tk = p.taiKhoan;
            GoiTinMayChu t = new GoiTinMayChu(12).b(ghe).i(tk.ma).utf(tk.ten).l(tk.tien).b(tk.trangBi.size());
            for (short ma : tk.trangBi) {
                t.s(ma);
            }
            b.guiCaBan(t.i(tk.kinhNghiem).s(0), p);
        }
        GoiTinMayChu t = b.tin(8).i(b.chuBan).l(b.cuoc);
        for (int k = 0; k < b.ghe.length; k++) {
            if (b.ghe[k] == null) {
                t.i(-1);
                continue;
            }
            MayChuGia.TaiKhoan tk = b.ghe[k].taiKhoan;
            t.i(tk.ma).utf(tk.ten).l(tk.tien).b(tk.trangBi.size());
            for (short ma : tk.trangBi) {
                t.s(ma);
            }
            t.i(tk.kinhNghiem).bool(b.sanSang[k]).s(0);
        }
        p.gui(t);
        System.out.println("[server " + p.taiKhoan.ten + "] game " + v.loaiGame + " room " + phong + " table " + so + " seat " + ghe);
    }

    private static void roi(PhienKetNoi p, ViTri v) {
        boRoi(p, v.ban);
        v.ban = null;
    }

    /** Takes the player off the table; the others get 14 with the (new) owner. */
    private static void boRoi(PhienKetNoi p, Ban b) {
        int ghe = b.gheCua(p);
        if (ghe < 0) {
            return;
        }
        int ma = p.taiKhoan.ma;
        if (b.dangChoi && b.loaiGame != 3) {
            XuLyVanKhac.roiVan(b, ghe);
        } else if (b.dangChoi && b.conChoi[ghe]) {
            boCuoc(b, ghe);
        }
        b.ghe[ghe] = null;
        b.sanSang[ghe] = false;
        if (b.chuBan == ma) {
            b.chuBan = -1;
            for (PhienKetNoi o : b.ghe) {
                if (o != null && b.chuBan < 0) {
                    b.chuBan = o.taiKhoan.ma;
                }
            }
        }
        b.guiCaBan(new GoiTinMayChu(14).i(ma).i(b.chuBan), null);
    }

    private static void sanSang(PhienKetNoi p, Ban b, boolean co) {
        int ghe = b.gheCua(p);
        if (b.dangChoi) {
            return;
        }
        if (co && p.taiKhoan.tien < b.cuoc) {
            p.gui(new GoiTinMayChu(-9).utf("Khong du tien de cuoc " + b.cuoc + "."));
            co = false;
        }
        b.sanSang[ghe] = co;
        b.guiCaBan(new GoiTinMayChu(16).i(p.taiKhoan.ma).bool(co), null);
    }

    private static void datCuoc(PhienKetNoi p, Ban b, long cuoc) {
        if (b.chuBan != p.taiKhoan.ma || b.dangChoi || cuoc < 0) {
            p.gui(new GoiTinMayChu(-9).utf("Chi chu ban doi duoc muc cuoc, khi chua choi."));
            return;
        }
        if (cuoc > p.taiKhoan.tien) {
            p.gui(new GoiTinMayChu(-9).utf("Muc cuoc lon hon so tien ban co."));
            return;
        }
        b.cuoc = cuoc;
        Arrays.fill(b.sanSang, false);
        b.guiCaBan(b.tin(19).l(cuoc), null);
    }

    private static void datMatKhau(PhienKetNoi p, Ban b, String matKhau) {
        if (b.chuBan != p.taiKhoan.ma) {
            p.gui(new GoiTinMayChu(-9).utf("Chi chu ban dat duoc mat khau."));
            return;
        }
        b.matKhau = matKhau.trim();
        p.gui(new GoiTinMayChu(-9).utf(b.matKhau.length() == 0 ? "Da bo mat khau ban." : "Da dat mat khau ban."));
    }

    private static void duoi(PhienKetNoi p, Ban b, int ma) {
        if (b.chuBan != p.taiKhoan.ma || b.dangChoi || ma == p.taiKhoan.ma) {
            p.gui(new GoiTinMayChu(-9).utf("Ban khong duoi duoc nguoi nay."));
            return;
        }
        for (int k = 0; k < b.ghe.length; k++) {
            PhienKetNoi o = b.ghe[k];
            if (o != null && o.taiKhoan.ma == ma) {
                b.guiCaBan(b.tin(11).i(ma), null);
                b.ghe[k] = null;
                b.sanSang[k] = false;
                ViTri v = NGUOI.get(o);
                if (v != null) {
                    v.ban = null;
                }
            }
        }
    }

    // ---- thirteen-card game -----------------------------------------------------------------

    private static void batDau(PhienKetNoi p, Ban b) {
        String loi = null;
        int nguoi = 0;
        for (int k = 0; k < b.ghe.length; k++) {
            PhienKetNoi o = b.ghe[k];
            if (o == null) {
                continue;
            }
            nguoi++;
            if (o.taiKhoan.ma != b.chuBan && !b.sanSang[k]) {
                loi = o.taiKhoan.ten + " chua san sang.";
            } else if (o.taiKhoan.tien < b.cuoc) {
                loi = o.taiKhoan.ten + " khong du tien cuoc.";
            }
        }
        if (b.chuBan != p.taiKhoan.ma || b.dangChoi) {
            loi = "Chi chu ban bat dau duoc van.";
        } else if (nguoi < 2) {
            loi = "Can it nhat hai nguoi.";
        }
        if (loi != null) {
            p.gui(new GoiTinMayChu(-9).utf(loi));
            return;
        }
        long hat = HAT_GIONG + (++soVan);
        if (b.loaiGame != 3) {
            b.dangChoi = true;
            XuLyVanKhac.batDau(b, new Random(hat));
            System.out.println("[server] game " + b.loaiGame + " room " + b.phong + " table " + b.so + ": round started, seed " + hat);
            return;
        }
        List<Byte> boBai = new ArrayList<Byte>();
        for (int c = 0; c < 52; c++) {
            boBai.add((byte) c);
        }
        Collections.shuffle(boBai, new Random(hat));
        int dau = -1;
        for (int k = 0; k < b.ghe.length; k++) {
            b.conChoi[k] = b.ghe[k] != null;
            b.boLuot[k] = false;
            b.bai[k] = new ArrayList<Byte>();
            if (b.conChoi[k]) {
                for (int c = 0; c < 13; c++) {
                    b.bai[k].add(boBai.remove(boBai.size() - 1));
                }
                if (b.bai[k].contains((byte) 0)) {
                    dau = k;
                }
            }
        }
        if (b.thangTruoc >= 0 && b.conChoi[b.thangTruoc]) {
            dau = b.thangTruoc;
        } else if (dau < 0) {
            dau = gheTiep(b, -1);
        }
        b.dangChoi = true;
        b.luot = dau;
        b.trenBan = null;
        b.loaiTrenBan = -1;
        b.danhCuoi = -1;
        int maDau = b.ghe[dau].taiKhoan.ma;
        for (int k = 0; k < b.ghe.length; k++) {
            if (b.conChoi[k]) {
                GoiTinMayChu t = b.tin(20).b(GIAY_MOT_LUOT);
                for (byte c : b.bai[k]) {
                    t.b(c);
                }
                b.ghe[k].gui(t.i(maDau));
            }
        }
        System.out.println("[server] game 3 room " + b.phong + " table " + b.so + ": round dealt, seed " + hat);
    }

    /** The next seat after 'tu' still in the round and not out of this trick, or -1. */
    private static int gheTiep(Ban b, int tu) {
        for (int k = 1; k <= b.ghe.length; k++) {
            int g = ((tu < 0 ? -1 : tu) + k + b.ghe.length) % b.ghe.length;
            if (b.conChoi[g] && !b.boLuot[g] && g != tu) {
                return g;
            }
        }
        return -1;
    }

    private static void danh(PhienKetNoi p, Ban b, DataInputStream d) throws IOException {
        int n = d.readByte();
        byte[] bai = new byte[Math.max(n, 0)];
        d.readFully(bai);
        Arrays.sort(bai);
        int ghe = b.gheCua(p);
        String loi = null;
        byte loai = loaiBai(bai);
        if (!b.dangChoi || b.luot != ghe) {
            loi = "Chua den luot ban.";
        } else if (bai.length == 0 || loai < 0) {
            loi = "Bai khong hop le.";
        } else if (b.trenBan != null && !chatDuoc(b.loaiTrenBan, b.trenBan, loai, bai)) {
            loi = "Bai khong chat duoc bai tren ban.";
        } else {
            for (byte c : bai) {
                if (!b.bai[ghe].contains(c)) {
                    loi = "Ban khong co la bai nay.";
                }
            }
        }
        if (loi != null) {
            p.gui(b.tin(54).utf(loi));
            return;
        }
        for (byte c : bai) {
            b.bai[ghe].remove(Byte.valueOf(c));
        }
        b.trenBan = bai;
        b.loaiTrenBan = loai;
        b.danhCuoi = ghe;
        boolean het = b.bai[ghe].isEmpty();
        int tiep = het ? -1 : gheTiep(b, ghe);
        if (tiep < 0 && !het) {
            tiep = ghe;
        }
        b.luot = tiep;
        GoiTinMayChu t = b.tin(21).i(p.taiKhoan.ma).b(bai.length);
        for (byte c : bai) {
            t.b(c);
        }
        b.guiCaBan(t.i(tiep < 0 ? -1 : b.ghe[tiep].taiKhoan.ma), null);
        if (het) {
            ketThuc(b, ghe);
        }
    }

    private static void boQua(PhienKetNoi p, Ban b) {
        int ghe = b.gheCua(p);
        if (!b.dangChoi || b.luot != ghe) {
            return;
        }
        boolean luotMoi = false;
        int tiep;
        if (b.trenBan == null) {
            tiep = gheTiep(b, ghe);          // a leader's pass only hands the lead on
        } else {
            b.boLuot[ghe] = true;
            tiep = gheTiep(b, ghe);
            if (tiep < 0 || tiep == b.danhCuoi) {
                luotMoi = true;
                Arrays.fill(b.boLuot, false);
                tiep = b.conChoi[b.danhCuoi] ? b.danhCuoi : gheTiep(b, b.danhCuoi);
                b.trenBan = null;
                b.loaiTrenBan = -1;
            }
        }
        if (tiep < 0) {
            tiep = ghe;
        }
        b.luot = tiep;
        b.guiCaBan(b.tin(49).i(p.taiKhoan.ma).i(b.ghe[tiep].taiKhoan.ma).bool(luotMoi), null);
    }

    /** A player leaves a running round: he is out; with one player left the round ends. */
    private static void boCuoc(Ban b, int ghe) {
        b.conChoi[ghe] = false;
        int conLai = 0;
        int cuoi = -1;
        for (int k = 0; k < b.ghe.length; k++) {
            if (b.conChoi[k]) {
                conLai++;
                cuoi = k;
            }
        }
        if (conLai <= 1) {
            b.conChoi[ghe] = true;         // still ranked (last) and pays
            b.bai[ghe].add((byte) 127);
            ketThuc(b, cuoi);
            return;
        }
        if (b.luot == ghe) {
            int tiep = gheTiep(b, ghe);
            if (tiep < 0) {
                tiep = b.danhCuoi >= 0 && b.conChoi[b.danhCuoi] ? b.danhCuoi : gheTiep(b, -1);
                Arrays.fill(b.boLuot, false);
                b.trenBan = null;
            }
            b.luot = tiep;
            b.guiCaBan(b.tin(49).i(b.ghe[ghe].taiKhoan.ma).i(b.ghe[tiep].taiKhoan.ma).bool(b.trenBan == null), b.ghe[ghe]);
        }
    }

    /** -33 [l change][b 1] to each seated player whose money moved by doi (his Xu, var_105[0]). */
    static void guiXu(Ban b, long[] doi) {
        for (int k = 0; k < doi.length; k++) {
            if (doi[k] != 0 && b.ghe[k] != null) {
                b.ghe[k].gui(new GoiTinMayChu(-33).l(doi[k]).b(1));
            }
        }
    }

    /** Ranks by cards left; each loser pays the stake (at most what he has) to the winner. */
    private static void ketThuc(Ban b, int thang) {
        List<Integer> thuTu = new ArrayList<Integer>();
        for (int k = 0; k < b.ghe.length; k++) {
            if (b.conChoi[k] && k != thang) {
                thuTu.add(k);
            }
        }
        final Ban ban = b;
        Collections.sort(thuTu, new java.util.Comparator<Integer>() {
            public int compare(Integer x, Integer y) {
                return ban.bai[x].size() - ban.bai[y].size();
            }
        });
        thuTu.add(0, thang);
        long[] doi = new long[b.ghe.length];
        MayChuGia mayChu = b.ghe[thang].mayChu;
        synchronized (mayChu) {
            for (int k : thuTu) {
                if (k != thang) {
                    long tra = Math.min(b.cuoc, Math.max(0, b.ghe[k].taiKhoan.tien));
                    doi[k] = -tra;
                    doi[thang] += tra;
                    b.ghe[k].taiKhoan.tien -= tra;
                }
            }
            b.ghe[thang].taiKhoan.tien += doi[thang];
            b.ghe[thang].taiKhoan.kinhNghiem += 1;
        }
        guiXu(b, doi);
        for (int r = 0; r < thuTu.size(); r++) {
            int k = thuTu.get(r);
            b.guiCaBan(b.tin(51).i(b.ghe[k].taiKhoan.ma).b(r).i((int) doi[k]).i(k == thang ? 1 : 0), null);
        }
        b.guiCaBan(b.tin(50), null);
        b.dangChoi = false;
        b.thangTruoc = thang;
        b.luot = -1;
        Arrays.fill(b.sanSang, false);
        Arrays.fill(b.conChoi, false);
        System.out.println("[server] game 3 room " + b.phong + " table " + b.so + ": " + b.ghe[thang].taiKhoan.ten + " wins " + doi[thang]);
    }

    /** The combination type, as the client's Lop_e60.sub_7b classifies sorted cards; -1 none. */
    static byte loaiBai(byte[] c) {
        int n = c.length;
        if (n == 1) {
            return 0;
        }
        if (n == 2 && c[0] / 4 == c[1] / 4) {
            return 2;
        }
        if (n == 3 && c[0] / 4 == c[1] / 4 && c[1] / 4 == c[2] / 4) {
            return 3;
        }
        if (n == 6 || n == 8) {
            boolean doi = true;
            for (int i = 1; i < n; i++) {
                if (i % 2 == 1 && c[i - 1] / 4 != c[i] / 4 || i % 2 == 0 && c[i - 1] / 4 != c[i] / 4 - 1) {
                    doi = false;
                }
            }
            if (doi) {
                return (byte) (n == 6 ? 4 : 5);
            }
        }
        if (n == 4 && c[0] / 4 == c[3] / 4) {
            return 6;
        }
        if (n < 3) {
            return -1;
        }
        for (int i = 1; i < n; i++) {
            if (c[i - 1] / 4 != c[i] / 4 - 1) {
                return -1;
            }
        }
        return (byte) (c[n - 1] / 4 != 12 ? 1 : -1);
    }

    /** Whether the chosen cards beat the table, as CuaHangAvatar.sub_665 compares them. */
    static boolean chatDuoc(int loaiBan, byte[] ban, int loai, byte[] chon) {
        switch (loaiBan) {
            case -1:
                return loai != -1;
            case 0:
                return loai == 0 && chon[0] > ban[0] || ban[0] / 4 == 12 && (loai == 4 || loai == 5 || loai == 6);
            case 1:
                return loai == 1 && chon.length == ban.length && chon[chon.length - 1] > ban[ban.length - 1];
            case 2:
                return loai == 2 && chon[1] > ban[1] || ban[0] / 4 == 12 && (loai == 6 || loai == 5);
            case 3:
                return loai == 3 && chon[2] > ban[2];
            case 4:
                return loai == 4 && chon[5] > ban[5] || loai == 6 || loai == 5;
            case 5:
                return loai == 5 && chon[7] > ban[7];
            case 6:
                return loai == 6 && chon[3] > ban[3] || loai == 5;
            default:
                return false;
        }
    }
}
