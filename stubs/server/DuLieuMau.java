/*
 * Stand-in for the game server (not client code): the stand-in's own small content catalogue.
 * The real game's data sets and art are not available, so this server defines a few made-up
 * records of its own (clothing parts, usable items) and serves them in the layouts the client's
 * loaders parse (DuLieuGame.readImageData, sub_1a1, readItemInfo, readMapItemTypes, readMapTypes,
 * XuLyTinDuLieuGame -14). Its one big image is drawn here at start (plain coloured boxes, one per
 * part), so every region the parts point at exists. Prices, categories and genders below are the
 * stand-in's own rules and are what the shop and the money checks use.
 */
package server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

final class DuLieuMau {
    /** Version of every data set and of the big image; the client caches by it (-11). */
    static final int PHIEN_BAN = 4;
    /** Id of the one big image the regions live in. */
    static final short MA_ANH_LON = 0;
    /** The wedding ring (a chest item) and its picture id (-80). */
    static final short NHAN_CUOI = 3;
    /**
     * Chest items held in numbers; each has a part record of its own id, so that the chest can
     * list and sell it (PhienKetNoi.danhSachDo, XuLyNha.banDo).
     */
    static final short BANH_KEM = 16, PHAO_HOA = 17;
    /**
     * The fishing bait auto fishing buys with -24 (TuDongCauCa, FishingCheck): a simple part (base
     * id -2), which the -24 reader (CongVien.sub_fda) puts on nobody; no shop lists it.
     */
    static final short MOI_CAU = 448;

    /** A clothing part (client: Lop_1b33 base part, baseId -1). */
    static final class Phan {
        final short ma;
        final String ten;
        final int gia;        // price in money (var_5c8[0])
        final short gia2;     // price in the second currency (var_5c8[1])
        final byte loai;      // category var_5d5: 10 trousers, 20 shirt, 30 eyes, 40 hat, 50 hair (as the client labels them)
        final byte gioiTinh;  // var_130: 0 both, 1 or 2
        final int rong, cao, lechY, mau;
        int x, y;             // place of its box in the big image
        byte cuaHang = 1;     // var_604: the shop that lists it (1 the catalogue, 100 the wheels)

        Phan(int ma, String ten, int gia, int gia2, int loai, int gioiTinh, int rong, int cao, int lechY, int mau) {
            this.ma = (short) ma;
            this.ten = ten;
            this.gia = gia;
            this.gia2 = (short) gia2;
            this.loai = (byte) loai;
            this.gioiTinh = (byte) gioiTinh;
            this.rong = rong;
            this.cao = cao;
            this.lechY = lechY;
            this.mau = mau;
        }
    }

    /** A usable item (client: item info record of readItemInfo; chest entries of -4 / -101). */
    static final class VatPham {
        final short ma;
        final String ten;
        final String moTa;
        final int gia;
        final byte kieu;
        final short bieuTuong;
        /** How the chest uses it (client Lop_a8e.var_2a7): 0 on oneself, 1 given to the selected player. */
        final byte cach;

        VatPham(int ma, String ten, String moTa, int gia, int kieu, int bieuTuong, int cach) {
            this.ma = (short) ma;
            this.ten = ten;
            this.moTa = moTa;
            this.gia = gia;
            this.kieu = (byte) kieu;
            this.bieuTuong = (short) bieuTuong;
            this.cach = (byte) cach;
        }
    }

    static final List<Phan> PHAN = new ArrayList<Phan>();
    static final List<VatPham> VAT_PHAM = new ArrayList<VatPham>();

