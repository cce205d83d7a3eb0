package main;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Selling. In the chest's tab "Hành trang" the left soft key ("Menu") offers "Bán", which
 * asks "Bạn có muốn bán vật phẩm này?" and sells the selected part (-36); the server pays half its
 * price (-33). A part still worn is refused with the server's text, and the chest gets its list
 * again (-47).
 */
public class BanHangTest {
    /** Chest cell o; "Menu", its first entry "Bán", then the confirm dialog's first button. */
    static void ban(int o) throws Exception {
        if (!(ManHinhChinh.var_d66 instanceof RuongDo)) {   // after a sale the chest stays, at cell 0
            RuongDoTest.moRuong();
        }
        for (int k = 0; k < o; k++) {
            MoiTruongThu.bamPhim(-4);
        }
        MoiTruongThu.bamPhim(-6);
        MoiTruongThu.cho("the menu", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return ManHinhChinh.var_da1 != null;
            }
        }, 5000);
        MoiTruongThu.bamPhim(-6);                       // the menu's "Chọn" on its first entry
        MoiTruongThu.cho("the confirm dialog", new MoiTruongThu.DieuKien() {
            public boolean dung() throws Exception {
                return "Bạn có muốn bán vật phẩm này?".equals(MoiTruongThu.thongBao());
            }
        }, 5000);
        MoiTruongThu.bamPhim(-5);
    }

    private static void choTien(final long tien) throws Exception {
        MoiTruongThu.cho("money " + tien, new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return GameMidlet.var_887.sub_45() == tien;
            }
        }, 5000);
    }

    @Test
    public void sellsTwoPartsAndIsRefusedAWornOne() throws Exception {
        MoiTruongThu.khoiDong();
        MoiTruongThu.choManHinh(ManHinhDangNhap.class, 30000);
        NguoiChoiPhu truoc = new NguoiChoiPhu("banhang");  // Quan jean and Ao xanh: Quan den, Ao do off
        truoc.gui(-24, NguoiChoiPhu.goi().s(9).b(1));
        truoc.cho(-24);
        truoc.gui(-24, NguoiChoiPhu.goi().s(5).b(1));
        truoc.cho(-24);
        truoc.dong();
        NguoiChoiPhu.dangNhapManHinh("banhang");
        MoiTruongThu.bamPhim(-1);                       // city map: position 4, a park
        MoiTruongThu.bamPhim(-5);
        MoiTruongThu.choManHinh(CongVien.class, 10000);
        NguoiChoiPhu.choMoManHinh();
        long tien = GameMidlet.var_887.sub_45();

        ban(1);                                         // Ao do, 150: half back
        choTien(tien + 75);
        ban(1);                                         // then Quan den, 120
        choTien(tien + 135);
        assertEquals(6, GameMidlet.var_8e9.size());     // with the cakes and fireworks

        ban(0);                                         // Toc xu, still worn
        MoiTruongThu.choThongBao("Hay coi Toc xu ra truoc khi ban.", 5000);
        assertEquals(tien + 135, GameMidlet.var_887.sub_45());
        MoiTruongThu.cho("Toc xu back in the open chest", new MoiTruongThu.DieuKien() {
            public boolean dung() {   // the client took it out before the answer; the list comes again
                return GameMidlet.var_8e9 != null && GameMidlet.var_8e9.size() == 6
                        && ((Lop_445f) GameMidlet.var_8e9.elementAt(0)).var_35b == 3;
            }
        }, 5000);
    }
}
