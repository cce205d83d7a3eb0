/*
 * Stand-in for the game server (not client code): the rounds of the game-centre games 7, 21 and
 * 22 (XuLyPhongGame keeps their rooms, tables and lobby and calls in here on start, on the round's
 * commands and when a player leaves). It deals and takes turns only as far as the client's
 * readers need: every message carries (H) = [b room][b table] first. A round is shuffled by the
 * generator XuLyPhongGame seeds; its money moves as in the thirteen-card game (a loser pays the
 * stake, at most what he has; each player whose money moved gets -33 [l change][b 1], his Xu).
 *
 * Nine-card game (7, four seats, Lop_2c6b reader, GiaoTiepNhanVat screen; cards 0..51, rank
 * card / 4, suit card % 4):
 *   deal: each player 20 (H) [b s per turn][9 b cards][i turn][i star]; the turn player first,
 *         who then gets his tenth card as a draw, 63 (H) [b card], and opens with a discard
 *   C 63 (H) draw            -> the player: 63 (H) [b card]
 *   C 64 (H) [5 b raised, -1 none][b run 1 / set 0]  take the last discard into a meld of three
 *                            or more -> the table: 64 (H) [i discarder][true][b n raised]
 *                            [b his pile index]; refused: the taker 64 (H) [i][false][b 0]
 *   C 21 (H) [b card]        discard (after drawing or taking) -> the table: 21 (H) [i next]
 *                            [i discarder][b card][b pile index]
 *   C 65 (H) [melds, -1 after each]  lay down -> the table: 65 (H) [i id][true][bool hand
 *                            empty][4 l 0][the melds with -1 between] (none: a hand without a
 *                            meld, as the client's time-out sends it); refused: [i][false][false]
 *   C 67 (H) [cards]         add to one's laid melds -> the table: 67 (H) [true][b card] each
 *   the round ends after each player's fourth discard, or when a hand is empty: the table gets
 *   51 (H) [4 l money][4 i points (-1 empty seat)][hands, -1 after each]; points are the ranks
 *   + 1 of the cards left, the lowest wins and takes the stake from every other player; the
 *   money moves with 52 (H) [i id][l change][utf] per player (Lop_2c6b reads no money in 51).
 *
 * Match-three duel (21, two seats, DichVuNhiemVu reader, Lop_3874 screen; board 8 x 8 of gems
 * 0..5, cell = row * 8 + column):
 *   deal: 20 (H) [b s per turn][i turn][64 b][2 x (i id, s 0, s points, s 0, s bar length)]
 *         (the points and the second bar, empty, of Lop_3874.drawBars)
 *   C 21 (H) [b a][b b]      the turn player's swap -> the table: 21 (H) [i id][b a][b b]
 *   C 64 (H) [cells]         the cells the client found in lines: they are cleared, the columns
 *                            fall and new gems fill the top -> the table: 64 (H) [b n][n x (b
 *                            cleared, b gem, b cell filled)][b chain][b 0][2 x (i id, b damage,
 *                            s 0, s points left, s 0, false)]; each gem cleared costs the other player one
 *                            of his LUC_DAU points
 *   C 49 (H)                 end of turn -> the table: 49 (H) [i next]
 *   C 24 (H)                 no move left -> the table: 24 (H) [i turn][64 b] (a new board)
 *   a player at 0 points ends it with the mover's 49 (his board settled), not with the 64:
 *                            51 (H) 2 x (i id, i money)
 *
 * Six-slot board (22, five seats, Lop_4e47 reader, HoiQuanCo screen; the owner holds the bank):
 *   start: 20 (H) [b s per turn]
 *   C 21 (H) [6 b counters]  a player's counters on the six slots -> the table: 21 (H) [b seat]
 *                            [6 b]; when all players have sent: 62 (H) [b s][5 x 6 b] and the
 *                            first player's turn 100 (H) [b seat]
 *   C 65 (H) [b from][b to]  the turn player moves his counters -> the table: 65 (H) [b seat]
 *                            [b from][b to][b counters now on to], which ends his turn
 *   C 49 (H)                 end of his turn without a move -> 100 (H) [next seat], after the last one three
 *                            dice: 37 (H) [3 b slots] and 51 (H) [5 l money by seat]: a counter
 *                            is worth stake / 6; on a slot the dice show k times it wins k
 *                            counters, elsewhere it is lost; the bank pays and takes the rest.
 */
package server;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