    static {
        // Character creation (ManHinhChonHat) always adds part 0 and part 4 and picks one part of
        // category 10, 20 and 50 that fits the chosen gender, so each of those must exist.
        PHAN.add(new Phan(0, "Dang nguoi", 0, 0, 0, 0, 14, 30, -32, 0xE0B890));
        PHAN.add(new Phan(1, "Toc ngan", 200, 2, 50, 1, 16, 8, -40, 0x403020));
        PHAN.add(new Phan(2, "Toc dai", 200, 2, 50, 2, 16, 12, -40, 0x302010));
        PHAN.add(new Phan(3, "Toc xu", 300, 3, 50, 0, 18, 9, -41, 0xC08020));
        PHAN.add(new Phan(4, "Mat", 0, 0, 30, 0, 10, 6, -34, 0x202020));
        PHAN.add(new Phan(5, "Ao xanh", 150, 1, 20, 0, 16, 12, -24, 0x3060D0));
        PHAN.add(new Phan(6, "Ao do", 150, 1, 20, 1, 16, 12, -24, 0xD03030));
        PHAN.add(new Phan(7, "Vay hong", 180, 2, 20, 2, 18, 14, -24, 0xF080B0));
        PHAN.add(new Phan(8, "Quan den", 120, 1, 10, 0, 14, 10, -12, 0x202040));
        PHAN.add(new Phan(9, "Quan jean", 160, 2, 10, 1, 14, 10, -12, 0x4060A0));
        PHAN.add(new Phan(10, "Giay trang", 160, 2, 10, 2, 14, 10, -12, 0xF0F0F0));
        PHAN.add(new Phan(11, "Mu luoi trai", 400, 4, 40, 0, 18, 6, -46, 0x20A040));
        PHAN.add(new Phan(12, "Mu cao boi", 9000, 6, 40, 0, 22, 7, -47, 0x8B5A2B));   // dearer than a new account's money
        // A fishing rod (category 70): TrangThaiCauCa.attach hangs the line from the worn part of
        // category 70 (its frames 3 and 14), so one must be worn to fish (XuLyCauCa checks it).
        PHAN.add(new Phan(13, "Can cau", 300, 3, 70, 0, 4, 20, -34, 0x8B5A2B));
        // Wheels (shop 100, CongVien.sub_be2's "Quay" list): a spin costs the wheel's price
        // (XuLyVongQuay), and the list offers only the wheels the player can pay for.
        PHAN.add(new Phan(14, "Vong quay thuong", 100, 0, 0, 0, 12, 12, -20, 0xE0C040));
        PHAN.add(new Phan(15, "Vong quay vang", 3000, 0, 0, 0, 12, 12, -20, 0xFFD700));
        PHAN.get(PHAN.size() - 2).cuaHang = PHAN.get(PHAN.size() - 1).cuaHang = 100;
        PHAN.add(new Phan(BANH_KEM, "Banh kem", 0, 0, 0, 0, 10, 8, -20, 0xF0D0A0));   // the chest items' records (not for sale)
        PHAN.add(new Phan(PHAO_HOA, "Phao hoa", 0, 0, 0, 0, 6, 12, -20, 0xE04040));
        // The wedding clothes CongVien.sub_10ed puts on the partners (not for sale): 300 (category
        // 60) and 302 (70) come with the -16 list; ids from 2000 up (the bride's 2475 dress and
        // 2476 veil, the groom's 2477 suit and 2478 hat, the registrar's 2480) the client asks one
        // by one (-97).
        PHAN.add(new Phan(300, "Hoa cai ao", 0, 0, 60, 0, 6, 6, -26, 0xFF4060));
        PHAN.add(new Phan(302, "Bo hoa cuoi", 0, 0, 70, 0, 8, 10, -22, 0xFFE0F0));
        PHAN.add(new Phan(2475, "Vay cuoi", 0, 0, 20, 0, 20, 16, -24, 0xFFFFFF));
        PHAN.add(new Phan(2476, "Khan voan", 0, 0, 50, 0, 16, 10, -42, 0xF0F0FF));
        PHAN.add(new Phan(2477, "Ao vest", 0, 0, 20, 0, 16, 12, -24, 0x202030));
        PHAN.add(new Phan(2478, "Mu chu re", 0, 0, 50, 0, 14, 6, -44, 0x101010));
        PHAN.add(new Phan(2480, "Ao chu hon", 0, 0, 20, 0, 16, 12, -24, 0x603080));   // the registrar's (BanDo, map 19)
        PHAN.add(new Phan(MOI_CAU, "Moi cau", 10, 1, 0, 0, 6, 4, 0, 0xA06040));
        PHAN.get(PHAN.size() - 1).cuaHang = 0;

        VAT_PHAM.add(new VatPham(0, "Hoa hong", "Tang ban be", 50, 0, 0, 1));
        VAT_PHAM.add(new VatPham(BANH_KEM, "Banh kem", "An cho vui", 80, 0, 1, 0));
        VAT_PHAM.add(new VatPham(PHAO_HOA, "Phao hoa", "Ban len troi", 120, 0, 2, 0));
        // Not for sale: each partner gets one at a wedding (XuLyGiaoTiep.cuoi); -22 offers to discard it.
        VAT_PHAM.add(new VatPham(NHAN_CUOI, "Nhan cuoi", "Nhan cua le cuoi", 0, 0, NHAN_CUOI, 0));

        // Boxes are laid out left to right in rows of the 128x64 image.
        int x = 0, y = 0, hangCao = 0;
        for (Phan p : PHAN) {
            if (x + p.rong > 128) {
                x = 0;
                y += hangCao;
                hangCao = 0;
            }
            p.x = x;
            p.y = y;
            x += p.rong;
            hangCao = Math.max(hangCao, p.cao);
        }
    }

    private static byte[] anhLon;

    static Phan phan(int ma) {
        for (Phan p : PHAN) {
            if (p.ma == ma) {
                return p;
            }
        }
        return null;
    }

    static boolean theoSoLuong(int ma) {
        return ma == BANH_KEM || ma == PHAO_HOA;
    }

    static VatPham vatPham(int ma) {
        for (VatPham v : VAT_PHAM) {
            if (v.ma == ma) {
                return v;
            }
        }
        return null;
    }

