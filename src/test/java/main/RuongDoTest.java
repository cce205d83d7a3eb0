package main;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * B24 chest. In the park, fire opens the main grid; "Cá nhân" (code 20) then "Tủ đồ" (6) asks
 * -47 and opens the chest (RuongDo, tab "Hành trang"); a cell's button wears or takes off that
 * part (-48). The main grid's item buttons (code 18) use a chest item (-64); the player grid's
 * (code 16) give one to the selected player, refused when that player has gone.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RuongDoTest {
    @BeforeClass
    public static void vaoCongVien() throws Exception {
        MoiTruongThu.khoiDong();
        MoiTruongThu.choManHinh(ManHinhDangNhap.class, 30000);
        NguoiChoiPhu truoc = new NguoiChoiPhu("ruongdo");   // buys Quan jean: Quan den comes off
        truoc.gui(-24, NguoiChoiPhu.goi().s(9).b(1));
        truoc.cho(-24);
        truoc.dong();
        NguoiChoiPhu.dangNhapManHinh("ruongdo");
        MoiTruongThu.bamPhim(-1);                       // city map: position 4, a park
        MoiTruongThu.bamPhim(-5);
        MoiTruongThu.choManHinh(CongVien.class, 10000);
        NguoiChoiPhu.choMoManHinh();
    }

    /** Fire: the main grid; "Cá nhân", then "Tủ đồ": the chest. */
    static void moRuong() throws Exception {
        MoiTruongThu.bamPhim(-5);
        MoiTruongThu.choManHinh(Lop_1bac.class, 5000);
        CuaHangTest.chonNut(20);
        Thread.sleep(300);
        CuaHangTest.chonNut(6);
        MoiTruongThu.choManHinh(RuongDo.class, 10000);
    }

    /** Moves the grid's highlight to the button labelled ten; fire. */
    static void chonMuc(String ten) throws Exception {
        java.lang.reflect.Field ds = Lop_1bac.class.getDeclaredField("items");
        java.lang.reflect.Field chon = Lop_1bac.class.getDeclaredField("selectedIndex");
        ds.setAccessible(true);
        chon.setAccessible(true);
        for (int k = 0; k < 20; k++) {
            NutBam nut = (NutBam) ((java.util.Vector) ds.get(Lop_1bac.var_9b)).elementAt(chon.getInt(Lop_1bac.var_9b));
            if (ten.equals(nut.var_2e)) {
                break;
            }
            MoiTruongThu.bamPhim(-4);
        }
        MoiTruongThu.bamPhim(-5);
    }

    static boolean mac(int phan) {
        return DuLieuGame.sub_7c5(GameMidlet.var_887.var_207, phan) != null;
    }

    @Test
    public void a_chestListsPartsAndWearsAndTakesThemOff() throws Exception {
        moRuong();
        assertEquals(5, GameMidlet.var_8e9.size());     // Toc xu, Ao do, Quan den, Dang nguoi, Quan jean
        MoiTruongThu.bamPhim(-4);
        MoiTruongThu.bamPhim(-4);
        MoiTruongThu.bamPhim(-5);                       // cell 2, Quan den: worn instead of Quan jean
        MoiTruongThu.cho("Quan den worn, Quan jean off", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return mac(8) && !mac(9);
            }
        }, 5000);
        MoiTruongThu.choManHinh(CongVien.class, 5000);

        moRuong();
        MoiTruongThu.bamPhim(-5);                       // cell 0, Toc xu: taken off
        MoiTruongThu.cho("Toc xu off", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return !mac(3);
            }
        }, 5000);
        MoiTruongThu.choManHinh(CongVien.class, 5000);
    }

    @Test
    public void b_usesTwoChestItems() throws Exception {
        MoiTruongThu.bamPhim(-5);
        MoiTruongThu.choManHinh(Lop_1bac.class, 5000);
        chonMuc("Banh kem");
        MoiTruongThu.choThongBao("Da dung Banh kem. Con 0.", 5000);
        MoiTruongThu.bamPhim(-5);
        MoiTruongThu.choManHinh(CongVien.class, 5000);
        MoiTruongThu.bamPhim(-5);
        MoiTruongThu.choManHinh(Lop_1bac.class, 5000);
        chonMuc("Phao hoa");
        MoiTruongThu.choThongBao("Da dung Phao hoa. Con 0.", 5000);
        MoiTruongThu.bamPhim(-5);
        assertEquals(1, CongVien.var_a7e.size());       // only Hoa hong is left
    }

    @Test
    public void c_givingToAPlayerWhoHasLeftIsRefused() throws Exception {
        NguoiChoiPhu ban = new NguoiChoiPhu("ruongban");
        ban.vaoCongVien(BanDo.var_41, 0, GameMidlet.var_887.var_14 + 20, GameMidlet.var_887.var_77);
        ban.gui(54, NguoiChoiPhu.goi().s(GameMidlet.var_887.var_14 + 20).s(GameMidlet.var_887.var_77).b(0).s(0));
        MoiTruongThu.cho("the other player is selected", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return CongVien.var_7c9 != null;
            }
        }, 5000);
        MoiTruongThu.bamPhim(-5);                       // main grid, "Tương tác" (3): the player grid
        MoiTruongThu.choManHinh(Lop_1bac.class, 5000);
        CuaHangTest.chonNut(3);
        Thread.sleep(300);
        ban.dong();
        Thread.sleep(1000);
        chonMuc("Hoa hong");
        MoiTruongThu.choThongBao("Nguoi nhan khong con o day.", 5000);
        assertEquals(1, CongVien.var_a7e.size());       // Hoa hong stays
    }
}
