/*
 * Stand-in for the game server (not client code): the farm (area type 10). Part of the stand-in
 * game server; PhienKetNoi hands it every request that arrives while the session is in the farm
 * area. Layouts follow the client: requests as DichVuNongTrai writes them, answers as Lop_150
 * reads them, the catalogue as KhoVatPham.readCatalogue reads it.
 *
 * Kept in memory per account (one farm each, created on first visit): plots (crop, planting
 * time, last watering, pests/weeds removed, fertiliser bonus, harvested, level), animals (kind,
 * bought, fed, cured, collected), seed/product/item stocks, storage building, kitchen, bank and
 * map size. Growth is worked out from the elapsed time; the system property nongtrai.tocdo
 * (default 1) makes the farm clock run that many times faster than the real one.
 */
package server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

final class XuLyNongTrai {
    static final int TOC_DO = Math.max(1, Integer.getInteger("nongtrai.tocdo", 1));
    static final int PHIEN_BAN = 2;
    static final int SO_O_BAN_DAU = 6;
    static final int SO_O_TOI_DA = 48;     // 4 areas x 12 plots (NongTrai.farmAreas)
    static final int SO_CHUONG = 8;
    static final short NUOC = 100;         // watering (NongTrai.finishAction case 1)
    static final short PHAN_BON = 111, THUOC_SAU = 123, NHO_CO = 124;
    static final short THUOC_BO = 122, CHUA_BENH = 121, VAC_XIN = 120;
    static final short SP_KHO = 152;       // what the storage building yields

    // ---- catalogue (the stand-in's own) -------------------------------------------------------

    /** Crop (ThongTinVatPham): hours to ripen, hours it keeps, sale price, seed prices, yield. */
    static final class Cay {
        final short ma; final String ten; final short gio, giuGio, giaBan, giaHat, giaHat2, sanLuong;
        Cay(int ma, String ten, int gio, int giuGio, int giaBan, int giaHat, int giaHat2, int sanLuong) {
            this.ma = (short) ma; this.ten = ten; this.gio = (short) gio; this.giuGio = (short) giuGio;
            this.giaBan = (short) giaBan; this.giaHat = (short) giaHat; this.giaHat2 = (short) giaHat2;
            this.sanLuong = (short) sanLuong;
        }
    }

    /** Animal kind (Lop_1c0c): type 1..4, prices, hours to grow up, product price, care item. */
    static final class Con {
        final short ma; final byte loai; final String ten; final int gia, gia2, gio, giaSp; final short doVeSinh;
        Con(int ma, int loai, String ten, int gia, int gia2, int gio, int giaSp, int doVeSinh) {
            this.ma = (short) ma; this.loai = (byte) loai; this.ten = ten; this.gia = gia; this.gia2 = gia2;
            this.gio = gio; this.giaSp = giaSp; this.doVeSinh = (short) doVeSinh;
        }
    }

    /** Item (HatGiong): kind var_63d, target var_5aa (0 plot, 1..4 animal type, 100/101 any). */
    static final class DoDung {
        final short ma; final String ten; final byte kieu, doiTuong; final int gia, gia2; final boolean ban;
        DoDung(int ma, String ten, int kieu, int doiTuong, int gia, int gia2, boolean ban) {
            this.ma = (short) ma; this.ten = ten; this.kieu = (byte) kieu; this.doiTuong = (byte) doiTuong;
            this.gia = gia; this.gia2 = gia2; this.ban = ban;
        }
    }

    /** Kitchen recipe (Lop_c6b): result item, minutes, ingredients (id, amount). */
    static final class MonAn {
        final short ma, ketQua, phut; final String ten; final short[] nguyenLieu, soLuong;
        MonAn(int ma, int ketQua, int phut, String ten, short[] nguyenLieu, short[] soLuong) {
            this.ma = (short) ma; this.ketQua = (short) ketQua; this.phut = (short) phut; this.ten = ten;
            this.nguyenLieu = nguyenLieu; this.soLuong = soLuong;
        }
    }

    static final Cay[] CAY = {
        new Cay(1, "Lua", 1, 24, 30, 10, 1, 10),
        new Cay(2, "Ngo", 2, 24, 60, 20, 1, 10),
        new Cay(3, "Ca chua", 4, 24, 120, 40, 2, 10),
        // Foods 4 and 5: the tool menu's "Thức ăn 1" / "Thức ăn 2" (HanhDongMuaCay) buy them with 62
        // on any map; ids below 50 are seeds to the client's 62 reader (NongTrai.sub_82f).
        new Cay(4, "Thuc an 1", 2, 24, 40, 15, 1, 10),
        new Cay(5, "Thuc an 2", 3, 24, 80, 25, 1, 10),
    };
    static final Con[] CON = {
        new Con(50, 1, "Ga", 200, 2, 6, 40, 117),
        new Con(51, 2, "Bo", 800, 8, 12, 150, 118),
    };
    static final DoDung[] DO_DUNG = {
        new DoDung(PHAN_BON, "Phan bon", 2, 0, 20, 1, true),
        new DoDung(THUOC_SAU, "Thuoc tru sau", 3, 0, 10, 1, true),
        new DoDung(NHO_CO, "Cuoc nho co", 7, 0, 10, 1, true),
        new DoDung(114, "Thoc cho ga", 5, 1, 5, 1, true),
        new DoDung(115, "Co kho", 5, 2, 5, 1, true),
        new DoDung(117, "Cham soc ga", 1, 100, 15, 1, true),
        new DoDung(118, "Cham soc bo", 1, 100, 15, 1, true),
        new DoDung(VAC_XIN, "Vac xin", 4, 101, 30, 1, true),
        new DoDung(CHUA_BENH, "Thuoc chua benh", 4, 101, 30, 1, true),
        new DoDung(THUOC_BO, "Thuoc bo", 6, 101, 25, 1, true),
        new DoDung(150, "Banh ngo", 9, 0, 150, 0, false),
        new DoDung(151, "Sot ca chua", 9, 0, 300, 0, false),
        new DoDung(SP_KHO, "Mat ong", 9, 0, 50, 0, false),
    };
    static final MonAn[] MON_AN = {
        new MonAn(1, 150, 30, "Banh ngo", new short[] {2, 1}, new short[] {3, 2}),
        new MonAn(2, 151, 60, "Sot ca chua", new short[] {3}, new short[] {3}),
    };

    static Cay cay(int ma) { for (Cay c : CAY) if (c.ma == ma) return c; return null; }
    static Con con(int ma) { for (Con c : CON) if (c.ma == ma) return c; return null; }
    static DoDung doDung(int ma) { for (DoDung d : DO_DUNG) if (d.ma == ma) return d; return null; }
    static MonAn monAn(int ma) { for (MonAn m : MON_AN) if (m.ma == ma) return m; return null; }