final class XuLyVanKhac {
    static final int LUC_DAU = 30;

    /** A nine-card round. */
    private static final class Phom {
        final List<Byte> noc = new ArrayList<Byte>();
        final List<Byte>[] bai;
        final List<Byte>[] daHa;
        final int[] soLanBo;
        int luot, boCuoi = -1, nguoiBo = -1;
        boolean daBoc;

        @SuppressWarnings("unchecked")
        Phom(int n) {
            bai = new List[n];
            daHa = new List[n];
            soLanBo = new int[n];
        }
    }

    /** A match-three round. */
    private static final class Kim {
        final byte[] o = new byte[64];
        final int[] luc = new int[2];
        final Random r;
        int luot, chuoi;

        Kim(Random r) {
            this.r = r;
        }
    }

    /** A six-slot round. */
    private static final class SauO {
        final byte[][] dat = new byte[5][6];
        final boolean[] daGui = new boolean[5];
        final Random r;
        int luot = -1;

        SauO(Random r) {
            this.r = r;
        }
    }

    private XuLyVanKhac() {
    }

    static void batDau(XuLyPhongGame.Ban b, Random r) {
        int dau = -1;
        for (int k = 0; k < b.ghe.length; k++) {
            if (b.ghe[k] != null && (dau < 0 || b.ghe[k].taiKhoan.ma == b.chuBan)) {
                dau = k;
            }
        }
        if (b.loaiGame == 7) {
            Phom v = new Phom(b.ghe.length);
            for (int c = 0; c < 52; c++) {
                v.noc.add((byte) c);
            }
            Collections.shuffle(v.noc, r);
            v.luot = dau;
            b.van = v;
            for (int k = 0; k < b.ghe.length; k++) {
                if (b.ghe[k] != null) {
                    v.bai[k] = new ArrayList<Byte>();
                    v.daHa[k] = new ArrayList<Byte>();
                    GoiTinMayChu t = b.tin(20).b(XuLyPhongGame.GIAY_MOT_LUOT);
                    for (int c = 0; c < 9; c++) {
                        byte la = v.noc.remove(v.noc.size() - 1);
                        v.bai[k].add(la);
                        t.b(la);
                    }
                    b.ghe[k].gui(t.i(ma(b, dau)).i(ma(b, dau)));
                }
            }
            // The first player holds ten: his tenth comes as a draw (the deal reader takes nine,
            // GiaoTiepNhanVat.sub_7d8 then offers the discard key), and he opens with a discard.
            byte la = v.noc.remove(v.noc.size() - 1);
            v.bai[dau].add(la);
            v.daBoc = true;
            b.ghe[dau].gui(b.tin(63).b(la));
        } else if (b.loaiGame == 21) {
            Kim v = new Kim(r);
            v.luot = dau;
            v.luc[0] = v.luc[1] = LUC_DAU;
            banMoi(v);
            b.van = v;
            GoiTinMayChu t = b.tin(20).b(XuLyPhongGame.GIAY_MOT_LUOT).i(ma(b, dau)).raw(v.o);
            for (int k = 0; k < 2; k++) {
                t.i(ma(b, k)).s(0).s(LUC_DAU).s(0).s(LUC_DAU);
            }
            b.guiCaBan(t, null);
        } else {
            b.van = new SauO(r);
            b.guiCaBan(b.tin(20).b(XuLyPhongGame.GIAY_MOT_LUOT), null);
        }
    }

    static void xuLy(PhienKetNoi p, XuLyPhongGame.Ban b, byte cmd, DataInputStream d) throws IOException {
        int ghe = b.gheCua(p);
        if (!b.dangChoi || ghe < 0) {
            return;
        }
        byte[] du = new byte[d.available()];
        d.readFully(du);
        if (b.van instanceof Phom) {
            phom(p, b, (Phom) b.van, ghe, cmd, du);
        } else if (b.van instanceof Kim) {
            kim(b, (Kim) b.van, ghe, cmd, du);
        } else if (b.van instanceof SauO) {
            sauO(b, (SauO) b.van, ghe, cmd, du);
        }
    }

