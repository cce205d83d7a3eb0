/*
 * Stand-in for the game server (not client code): friends (any area). Requests come from
 * Lop_114c.sub_1fc (-18, the list), DichVuCongVien.sub_133 (-21, ask) and sub_178 (-19, answer
 * or remove, from Lop_730 / RemoveCharacterAction); answers are read by XuLyGoiTin cases -81,
 * -21 and -19 and by BanCo.loadData.
 *
 *   C -18                  -> -81 [utf "friendlist"] then the record BanCo.loadData parses:
 *                             [utf title][i own id][b 1 players][b 0][s n] n x {b parts,
 *                             parts x s, i id, s 0, s 0, s 0, utf name, utf online/offline}
 *                             [b 1][b 1 "Xoa ban"] (the button of the list's Menu)
 *   C -81 [i][b][s row][b 1] -> removes the friend at that row, as -19 [id][false] does, the
 *                             remover getting first the new list (-81 "friendlist", which BanCo
 *                             reloads in place while open), then the -19 (which drops its cache)
 *   C -21 [i id]           -> that player, when online: -21 [i asker][utf name][utf text]
 *   C -19 [i id][bool yes] answer to a pending request from id (both get -19 [i other][utf
 *                             name][bool list changed][utf text]); without a pending request and
 *                             yes = false it removes the friend (both lists change)
 * Friendships and pending requests live in memory, keyed by account id.
 */
package server;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

final class XuLyBanBe {
    private static final Map<Integer, Set<Integer>> BAN = new HashMap<Integer, Set<Integer>>();
    private static final Map<Integer, Set<Integer>> CHO = new HashMap<Integer, Set<Integer>>();  // asked -> askers

    private XuLyBanBe() {
    }

    private static Set<Integer> tap(Map<Integer, Set<Integer>> m, int ma) {
        Set<Integer> s = m.get(ma);
        if (s == null) {
            s = new LinkedHashSet<Integer>();
            m.put(ma, s);
        }
        return s;
    }

    static boolean laBan(int ma, int ma2) {
        synchronized (BAN) {
            return tap(BAN, ma).contains(ma2);
        }
    }

    /** A copy of the player's friend ids. */
    static java.util.List<Integer> banCua(int ma) {
        synchronized (BAN) {
            return new java.util.ArrayList<Integer>(tap(BAN, ma));
        }
    }

    /** -18: the friend list. */
    static void danhSach(PhienKetNoi p) {
        GoiTinMayChu t = new GoiTinMayChu(-81).utf("friendlist");
        synchronized (BAN) {
            Set<Integer> ds = tap(BAN, p.taiKhoan.ma);
            t.utf("Ban be (" + ds.size() + ")").i(p.taiKhoan.ma).b(1).b(0).s(ds.size());
            for (int ma : ds) {
                MayChuGia.TaiKhoan tk = p.mayChu.timTheoMa(ma);
                t.b(tk.trangBi.size());
                for (short phan : tk.trangBi) {
                    t.s(phan);
                }
                t.i(ma).s(0).s(0).s(0).utf(tk.ten).utf(p.mayChu.phienCua(ma) != null ? "Dang online" : "Offline");
            }
        }
        // One button, "Xoa ban": BanCo's Menu (HanhDongMoMenu) lists it after its own refresh
        // entry, and it sends -81 [i own id][b 0][s selected row][b NUT_XOA] (nut below).
        p.gui(t.b(1).b(NUT_XOA).utf("Xoa ban"));
    }

    /** The friend list's one button id. */
    static final byte NUT_XOA = 1;

    /**
     * -81 [i target][b target type][s selected row][b button] (HanhDongChonNut): NUT_XOA on the
     * friend list removes the friend at that row, in the order the list was sent.
     */
    static void nut(PhienKetNoi p, int ma, byte loai, short hang, byte nut) {
        Integer ban = null;
        synchronized (BAN) {
            java.util.List<Integer> ds = new java.util.ArrayList<Integer>(tap(BAN, p.taiKhoan.ma));
            if (nut == NUT_XOA && ma == p.taiKhoan.ma && hang >= 0 && hang < ds.size()) {
                ban = ds.get(hang);
            }
        }
        if (ban == null) {
            p.gui(new GoiTinMayChu(-9).utf("Khong tim thay nguoi nay trong danh sach ban."));
            return;
        }
        traLoi(p, ban, false, true);
    }

    /** -21 [i id]: asks that player to be friends. */
    static void moi(PhienKetNoi p, int ma) {
        MayChuGia.TaiKhoan tk = p.mayChu.timTheoMa(ma);
        PhienKetNoi o = p.mayChu.phienCua(ma);
        String loi = null;
        synchronized (BAN) {
            if (tk == null || ma == p.taiKhoan.ma) {
                loi = "Khong ket ban duoc voi nguoi nay.";
            } else if (tap(BAN, p.taiKhoan.ma).contains(ma)) {
                loi = tk.ten + " da la ban cua ban.";
            } else if (o == null) {
                loi = tk.ten + " khong online.";
            } else {
                tap(CHO, ma).add(p.taiKhoan.ma);
            }
        }
        if (loi != null) {
            p.gui(new GoiTinMayChu(-9).utf(loi));
            return;
        }
        o.gui(new GoiTinMayChu(-21).i(p.taiKhoan.ma).utf(p.taiKhoan.ten).utf(p.taiKhoan.ten + " muon ket ban voi ban."));
    }

    /** -19 [i id][bool]: accept / decline a request from id, or remove friend id. */
    static void traLoi(PhienKetNoi p, int ma, boolean dongY) {
        traLoi(p, ma, dongY, false);
    }

    /** As above; danhSachMo: asked from the open list, which gets the new list first. */
    private static void traLoi(PhienKetNoi p, int ma, boolean dongY, boolean danhSachMo) {
        MayChuGia.TaiKhoan tk = p.mayChu.timTheoMa(ma);
        if (tk == null) {
            return;
        }
        PhienKetNoi o = p.mayChu.phienCua(ma);
        String toi;
        String ho;
        boolean doi;
        synchronized (BAN) {
            if (tap(CHO, p.taiKhoan.ma).remove(ma)) {
                doi = dongY;
                if (dongY) {
                    tap(BAN, p.taiKhoan.ma).add(ma);
                    tap(BAN, ma).add(p.taiKhoan.ma);
                    toi = "Ban va " + tk.ten + " da la ban.";
                    ho = p.taiKhoan.ten + " da dong y ket ban.";
                } else {
                    toi = "Da tu choi " + tk.ten + ".";
                    ho = p.taiKhoan.ten + " khong dong y ket ban.";
                }
            } else if (!dongY && tap(BAN, p.taiKhoan.ma).remove(ma)) {
                tap(BAN, ma).remove(p.taiKhoan.ma);
                doi = true;
                toi = "Da xoa " + tk.ten + " khoi danh sach ban.";
                ho = null;
            } else {
                return;
            }
        }
        if (danhSachMo) {
            danhSach(p);
        }
        p.gui(new GoiTinMayChu(-19).i(ma).utf(tk.ten).bool(doi).utf(toi));
        if (o != null) {
            if (ho != null) {
                o.gui(new GoiTinMayChu(-19).i(p.taiKhoan.ma).utf(p.taiKhoan.ten).bool(doi).utf(ho));
            } else {
                o.gui(new GoiTinMayChu(-19).i(p.taiKhoan.ma).utf(p.taiKhoan.ten).bool(true).utf(p.taiKhoan.ten + " da xoa ban khoi danh sach ban."));
            }
        }
    }
}