    // ---- farm state ---------------------------------------------------------------------------

    static final class O {
        short cay = -1;
        long trongLuc, tuoiLuc;
        long bonPhan;                 // minutes of growth gained from fertiliser
        boolean hetSau, hetCo, daThu;
        byte capDo = 1;
    }

    static final class VatNuoi {
        final short loai;
        final long muaLuc;
        long anLuc, veSinhLuc, thuLuc;
        int no = 100;                 // fullness when last fed
        boolean daTiem, daChua;
        VatNuoi(short loai, long bayGio) {
            this.loai = loai;
            muaLuc = anLuc = veSinhLuc = thuLuc = bayGio;
        }
    }

    static final class NongTrai {
        final O[] o = new O[SO_O_TOI_DA];
        int soO = SO_O_BAN_DAU;
        final VatNuoi[] chuong = new VatNuoi[SO_CHUONG];
        final Map<Short, Integer> hat = new LinkedHashMap<Short, Integer>();     // crop seeds (id < 50)
        final Map<Short, Integer> nongSan = new LinkedHashMap<Short, Integer>(); // harvest (id < 100)
        final Map<Short, Integer> doDung = new LinkedHashMap<Short, Integer>();  // items (id >= 111)
        final Map<Short, Integer> thanhPham = new LinkedHashMap<Short, Integer>(); // made goods
        byte themHang, themCot, bac;
        short capKho = 1;
        long khoThuLuc, khoXongLuc;   // storage: last collection, end of running upgrade (0 none)
        short monDangNau; long nauXongLuc;
        long nganHang;
        int banConCho = -1;           // animal slot awaiting the sale confirmation (70)
        NongTrai(long bayGio) {
            for (int k = 0; k < o.length; k++) {
                o[k] = new O();
            }
            khoThuLuc = bayGio;
            hat.put(CAY[0].ma, 5);    // stand-in rule: a new farm gets five seeds of the first crop
        }
    }

    private static final Map<Integer, NongTrai> NONG_TRAI = new HashMap<Integer, NongTrai>();

    /** Farm minutes: real minutes times TOC_DO. */
    static long bayGio() {
        return System.currentTimeMillis() * TOC_DO / 60000L;
    }

    static NongTrai cua(int ma) {
        synchronized (NONG_TRAI) {
            NongTrai n = NONG_TRAI.get(ma);
            if (n == null) {
                n = new NongTrai(bayGio());
                NONG_TRAI.put(ma, n);
            }
            return n;
        }
    }

    static int dem(Map<Short, Integer> m, int ma) {
        Integer c = m.get((short) ma);
        return c == null ? 0 : c;
    }

    static void them(Map<Short, Integer> m, int ma, int soLuong) {
        int c = dem(m, ma) + soLuong;
        if (c > 0) {
            m.put((short) ma, c);
        } else {
            m.remove((short) ma);
        }
    }

    // plot values as the client reads them (Lop_150.capNhatCayTrong)
    static long daMoc(O o, long t) { return t - o.trongLuc + o.bonPhan; }
    static boolean chin(O o, Cay c, long t) { return daMoc(o, t) >= c.gio * 60L; }
    static boolean heo(O o, Cay c, long t) { return daMoc(o, t) - c.gio * 60L > c.giuGio * 60L; }
    static boolean kho(O o, Cay c, long t) { return !o.daThu && !chin(o, c, t) && t - o.tuoiLuc >= c.gio * 20L; }
    static boolean sau(O o, Cay c, long t) { return !o.daThu && !o.hetSau && daMoc(o, t) >= c.gio * 30L; }
    static boolean co(O o, Cay c, long t) { return !o.daThu && !o.hetCo && daMoc(o, t) >= c.gio * 15L; }
    static int sucKhoe(O o, Cay c, long t) {
        return 100 - 10 * ((kho(o, c, t) ? 1 : 0) + (sau(o, c, t) ? 1 : 0) + (co(o, c, t) ? 1 : 0));
    }

    static void ghiO(GoiTinMayChu t, O o, long bayGio) {
        t.b(o.cay);
        if (o.cay == -1) {
            return;
        }
        Cay c = cay(o.cay);
        t.s((int) Math.min(daMoc(o, bayGio), Short.MAX_VALUE)).b(sucKhoe(o, c, bayGio)).b(o.daThu ? 100 : 0)
                .bool(kho(o, c, bayGio)).bool(co(o, c, bayGio)).bool(sau(o, c, bayGio));
    }

    // animal values (Lop_150.capNhatVatNuoi)
    static int no(VatNuoi v, long t) { return (int) Math.max(0, v.no - 10 * ((t - v.anLuc) / 60)); }
    static boolean lon(VatNuoi v, long t) { return t - v.muaLuc >= con(v.loai).gio * 60L; }
    static int sanPham(VatNuoi v, long t) {
        if (!lon(v, t) || no(v, t) == 0) {
            return 0;
        }
        long tu = Math.max(v.thuLuc, v.muaLuc + con(v.loai).gio * 60L);
        return (int) Math.min(5, (t - tu) / 60);
    }
    static boolean ban(VatNuoi v, long t) { return t - v.veSinhLuc >= 6 * 60; }
    /** The client's VatNuoi.var_522: a type 1/4 animal eats thrown food only while it is set. */
    static boolean canChamSoc(VatNuoi v, long t) { return ban(v, t) || no(v, t) < 100; }
    static boolean om(VatNuoi v, long t) { return !v.daChua && no(v, t) <= 20; }
    static boolean canTiem(VatNuoi v, long t) { return !v.daTiem && t - v.muaLuc >= con(v.loai).gio * 30L; }

    static void ghiCon(GoiTinMayChu t, VatNuoi v, long bayGio) {
        t.b(v == null ? -1 : v.loai);
        if (v == null) {
            return;
        }
        t.i((int) (bayGio - v.muaLuc)).b(no(v, bayGio)).b(0).b(sanPham(v, bayGio))
                .bool(canChamSoc(v, bayGio)).bool(om(v, bayGio)).bool(canTiem(v, bayGio));
    }

    static int giaTriCon(VatNuoi v, long t) {
        Con c = con(v.loai);
        return lon(v, t) ? c.gia * 2 : c.gia / 2;
    }

    // storage building (Lop_704)
    static short khoXong(NongTrai n, long t) {
        if (n.khoXongLuc != 0 && t >= n.khoXongLuc) {
            n.capKho++;
            n.khoXongLuc = 0;
            return n.capKho;
        }
        return 0;
    }
    static int khoCho(NongTrai n, long t) { return (int) Math.min(5 * n.capKho, (t - n.khoThuLuc) * n.capKho / 60); }

    // ---- dispatch -------------------------------------------------------------------------------