    /** A player leaves a running round: he pays the stake to each one still seated; it ends. */
    static void roiVan(XuLyPhongGame.Ban b, int ghe) {
        long[] doi = new long[b.ghe.length];
        for (int k = 0; k < b.ghe.length; k++) {
            if (k != ghe && b.ghe[k] != null) {
                doi[k] = b.cuoc;
                doi[ghe] -= b.cuoc;
            }
        }
        doi = traTien(b, doi);
        if (b.loaiGame == 21) {
            GoiTinMayChu t = b.tin(51);
            for (int k = 0; k < 2; k++) {
                t.i(ma(b, k)).i((int) doi[k]);
            }
            b.guiCaBan(t, b.ghe[ghe]);
        } else if (b.loaiGame == 22) {
            GoiTinMayChu t = b.tin(51);
            for (int k = 0; k < 5; k++) {
                t.l(doi[k]);
            }
            b.guiCaBan(t, b.ghe[ghe]);
        } else {
            ketThucPhom(b, (Phom) b.van, doi, b.ghe[ghe]);
            return;
        }
        ketThuc(b);
    }

    private static int ma(XuLyPhongGame.Ban b, int ghe) {
        return ghe >= 0 && b.ghe[ghe] != null ? b.ghe[ghe].taiKhoan.ma : -1;
    }

    private static int gheSau(XuLyPhongGame.Ban b, int ghe) {
        for (int k = 1; k <= b.ghe.length; k++) {
            int g = (ghe + k) % b.ghe.length;
            if (b.ghe[g] != null) {
                return g;
            }
        }
        return ghe;
    }

    /** Moves the money (a loser pays at most what he has, the winners share what came in) and
     *  tells each player whose money moved its change (XuLyPhongGame.guiXu). */
    private static long[] traTien(XuLyPhongGame.Ban b, long[] doi) {
        MayChuGia mayChu = null;
        for (PhienKetNoi o : b.ghe) {
            if (o != null) {
                mayChu = o.mayChu;
            }
        }
        synchronized (mayChu) {
            long vao = 0, ra = 0;
            for (int k = 0; k < doi.length; k++) {
                if (doi[k] < 0) {
                    doi[k] = -Math.min(-doi[k], Math.max(0, b.ghe[k].taiKhoan.tien));
                    vao -= doi[k];
                } else {
                    ra += doi[k];
                }
            }
            for (int k = 0; k < doi.length; k++) {
                if (doi[k] > 0 && ra > vao) {
                    doi[k] = doi[k] * vao / ra;
                }
                if (b.ghe[k] != null) {
                    b.ghe[k].taiKhoan.tien += doi[k];
                }
            }
        }
        XuLyPhongGame.guiXu(b, doi);
        return doi;
    }

    private static void ketThuc(XuLyPhongGame.Ban b) {
        b.dangChoi = false;
        b.van = null;
        java.util.Arrays.fill(b.sanSang, false);
        System.out.println("[server] game " + b.loaiGame + " room " + b.phong + " table " + b.so + ": round over");
    }

    // ---- nine-card game ---------------------------------------------------------------------

    private static boolean phom(byte[] c, int tu, int den) {
        if (den - tu < 3) {
            return false;
        }
        byte[] x = java.util.Arrays.copyOfRange(c, tu, den);
        java.util.Arrays.sort(x);
        boolean bo = true, day = true;
        for (int i = 1; i < x.length; i++) {
            bo &= x[i] / 4 == x[0] / 4;
            day &= x[i] % 4 == x[0] % 4 && x[i] / 4 == x[i - 1] / 4 + 1;
        }
        return bo || day;
    }

    private static boolean coHet(List<Byte> bai, byte[] c) {
        List<Byte> con = new ArrayList<Byte>(bai);
        for (byte la : c) {
            if (la != -1 && !con.remove(Byte.valueOf(la))) {
                return false;
            }
        }
        return true;
    }

