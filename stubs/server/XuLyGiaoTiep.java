/*
 * Stand-in for the game server (not client code): what one player does to another on a park map
 * (area type 9), and the server-driven menu and prompt of any area.
 *
 *   C 59 [i target][s action]   (DichVuCongVien.sub_21e: kiss, hug, ... from the player menu)
 *        -> the zone: 59 [i actor][i target][s action][s 0]; target not here: the actor gets
 *           59 [i actor][i target][s -1][utf reason] (Lop_1f28 case 59 -> CongVien.sub_61b)
 *   C -68 [b 0][i owner]        visit that player's home -> -68 [b 1 when the owner is on this
 *                               map, else 0][i owner] (Lop_1f28 case -68; 1 sends -1 type 11)
 *   C 93 [b map][b zone]        wedding request, only in the wedding hall (map 19, where the
 *                               client's map places the registrar -100 and the seats) -> the
 *                               zone: 93 [i asker][i partner], the partner being a friend standing
 *                               in the same zone (Lop_1f28 case 93 -> CongVien.sub_10ed, the
 *                               ceremony). The asker's client ends the ceremony with 59 actions
 *                               101 and 102 to the partner (relayed as any 59); at 102
 *                               both become partners (PhienKetNoi -22) and get a ring (-101)
 *   C -61 [i player]            -> -59 [i player][b 1][b 3][3 x utf] menu (XuLyGoiTin case -59)
 *   C -59 [i player][b 1][b i]  0 that player's card as a notice, 1 friend request, 2 -> -60
 *                               [i player][b 1][utf title][b 0] prompt (XuLyGoiTin case -60)
 *   C -60 [i player][b 1][utf]  the text goes to that player as a message -6
 */
package server;

import java.io.DataInputStream;
import java.io.IOException;

final class XuLyGiaoTiep {
    /** The wedding hall (map 19, index 19 of the client's maps). */
    static final byte LE_DUONG = 19;
    /** Ceremonies running: asker id -> partner id, until the asker's 102. */
    private static final java.util.Map<Integer, Integer> DANG_CUOI = new java.util.HashMap<Integer, Integer>();

    private XuLyGiaoTiep() {
    }

    /** Park-only commands (59, -68, 93); false for the others. */
    static boolean xuLyCongVien(PhienKetNoi p, byte cmd, DataInputStream d) throws IOException {
        switch (cmd) {
            case 59: hanhDong(p, d.readInt(), d.readShort()); return true;
            case -68: d.readByte(); thamNha(p, d.readInt()); return true;
            case 93: cuoi(p); return true;
            default: return false;
        }
    }

    private static PhienKetNoi oDay(PhienKetNoi p, int ma) {
        if (!p.dangTrenBanDo) {
            return null;
        }
        for (PhienKetNoi o : p.mayChu.nguoiTrongKhu(p.taiKhoan.mapId, p.taiKhoan.khu)) {
            if (o.taiKhoan.ma == ma && o != p) {
                return o;
            }
        }
        return null;
    }

    private static void hanhDong(PhienKetNoi p, int ma, short hanhDong) {
        if (oDay(p, ma) == null) {
            p.gui(new GoiTinMayChu(59).i(p.taiKhoan.ma).i(ma).s(-1).utf("Nguoi nay khong o day."));
            return;
        }
        p.mayChu.guiCungKhu(p, new GoiTinMayChu(59).i(p.taiKhoan.ma).i(ma).s(hanhDong).s(0), true);
        boolean cuoiXong;
        synchronized (DANG_CUOI) {
            cuoiXong = hanhDong == 102 && Integer.valueOf(ma).equals(DANG_CUOI.get(p.taiKhoan.ma));
            if (cuoiXong) {
                DANG_CUOI.remove(p.taiKhoan.ma);
            }
        }
        if (cuoiXong) {
            ketHon(p, oDay(p, ma));
        }
    }

    private static void thamNha(PhienKetNoi p, int ma) {
        p.gui(new GoiTinMayChu(-68).b(oDay(p, ma) != null ? 1 : 0).i(ma));
    }