    /** Handles one farm request; false when the code is not a farm request. */
    static boolean xuLy(PhienKetNoi p, MayChuGia mc, byte lenh, DataInputStream d) throws IOException {
        MayChuGia.TaiKhoan tk = p.taiKhoan;
        switch (lenh) {
            case 51: d.readUTF(); chiMuc(p); break;
            case 54: anhLon(p, d.readShort()); break;
            case 55: p.gui(new GoiTinMayChu(55).raw(vung())); break;
            case 56: p.gui(new GoiTinMayChu(56).raw(danhMuc())); break;
            case 82: anh(p, d.readShort()); break;
            case -80: anhCon(p, d.readShort()); break;
            case 60: kho(p, tk); break;
            case 61: bo(p, mc, d.readInt()); break;
            case 62: mua(p, tk, d.readShort(), d.readByte(), d.readByte()); break;
            case 63: banHang(p, tk, d.readShort()); break;
            case 64: trong(p, tk, d.readInt(), d.readByte(), d.readByte()); break;
            case 65: dung(p, mc, tk, d.readInt(), d.readByte(), d.readShort()); break;
            case 66: thuHoach(p, tk, d.readInt(), d.readByte()); break;
            case 69: d.readInt(); p.gui(new GoiTinMayChu(69).utf(hoiMuaDat(cua(tk.ma)))); break;
            case 70: xacNhan(p, tk, d.readInt(), d.readByte()); break;
            case 71: muaCon(p, tk, d.readByte(), d.readByte()); break;
            case 72: hoiBanCon(p, tk, d.readInt(), d.readByte()); break;
            case 73: d.readInt(); banCon(p, tk, d.readByte()); break;
            case 74: thuSanPham(p, tk, d.readInt(), d.readByte()); break;
            case 75: nganHang(p, tk, d.readInt(), d.readByte()); break;
            case 80:
            case 81:
            case 90:
            case 94: { byte co = d.readByte(); nangCap(p, tk, lenh, co, co == 1 ? d.readByte() : 0); break; }
            case 84: nangKho(p, tk, d.readByte()); break;
            case 85: thuKho(p, tk); break;
            case 86: xongKhoNgay(p, tk, d.readByte()); break;
            case 87: thongTinKho(p, tk); break;
            case 91: nau(p, tk, d.readShort()); break;
            case 92: layMon(p, tk); break;
            case 93: xongMonNgay(p, tk, d.readByte()); break;
            default: return false;
        }
        short moi;
        synchronized (NONG_TRAI) {
            moi = khoXong(cua(tk.ma), bayGio());
        }
        if (moi != 0) {
            p.gui(new GoiTinMayChu(83).bool(true).s(70 + moi));   // storage upgrade finished
        }
        return true;
    }

    static void thongBao(PhienKetNoi p, String s) {
        p.gui(new GoiTinMayChu(-9).utf(s));
    }

    static void log(PhienKetNoi p, String s) {
        System.out.println("[server farm " + p.taiKhoan.ten + "] " + s);
    }

    // ---- catalogue and images (51, 54, 55, 56, 82) ---------------------------------------------

    /** 51 -> [b 1][s 0, s version][i region version][i catalogue version]. */
    static void chiMuc(PhienKetNoi p) {
        p.gui(new GoiTinMayChu(51).b(1).s(0).s(PHIEN_BAN).i(PHIEN_BAN).i(PHIEN_BAN));
    }

    /** Region id of crop c's frame k (8 frames: stages 0..5, withered, icon). */
    static int vungCay(int chiSo, int k) { return chiSo * 8 + k; }