    private static void phom(PhienKetNoi p, XuLyPhongGame.Ban b, Phom v, int ghe, byte cmd, byte[] du) {
        if (ghe != v.luot) {
            p.gui(new GoiTinMayChu(-9).utf("Chua den luot ban."));
            return;
        }
        switch (cmd) {
            case 63:
                if (v.daBoc || v.noc.isEmpty()) {
                    return;
                }
                byte la = v.noc.remove(v.noc.size() - 1);
                v.bai[ghe].add(la);
                v.daBoc = true;
                p.gui(b.tin(63).b(la));
                return;
            case 64: {
                byte[] c = new byte[du.length];
                int n = 0;
                for (int i = 0; i + 1 < du.length; i++) {
                    if (du[i] != -1) {
                        c[n++] = du[i];
                    }
                }
                c[n] = (byte) v.boCuoi;
                if (v.daBoc || v.boCuoi < 0 || !phom(c, 0, n + 1) || !coHet(v.bai[ghe], java.util.Arrays.copyOf(c, n))) {
                    p.gui(b.tin(64).i(ma(b, v.nguoiBo)).bool(false).b(0));
                    return;
                }
                v.bai[ghe].add((byte) v.boCuoi);
                v.daBoc = true;
                int chiSo = --v.soLanBo[v.nguoiBo];
                b.guiCaBan(b.tin(64).i(ma(b, v.nguoiBo)).bool(true).b(n).b(chiSo), null);
                v.boCuoi = -1;
                return;
            }
            case 21: {
                byte bo = du.length > 0 ? du[0] : -1;
                if (!v.daBoc || !v.bai[ghe].remove(Byte.valueOf(bo))) {
                    p.gui(b.tin(21).i(ma(b, ghe)).i(ma(b, ghe)).b(-1));
                    return;
                }
                int chiSo = v.soLanBo[ghe]++;
                v.boCuoi = bo;
                v.nguoiBo = ghe;
                v.daBoc = false;
                v.luot = gheSau(b, ghe);
                b.guiCaBan(b.tin(21).i(ma(b, v.luot)).i(ma(b, ghe)).b(bo).b(chiSo), null);
                boolean het = v.bai[ghe].isEmpty();
                for (int k = 0; k < b.ghe.length; k++) {
                    het |= b.ghe[k] != null && k == v.luot && v.soLanBo[k] >= 4;
                }
                if (het) {
                    ketThucPhom(b, v, new long[b.ghe.length], null);
                }
                return;
            }
            case 65: {
                List<Byte> ha = new ArrayList<Byte>();
                boolean dung = v.daBoc && coHet(v.bai[ghe], du);
                int tu = 0;
                for (int i = 0; i <= du.length; i++) {
                    if (i == du.length || du[i] == -1) {
                        if (i > tu) {
                            dung &= phom(du, tu, i);
                            for (int j = tu; j < i; j++) {
                                ha.add(du[j]);
                            }
                            ha.add((byte) -1);
                        }
                        tu = i + 1;
                    }
                }
                if (!dung || ha.size() > 12) {
                    p.gui(b.tin(65).i(ma(b, ghe)).bool(false).bool(false));
                    return;
                }
                for (byte c : ha) {
                    if (c != -1) {
                        v.bai[ghe].remove(Byte.valueOf(c));
                    }
                    v.daHa[ghe].add(c);
                }
                GoiTinMayChu t = b.tin(65).i(ma(b, ghe)).bool(true).bool(v.bai[ghe].isEmpty()).l(0).l(0).l(0).l(0);
                for (byte c : ha) {
                    t.b(c);
                }
                b.guiCaBan(t, null);
                return;
            }
            case 67:
                for (byte c : du) {
                    boolean gui = false;
                    List<Byte> ha = v.daHa[ghe];
                    int tu = 0;
                    for (int i = 0; i < ha.size() && !gui; i++) {
                        if (ha.get(i) == -1) {
                            byte[] thu = new byte[i - tu + 1];
                            for (int j = tu; j < i; j++) {
                                thu[j - tu] = ha.get(j);
                            }
                            thu[i - tu] = c;
                            if (v.bai[ghe].contains(c) && phom(thu, 0, thu.length)) {
                                ha.add(i, c);
                                v.bai[ghe].remove(Byte.valueOf(c));
                                gui = true;
                            }
                            tu = i + 1;
                        }
                    }
                    b.guiCaBan(b.tin(67).bool(gui).b(c), null);
                }
                return;
            default:
                return;
        }
    }

