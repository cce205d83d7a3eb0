package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * House. City map place 0 leads to the house street (map 21); a tap on the door of one's house
 * type (code 175, behaviour 68) offers to go in (-65). In the house the menu's second entry opens
 * the furniture menu: buy (groups from the -40 catalogue, then a piece, a cell and the price
 * dialog: -74), move mode (a piece's popup sells it: -66) and the tile editor (-43, -46). With a
 * visitor in, the menu's "Đuổi" sends him out (-69). A visitor to a house with a password is asked
 * it (-88).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class NhaTest {
    @BeforeClass
    public static void vaoPhoNha() throws Exception {
        NguoiChoiPhu.dangNhapManHinh("nhatest");
        MoiTruongThu.bamPhim(-1);                       // city map: farm (7), up 4, left 3, left 0
        MoiTruongThu.bamPhim(-3);
        MoiTruongThu.bamPhim(-3);
        MoiTruongThu.bamPhim(-5);
        MoiTruongThu.cho("the house street", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return BanDo.var_41 == 21 && ManHinhChinh.var_d66 instanceof CongVien;
            }
        }, 20000);
        NguoiChoiPhu.choMoManHinh();
    }

    /** Opens the house menu (left soft key) and picks entry k with its "Chọn". */
    static void menu(int k) throws Exception {
        MoiTruongThu.bamPhim(-6);
        chon(k);
    }

    /** On the open menu: down k times, then "Chọn". */
    static void chon(int k) throws Exception {
        MoiTruongThu.cho("a menu", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return ManHinhChinh.var_da1 != null;
            }
        }, 5000);
        for (int n = 0; n < k; n++) {
            MoiTruongThu.bamPhim(-2);
        }
        MoiTruongThu.bamPhim(-6);
    }

    static void choHopThoai() throws Exception {
        MoiTruongThu.cho("a dialog", new MoiTruongThu.DieuKien() {
            public boolean dung() throws Exception {
                String t = MoiTruongThu.thongBao();
                return t != null && !t.equals(NgonNguGame.var_1e0);   // not the waiting notice
            }
        }, 5000);
    }

    static void choTien(final long tien) throws Exception {
        MoiTruongThu.cho("money " + tien, new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return GameMidlet.var_887.sub_45() == tien;
            }
        }, 5000);
    }

    static int o(String ten) throws Exception {
        java.lang.reflect.Field f = HoiNhom.class.getDeclaredField(ten);
        f.setAccessible(true);
        return f.getInt(HoiNhom.sub_5a());
    }

    /** Moves the house cursor to (x, y) with the arrow keys. */
    static void denO(int x, int y) throws Exception {
        while (o("cursorX") < x) MoiTruongThu.bamPhim(-4);
        while (o("cursorX") > x) MoiTruongThu.bamPhim(-3);
        while (o("cursorY") < y) MoiTruongThu.bamPhim(-2);
        while (o("cursorY") > y) MoiTruongThu.bamPhim(-1);
    }

    /** In the open list of a furniture group: piece k, then the cell (x, y), fire, the price dialog's first button. */
    static void mua(int k, int x, int y) throws Exception {
        MoiTruongThu.cho("the group's pieces", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return ManHinhChinh.var_da1 != null;
            }
        }, 5000);
        for (int n = 0; n < k; n++) {
            MoiTruongThu.bamPhim(-4);
        }
        MoiTruongThu.bamPhim(-6);
        denO(x, y);
        MoiTruongThu.bamPhim(-5);
        choHopThoai();
        MoiTruongThu.bamPhim(-5);
    }

    static int soDoVat() {
        int n = 0;
        for (int i = 0; i < BanDo.var_348.size(); i++) {
            if (BanDo.var_348.elementAt(i) instanceof Lop_2192) n++;
        }
        return n;
    }

    /**
     * On the house street, where the client reads the amount prompt (-75): the chest's five
     * cakes (item 16) sold in part asks the amount; 2 are sold, then 4 of the 3 left are refused.
     */
    @Test
    public void a0_sellsPartOfAStackFromTheChest() throws Exception {
        final long tien = GameMidlet.var_887.sub_45();
        RuongDoTest.moRuong();
        int o = 0;
        while (((Lop_445f) GameMidlet.var_8e9.elementAt(o)).var_35b != 16) o++;   // the cakes (item 16)
        final int banh = o;
        BanHangTest.ban(banh);
        MoiTruongThu.nhap("2");
        MoiTruongThu.cho("2 cakes paid, 3 left", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return GameMidlet.var_887.sub_45() == tien + 80
                        && "So luong: 3".equals(((Lop_445f) GameMidlet.var_8e9.elementAt(banh)).var_465);
            }
        }, 5000);
        BanHangTest.ban(banh);
        MoiTruongThu.nhap("4");
        MoiTruongThu.choThongBao("Ban chi co 3 Banh kem.", 5000);
        assertEquals(tien + 80, GameMidlet.var_887.sub_45());
        MoiTruongThu.bamPhim(-5);
        RuongDo.sub_1a8().sub_c9d(0, 0);
        MoiTruongThu.choManHinh(CongVien.class, 5000);
    }

    @Test
    public void a_entersOwnHouse() throws Exception {
        NguoiChoiPhu.chamBanDo(5 * 24 + 12, 3 * 24 + 12);  // the door of house type 1
        chon(0);                                        // "go in": -65 with one's own id
        MoiTruongThu.choManHinh(HoiNhom.class, 10000);
        NguoiChoiPhu.choMoManHinh();
        assertEquals(68, BanDo.var_41);
        assertEquals(10, BanDo.soCot);
        assertEquals(4, DuLieuGame.var_581.size());     // the furniture catalogue (-40)
        // the room draws: its tiles are cut 24 pixels from the (halved) tileset of -73
        ManHinhChinh.var_293.sub_eb(Image.createImage(ManHinhChinh.var_b27, ManHinhChinh.var_b70).getGraphics());
    }

    @Test
    public void b_buysAndPlacesTwoPiecesAndIsRefusedWithTooLittleMoney() throws Exception {
        long tien = GameMidlet.var_887.sub_45();
        menu(1);                                        // furniture
        chon(0);                                        // buy: the groups
        chon(0);                                        // "Ghe"
        mua(0, 2, 4);                                   // Ghe go at (2, 4), 1000
        choTien(tien - 1000);
        mua(1, 3, 4);                                   // Ghe dem at (3, 4), 2000
        choTien(tien - 3000);
        assertEquals(2, soDoVat());
        MoiTruongThu.bamPhim(-7);                       // leave the pieces: back to the groups
        chon(1);                                        // "Ban"
        mua(0, 6, 4);                                   // Ban tron, 3000: too dear
        MoiTruongThu.choThongBao("Khong du tien: can 3000.", 5000);
        assertEquals(tien - 3000, GameMidlet.var_887.sub_45());
        assertEquals(2, soDoVat());
        MoiTruongThu.bamPhim(-5);
        while (ManHinhChinh.var_da1 != null) {          // close the pieces, then the groups
            MoiTruongThu.bamPhim(-7);
        }
    }

    @Test
    public void c_sellsAPieceFromMoveMode() throws Exception {
        long tien = GameMidlet.var_887.sub_45();
        menu(1);
        chon(2);                                        // move mode
        denO(2, 4);                                     // on Ghe go
        MoiTruongThu.bamPhim(-5);                       // the piece's popup
        chon(2);                                        // sell
        choHopThoai();
        MoiTruongThu.bamPhim(-5);                       // -66: half the price back
        choTien(tien + 500);
        assertEquals(1, soDoVat());
        assertEquals(80, BanDo.loaiO[4 * BanDo.soCot + 2]);   // its cell is free again
        MoiTruongThu.bamPhim(-7);                       // leave move mode
    }

    @Test
    public void d_editsTheFloor() throws Exception {
        long tien = GameMidlet.var_887.sub_45();
        menu(1);
        chon(1);                                        // the tile editor (-43)
        MoiTruongThu.cho("the tiles", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return ManHinhChinh.var_da1 != null;
            }
        }, 5000);
        java.lang.reflect.Field chon = HopThoaiThongBao.class.getDeclaredField("selected");
        chon.setAccessible(true);
        while (chon.getInt(HopThoaiThongBao.sub_43()) != 1) {   // "San 1" (the list keeps its last place)
            MoiTruongThu.bamPhim(-4);
        }
        MoiTruongThu.bamPhim(-6);
        denO(4, 5);
        MoiTruongThu.bamPhim(-5);                       // lay it
        MoiTruongThu.bamPhim(-7);                       // done: -46 asks the price
        choHopThoai();
        MoiTruongThu.bamPhim(-5);                       // pay: -46 again, mode 1
        MoiTruongThu.choThongBao("Da luu phong.", 5000);
        assertEquals(1, BanDo.mangO[5 * 10 + 4]);
        choTien(tien - 40);
        MoiTruongThu.bamPhim(-5);
    }

    /**
     * A visitor entering gets the owner with his parts (51, from which the room's reader builds a
     * body); in the room his sale of two cakes is booked with no amount prompt (the room's reader
     * drops -75); his chat (55) and each one's steps (54) reach the other. -69: with a visitor in the room the owner's
     * menu gains "Đuổi" (entry 2), whose popup lists the visitor; picking him, after he walked
     * past the owner with the list open, sends him out: to the city (-1 8), and out of the room
     * here (53).
     */
    @Test
    public void e_seesAVisitorWalkAndSendsHimOut() throws Exception {
        final NguoiChoiPhu khach = new NguoiChoiPhu("nhakhach");
        khach.gui(-1, NguoiChoiPhu.goi().b(11));
        khach.cho(-1);
        khach.gui(-65, NguoiChoiPhu.goi().i(GameMidlet.var_887.var_5a));
        khach.cho(-65);
        java.io.DataInputStream d = khach.cho(51);
        assertEquals(GameMidlet.var_887.var_5a, d.readInt());
        d.readUTF();
        assertTrue(d.readByte() > 0);
        khach.gui(-36, NguoiChoiPhu.goi().s(16).b(2));  // two cakes sold in the room, with no amount prompt
        assertEquals(80, khach.cho(-33).readLong());
        khach.gui(54, NguoiChoiPhu.goi().s(48).s(192).b(0).s(0));
        MoiTruongThu.cho("the visitor in the room, where he stepped", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                NhanVat v = BanDo.sub_900(khach.ma);
                return v != null && v.var_14 == 48 && v.var_77 == 192;
            }
        }, 5000);
        khach.gui(55, NguoiChoiPhu.goi().utf("chao chu nha"));
        MoiTruongThu.cho("the visitor's line in the room", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return NguoiChoiPhu.noiDung(Lop_1be.sub_48().var_c0).indexOf("chao chu nha") >= 0;
            }
        }, 5000);
        CongVien.sub_451();                             // the owner's position, as a step sends it
        assertEquals(GameMidlet.var_887.var_5a, khach.cho(54).readInt());
        menu(2);
        khach.gui(54, NguoiChoiPhu.goi().s(48).s(120).b(0).s(0));   // past the owner, the list open
        MoiTruongThu.cho("the visitor above the owner", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return BanDo.var_3a4.indexOf(BanDo.sub_900(khach.ma))
                        < BanDo.var_3a4.indexOf(GameMidlet.var_887);
            }
        }, 5000);
        chon(0);
        assertEquals(8, khach.cho(-1).readByte());
        MoiTruongThu.cho("the visitor gone", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return BanDo.sub_900(khach.ma) == null;
            }
        }, 5000);
        khach.dong();
    }

    /**
     * The house menu's "Hành trang" (entry 0) opens the storage (-87); in its bag tab fire on
     * the worn Toc xu (cell 0) puts it in storage (-89), and the server takes it off (-48): it is
     * neither worn nor drawn any more.
     */
    @Test
    public void f_storesAWornPart() throws Exception {
        assertTrue(RuongDoTest.mac(3));
        menu(0);
        MoiTruongThu.choManHinh(RuongDo.class, 10000);
        RuongDo.sub_1a8().sub_542(1);                   // the bag tab, as a tap on it (sub_662)
        MoiTruongThu.bamPhim(-5);                       // "Chuyển" on cell 0: into storage
        MoiTruongThu.cho("Toc xu taken off and not drawn", new MoiTruongThu.DieuKien() {
            public boolean dung() throws Exception {
                for (Lop_3e11 p : MoiTruongThu.boPhanVe(GameMidlet.var_887)) {
                    if (p.var_40d == 3) return false;
                }
                return !RuongDoTest.mac(3);
            }
        }, 10000);
    }

    /**
     * A house with a password (its owner's "Mật khẩu", -75): a visitor asking from the street
     * (-65, as the door's friend list does) is asked it (-88), the prompt answering to the house
     * screen though the street is shown; a wrong one is refused, the right one lets him in.
     */
    @Test
    public void g_isAskedTheHousePassword() throws Exception {
        final NguoiChoiPhu chu = new NguoiChoiPhu("nhachu");
        chu.gui(-75, NguoiChoiPhu.goi().b(0).utf("ab"));
        chu.cho(-9);
        DichVuTaiKhoan.sub_1c().sub_22c(11);            // the city's place 0: the house street
        MoiTruongThu.cho("the house street", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return BanDo.var_41 == 21 && ManHinhChinh.var_d66 instanceof CongVien;
            }
        }, 20000);
        DichVuBanHang.sub_53().sub_3da(chu.ma);
        MoiTruongThu.nhap("xy");
        MoiTruongThu.choThongBao("Sai mat khau nha.", 5000);
        assertTrue(ManHinhChinh.var_d66 instanceof CongVien);
        MoiTruongThu.bamPhim(-5);
        DichVuBanHang.sub_53().sub_3da(chu.ma);
        MoiTruongThu.nhap("ab");
        MoiTruongThu.cho("in the owner's house", new MoiTruongThu.DieuKien() {
            public boolean dung() throws Exception {
                return ManHinhChinh.var_d66 instanceof HoiNhom && o("ownerId") == chu.ma;
            }
        }, 10000);
        chu.dong();
    }
}
