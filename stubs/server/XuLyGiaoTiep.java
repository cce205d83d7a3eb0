/*
 * Stand-in for the game server (not client code): what one player does to another on a park map
 * (area type 9), and the server-driven menu and prompt of any area.
 *
 *   C 59 [i target][s action]   (DichVuCongVien.sub_21e: kiss, hug, ... from the player menu)
 *        -> the zone: 59 [i actor][i target][s action][s 0]; target not here: the actor gets
 *           59 [i actor][i target][s -1][utf reason] (Lop_1f28 case 59 -> CongVien.sub_61b)
 *   C 58 [i target][s part][b currency] the gift shop's gift (see tangQua)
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
 *   C -61 [i npc]               (the talk key CongVien shows for ids above 2000000000) -> -59
 *                               [i npc][b 0][b n][n x utf]: the NPC's menu (see Npc)
 *   C -59 [i npc][b 0][b i]     the NPC's answer: its shop -49, a prompt -60 [i npc][b 0][utf][b
 *                               0], or a notice
 *   C -60 [i npc][b 0][utf]     the NPC's answer to the typed text (a notice)
 *   C 89 [b 0][i object]        picks up a lying object (Lop_1bac code 20 on a focused type-5
 *                               object): the part becomes the player's; the zone gets 89 [b 1][i
 *                               object][i player] (CongVien.sub_d30: it flies to the player)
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

    /** Park-only commands (58, 59, -68, 89, 93); false for the others. */
    static boolean xuLyCongVien(PhienKetNoi p, byte cmd, DataInputStream d) throws IOException {
        switch (cmd) {
            case 89: d.readByte(); nhatVat(p, d.readInt()); return true;
            case 58: tangQua(p, d.readInt(), d.readShort(), d.readByte()); return true;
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

    /**
     * 58 [i target][s part][b currency 1 / 2] (the gift shop, CongVien.sub_591): the giver pays the
     * part's price and the target owns it and wears it in place of his part of its category, as
     * the zone's readers do (CongVien.sub_6e8). The zone: 58 [i giver][i target][s part][l giver's
     * balance][b currency] (CongVien.sub_67f), the target also a notice; refused: the giver gets
     * 58 [i giver][i target][s -1][utf reason][l 0][b 0].
     */
    private static void tangQua(PhienKetNoi p, int ma, short phan, byte loaiTien) {
        PhienKetNoi o = oDay(p, ma);
        DuLieuMau.Phan ph = DuLieuMau.phan(phan);
        MayChuGia.TaiKhoan tk = p.taiKhoan;
        String loi = null;
        long soDu = 0;
        synchronized (p.mayChu) {
            if (o == null) {
                loi = "Nguoi nay khong o day.";
            } else if (ph == null || ph.gia <= 0) {
                loi = "Khong co mon hang nay.";
            } else if (ph.gioiTinh != 0 && ph.gioiTinh != o.taiKhoan.gioiTinh) {
                loi = "Mon nay khong hop voi " + o.taiKhoan.ten + ".";
            } else if (o.taiKhoan.soHuu.contains(phan)) {
                loi = o.taiKhoan.ten + " da co " + ph.ten + ".";
            } else {
                loi = p.tra(loaiTien, loaiTien == 2 ? ph.gia2 : ph.gia);
                if (loi == null) {
                    soDu = loaiTien == 2 ? tk.tien2 : tk.tien;
                    o.taiKhoan.soHuu.add(phan);
                    PhienKetNoi.macThay(o.taiKhoan, phan);
                }
            }
        }
        if (loi != null) {
            p.gui(new GoiTinMayChu(58).i(tk.ma).i(ma).s(-1).utf(loi).l(0).b(0));
            return;
        }
        p.mayChu.guiCungKhu(p, new GoiTinMayChu(58).i(tk.ma).i(ma).s(phan).l(soDu).b(loaiTien == 2 ? 2 : 1), true);
        o.gui(new GoiTinMayChu(-9).utf(tk.ten + " tang ban " + ph.ten + "."));
        System.out.println("[server] " + tk.ten + " gave " + ph.ten + " to " + o.taiKhoan.ten + ", balance " + soDu);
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

    // ---- NPCs and lying objects of the park maps (the map join 50, PhienKetNoi.vaoBanDo) ----------

    /**
     * A character the stand-in places in the people list of a park map's join (XuLyGoiTin.sub_72
     * reads it as any player). Its id is above 2000000000, so CongVien.sub_588 gives it the talk
     * key ("Tuong tac", -61 [id]).
     */
    static final class Npc {
        final int ma;
        final String ten;
        final short[] phan;
        final short x, y;
        final String[] menu;

        Npc(int ma, String ten, short[] phan, int x, int y, String... menu) {
            this.ma = ma;
            this.ten = ten;
            this.phan = phan;
            this.x = (short) x;
            this.y = (short) y;
            this.menu = menu;
        }
    }

    /**
     * The shop NPC of every park map: 0 opens shop 1 (-49), 1 asks a name (-60), 2 says goodbye.
     * He stands seven tiles right of the start point, beyond the three tiles within which the
     * client selects (BanDo.kiemTraMucTieu): a player who has not walked up to him does not select
     * him.
     */
    static final Npc BAN_HANG = new Npc(2000000001, "Ba Tu", new short[] {0, 4, 7, 2}, 11 * 24 + 12, 3 * 24 + 12,
            "Mua do", "Hoi chuyen", "Tam biet");
    /**
     * The angler of the fishing maps 13 to 16 (the maps MenuTienIch and FishingCheck treat as
     * fishing maps): its menu (type 0) answers choice 1 too, the one FishingCheck sends to the
     * NPC whose id it keeps.
     */
    static final Npc CAU_CA = new Npc(2000000002, "Ong Cau", new short[] {0, 4, 5, 8, 13}, 9 * 24 + 12, 3 * 24 + 12,
            "Hoi cach cau", "Cau tiep");
    /** The shop the shop NPC opens (-49 [b 1]: the plain buy of CongVien.sub_f7c). */
    static final byte CUA_HANG_NPC = 1;

    /** The NPCs standing on that park map. */
    static java.util.List<Npc> npcTren(byte mapId) {
        java.util.List<Npc> ds = new java.util.ArrayList<Npc>();
        ds.add(BAN_HANG);
        if (mapId >= 13 && mapId <= 16) {
            ds.add(CAU_CA);
        }
        return ds;
    }

    static Npc npc(int ma) {
        return ma == BAN_HANG.ma ? BAN_HANG : ma == CAU_CA.ma ? CAU_CA : null;
    }

    /** A part lying on a park map (a type-5 object, Lop_185e): id, part, place. */
    static final class VatRoi {
        final int ma;
        final short phan;
        final short x, y;

        VatRoi(int ma, short phan, int x, int y) {
            this.ma = ma;
            this.phan = phan;
            this.x = (short) x;
            this.y = (short) y;
        }
    }

    /** Lying objects per "map:zone"; each zone gets one the first time someone joins it. */
    private static final java.util.Map<String, java.util.List<VatRoi>> VAT_ROI = new java.util.HashMap<String, java.util.List<VatRoi>>();
    private static int maVatTiepTheo = 1;
    /**
     * The parts that lie about in turn (a hair style and the rod, for any gender): parts the chest
     * lists, which leaves categories 30 and 40 out (CongVien.sub_968, Lop_2338), and not the
     * default outfit's trousers and shirt, which a new character already has.
     */
    private static final short[] PHAN_ROI = {3, 13};

    /** The objects lying in that zone (a copy). */
    static java.util.List<VatRoi> vatTrongKhu(byte mapId, byte khu) {
        synchronized (VAT_ROI) {
            java.util.List<VatRoi> ds = VAT_ROI.get(mapId + ":" + khu);
            if (ds == null) {
                ds = new java.util.ArrayList<VatRoi>();
                ds.add(new VatRoi(maVatTiepTheo, PHAN_ROI[maVatTiepTheo % PHAN_ROI.length], 24 + 12, 3 * 24 + 12));
                maVatTiepTheo++;
                VAT_ROI.put(mapId + ":" + khu, ds);
            }
            return new java.util.ArrayList<VatRoi>(ds);
        }
    }

    /**
     * After a park join: each lying object of the zone as 89 [b 0][b kind 0 (a part, drawn by its
     * icon)][s part][i object][i -2 (at rest)][s x][s y] (XuLyGoiTin case 89 -> CongVien.sub_ce9).
     */
    static void guiVatRoi(PhienKetNoi p, byte mapId, byte khu) {
        for (VatRoi v : vatTrongKhu(mapId, khu)) {
            p.gui(new GoiTinMayChu(89).b(0).b(0).s(v.phan).i(v.ma).i(-2).s(v.x).s(v.y));
        }
    }

    /** 89 [b 0][i object]: picks up an object of the player's zone. */
    private static void nhatVat(PhienKetNoi p, int ma) {
        VatRoi v = null;
        if (p.dangTrenBanDo) {
            synchronized (VAT_ROI) {
                java.util.List<VatRoi> ds = VAT_ROI.get(p.taiKhoan.mapId + ":" + p.taiKhoan.khu);
                for (int k = 0; ds != null && k < ds.size(); k++) {
                    if (ds.get(k).ma == ma) {
                        v = ds.remove(k);
                    }
                }
            }
        }
        if (v == null) {
            p.gui(new GoiTinMayChu(-9).utf("Vat nay khong con o day."));
            return;
        }
        DuLieuMau.Phan ph = DuLieuMau.phan(v.phan);
        boolean moi;
        synchronized (p.mayChu) {
            moi = !p.taiKhoan.soHuu.contains(v.phan);
            if (moi) {
                p.taiKhoan.soHuu.add(v.phan);
            }
        }
        p.mayChu.guiCungKhu(p, new GoiTinMayChu(89).b(1).i(ma).i(p.taiKhoan.ma), true);
        p.gui(new GoiTinMayChu(-9).utf(moi ? "Ban nhat duoc " + ph.ten + "." : "Ban da co " + ph.ten + "."));
        System.out.println("[server " + p.taiKhoan.ten + "] picked up object " + ma + " (" + ph.ten + ")");
    }

    /** -61 [i id]: the menu about that player, or the NPC's menu (type 0). */
    static void noiChuyen(PhienKetNoi p, int ma) {
        Npc n = npc(ma);
        if (n != null) {
            GoiTinMayChu t = new GoiTinMayChu(-59).i(ma).b(0).b(n.menu.length);
            for (String m : n.menu) {
                t.utf(m);
            }
            p.gui(t);
            return;
        }
        MayChuGia.TaiKhoan tk = p.mayChu.timTheoMa(ma);
        if (tk == null) {
            p.gui(new GoiTinMayChu(-9).utf("Khong co ai de noi chuyen."));
            return;
        }
        p.gui(new GoiTinMayChu(-59).i(ma).b(1).b(3).utf("Xem " + tk.ten).utf("Ket ban").utf("Gui loi nhan"));
    }

    /** -59 [i id][b type][b choice]: the answer to the menu above. */
    static void chon(PhienKetNoi p, int ma, byte loai, byte chon) {
        Npc n = npc(ma);
        if (n != null && loai == 0) {
            System.out.println("[server " + p.taiKhoan.ten + "] " + n.ten + ": choice " + chon);
            if (n == BAN_HANG && chon == 0) {
                p.moCuaHang(CUA_HANG_NPC);
            } else if (n == BAN_HANG && chon == 1) {
                p.gui(new GoiTinMayChu(-60).i(ma).b(0).utf(n.ten + ": ban ten gi?").b(0));
            } else if (n == BAN_HANG && chon == 2) {
                p.gui(new GoiTinMayChu(-9).utf(n.ten + ": hen gap lai!"));
            } else if (n == CAU_CA && chon == 0) {
                p.gui(new GoiTinMayChu(-9).utf(n.ten + ": deo can cau (mua o cua hang) roi ra bo ho ma cau."));
            } else if (n == CAU_CA && chon == 1) {
                p.gui(new GoiTinMayChu(-9).utf(n.ten + ": cau tiep di, ca dang an!"));
            }
            return;
        }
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
        Npc n = npc(ma);
        if (n != null && loai == 0) {
            p.gui(new GoiTinMayChu(-9).utf(noiDung.trim().length() == 0 ? n.ten + ": ban chua nhap ten."
                    : n.ten + ": chao " + noiDung.trim() + "!"));
            return;
        }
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