    private static void ketThucPhom(XuLyPhongGame.Ban b, Phom v, long[] doi, PhienKetNoi truP) {
        int[] diem = new int[4];
        int thang = -1;
        for (int k = 0; k < 4; k++) {
            diem[k] = -1;
            if (k < b.ghe.length && b.ghe[k] != null && v.bai[k] != null) {
                diem[k] = 0;
                for (byte c : v.bai[k]) {
                    diem[k] += c / 4 + 1;
                }
                if (b.ghe[k] != truP && (thang < 0 || diem[k] < diem[thang])) {
                    thang = k;
                }
            }
        }
        if (truP == null) {
            for (int k = 0; k < b.ghe.length; k++) {
                if (diem[k] >= 0 && k != thang) {
                    doi[k] = -b.cuoc;
                    doi[thang] += b.cuoc;
                }
            }
            doi = traTien(b, doi);
        }
        GoiTinMayChu t = b.tin(51);
        for (int k = 0; k < 4; k++) {
            t.l(k < doi.length ? doi[k] : 0);
        }
        for (int k = 0; k < 4; k++) {
            t.i(diem[k]);
        }
        for (int k = 0; k < 4; k++) {
            if (diem[k] >= 0) {
                for (byte c : v.bai[k]) {
                    t.b(c);
                }
            }
            t.b(-1);
        }
        b.guiCaBan(t, truP);
        for (int k = 0; k < b.ghe.length; k++) {
            if (doi[k] != 0 && b.ghe[k] != null) {
                b.guiCaBan(b.tin(52).i(ma(b, k)).l(doi[k]).utf((doi[k] > 0 ? "+" : "") + doi[k]), truP);
            }
        }
        ketThuc(b);
    }

    // ---- match-three duel -------------------------------------------------------------------

    private static boolean trongHang(byte[] o, int i) {
        int h = i / 8, c = i % 8;
        return c >= 2 && o[i - 1] == o[i] && o[i - 2] == o[i] || h >= 2 && o[i - 8] == o[i] && o[i - 16] == o[i];
    }

    /** A board without lines, refilled until it has a move. */
    private static void banMoi(Kim v) {
        do {
            for (int i = 0; i < 64; i++) {
                do {
                    v.o[i] = (byte) v.r.nextInt(6);
                } while (trongHang(v.o, i));
            }
        } while (!coNuocDi(v.o));
    }

    private static boolean coDong(byte[] o) {
        for (int i = 0; i < 64; i++) {
            int h = i / 8, c = i % 8;
            if (c <= 5 && o[i] == o[i + 1] && o[i] == o[i + 2] || h <= 5 && o[i] == o[i + 8] && o[i] == o[i + 16]) {
                return true;
            }
        }
        return false;
    }