    private static void cuoi(PhienKetNoi p) {
        PhienKetNoi ban = null;
        if (p.taiKhoan.mapId != LE_DUONG) {
            p.gui(new GoiTinMayChu(-9).utf("Hay den le duong gap chu hon de lam le cuoi."));
            return;
        }
        if (p.dangTrenBanDo) {
            for (PhienKetNoi o : p.mayChu.nguoiTrongKhu(p.taiKhoan.mapId, p.taiKhoan.khu)) {
                if (o != p && ban == null && XuLyBanBe.laBan(p.taiKhoan.ma, o.taiKhoan.ma)) {
                    ban = o;
                }
            }
        }
        if (ban == null) {
            p.gui(new GoiTinMayChu(-9).utf("Can mot nguoi ban dung cung khu de lam le cuoi."));
            return;
        }
        synchronized (DANG_CUOI) {
            DANG_CUOI.put(p.taiKhoan.ma, ban.taiKhoan.ma);
        }
        p.mayChu.guiCungKhu(p, new GoiTinMayChu(93).i(p.taiKhoan.ma).i(ban.taiKhoan.ma), true);
        System.out.println("[server " + p.taiKhoan.ten + "] wedding with " + ban.taiKhoan.ten);
    }

    /**
     * The ceremony's end (the asker's 102): the two are partners from now on (their -22 family
     * card), and each gets a ring in the chest.
     */
    private static void ketHon(PhienKetNoi p, PhienKetNoi ban) {
        if (ban == null) {
            return;
        }
        for (PhienKetNoi o : new PhienKetNoi[] {p, ban}) {
            synchronized (p.mayChu) {
                o.taiKhoan.banDoi = (o == p ? ban : p).taiKhoan.ma;
                o.taiKhoan.ngayCuoi = System.currentTimeMillis();
                o.taiKhoan.ruong.put(DuLieuMau.NHAN_CUOI, 1);
            }
            o.capNhatRuong(DuLieuMau.NHAN_CUOI, 1);
        }
        System.out.println("[server " + p.taiKhoan.ten + "] married " + ban.taiKhoan.ten);
    }

    /** -61 [i id]: the menu about that player. */
    static void noiChuyen(PhienKetNoi p, int ma) {
        MayChuGia.TaiKhoan tk = p.mayChu.timTheoMa(ma);
        if (tk == null) {
            p.gui(new GoiTinMayChu(-9).utf("Khong co ai de noi chuyen."));
            return;
        }
        p.gui(new GoiTinMayChu(-59).i(ma).b(1).b(3).utf("Xem " + tk.ten).utf("Ket ban").utf("Gui loi nhan"));
    }

    /** -59 [i id][b type][b choice]: the answer to the menu above. */
    static void chon(PhienKetNoi p, int ma, byte loai, byte chon) {
        MayChuGia.TaiKhoan tk = p.mayChu.timTheoMa(ma);
        if (tk == null || loai != 1) {
            return;
        }
        if (chon == 0) {
            p.gui(new GoiTinMayChu(-9).utf(tk.ten + ": cap " + tk.capDo + ", " + tk.tien + " xu, "
                    + tk.soHuu.size() + " mon do, " + (p.mayChu.phienCua(ma) != null ? "dang online." : "offline.")));
        } else if (chon == 1) {
            XuLyBanBe.moi(p, ma);
        } else if (chon == 2) {
            p.gui(new GoiTinMayChu(-60).i(ma).b(1).utf("Loi nhan cho " + tk.ten).b(0));
        }
    }

    /** -60 [i id][b type][utf]: the typed text. */
    static void nhap(PhienKetNoi p, int ma, byte loai, String noiDung) {
        PhienKetNoi o = p.mayChu.phienCua(ma);
        if (loai != 1 || noiDung.trim().length() == 0) {
            return;
        }
        if (o == null) {
            p.gui(new GoiTinMayChu(-9).utf("Nguoi nay khong online."));
            return;
        }
        o.gui(new GoiTinMayChu(-6).i(p.taiKhoan.ma).utf(p.taiKhoan.ten).utf(noiDung));
        p.gui(new GoiTinMayChu(-9).utf("Da gui loi nhan."));
    }
}