    /** PNG of the big image: each part's box filled with its colour and outlined. */
    static synchronized byte[] anhLon() {
        if (anhLon == null) {
            BufferedImage anh = new BufferedImage(128, 64, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = anh.createGraphics();
            for (Phan p : PHAN) {
                veHop(g, p, p.x, p.y);
            }
            g.dispose();
            try {
                ByteArrayOutputStream bo = new ByteArrayOutputStream();
                ImageIO.write(anh, "png", bo);
                anhLon = bo.toByteArray();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return anhLon;
    }

    /** A part's box at (x, y): filled with its colour and outlined. */
    private static void veHop(Graphics2D g, Phan p, int x, int y) {
        g.setColor(new Color(p.mau));
        g.fillRect(x, y, p.rong, p.cao);
        g.setColor(new Color(p.mau).darker().darker());
        g.drawRect(x, y, p.rong - 1, p.cao - 1);
    }

    /** -15: s count, {s regionId, s bigImageId, ub x, ub y, b w, b h}. Region id = part id. */
    static byte[] vungAnh() throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        DataOutputStream o = new DataOutputStream(bo);
        o.writeShort(PHAN.size());
        for (Phan p : PHAN) {
            o.writeShort(p.ma);
            o.writeShort(MA_ANH_LON);
            o.writeByte(p.x);
            o.writeByte(p.y);
            o.writeByte(p.rong);
            o.writeByte(p.cao);
        }
        return bo.toByteArray();
    }

    /** One part record as DuLieuGame.sub_1a1 reads it (baseId -1, 15 frames; the bait -2, no frames). */
    static void ghiPhan(DataOutputStream o, Phan p) throws IOException {
        o.writeShort(p.ma);
        o.writeInt(p.gia);
        o.writeShort(p.gia2);
        o.writeShort(p.ma == MOI_CAU ? -2 : -1);
        o.writeUTF(p.ten);
        o.writeByte(p.cuaHang);    // var_604: on sale in that shop
        if (p.ma == MOI_CAU) {
            o.writeShort(p.ma);    // var_573: icon
            return;
        }
        o.writeByte(p.loai);       // var_5d5
        o.writeByte(p.gioiTinh);   // var_130
        o.writeByte(0);            // var_5b: level 0
        o.writeShort(p.ma);        // var_573: icon = its own region
        for (int k = 0; k < 15; k++) {
            o.writeShort(p.ma);    // every frame shows the part's box
            o.writeByte(-p.rong / 2);
            o.writeByte(p.lechY);
        }
    }

    /**
     * -16: s count, part records for ids 0 up to the highest below 2000 (the client asks the
     * others by -97). The client keeps them in a table indexed by id and walks it whole
     * (SongBai.themNhanVat), so an id the catalogue skips gets an empty part of category 0, which
     * no list of the client picks.
     */
    static byte[] danhSachPhan() throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        DataOutputStream o = new DataOutputStream(bo);
        int n = 0;
        for (Phan p : PHAN) {
            if (p.ma < 2000) n = Math.max(n, p.ma + 1);
        }
        o.writeShort(n);
        for (int k = 0; k < n; k++) {
            Phan p = phan(k);
            ghiPhan(o, p != null ? p : new Phan(k, "", 0, 0, 0, 0, 0, 0, 0, 0));
        }
        return bo.toByteArray();
    }

    /** -97 [s id] -> -97 [one part record] (DuLieuGame.sub_1a1 single), or null when unknown. */
    static byte[] motPhan(short ma) throws IOException {
        Phan p = phan(ma);
        if (p == null) {
            return null;
        }
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ghiPhan(new DataOutputStream(bo), p);
        return bo.toByteArray();
    }

    /** -37: s count, {s id, utf name, utf text, i price, b type, s icon}. */
    static byte[] thongTinVatPham() throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        DataOutputStream o = new DataOutputStream(bo);
        o.writeShort(VAT_PHAM.size());
        for (VatPham v : VAT_PHAM) {
            o.writeShort(v.ma);
            o.writeUTF(v.ten);
            o.writeUTF(v.moTa);
            o.writeInt(v.gia);
            o.writeByte(v.kieu);
            o.writeShort(v.bieuTuong);
        }
        return bo.toByteArray();
    }

    /** -80 picture of the wedding ring: a gold circle, 32x32 (halved by the client). */
    static byte[] anhNhan() throws IOException {
        BufferedImage anh = new BufferedImage(32, 32, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = anh.createGraphics();
        g.setColor(new Color(0xE0B020));
        g.setStroke(new java.awt.BasicStroke(5));
        g.drawOval(6, 6, 20, 20);
        g.dispose();
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ImageIO.write(anh, "png", bo);
        return bo.toByteArray();
    }

    /**
     * -98 picture of a part from id 2000 up (the wedding clothes, the registrar's): its box as in
     * the big image, drawn twice the size, as the client halves it; null for other ids.
     */
    static byte[] anhPhan(int ma) throws IOException {
        Phan p = phan(ma);
        if (p == null || ma < 2000) {
            return null;
        }
        BufferedImage anh = new BufferedImage(p.rong * 2, p.cao * 2, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = anh.createGraphics();
        g.scale(2, 2);
        veHop(g, p, 0, 0);
        g.dispose();
        return XuLyNongTrai.png(anh);
    }

    /** -41: the stand-in has no map types: count 0 (its -40 map item types are XuLyNha's furniture). */
    static byte[] danhSachRong() {
        return new byte[] {0, 0};
    }

    private DuLieuMau() {
    }
}