    private static boolean coNuocDi(byte[] o) {
        for (int i = 0; i < 64; i++) {
            for (int j : new int[] {i + 1, i + 8}) {
                if (j < 64 && (j != i + 1 || i % 8 < 7)) {
                    byte[] x = o.clone();
                    x[i] = o[j];
                    x[j] = o[i];
                    if (coDong(x)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static void kim(XuLyPhongGame.Ban b, Kim v, int ghe, byte cmd, byte[] du) {
        if (ghe != v.luot) {
            return;
        }
        switch (cmd) {
            case 21: {
                if (du.length < 2 || du[0] < 0 || du[0] > 63 || du[1] < 0 || du[1] > 63) {
                    return;
                }
                byte x = v.o[du[0]];
                v.o[du[0]] = v.o[du[1]];
                v.o[du[1]] = x;
                v.chuoi = 0;
                b.guiCaBan(b.tin(21).i(ma(b, ghe)).b(du[0]).b(du[1]), null);
                return;
            }
            case 64: {
                boolean[] xoa = new boolean[64];
                int n = 0;
                for (byte i : du) {
                    if (i >= 0 && i < 64 && !xoa[i]) {
                        xoa[i] = true;
                        n++;
                    }
                }
                if (n == 0) {
                    return;
                }
                GoiTinMayChu t = b.tin(64).b(n);
                List<Byte> da = new ArrayList<Byte>();
                for (int c = 0; c < 8; c++) {
                    int day = 7;
                    for (int h = 7; h >= 0; h--) {
                        if (!xoa[h * 8 + c]) {
                            v.o[day-- * 8 + c] = v.o[h * 8 + c];
                        }
                    }
                    for (int h = day; h >= 0; h--) {
                        v.o[h * 8 + c] = (byte) v.r.nextInt(6);
                        da.add((byte) (h * 8 + c));
                    }
                }
                int k = 0;
                for (int i = 0; i < 64; i++) {
                    if (xoa[i]) {
                        byte o = da.get(k++);
                        t.b(i).b(v.o[o]).b(o);
                    }
                }
                int doi = 1 - ghe;
                v.luc[doi] = Math.max(0, v.luc[doi] - n);
                t.b(++v.chuoi).b(0);
                for (int g = 0; g < 2; g++) {
                    t.i(ma(b, g)).b(g == doi ? n : 0).s(0).s(v.luc[g]).s(0).bool(false);
                }
                b.guiCaBan(t, null);
                return;
            }
            case 49: {
                // The round ends on the mover's own 49, sent once his board has settled: a 51
                // sent with the 64 reaches the other player while the swap is still replayed,
                // and its settling (Lop_3874.sub_588) hands the board keys back over the box's.
                int doi = 1 - ghe;
                if (v.luc[doi] == 0) {
                    long[] tien = new long[2];
                    tien[doi] = -b.cuoc;
                    tien[ghe] = b.cuoc;
                    tien = traTien(b, tien);
                    GoiTinMayChu kq = b.tin(51);
                    for (int g = 0; g < 2; g++) {
                        kq.i(ma(b, g)).i((int) tien[g]);
                    }
                    b.guiCaBan(kq, null);
                    ketThuc(b);
                    return;
                }
                v.luot = gheSau(b, ghe);
                b.guiCaBan(b.tin(49).i(ma(b, v.luot)), null);
                return;
            }
            case 24:
                banMoi(v);
                b.guiCaBan(b.tin(24).i(ma(b, ghe)).raw(v.o), null);
                return;
            default:
                return;
        }
    }

    // ---- six-slot board ---------------------------------------------------------------------

    private static int nguoiSau(XuLyPhongGame.Ban b, int tu) {
        for (int g = tu + 1; g < 5; g++) {
            if (b.ghe[g] != null && ma(b, g) != b.chuBan) {
                return g;
            }
        }
        return -1;
    }

    private static void sauO(XuLyPhongGame.Ban b, SauO v, int ghe, byte cmd, byte[] du) {
        if (cmd == 21 && v.luot < 0 && !v.daGui[ghe] && ma(b, ghe) != b.chuBan && du.length >= 6) {
            v.daGui[ghe] = true;
            System.arraycopy(du, 0, v.dat[ghe], 0, 6);
            b.guiCaBan(b.tin(21).b(ghe).raw(v.dat[ghe]), null);
            for (int g = nguoiSau(b, -1); g >= 0; g = nguoiSau(b, g)) {
                if (!v.daGui[g]) {
                    return;
                }
            }
            GoiTinMayChu t = b.tin(62).b(XuLyPhongGame.GIAY_MOT_LUOT);
            for (int g = 0; g < 5; g++) {
                t.raw(v.dat[g]);
            }
            b.guiCaBan(t, null);
            v.luot = nguoiSau(b, -1);
            b.guiCaBan(b.tin(100).b(v.luot), null);
        } else if ((cmd == 49 || cmd == 65 && du.length >= 2 && du[0] >= 0 && du[0] < 6 && du[1] >= 0 && du[1] < 6)
                && ghe == v.luot) {
            if (cmd == 65) {
                // The client ends its turn with its move (HoiQuanCo.commitSwap sends no 49).
                byte[] o = v.dat[ghe];
                if (du[0] != du[1]) {
                    o[du[1]] += o[du[0]];
                    o[du[0]] = 0;
                }
                b.guiCaBan(b.tin(65).b(ghe).b(du[0]).b(du[1]).b(o[du[1]]), null);
            }
            v.luot = nguoiSau(b, ghe);
            if (v.luot >= 0) {
                b.guiCaBan(b.tin(100).b(v.luot), null);
                return;
            }
            byte[] xuc = new byte[3];
            int[] lan = new int[6];
            for (int i = 0; i < 3; i++) {
                xuc[i] = (byte) v.r.nextInt(6);
                lan[xuc[i]]++;
            }
            long mot = Math.max(1, b.cuoc / 6);
            long[] doi = new long[5];
            int chu = -1;
            for (int g = 0; g < 5; g++) {
                if (ma(b, g) == b.chuBan) {
                    chu = g;
                } else if (b.ghe[g] != null) {
                    for (int s = 0; s < 6; s++) {
                        doi[g] += v.dat[g][s] * mot * (lan[s] > 0 ? lan[s] : -1);
                    }
                }
            }
            for (int g = 0; g < 5; g++) {
                if (g != chu) {
                    doi[chu] -= doi[g];
                }
            }
            doi = traTien(b, doi);
            b.guiCaBan(b.tin(37).raw(xuc), null);
            GoiTinMayChu t = b.tin(51);
            for (int g = 0; g < 5; g++) {
                t.l(doi[g]);
            }
            b.guiCaBan(t, null);
            ketThuc(b);
        }
    }
}