    /** 55: s count, {s id, s image 0, ub x, ub y, b w, b h}: 16x16 boxes, 8 per row. */
    static byte[] vung() throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        DataOutputStream o = new DataOutputStream(bo);
        o.writeShort(CAY.length * 8);
        for (int c = 0; c < CAY.length; c++) {
            for (int k = 0; k < 8; k++) {
                int r = vungCay(c, k);
                o.writeShort(r);
                o.writeShort(0);
                o.writeByte((r % 8) * 16);
                o.writeByte((r / 8) * 16);
                o.writeByte(16);
                o.writeByte(16);
            }
        }
        return bo.toByteArray();
    }

    /** 54 [s index] -> [s index][s version][us len][PNG]: the crop frames, growing with the stage. */
    static void anhLon(PhienKetNoi p, short chiSo) throws IOException {
        BufferedImage anh = new BufferedImage(128, 16 * CAY.length, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = anh.createGraphics();
        for (int c = 0; c < CAY.length; c++) {
            Color mau = new Color(Color.HSBtoRGB(c / (float) CAY.length, 0.8f, 0.8f));
            for (int k = 0; k < 8; k++) {
                int r = vungCay(c, k), x = (r % 8) * 16, y = (r / 8) * 16;
                int h = k == 6 ? 6 : Math.min(16, 4 + 2 * k);
                g.setColor(k == 6 ? Color.GRAY : mau);
                g.fillRect(x + 4, y + 16 - h, 8, h);
            }
        }
        g.dispose();
        byte[] png = png(anh);
        p.gui(new GoiTinMayChu(54).s(chiSo).s(PHIEN_BAN).s(png.length).raw(png));
    }

    /** 82 [s id] -> [s id][s len][PNG]: one 16x16 box whose colour comes from the id. */
    static void anh(PhienKetNoi p, short ma) throws IOException {
        BufferedImage anh = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = anh.createGraphics();
        g.setColor(new Color(Color.HSBtoRGB((ma * 37 % 360) / 360f, 0.7f, 0.9f)));
        g.fillRect(1, 1, 14, 14);
        g.setColor(Color.DARK_GRAY);
        g.drawRect(1, 1, 13, 13);
        g.dispose();
        byte[] png = png(anh);
        p.gui(new GoiTinMayChu(82).s(ma).s(png.length).raw(png));
    }

    /**
     * -80 [s id] -> [s id][s len][PNG]: the animal pictures the catalogue names (icon 300 + kind,
     * pen 400 + kind: 16x16; stages 500 + 3 kind + k: two 16x16 frames one above the other, as
     * VatNuoi cuts them). Other ids get no picture (len 0), as elsewhere.
     */
    static void anhCon(PhienKetNoi p, short ma) throws IOException {
        Con c = null;
        for (Con x : CON) {
            if (ma == 300 + x.ma || ma == 400 + x.ma || ma >= 500 + x.ma * 3 && ma < 503 + x.ma * 3) c = x;
        }
        if (c == null) {
            p.gui(new GoiTinMayChu(-80).s(ma).s(0));
            return;
        }
        BufferedImage anh = new BufferedImage(16, ma >= 500 ? 32 : 16, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = anh.createGraphics();
        g.setColor(new Color(Color.HSBtoRGB((c.ma * 37 % 360) / 360f, 0.7f, 0.9f)));
        g.fillOval(3, anh.getHeight() - 12, 10, 10);
        g.dispose();
        byte[] png = png(anh);
        p.gui(new GoiTinMayChu(-80).s(ma).s(png.length).raw(png));
    }

    static byte[] png(BufferedImage anh) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ImageIO.write(anh, "png", bo);
        return bo.toByteArray();
    }

    /** 56: crops (s n), animal kinds (b n), items (s n), recipes (b n), fields in read order. */
    static byte[] danhMuc() throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        DataOutputStream o = new DataOutputStream(bo);
        o.writeShort(CAY.length);
        for (int c = 0; c < CAY.length; c++) {
            Cay x = CAY[c];
            o.writeShort(x.ma);
            o.writeUTF(x.ten);
            o.writeByte(8);
            for (int k = 0; k < 8; k++) {
                o.writeShort(vungCay(c, k));
            }
            o.writeShort(x.gio);
            o.writeShort(x.giuGio);
            o.writeShort(x.giaBan);
            o.writeShort(x.giaHat);
            o.writeShort(x.giaHat2);
            o.writeBoolean(false);
            o.writeShort(-1);
        }
        o.writeByte(CON.length);
        for (Con x : CON) {
            o.writeShort(x.ma);
            o.writeByte(x.loai);
            o.writeUTF(x.ten);
            o.writeUTF(x.ten + ": lon sau " + x.gio + " gio");
            o.writeInt(x.gia);
            o.writeInt(x.gia2);
            o.writeInt(x.gio);
            o.writeInt(x.giaSp);
            o.writeShort(300 + x.ma);     // icon, pen and stage images (asked for with -80)
            o.writeShort(400 + x.ma);
            o.writeShort(-1);
            o.writeByte(3);
            for (int k = 0; k < 3; k++) {
                o.writeShort(500 + x.ma * 3 + k);
            }
            o.writeByte(2);               // two frames per strip
            o.writeByte(16);              // frame table for states 0..15: frames 0, 1
            for (int k = 0; k < 16; k++) {
                o.writeByte(2);
                o.writeByte(0);
                o.writeByte(1);
            }
        }
        o.writeShort(DO_DUNG.length);
        for (DoDung x : DO_DUNG) {
            o.writeShort(x.ma);
            o.writeUTF(x.ten);
            o.writeByte(x.kieu);
            o.writeByte(x.doiTuong);
            o.writeInt(x.gia);
            o.writeInt(x.gia2);
            o.writeBoolean(x.ban);
            o.writeShort(x.ma);           // icon = farm image with the item's id (82)
        }
        o.writeByte(MON_AN.length);
        for (MonAn x : MON_AN) {
            o.writeShort(x.ma);
            o.writeShort(x.ketQua);
            o.writeShort(x.phut);
            o.writeUTF(x.ten);
            o.writeByte(x.nguyenLieu.length);
            for (int k = 0; k < x.nguyenLieu.length; k++) {
                o.writeShort(x.nguyenLieu[k]);
                o.writeShort(x.soLuong[k]);
            }
        }
        return bo.toByteArray();
    }

    // ---- entering (60, 61) ----------------------------------------------------------------------

    /** 60 -> stocks, money, item lists, tier (Lop_150 case 60). */
    static void kho(PhienKetNoi p, MayChuGia.TaiKhoan tk) {
        NongTrai n = cua(tk.ma);
        GoiTinMayChu t = new GoiTinMayChu(60);
        synchronized (NONG_TRAI) {
            t.b(n.hat.size());
            for (Map.Entry<Short, Integer> e : n.hat.entrySet()) {
                t.b(e.getKey()).s(e.getValue());
            }
            t.b(n.nongSan.size());
            for (Map.Entry<Short, Integer> e : n.nongSan.entrySet()) {
                t.b(e.getKey()).s(e.getValue());
            }
            t.l(tk.tien).b(0).b(0);
            t.b(n.doDung.size());
            for (Map.Entry<Short, Integer> e : n.doDung.entrySet()) {
                t.s(e.getKey()).s(e.getValue());
            }
            t.b(n.thanhPham.size());
            for (Map.Entry<Short, Integer> e : n.thanhPham.entrySet()) {
                t.s(e.getKey()).s(e.getValue());
            }
            t.b(n.bac).i(0).bool(false);
        }
        p.gui(t);
    }

    /** 61 [i owner] -> plots, animals, map size, storage, plot levels, kitchen (Lop_150:703-803). */
    static void bo(PhienKetNoi p, MayChuGia mc, int chu) {
        MayChuGia.TaiKhoan tkChu = mc.timTheoMa(chu);
        GoiTinMayChu t = new GoiTinMayChu(61);
        if (tkChu == null) {
            t.i(-1).b(0).b(0).s(0).s(0).s(0).s(0).s(0).s(0).s(0);
            p.gui(t);
            return;
        }
        NongTrai n = cua(chu);
        long bay = bayGio();
        synchronized (NONG_TRAI) {
            khoXong(n, bay);
            t.i(chu).b(n.soO);
            for (int k = 0; k < n.soO; k++) {
                ghiO(t, n.o[k], bay);
            }
            int cuoi = 0;
            for (int k = 0; k < SO_CHUONG; k++) {
                if (n.chuong[k] != null) {
                    cuoi = k + 1;
                }
            }
            t.b(cuoi);
            for (int k = 0; k < cuoi; k++) {
                ghiCon(t, n.chuong[k], bay);
            }
            t.b(n.themHang).b(n.themCot);
            t.s(n.capKho).s(70 + n.capKho).s(SP_KHO).s(khoCho(n, bay)).s(0).s(0)
                    .s(n.khoXongLuc == 0 ? 0 : (int) (n.khoXongLuc - bay));
            for (int k = 0; k < n.soO; k++) {
                t.b(n.o[k].capDo);
            }
            t.s(n.monDangNau).s(n.monDangNau == 0 ? 0 : (int) Math.max(0, n.nauXongLuc - bay));
        }
        p.gui(t);
    }

    // ---- plots (62, 63, 64, 65, 66, 69, 70, 90) -------------------------------------------------

    /** Takes the price in the currency (1 money, 2 second currency); false when short. */
    static boolean tra(MayChuGia.TaiKhoan tk, int loaiTien, long gia) {
        if (gia <= 0) {
            return false;
        }
        if (loaiTien == 2) {
            if (tk.tien2 < gia) return false;
            tk.tien2 -= gia;
        } else {
            if (tk.tien < gia) return false;
            tk.tien -= gia;
        }
        return true;
    }

    static long soDu(MayChuGia.TaiKhoan tk, int loaiTien) {
        return loaiTien == 2 ? tk.tien2 : tk.tien;
    }

    /**
     * 62 [s item][b qty][b currency] -> 62 [s item][b qty][l balance][b currency]; into the farm's
     * stock from any map, and off the farm answered by -33 [l -price][b currency] and a notice.
     */
    static void mua(PhienKetNoi p, MayChuGia.TaiKhoan tk, short ma, byte soLuong, byte loaiTien) {
        NongTrai n = cua(tk.ma);
        Cay c = cay(ma);
        DoDung x = doDung(ma);
        long gia = c != null ? (loaiTien == 2 ? c.giaHat2 : c.giaHat)
                : x != null && x.ban ? (loaiTien == 2 ? x.gia2 : x.gia) : 0;
        String loi = null;
        synchronized (NONG_TRAI) {
            if (soLuong <= 0 || gia <= 0) {
                loi = "Khong ban mon nay.";
            } else if (!tra(tk, loaiTien, gia * soLuong)) {
                loi = "Khong du tien: can " + gia * soLuong + ".";
            } else {
                them(c != null ? n.hat : n.doDung, ma, soLuong);
            }
        }
        if (loi != null) {
            thongBao(p, loi);
            return;
        }
        log(p, "bought " + soLuong + " x " + ma);
        if (p.loaiKhu != PhienKetNoi.KHU_NONG_TRAI) {   // off the farm its reader (Lop_150) does not listen
            p.gui(new GoiTinMayChu(-33).l(-gia * soLuong).b(loaiTien == 2 ? 2 : 1));
            thongBao(p, "Da mua " + soLuong + " " + (c != null ? c.ten : x.ten) + " vao kho nong trai.");
            return;
        }
        p.gui(new GoiTinMayChu(62).s(ma).b(soLuong).l(soDu(tk, loaiTien)).b(loaiTien == 2 ? 2 : 1));
    }

    /** 63 [s item] sells the whole stock of a harvest or made good -> 63 [l earned][l balance][s item]. */
    static void banHang(PhienKetNoi p, MayChuGia.TaiKhoan tk, short ma) {
        NongTrai n = cua(tk.ma);
        long thu;
        synchronized (NONG_TRAI) {
            int soLuong;
            int gia;
            if (ma < 100) {
                soLuong = dem(n.nongSan, ma);
                gia = cay(ma) != null ? cay(ma).giaBan : con(ma) != null ? con(ma).giaSp : 0;
                n.nongSan.remove(ma);
            } else {
                soLuong = dem(n.thanhPham, ma);
                gia = doDung(ma) != null ? doDung(ma).gia : 0;
                n.thanhPham.remove(ma);
            }
            thu = (long) soLuong * gia;
            tk.tien += thu;
        }
        log(p, "sold item " + ma + " for " + thu);
        p.gui(new GoiTinMayChu(63).l(thu).l(tk.tien).s(ma));
    }

    static O oCua(NongTrai n, int chiSo) {
        return chiSo >= 0 && chiSo < n.soO ? n.o[chiSo] : null;
    }

    /** 78 [b plot][plot record]: pushed after a plot changes. */
    static void guiO(PhienKetNoi p, NongTrai n, int chiSo) {
        GoiTinMayChu t = new GoiTinMayChu(78).b(chiSo);
        synchronized (NONG_TRAI) {
            ghiO(t, n.o[chiSo], bayGio());
        }
        p.gui(t);
    }

    /** 64 [i farm][b plot][b seed, -1 clears] -> 64 [i farm][b plot][b seed]. */
    static void trong(PhienKetNoi p, MayChuGia.TaiKhoan tk, int trai, byte chiSo, byte hatMa) {
        NongTrai n = cua(tk.ma);
        String loi = null;
        synchronized (NONG_TRAI) {
            O o = oCua(n, chiSo);
            if (trai != tk.ma || o == null) {
                loi = "Khong phai o dat cua ban.";
            } else if (hatMa == -1) {
                n.o[chiSo] = new O();
                n.o[chiSo].capDo = o.capDo;
            } else if (o.cay != -1) {
                loi = "O dat da co cay.";
            } else if (cay(hatMa) == null || dem(n.hat, hatMa) <= 0) {
                loi = "Ban khong co hat nay.";
            } else {
                them(n.hat, hatMa, -1);
                o.cay = hatMa;
                o.trongLuc = o.tuoiLuc = bayGio();
                o.bonPhan = 0;
                o.hetSau = o.hetCo = o.daThu = false;
            }
        }
        if (loi != null) {
            thongBao(p, loi);
            return;
        }
        log(p, hatMa == -1 ? "cleared plot " + chiSo : "planted " + hatMa + " on plot " + chiSo);
        p.gui(new GoiTinMayChu(64).i(trai).b(chiSo).b(hatMa));
    }

    /**
     * 65 [i farm][b plot or animal][s item] -> 65 [b target][s item], then the new state of the
     * plot (78) or animal (79). Water (100) is free; other items come out of the stock of the one
     * using them. Pests, weeds and watering may be done on a friend's farm too.
     */
    static void dung(PhienKetNoi p, MayChuGia mc, MayChuGia.TaiKhoan tk, int trai, byte dich, short ma) {
        if (mc.timTheoMa(trai) == null) {
            thongBao(p, "Khong co nong trai nay.");
            return;
        }
        NongTrai n = cua(trai);
        NongTrai cuaToi = cua(tk.ma);
        DoDung x = doDung(ma);
        boolean choO = ma == NUOC || x != null && x.doiTuong == 0;
        String loi = null;
        long bay = bayGio();
        synchronized (NONG_TRAI) {
            if (ma != NUOC && (x == null || dem(cuaToi.doDung, ma) <= 0)) {
                loi = "Ban khong co vat pham nay.";
            } else if (choO) {
                O o = oCua(n, dich);
                Cay c = o == null ? null : cay(o.cay);
                if (c == null || o.daThu) {
                    loi = "O dat khong co cay.";
                } else if (ma == NUOC) {
                    o.tuoiLuc = bay;
                } else if (ma == THUOC_SAU || x.kieu == 3) {
                    if (!sau(o, c, bay)) loi = "Cay khong co sau.";
                    else o.hetSau = true;
                } else if (ma == NHO_CO || x.kieu == 7) {
                    if (!co(o, c, bay)) loi = "Cay khong co co.";
                    else o.hetCo = true;
                } else if (trai != tk.ma) {
                    loi = "Chi bon phan cho cay cua minh.";
                } else if (chin(o, c, bay)) {
                    loi = "Cay da chin.";
                } else {
                    o.bonPhan += c.gio * 6L;   // fertiliser: a tenth of the growing time
                }
            } else {
                VatNuoi v = dich >= 0 && dich < SO_CHUONG ? n.chuong[dich] : null;
                Con c = v == null ? null : con(v.loai);
                if (c == null) {
                    loi = "Khong co con vat nay.";
                } else if (x.doiTuong != 101 && x.doiTuong != 100 && x.doiTuong != c.loai
                        || x.doiTuong == 100 && c.loai == 4) {
                    loi = x.ten + " khong dung cho " + c.ten + ".";
                } else if (x.kieu == 5) {
                    v.no = Math.min(100, no(v, bay) + 30);
                    v.anLuc = bay;
                } else if (x.kieu == 6) {
                    v.no = 100;
                    v.anLuc = bay;
                } else if (ma == VAC_XIN) {
                    v.daTiem = true;
                } else if (ma == CHUA_BENH || x.kieu == 4) {
                    v.daChua = true;
                    v.no = Math.max(no(v, bay), 21);
                    v.anLuc = bay;
                } else if (x.kieu == 1) {   // a care item (the client's feed routine, Lop_3213): cleans and feeds
                    v.veSinhLuc = bay;
                    v.no = 100;
                    v.anLuc = bay;
                } else {
                    loi = x.ten + " khong dung cho " + c.ten + ".";
                }
            }
            if (loi == null && ma != NUOC) {
                them(cuaToi.doDung, ma, -1);
            }
        }
        if (loi != null) {
            thongBao(p, loi);
            return;
        }
        log(p, "used item " + ma + " on " + (choO ? "plot " : "animal ") + dich + " of farm " + trai);
        p.gui(new GoiTinMayChu(65).b(dich).s(ma));
        if (choO) {
            guiO(p, n, dich);
        } else {
            guiCon(p, n, dich);
        }
    }

    /** 66 [i farm][b plot] -> 66 [b plot][s amount]; the harvest goes to the owner's stock. */
    static void thuHoach(PhienKetNoi p, MayChuGia.TaiKhoan tk, int trai, byte chiSo) {
        NongTrai n = cua(tk.ma);
        String loi = null;
        int soLuong = 0;
        long bay = bayGio();
        synchronized (NONG_TRAI) {
            O o = oCua(n, chiSo);
            Cay c = o == null ? null : cay(o.cay);
            if (trai != tk.ma || c == null || o.daThu) {
                loi = "Khong co gi de thu hoach.";
            } else if (!chin(o, c, bay)) {
                loi = c.ten + " chua chin: con " + (c.gio * 60L - daMoc(o, bay)) + " phut.";
            } else if (heo(o, c, bay)) {
                loi = c.ten + " da heo.";
            } else {
                soLuong = Math.max(1, c.sanLuong * sucKhoe(o, c, bay) / 100);
                them(n.nongSan, c.ma, soLuong);
                o.daThu = true;
            }
        }
        if (loi != null) {
            thongBao(p, loi);
            return;
        }
        log(p, "harvested " + soLuong + " from plot " + chiSo);
        p.gui(new GoiTinMayChu(66).b(chiSo).s(soLuong));
    }

    static int giaDat(NongTrai n, int loaiTien) {
        return loaiTien == 2 ? 1 + n.soO / 4 : 100 * n.soO;
    }

    static String hoiMuaDat(NongTrai n) {
        return "Mua them 1 o dat: " + giaDat(n, 1) + " xu hoac " + giaDat(n, 2) + " luong?";
    }

    /**
     * 70 [i farm][b action]: 1 / 2 buy one more plot with money / second currency (after 69);
     * 10 + slot sells that animal (after 72). -> 70 [i farm][l balance][b currency][utf].
     */
    static void xacNhan(PhienKetNoi p, MayChuGia.TaiKhoan tk, int trai, byte hanhDong) {
        NongTrai n = cua(tk.ma);
        if (hanhDong >= 10) {
            boolean dung;
            synchronized (NONG_TRAI) {
                dung = n.banConCho == hanhDong - 10;
                n.banConCho = -1;
            }
            if (dung) {
                banCon(p, tk, (byte) (hanhDong - 10));
                p.gui(new GoiTinMayChu(70).i(trai).l(tk.tien).b(1).utf("Da ban."));
            }
            return;
        }
        String loi = null;
        synchronized (NONG_TRAI) {
            if (trai != tk.ma || n.soO >= SO_O_TOI_DA) {
                loi = "Khong the mo them dat.";
            } else if (!tra(tk, hanhDong, giaDat(n, hanhDong))) {
                loi = "Khong du tien: can " + giaDat(n, hanhDong) + ".";
            } else {
                n.soO++;
            }
        }
        if (loi != null) {
            thongBao(p, loi);
            return;
        }
        log(p, "bought plot " + n.soO);
        p.gui(new GoiTinMayChu(70).i(trai).l(soDu(tk, hanhDong)).b(hanhDong == 2 ? 2 : 1)
                .utf("Nong trai co " + n.soO + " o dat."));
    }

    /**
     * 80 / 81 (widen the map by a row / a column), 90 (raise a plot's level), 94 (farm tier):
     * [b 0] -> [b 0][utf question]; [b 1][b choice] -> pays. 80/81 choice 0 money / 1 second
     * currency -> [b 1][b 0|1][i amount]; 90 choice 1/2 -> [b 1][b currency][i amount][b plot]
     * [utf]; 94 choice 1/2 -> [b 1][b currency][i amount][i 0][utf].
     */
    static void nangCap(PhienKetNoi p, MayChuGia.TaiKhoan tk, byte lenh, byte co, byte chon) {
        NongTrai n = cua(tk.ma);
        int loaiTien = lenh == 80 || lenh == 81 ? (chon == 0 ? 1 : 2) : chon;
        String loi = null;
        int gia = 0;
        int oNang = -1;
        synchronized (NONG_TRAI) {
            int muc;
            String ten;
            if (lenh == 80) { muc = n.themHang; ten = "Mo rong them 1 hang"; }
            else if (lenh == 81) { muc = n.themCot; ten = "Mo rong them 1 cot"; }
            else if (lenh == 94) { muc = n.bac; ten = "Nang bac nong trai"; }
            else {
                for (int k = 0; k < n.soO && oNang == -1; k++) {
                    if (k == 0 ? n.o[0].capDo == 1 : n.o[k].capDo < n.o[k - 1].capDo) {
                        oNang = k;
                    }
                }
                muc = oNang;
                ten = "Nang cap o dat " + oNang;
            }
            int giaTien = 500 * (muc + 1), giaTien2 = 5 * (muc + 1);
            gia = loaiTien == 2 ? giaTien2 : giaTien;
            if (muc >= 3 || lenh == 90 && oNang == -1) {
                loi = "Khong the nang cap them.";
            } else if (co == 0) {
                p.gui(new GoiTinMayChu(lenh).b(0).utf(ten + ": " + giaTien + " xu hoac " + giaTien2 + " luong?"));
                return;
            } else if (!tra(tk, loaiTien, gia)) {
                loi = "Khong du tien: can " + gia + ".";
            } else if (lenh == 80) n.themHang++;
            else if (lenh == 81) n.themCot++;
            else if (lenh == 94) n.bac++;
            else n.o[oNang].capDo++;
        }
        if (loi != null) {
            thongBao(p, loi);
            return;
        }
        log(p, "upgrade " + lenh + " paid " + gia);
        GoiTinMayChu t = new GoiTinMayChu(lenh).b(1);
        if (lenh == 80 || lenh == 81) {
            t.b(loaiTien == 2 ? 1 : 0).i(gia);
        } else if (lenh == 90) {
            t.b(loaiTien).i(gia).b(oNang).utf("O dat " + oNang + " da nang cap.");
        } else {
            t.b(loaiTien).i(gia).i(0).utf("Nong trai len bac " + n.bac + ".");
        }
        p.gui(t);
    }

    // ---- animals (71, 72, 73, 74) ---------------------------------------------------------------

    /** 79 [b slot][b kind (-1 none)][animal record]. */
    static void guiCon(PhienKetNoi p, NongTrai n, int cho) {
        GoiTinMayChu t = new GoiTinMayChu(79).b(cho);
        synchronized (NONG_TRAI) {
            ghiCon(t, n.chuong[cho], bayGio());
        }
        p.gui(t);
    }

    /** 71 [b kind][b currency] buys a young animal -> 71 [b kind][l balance][b currency]. */
    static void muaCon(PhienKetNoi p, MayChuGia.TaiKhoan tk, byte loai, byte loaiTien) {
        NongTrai n = cua(tk.ma);
        Con c = con(loai);
        String loi = null;
        synchronized (NONG_TRAI) {
            int cho = -1;
            for (int k = SO_CHUONG - 1; k >= 0; k--) {
                if (n.chuong[k] == null) cho = k;
            }
            if (c == null) {
                loi = "Khong co con vat nay.";
            } else if (cho == -1) {
                loi = "Chuong da day.";
            } else if (!tra(tk, loaiTien, loaiTien == 2 ? c.gia2 : c.gia)) {
                loi = "Khong du tien.";
            } else {
                n.chuong[cho] = new VatNuoi(c.ma, bayGio());
            }
        }
        if (loi != null) {
            thongBao(p, loi);
            return;
        }
        log(p, "bought animal " + loai);
        p.gui(new GoiTinMayChu(71).b(loai).l(soDu(tk, loaiTien)).b(loaiTien == 2 ? 2 : 1));
    }

    /** 72 [i farm][b slot] -> 72 [b action 10 + slot][utf question]; confirmed with 70. */
    static void hoiBanCon(PhienKetNoi p, MayChuGia.TaiKhoan tk, int trai, byte cho) {
        NongTrai n = cua(tk.ma);
        String hoi;
        synchronized (NONG_TRAI) {
            VatNuoi v = trai == tk.ma && cho >= 0 && cho < SO_CHUONG ? n.chuong[cho] : null;
            if (v == null) {
                hoi = null;
            } else {
                n.banConCho = cho;
                hoi = "Ban " + con(v.loai).ten + " duoc " + giaTriCon(v, bayGio()) + " xu?";
            }
        }
        if (hoi == null) {
            thongBao(p, "Khong co con vat nay.");
            return;
        }
        p.gui(new GoiTinMayChu(72).b(10 + cho).utf(hoi));
    }

    /** 73 [i farm][b slot] sells the animal -> 73 [i farm][b slot][l balance]. */
    static void banCon(PhienKetNoi p, MayChuGia.TaiKhoan tk, byte cho) {
        NongTrai n = cua(tk.ma);
        int gia;
        synchronized (NONG_TRAI) {
            VatNuoi v = cho >= 0 && cho < SO_CHUONG ? n.chuong[cho] : null;
            gia = v == null ? -1 : giaTriCon(v, bayGio());
            if (v != null) {
                n.chuong[cho] = null;
                tk.tien += gia;
            }
        }
        if (gia < 0) {
            thongBao(p, "Khong co con vat nay.");
            return;
        }
        log(p, "sold animal " + cho + " for " + gia);
        p.gui(new GoiTinMayChu(73).i(tk.ma).b(cho).l(tk.tien));
    }

    /** 74 [i farm][b slot] collects the products -> 74 [b slot][s amount], then 79. */
    static void thuSanPham(PhienKetNoi p, MayChuGia.TaiKhoan tk, int trai, byte cho) {
        NongTrai n = cua(tk.ma);
        int soLuong = -1;
        synchronized (NONG_TRAI) {
            VatNuoi v = trai == tk.ma && cho >= 0 && cho < SO_CHUONG ? n.chuong[cho] : null;
            if (v != null) {
                long bay = bayGio();
                soLuong = sanPham(v, bay);
                v.thuLuc = bay;
                them(n.nongSan, v.loai, soLuong);
            }
        }
        if (soLuong < 0) {
            thongBao(p, "Khong co con vat nay.");
            return;
        }
        p.gui(new GoiTinMayChu(74).b(cho).s(soLuong));
        guiCon(p, n, cho);
    }

    // ---- buildings (75, 84, 85, 86, 87, 91, 92, 93) ---------------------------------------------

    /** 75 [i amount][b 1 deposit / 0 take out] -> 75 [i money][i bank][utf]. Amount 0 only shows. */
    static void nganHang(PhienKetNoi p, MayChuGia.TaiKhoan tk, int soTien, byte guiVao) {
        NongTrai n = cua(tk.ma);
        String chu;
        synchronized (NONG_TRAI) {
            if (soTien <= 0) {
                chu = "Ngan hang: " + n.nganHang + " xu.";
            } else if (guiVao == 1 ? tk.tien < soTien : n.nganHang < soTien) {
                chu = "Khong du tien.";
            } else {
                int dau = guiVao == 1 ? 1 : -1;
                tk.tien -= dau * soTien;
                n.nganHang += dau * soTien;
                chu = (guiVao == 1 ? "Da gui " : "Da rut ") + soTien + " xu.";
            }
        }
        p.gui(new GoiTinMayChu(75).i((int) tk.tien).i((int) n.nganHang).utf(chu));
    }

    /** 84 [b 0] asks / [b 1] pays the storage upgrade -> 84 [b 1][i cost][s minutes]. */
    static void nangKho(PhienKetNoi p, MayChuGia.TaiKhoan tk, byte co) {
        NongTrai n = cua(tk.ma);
        int gia;
        int phut;
        synchronized (NONG_TRAI) {
            gia = 300 * n.capKho;
            phut = 30 * n.capKho;
            if (n.khoXongLuc != 0 || n.capKho >= 5) {
                gia = -1;
            } else if (co == 0) {
                p.gui(new GoiTinMayChu(84).b(0).utf("Nang cap kho len cap " + (n.capKho + 1) + ": " + gia + " xu, " + phut + " phut?"));
                return;
            } else if (!tra(tk, 1, gia)) {
                gia = -2;
            } else {
                n.khoXongLuc = bayGio() + phut;
            }
        }
        if (gia < 0) {
            thongBao(p, gia == -2 ? "Khong du tien." : "Kho khong the nang cap luc nay.");
            return;
        }
        p.gui(new GoiTinMayChu(84).b(1).i(gia).s(phut));
    }

    /** 86 [b 0] asks / [b 1] pays to finish the storage upgrade now -> 86 [b 1][i cost][s image]. */
    static void xongKhoNgay(PhienKetNoi p, MayChuGia.TaiKhoan tk, byte co) {
        NongTrai n = cua(tk.ma);
        int gia;
        synchronized (NONG_TRAI) {
            long con = n.khoXongLuc - bayGio();
            gia = (int) Math.max(1, (con + 29) / 30);
            if (n.khoXongLuc == 0) {
                gia = -1;
            } else if (co == 0) {
                p.gui(new GoiTinMayChu(86).b(0).utf("Xong ngay: " + gia + " luong?"));
                return;
            } else if (!tra(tk, 2, gia)) {
                gia = -2;
            } else {
                n.khoXongLuc = 0;
                n.capKho++;
            }
        }
        if (gia < 0) {
            thongBao(p, gia == -2 ? "Khong du luong." : "Kho khong dang nang cap.");
            return;
        }
        p.gui(new GoiTinMayChu(86).b(1).i(gia).s(70 + n.capKho));
    }

    /** 85 collects what the storage made -> 85 [s item][s amount]. */
    static void thuKho(PhienKetNoi p, MayChuGia.TaiKhoan tk) {
        NongTrai n = cua(tk.ma);
        int soLuong;
        synchronized (NONG_TRAI) {
            long bay = bayGio();
            soLuong = khoCho(n, bay);
            n.khoThuLuc = bay;
            them(n.thanhPham, SP_KHO, soLuong);
        }
        p.gui(new GoiTinMayChu(85).s(SP_KHO).s(soLuong));
    }

    /** 87 (the storage menu's "info") -> -9: its level, what it makes, what waits, the upgrade. */
    static void thongTinKho(PhienKetNoi p, MayChuGia.TaiKhoan tk) {
        NongTrai n = cua(tk.ma);
        String s;
        synchronized (NONG_TRAI) {
            long bay = bayGio();
            s = "Nha kho cap " + n.capKho + ": moi gio lam " + n.capKho + " " + doDung(SP_KHO).ten
                    + ", giu toi da " + 5 * n.capKho + ". Dang co " + khoCho(n, bay) + "."
                    + (n.khoXongLuc == 0 ? "" : " Nang cap xong sau " + (n.khoXongLuc - bay) + " phut.");
        }
        thongBao(p, s);
    }

    /**
     * 91 [s recipe] takes the ingredients and starts cooking -> 91 [s recipe][s minutes];
     * 91 [s -1] cancels -> 91 [s -1].
     */
    static void nau(PhienKetNoi p, MayChuGia.TaiKhoan tk, short ma) {
        NongTrai n = cua(tk.ma);
        MonAn m = monAn(ma);
        String loi = null;
        synchronized (NONG_TRAI) {
            if (ma == -1) {
                n.monDangNau = 0;
            } else if (m == null || n.monDangNau != 0) {
                loi = "Bep dang ban.";
            } else {
                for (int k = 0; k < m.nguyenLieu.length && loi == null; k++) {
                    Map<Short, Integer> kho = m.nguyenLieu[k] < 100 ? n.nongSan : n.thanhPham;
                    if (dem(kho, m.nguyenLieu[k]) < m.soLuong[k]) {
                        loi = "Thieu nguyen lieu " + m.nguyenLieu[k] + ".";
                    }
                }
                if (loi == null) {
                    for (int k = 0; k < m.nguyenLieu.length; k++) {
                        them(m.nguyenLieu[k] < 100 ? n.nongSan : n.thanhPham, m.nguyenLieu[k], -m.soLuong[k]);
                    }
                    n.monDangNau = ma;
                    n.nauXongLuc = bayGio() + m.phut;
                }
            }
        }
        if (loi != null) {
            thongBao(p, loi);
            return;
        }
        p.gui(ma == -1 ? new GoiTinMayChu(91).s(-1) : new GoiTinMayChu(91).s(ma).s(m.phut));
        if (ma != -1) {
            kho(p, tk);   // 91 carries no stock (Lop_150 case 91): the ingredients taken come as a 60
        }
    }

    /** 92 takes the finished dish into the made goods -> 92 (empty). */
    static void layMon(PhienKetNoi p, MayChuGia.TaiKhoan tk) {
        NongTrai n = cua(tk.ma);
        String loi = null;
        synchronized (NONG_TRAI) {
            MonAn m = monAn(n.monDangNau);
            if (m == null) {
                // The kitchen asks only for a dish it cooks (NongTrai.sub_fca); with none this is
                // the lobby's top-row 92 (BanDo.xuLyChamVao), the park's, unread in the farm area.
                return;
            } else if (bayGio() < n.nauXongLuc) {
                loi = "Chua nau xong.";
            } else {
                them(n.thanhPham, m.ketQua, 1);
                n.monDangNau = 0;
            }
        }
        if (loi != null) {
            thongBao(p, loi);
            return;
        }
        p.gui(new GoiTinMayChu(92));
    }

    /** 93 [b 0] asks / [b 1] pays to finish the cooking now -> 93 [b 1][i cost]. */
    static void xongMonNgay(PhienKetNoi p, MayChuGia.TaiKhoan tk, byte co) {
        NongTrai n = cua(tk.ma);
        int gia;
        synchronized (NONG_TRAI) {
            long con = n.nauXongLuc - bayGio();
            gia = (int) Math.max(1, (con + 29) / 30);
            if (n.monDangNau == 0 || con <= 0) {
                gia = -1;
            } else if (co == 0) {
                p.gui(new GoiTinMayChu(93).b(0).utf("Nau xong ngay: " + gia + " luong?"));
                return;
            } else if (!tra(tk, 2, gia)) {
                gia = -2;
            } else {
                n.nauXongLuc = bayGio();
            }
        }
        if (gia < 0) {
            thongBao(p, gia == -2 ? "Khong du luong." : "Khong co mon dang nau.");
            return;
        }
        p.gui(new GoiTinMayChu(93).b(1).i(gia));
    }

    private XuLyNongTrai() {
    }
}
