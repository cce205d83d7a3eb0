/*
 * Stand-in for the game server (not client code): the house (area type 11) and selling clothing
 * parts. Part of the stand-in game server; PhienKetNoi dispatches each code here. Layouts follow
 * the client: requests as DichVuBanHang / DichVuTaiKhoan write them, answers as Lop_3f93 (home
 * reader) and XuLyGoiTin (-74, -87, -89, -36, -33) read them.
 *
 * Kept in memory per account: the room's tiles, the furniture placed (id, cell, flip), the house
 * storage (parts moved out of the bag) and the house password, which a visitor is asked for
 * before he goes in (vaoNha). The stand-in's own tileset is drawn here (one column of 24x24 tiles:
 * floors, walls, door last) and its own furniture price list is below.
 */
package server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class XuLyNha {
    static final int COT = 10, HANG = 8;
    static final short NGUONG = 4;            // tiles below are floor, from it on wall
    static final int SO_O_ANH = 8;            // 0-3 floor, 4-6 wall, 7 door (last tile)
    static final short PHIEN_BAN_ANH = 1;
    static final int KHO_TOI_DA = 20, TUI_TOI_DA = 50;
    /** Furniture the stand-in sells: id -> price (the same ids must be map item types, -40). */
    static final int[][] NOI_THAT = {{0, 1000}, {1, 2000}, {2, 3000}, {3, 4000}};
    /** Their -40 records: "group:name" (HoiNhom lists the groups, then a group's pieces), kind 1 floor / 2 wall. */
    static final String[] TEN_NOI_THAT = {"Ghe:Ghe go", "Ghe:Ghe dem", "Ban:Ban tron", "Tranh:Tranh bien"};
    static final byte[] KIEU_NOI_THAT = {1, 1, 1, 2};
    /** Image ids of the pieces (-80), drawn here: MA_ANH + id. */
    static final short MA_ANH = 900;
    /** The house type every account has (-67, -65): 1, drawn as map 68 (Lop_2192's sprite path). */
    static final byte LOAI_NHA = 1;

    static final class DoVat {
        final short ma; byte x, y, lat;
        DoVat(short ma, byte x, byte y, byte lat) { this.ma = ma; this.x = x; this.y = y; this.lat = lat; }
    }

    static final class Nha {
        final byte[] o = new byte[COT * HANG];
        final List<DoVat> doVat = new ArrayList<DoVat>();
        final List<Short> kho = new ArrayList<Short>();
        String matKhau = "";
        Nha() {
            for (int k = 0; k < o.length; k++) {
                o[k] = (byte) (k / COT < 2 ? NGUONG : 0);
            }
            o[(HANG - 1) * COT + COT / 2 - 1] = SO_O_ANH - 1;
            o[(HANG - 1) * COT + COT / 2] = SO_O_ANH - 1;
        }
    }

    private static final Map<Integer, Nha> NHA = new HashMap<Integer, Nha>();
    /** Whose house each session is in. */
    private static final Map<PhienKetNoi, Integer> KHACH = new HashMap<PhienKetNoi, Integer>();
    /** The house each visitor was asked the password of (-88), until his answer. */
    private static final Map<PhienKetNoi, Integer> HOI = new HashMap<PhienKetNoi, Integer>();

    static Nha cua(int ma) {
        synchronized (NHA) {
            Nha n = NHA.get(ma);
            if (n == null) {
                n = new Nha();
                NHA.put(ma, n);
            }
            return n;
        }
    }

    static int gia(int ma) {
        for (int[] x : NOI_THAT) if (x[0] == ma) return x[1];
        return -1;
    }

    /** Sessions in the given house (the owner's id). */
    static List<PhienKetNoi> trongNha(int chu) {
        List<PhienKetNoi> ds = new ArrayList<PhienKetNoi>();
        synchronized (NHA) {
            for (Map.Entry<PhienKetNoi, Integer> e : KHACH.entrySet()) {
                if (e.getValue() == chu && e.getKey().taiKhoan != null && e.getKey().loaiKhu == PhienKetNoi.KHU_NHA) {
                    ds.add(e.getKey());
                }
            }
        }
        return ds;
    }

    static Integer nhaCua(PhienKetNoi p) {
        synchronized (NHA) {
            return KHACH.get(p);
        }
    }

    static void thongBao(PhienKetNoi p, String s) {
        p.gui(new GoiTinMayChu(-9).utf(s));
    }

    static void doiTien(PhienKetNoi p, MayChuGia mc, long soTien) {
        synchronized (mc) {
            p.taiKhoan.tien += soTien;
        }
        p.gui(new GoiTinMayChu(-33).l(soTien).b(1));
    }

    // ---- entering (-67, -73, -43, -65) -----------------------------------------------------------

    /**
     * -67 [b 0] -> [b 0][s tileset version][b room type]; [b 1] (the door's visit list, after the
     * friend list) -> [b 1][s n][n x {i friend id, b house type}]: HoiNhom.sub_63d lists the
     * friends whose house type is the door's, and BanCo's "Chon" visits one (-65 [friend]).
     */
    static void thongTin(PhienKetNoi p, byte loai) {
        if (loai == 0) {
            p.gui(new GoiTinMayChu(-67).b(0).s(PHIEN_BAN_ANH).b(LOAI_NHA));
            return;
        }
        List<Integer> ds = XuLyBanBe.banCua(p.taiKhoan.ma);
        GoiTinMayChu t = new GoiTinMayChu(-67).b(1).s(ds.size());
        for (int ma : ds) {
            t.i(ma).b(LOAI_NHA);
        }
        p.gui(t);
    }

    /**
     * -73 -> [s floor/wall threshold][i len][PNG tileset]. Drawn at twice the size: the client
     * halves every image it gets from the server (LuuTruRMS.sub_458) and cuts 24-pixel tiles.
     */
    static void boGach(PhienKetNoi p) throws IOException {
        BufferedImage anh = new BufferedImage(48, 48 * SO_O_ANH, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = anh.createGraphics();
        g.scale(2, 2);
        for (int k = 0; k < SO_O_ANH; k++) {
            Color mau = k < NGUONG ? new Color(0xC8A070 - k * 0x101010)
                    : k < SO_O_ANH - 1 ? new Color(0x90B0D0 - (k - NGUONG) * 0x101010) : new Color(0x604020);
            g.setColor(mau);
            g.fillRect(0, 24 * k, 24, 24);
            g.setColor(mau.darker());
            g.drawRect(0, 24 * k, 23, 23);
        }
        g.dispose();
        byte[] png = XuLyNongTrai.png(anh);
        p.gui(new GoiTinMayChu(-73).s(NGUONG).i(png.length).raw(png));
    }

    /** -43 -> [s n][n x {utf name, i price, i second price}] per tile; -1/-1 cannot be laid. */
    static void moTaGach(PhienKetNoi p) {
        GoiTinMayChu t = new GoiTinMayChu(-43).s(SO_O_ANH);
        for (int k = 0; k < SO_O_ANH; k++) {
            boolean cua = k == SO_O_ANH - 1;
            t.utf(cua ? "Cua" : (k < NGUONG ? "San " : "Tuong ") + k).i(cua ? -1 : 20 * (k + 1)).i(cua ? -1 : 1);
        }
        p.gui(t);
    }

    /**
     * -65 [i owner] -> [b type][i owner][s n][n x b tile][b columns][s m][m x {s id, b x, b y,
     * b flip}][people: XuLyGoiTin.sub_72 block], then 51 of each other one in the room: the reader
     * -65 installs (Lop_1f28) builds a body from 51 (CongVien.sub_4c9), not from the -65 list. The
     * others in that house get 51 with the visitor, standing where HoiNhom.sub_3b8 puts him: over
     * the door cells, 30 above the bottom edge. A visitor to a house with a password gets -88 (the
     * prompt "Mật khẩu nhà") instead; his answer -88 [b 0][utf] comes back here as matKhau (null
     * from -65): the right one lets him in, a wrong one is refused.
     */
    static void vaoNha(PhienKetNoi p, MayChuGia mc, int chu, String matKhau) {
        if (mc.timTheoMa(chu) == null) {
            thongBao(p, "Khong co nha nay.");
            return;
        }
        String can;
        synchronized (NHA) {
            can = cua(chu).matKhau;
        }
        if (chu != p.taiKhoan.ma && can.length() > 0 && !can.equals(matKhau)) {
            if (matKhau != null) {
                thongBao(p, "Sai mat khau nha.");
            } else {
                synchronized (NHA) {
                    HOI.put(p, chu);
                }
                p.gui(new GoiTinMayChu(-88));
            }
            System.out.println("[server house] " + p.taiKhoan.ten + (matKhau != null
                    ? " gave a wrong password for the house of " : " is asked the password of the house of ") + chu);
            return;
        }
        p.roiBanDo();   // off the street (and any other room): the street's 51 and 76 are not the room's
        synchronized (NHA) {
            KHACH.put(p, chu);
        }
        p.taiKhoan.x = (COT / 2 - 1) * 24 + 2 * 24 / 2;
        p.taiKhoan.y = HANG * 24 - 30;
        Nha n = cua(chu);
        GoiTinMayChu t = new GoiTinMayChu(-65).b(LOAI_NHA).i(chu);
        List<PhienKetNoi> nguoi = trongNha(chu);
        synchronized (NHA) {
            t.s(n.o.length);
            for (byte b : n.o) {
                t.b(b);
            }
            t.b(COT).s(n.doVat.size());
            for (DoVat v : n.doVat) {
                t.s(v.ma).b(v.x).b(v.y).b(v.lat);
            }
        }
        t.b(nguoi.size());
        for (PhienKetNoi o : nguoi) {
            MayChuGia.TaiKhoan a = o.taiKhoan;
            t.i(a.ma).utf(a.ten).b(a.trangBi.size());
            for (short ma : a.trangBi) {
                t.s(ma);
            }
            t.s(a.x).s(a.y).b(0);
        }
        for (PhienKetNoi o : nguoi) t.b(o.taiKhoan.huong);
        for (PhienKetNoi o : nguoi) t.b(0);
        for (PhienKetNoi o : nguoi) t.s(0);
        t.b(0).b(0);   // no NPCs, no points
        p.gui(t);
        for (PhienKetNoi o : nguoi) {
            if (o != p) p.gui(o.xuatHien());
        }
        GoiTinMayChu den = p.xuatHien();
        for (PhienKetNoi o : nguoi) {
            if (o != p) o.gui(den);
        }
        System.out.println("[server house] " + p.taiKhoan.ten + " entered the house of " + chu);
    }

    /** Leaving the room (to the street, another area or house, logging out): the others in it get 53 [i player]. */
    static void roiNha(PhienKetNoi p) {
        Integer chu;
        synchronized (NHA) {
            chu = KHACH.remove(p);
            HOI.remove(p);
        }
        if (chu != null) {
            GoiTinMayChu t = new GoiTinMayChu(53).i(p.taiKhoan.ma);
            for (PhienKetNoi o : trongNha(chu)) o.gui(t);
            System.out.println("[server house] " + p.taiKhoan.ten + " left the house of " + chu);
        }
    }

    /** To the others in the player's room (a step, 54, as the room's reader takes it; a wear change); false off the rooms. */
    static boolean guiPhong(PhienKetNoi p, GoiTinMayChu t) {
        Integer chu = nhaCua(p);
        if (chu == null) return false;
        for (PhienKetNoi o : trongNha(chu)) {
            if (o != p) o.gui(t);
        }
        return true;
    }

    // ---- editing (-46, -74, -71, -66, -69) -------------------------------------------------------------

    static int giaGach(int k) {
        return k == SO_O_ANH - 1 ? 0 : 20 * (k + 1);
    }

    /**
     * -46 [s mode][s n][n x b][s 0]: new tiles of one's own room. Mode 0 states the price ->
     * -46 [s 0][utf]; mode 1 pays and keeps them -> [s 1][utf]; refused -> [s 2][utf].
     */
    static void luuGach(PhienKetNoi p, MayChuGia mc, DataInputStream d) throws IOException {
        short cheDo = d.readShort();
        byte[] moi = new byte[d.readShort()];
        for (int k = 0; k < moi.length; k++) {
            moi[k] = d.readByte();
        }
        Nha n = cua(p.taiKhoan.ma);
        String loi = null;
        int tong = 0;
        synchronized (NHA) {
            if (moi.length != n.o.length) {
                loi = "Phong khong dung kich thuoc.";
            } else {
                for (int k = 0; k < moi.length && loi == null; k++) {
                    // the client draws a door cell as the tile above it and sends that back
                    if (moi[k] == n.o[k] || n.o[k] == SO_O_ANH - 1) continue;
                    if (moi[k] < 0 || moi[k] >= SO_O_ANH - 1 || n.o[k] == SO_O_ANH - 1
                            || (moi[k] < NGUONG) != (n.o[k] < NGUONG)) {
                        loi = "O " + k + " khong doi duoc.";
                    }
                    tong += giaGach(moi[k]);
                }
            }
        }
        if (loi == null && cheDo == 0) {
            p.gui(new GoiTinMayChu(-46).s(0).utf("Doi gach het " + tong + " xu?"));
            return;
        }
        if (loi == null && p.taiKhoan.tien < tong) {
            loi = "Khong du tien: can " + tong + ".";
        }
        if (loi != null) {
            p.gui(new GoiTinMayChu(-46).s(2).utf(loi));
            return;
        }
        synchronized (NHA) {
            for (int k = 0; k < moi.length; k++) {
                if (n.o[k] != SO_O_ANH - 1) n.o[k] = moi[k];
            }
        }
        if (tong > 0) {
            doiTien(p, mc, -tong);
        }
        p.gui(new GoiTinMayChu(-46).s(1).utf("Da luu phong."));
    }

    static boolean laChu(PhienKetNoi p) {
        Integer chu = nhaCua(p);
        return chu != null && chu == p.taiKhoan.ma;
    }

    /** -74 [s id][b x][b y][b type] buys and places a piece -> everyone in the house: -74 [s id][b x][b y]. */
    static void muaDoVat(PhienKetNoi p, MayChuGia mc, short ma, byte x, byte y) {
        int gia = gia(ma);
        String loi = !laChu(p) ? "Chi chu nha moi dat do." : gia < 0 ? "Khong ban mon nay."
                : x < 0 || x >= COT || y < 0 || y >= HANG ? "Ngoai phong." : p.taiKhoan.tien < gia ? "Khong du tien: can " + gia + "." : null;
        if (loi != null) {
            thongBao(p, loi);
            return;
        }
        synchronized (NHA) {
            cua(p.taiKhoan.ma).doVat.add(new DoVat(ma, x, y, (byte) 0));
        }
        doiTien(p, mc, -gia);
        GoiTinMayChu t = new GoiTinMayChu(-74).s(ma).b(x).b(y);
        for (PhienKetNoi o : trongNha(p.taiKhoan.ma)) {
            o.gui(t);
        }
    }

    static DoVat tim(Nha n, short ma, int x, int y) {
        for (DoVat v : n.doVat) {
            if (v.ma == ma && v.x == x && v.y == y) return v;
        }
        return null;
    }

    /** -71 [s id][b from x][b from y][b to x][b to y][b flip]: moves / flips a piece (no answer). */
    static void diChuyenDoVat(PhienKetNoi p, short ma, byte tuX, byte tuY, byte denX, byte denY, byte lat) {
        if (!laChu(p)) {
            return;
        }
        synchronized (NHA) {
            DoVat v = tim(cua(p.taiKhoan.ma), ma, tuX, tuY);
            if (v != null && denX >= 0 && denX < COT && denY >= 0 && denY < HANG) {
                v.x = denX;
                v.y = denY;
                v.lat = lat;
            }
        }
    }

    /** -66 [s id][b x][b y][b flip] sells a piece back for half -> -66 [s id][b x][b y]. */
    static void banDoVat(PhienKetNoi p, MayChuGia mc, short ma, byte x, byte y) {
        DoVat v = null;
        if (laChu(p)) {
            synchronized (NHA) {
                Nha n = cua(p.taiKhoan.ma);
                v = tim(n, ma, x, y);
                n.doVat.remove(v);
            }
        }
        if (v == null) {
            thongBao(p, "Khong co mon do nay.");
            return;
        }
        doiTien(p, mc, Math.max(0, gia(ma)) / 2);
        GoiTinMayChu t = new GoiTinMayChu(-66).s(ma).b(x).b(y);
        for (PhienKetNoi o : trongNha(p.taiKhoan.ma)) {
            o.gui(t);
        }
    }

    /**
     * -69 [i player]: the owner's "Duoi" (HoiNhom menu, then the visitor's name) sends a visitor
     * out. The visitor goes to the city (-1 8, as its own "Thoat" does) with a notice; the others
     * in the house get 53 [i player] (Lop_1f28, the reader -65 installs, drops him from the room).
     */
    static void duoiKhach(PhienKetNoi p, int ma) {
        PhienKetNoi khach = null;
        if (laChu(p)) {
            for (PhienKetNoi o : trongNha(p.taiKhoan.ma)) {
                if (o.taiKhoan.ma == ma && o != p) khach = o;
            }
        }
        if (khach == null) {
            thongBao(p, "Nguoi nay khong o trong nha ban.");
            return;
        }
        synchronized (NHA) {
            KHACH.remove(khach);
        }
        khach.doiKhu(PhienKetNoi.KHU_THANH_PHO);
        thongBao(khach, p.taiKhoan.ten + " da moi ban ra khoi nha.");
        GoiTinMayChu t = new GoiTinMayChu(53).i(ma);
        for (PhienKetNoi o : trongNha(p.taiKhoan.ma)) {
            o.gui(t);
        }
        System.out.println("[server house] " + p.taiKhoan.ten + " sent " + khach.taiKhoan.ten + " out");
    }

    // ---- storage, texts (-87, -89, -90, -88, -75) ------------------------------------------------

    /** -87 -> [s n][n x {s id, b 0, utf ""}] house storage, [i limit][b bag limit], then the bag. */
    static void khoNha(PhienKetNoi p, MayChuGia mc) {
        Nha n = cua(p.taiKhoan.ma);
        p.khoMo = true;
        GoiTinMayChu t = new GoiTinMayChu(-87);
        synchronized (mc) {
            t.s(n.kho.size());
            for (short ma : n.kho) t.s(ma).b(0).utf("");
            t.i(KHO_TOI_DA).b(TUI_TOI_DA);
            t.s(p.taiKhoan.soHuu.size());
            for (short ma : p.taiKhoan.soHuu) t.s(ma).b(0).utf("");
        }
        p.gui(t);
    }

    /**
     * -89 [b 1 bag->storage / 0 storage->bag][s value][s part] -> -89 [bool][utf]; a worn part
     * put away is also taken off.
     */
    static void chuyenDo(PhienKetNoi p, MayChuGia mc, byte vaoKho, short ma) {
        Nha n = cua(p.taiKhoan.ma);
        MayChuGia.TaiKhoan tk = p.taiKhoan;
        String loi = null;
        boolean dangMac = false;
        synchronized (mc) {
            Short m = ma;
            if (vaoKho == 1) {
                if (!tk.soHuu.contains(m)) loi = "Khong co mon nay.";
                else if (n.kho.size() >= KHO_TOI_DA) loi = "Kho nha da day.";
                else { tk.soHuu.remove(m); dangMac = tk.trangBi.remove(m); n.kho.add(m); }
            } else {
                if (!n.kho.contains(m)) loi = "Kho khong co mon nay.";
                else if (tk.soHuu.size() >= TUI_TOI_DA) loi = "Tui da day.";
                else { n.kho.remove(m); tk.soHuu.add(m); }
            }
        }
        p.gui(new GoiTinMayChu(-89).bool(loi == null).utf(loi == null ? "" : loi));
        System.out.println("[server house] " + tk.ten + (vaoKho == 1 ? " stores " : " takes out ") + ma
                + (loi != null ? ": " + loi : dangMac ? " (was worn: taken off)" : ""));
        if (dangMac) {
            // A worn part put away comes off: the wear toggle -48 [i id][s part] (CongVien.sub_89a)
            // to everyone in the house, as the chest's take-off sends it.
            GoiTinMayChu t = new GoiTinMayChu(-48).i(tk.ma).s(ma);
            for (PhienKetNoi o : trongNha(tk.ma)) o.gui(t);
        }
    }

    /** -90 [b] asks for the house password -> -88 (the client opens its prompt); its answer sets one's own. */
    static void hoiMatKhau(PhienKetNoi p) {
        synchronized (NHA) {
            HOI.remove(p);
        }
        p.gui(new GoiTinMayChu(-88));
    }

    /** -75 [b 0][utf] (the owner's "Mật khẩu") / -88 [b 0][utf] after -90: the password of one's own house. */
    static void datMatKhau(PhienKetNoi p, String chu) {
        synchronized (NHA) {
            cua(p.taiKhoan.ma).matKhau = chu;
        }
        thongBao(p, "Da dat mat khau nha.");
    }

    /**
     * -75 / -88 (hoi): [b 0][utf] a password, a visitor's answer when he was asked (vaoNha);
     * [b 1][utf][i] an amount.
     */
    static void vanBan(PhienKetNoi p, DataInputStream d, boolean hoi) throws IOException {
        byte a = d.readByte();
        String chu = d.readUTF();
        Integer nha = null;
        if (a == 0 && hoi) {
            synchronized (NHA) {
                nha = HOI.remove(p);
            }
        }
        if (nha != null) {
            vaoNha(p, p.mayChu, nha, chu);
        } else if (a == 0) {
            datMatKhau(p, chu);
        } else if (a == 1) {
            banVatPham(p, p.mayChu, (short) d.readInt(), chu);   // the amount banDo asked for
        } else {
            System.out.println("[server house] text " + chu + " for prompt " + a);
        }
    }

    /**
     * -40 map item types (DuLieuGame.readMapItemTypes): [s n][n x {s id, utf name, utf, s image,
     * s block kind 0, b dx, b dy, s price / 1000, s second price 0, b kind, b cells, cells}], each
     * piece one cell (0, 0).
     */
    static byte[] loaiDoVat() throws IOException {
        java.io.ByteArrayOutputStream bo = new java.io.ByteArrayOutputStream();
        java.io.DataOutputStream o = new java.io.DataOutputStream(bo);
        o.writeShort(NOI_THAT.length);
        for (int k = 0; k < NOI_THAT.length; k++) {
            o.writeShort(NOI_THAT[k][0]);
            o.writeUTF(TEN_NOI_THAT[k]);
            o.writeUTF("");
            o.writeShort(MA_ANH + NOI_THAT[k][0]);
            o.writeShort(0);
            o.writeByte(0);
            o.writeByte(0);
            o.writeShort(NOI_THAT[k][1] / 1000);
            o.writeShort(0);
            o.writeByte(KIEU_NOI_THAT[k]);
            o.writeByte(1);
            o.writeByte(0);
            o.writeByte(0);
        }
        return bo.toByteArray();
    }

    /** -80 picture of a piece: a box in its own colour, 48x48 (halved by the client); null for other ids. */
    static byte[] anhDoVat(int ma) throws IOException {
        int k = ma - MA_ANH;
        if (k < 0 || k >= NOI_THAT.length) {
            return null;
        }
        BufferedImage anh = new BufferedImage(48, 48, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = anh.createGraphics();
        g.setColor(new Color(0x8B5A2B + k * 0x203010));
        g.fillRect(6, 6, 36, 36);
        g.dispose();
        return XuLyNongTrai.png(anh);
    }

    // ---- selling a part (-36) --------------------------------------------------------------------

    /**
     * -36 [s part][b amount]: sells an owned clothing part, not worn, for half its price, from the
     * chest or, while the house storage is the list open, from the storage. Money:
     * -33 [l +amount][b 1] to the seller; the others in the zone get -36 [i seller][s part]. A
     * chest item held in numbers sells the amount (banVatPham); held more than once on the house
     * street, where the client reads -75 (Lop_3f93; not in a room, where Lop_1f28 reads), the
     * amount is asked instead.
     */
    static void banDo(PhienKetNoi p, MayChuGia mc, short ma, byte soLuong) {
        MayChuGia.TaiKhoan tk = p.taiKhoan;
        Integer soCo;
        synchronized (mc) {
            soCo = !p.khoMo && DuLieuMau.theoSoLuong(ma) ? tk.ruong.get(ma) : null;
        }
        if (soCo != null && soCo > 1 && p.loaiKhu == PhienKetNoi.KHU_NHA && nhaCua(p) == null) {
            // The chest's list again (SellAction took the entry out), then the prompt -75 [i item],
            // whose OK sends -75 [b 1][utf amount][i item] (HanhDongBanHang).
            p.danhSachDo(tk);
            p.gui(new GoiTinMayChu(-75).i(ma));
            System.out.println("[server] " + tk.ten + " sells item " + ma + ", held " + soCo + ": amount asked");
            return;
        } else if (soCo != null) {
            banVatPham(p, mc, ma, String.valueOf(soLuong));
            return;
        }
        DuLieuMau.Phan ph = DuLieuMau.phan(ma);
        boolean co, dangMac = false;
        List<Short> kho = p.khoMo ? cua(tk.ma).kho : tk.soHuu;
        synchronized (mc) {
            co = ph != null && kho.contains((Short) ma);
            if (co && tk.trangBi.contains((Short) ma)) dangMac = true;
            else if (co) kho.remove((Short) ma);
        }
        if (!co || dangMac) {
            thongBao(p, !co ? "Ban khong co mon nay." : "Hay coi " + ph.ten + " ra truoc khi ban.");
            // The client took the entry out of the open list before this answer (SellAction): the
            // list it came from is sent again, the chest's -47 or the storage's -87.
            if (p.khoMo) khoNha(p, mc);
            else p.danhSachDo(tk);
            return;
        }
        doiTien(p, mc, ph.gia / 2);
        System.out.println("[server] " + tk.ten + " sold " + ph.ten + " for " + ph.gia / 2);
        if (p.dangTrenBanDo) {
            mc.guiCungKhu(p, new GoiTinMayChu(-36).i(tk.ma).s(ma), false);
        }
    }

    /**
     * Sells the amount (text) of a chest item held in numbers, for half its price each: the money
     * (-33) and, once none is left, the chest's entry (-101); more than held is refused. The
     * chest's list (-47) follows.
     */
    static void banVatPham(PhienKetNoi p, MayChuGia mc, short ma, String chu) {
        MayChuGia.TaiKhoan tk = p.taiKhoan;
        DuLieuMau.VatPham v = DuLieuMau.vatPham(ma);
        int soLuong;
        try {
            soLuong = Integer.parseInt(chu.trim());
        } catch (NumberFormatException e) {
            soLuong = 0;
        }
        String loi = null;
        int conLai = 0;
        synchronized (mc) {
            Integer co = tk.ruong.get(ma);
            if (!DuLieuMau.theoSoLuong(ma) || co == null) loi = "Ban khong co mon nay.";
            else if (soLuong <= 0) loi = "So luong khong hop le.";
            else if (soLuong > co) loi = "Ban chi co " + co + " " + v.ten + ".";
            else if ((conLai = co - soLuong) == 0) tk.ruong.remove(ma);
            else tk.ruong.put(ma, conLai);
        }
        if (loi != null) {
            thongBao(p, loi);
        } else {
            if (conLai == 0) p.capNhatRuong(ma, 0);   // the client keeps no count, only the entry
            doiTien(p, mc, (long) soLuong * (v.gia / 2));
            System.out.println("[server] " + tk.ten + " sold " + soLuong + " " + v.ten + " for "
                    + soLuong * (v.gia / 2) + ", " + conLai + " left");
        }
        p.danhSachDo(tk);
    }

    private XuLyNha() {
    }
}
