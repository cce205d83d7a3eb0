package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * With another player on the map: profile, actions and gifts, emotes, friends
 * (ask, accept, list, remove), wedding, the server's menu and input prompt.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BanBeTest {
    static NguoiChoiPhu ban;

    @BeforeClass
    public static void batDau() throws Exception {
        NguoiChoiPhu.dangNhapManHinh("mai");
        ban = new NguoiChoiPhu("son");
        ban.vaoCongVien(13, 0, 200, 120);
        NguoiChoiPhu.vaoCongVienManHinh();
        MoiTruongThu.cho("son is on the map", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return BanDo.sub_900(ban.ma) != null;
            }
        }, 5000);
    }

    @AfterClass
    public static void ketThuc() throws Exception {
        ban.dong();
    }

    /** Selects son and runs grid code ma as the player grid does. */
    static void luoi(int ma, int viTri) {
        CongVien.var_7c9 = BanDo.sub_900(ban.ma);
        Lop_1bac.sub_39().sub_33b(ma, viTri);
    }

    /** Waits until the camera has stopped following the player, so a tap hits the cell meant. */
    static void choCameraDung() throws Exception {
        int x;
        int y;
        do {
            x = OngKinhCamera.sub_2a().var_76;
            y = OngKinhCamera.sub_2a().var_9a;
            Thread.sleep(300);
        } while (x != OngKinhCamera.sub_2a().var_76 || y != OngKinhCamera.sub_2a().var_9a);
    }

    /** Grid code 11 asks -22 for son and opens his profile (RuongDo). */
    @Test
    public void a_xemHoSoNguoiKhac() throws Exception {
        luoi(11, 0);
        MoiTruongThu.choManHinh(RuongDo.class, 10000);
        CongVien.sub_13().sub_a2();
    }

    /** Code 9 sends action 100 to son; the zone's 59 pairs the two players here. */
    @Test
    public void b_hanhDongVoiNguoiKhac() throws Exception {
        luoi(9, 0);
        DataInputStream d = ban.cho(59);
        assertEquals(GameMidlet.var_887.var_5a, d.readInt());
        assertEquals(ban.ma, d.readInt());
        assertEquals(100, d.readShort());
        MoiTruongThu.cho("the action pairs the players", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return GameMidlet.var_887.var_2df == ban.ma;
            }
        }, 10000);
    }

    /**
     * Gift: the gift shop (code 8, shop 26) with son selected; a cell's "Tặng" and the price
     * dialog's first button send 58 for son: son owns the part, mai paid. A part son has already
     * is refused with the server's text.
     */
    @Test
    public void b2_tangQua() throws Exception {
        long tien = GameMidlet.var_887.sub_45();
        tang(0);                                        // Ao xanh, 150
        DataInputStream d = ban.cho(58);
        assertEquals(GameMidlet.var_887.var_5a, d.readInt());
        assertEquals(ban.ma, d.readInt());
        assertEquals(5, d.readShort());
        MoiTruongThu.cho("mai paid", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return GameMidlet.var_887.sub_45() == tien - 150;
            }
        }, 5000);
        tang(1);                                        // Ao do: son has it
        MoiTruongThu.choThongBao("son da co Ao do.", 5000);
        MoiTruongThu.bamPhim(-5);
        assertEquals(tien - 150, GameMidlet.var_887.sub_45());
    }

    /** Opens the gift shop for son, then "Tặng" on cell o of its first tab and pays in money. */
    static void tang(int o) throws Exception {
        luoi(8, 0);
        MoiTruongThu.choManHinh(RuongDo.class, 10000);
        for (int k = 0; k < o; k++) {
            MoiTruongThu.bamPhim(-4);
        }
        MoiTruongThu.xacNhan();
    }

    /** Emote cell 3 (code 19) plays status 7 here and sends 107 (57) to the others. */
    @Test
    public void c_bieuCam() throws Exception {
        Lop_1bac.sub_39().sub_33b(19, 3);
        int giaTri;
        do {   // earlier 57s (the status the action left) come first
            DataInputStream d = ban.cho(57);
            assertEquals(GameMidlet.var_887.var_5a, d.readInt());
            giaTri = d.readByte();
        } while (giaTri != 107);
    }

    /**
     * Code 7 asks son (-21); son accepts (-19); the list (code 5) then holds son, in the
     * gift b2 put on him; then son removes.
     */
    @Test
    public void d_ketBanDanhSachVaXoa() throws Exception {
        luoi(7, 0);
        DataInputStream d = ban.cho(-21);
        assertEquals(GameMidlet.var_887.var_5a, d.readInt());
        ban.gui(-19, NguoiChoiPhu.goi().i(GameMidlet.var_887.var_5a).b(1));
        MoiTruongThu.choThongBao("son da dong y ket ban.", 10000);
        MoiTruongThu.bamPhim(-5);
        NguoiChoiPhu.moDanhSachBan(ban.ma);
        assertEquals("son wears b2's gift", 5, ((Lop_445f) BanCo.sub_1fa(ban.ma).var_207.lastElement()).var_35b);
        BanCo.sub_62().sub_c9d(1, 0);
    }

    /**
     * The door on map 13 (code 201) leads to the wedding hall (map 19), where the map itself
     * places the registrar (-100) and the seats. Walking up to him selects him; fire and the
     * dialog's OK ask the wedding (93) with son, a friend in the zone; the ceremony runs its steps
     * and ends by itself: its last action (59, 102) has both get a ring (-101).
     */
    @Test
    public void e_leCuoi() throws Exception {
        choCameraDung();
        NguoiChoiPhu.chamBanDo(6 * 24 + 12, 2 * 24 + 12);   // the wedding hall door
        MoiTruongThu.cho("the wedding hall is shown", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return BanDo.var_41 == 19 && BanDo.sub_900(-100) != null;
            }
        }, 20000);
        MoiTruongThu.cho("the registrar drawn in his shirt", new MoiTruongThu.DieuKien() {
            public boolean dung() throws Exception {
                MoiTruongThu.boPhanVe(BanDo.sub_900(-100));     // asks the part (-97), then its picture (-98)
                Lop_4f0f anh = (Lop_4f0f) DuLieuGame.var_76f.get("2480");
                return anh != null && anh.var_6a5 != -1;
            }
        }, 10000);
        NguoiChoiPhu.choMoManHinh();
        ban.vaoCongVien(19, 0, 200, 120);
        MoiTruongThu.giuPhim(-1, "up to row 9", new MoiTruongThu.DieuKien() {      // walk up to the registrar
            public boolean dung() {
                return GameMidlet.var_887.var_77 <= 9 * 24 + 12;
            }
        });
        MoiTruongThu.giuPhim(-4, "right to column 23", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return GameMidlet.var_887.var_14 >= 23 * 24 + 12;
            }
        });
        MoiTruongThu.cho("the registrar is selected", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return BanDo.var_49d == BanDo.sub_900(-100);
            }
        }, 20000);
        MoiTruongThu.bamPhim(-5);
        MoiTruongThu.choThongBao(NgonNguGame.var_3b87, 5000);   // "register the marriage?"
        MoiTruongThu.bamPhim(-5);
        MoiTruongThu.cho("the wedding runs", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return CongVien.var_b81 && CongVien.var_f08 == GameMidlet.var_887.var_5a && CongVien.var_f39 == ban.ma;
            }
        }, 10000);
        MoiTruongThu.cho("the wedding ends", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return !CongVien.var_b81;
            }
        }, 60000);
        DataInputStream d = ban.cho(-101);                // the end (102 from here): son's ring too
        assertEquals(0, d.readByte());
        assertEquals(3, d.readShort());
        MoiTruongThu.cho("the ring in the chest", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return RuongDoTest.coNhan();
            }
        }, 5000);
        RuongDoTest.choHetTuThe();
        if (ManHinhChinh.var_d66 instanceof Lop_1bac) {
            MoiTruongThu.bamPhim(-7);                   // a new chest item opens the grid when idle
        }
        MoiTruongThu.choManHinh(CongVien.class, 5000);
    }

    /**
     * Remove: the friend list's Menu (its -81 button after the refresh entry) "Xoa ban" on son
     * sends -81 with his row; the open list is shown without him, both are told, and mai's cached
     * list is dropped.
     */
    @Test
    public void f_xoaBanTuDanhSach() throws Exception {
        NguoiChoiPhu.moDanhSachBan(ban.ma);
        MoiTruongThu.bamPhim(-6);                       // Menu
        MoiTruongThu.chonMenu(1);                       // "Xoa ban"
        MoiTruongThu.choThongBao("Da xoa son khoi danh sach ban.", 10000);
        assertEquals(0, BanCo.items.size());            // the open list, reloaded before the notice
        DataInputStream d = ban.cho(-19);
        assertEquals(GameMidlet.var_887.var_5a, d.readInt());
        assertEquals(null, BanCo.nhanVatList);          // dropped; the Menu's refresh asks again
        MoiTruongThu.bamPhim(-5);
        BanCo.sub_62().sub_c9d(1, 0);
    }

    /** The server's -61 about son opens the server's menu; "Gui loi nhan" opens its prompt; the text goes to son. */
    @Test
    public void g_menuVaHopNhapCuaMayChu() throws Exception {
        ManHinhChinh.sub_265();
        DichVuTaiKhoan.sub_1c().sub_374(ban.ma);
        MoiTruongThu.chonMenuRoiNhap(2, "hen gap lai");
        DataInputStream d = ban.cho(-6);
        assertEquals(GameMidlet.var_887.var_5a, d.readInt());
        assertEquals("mai", d.readUTF());
        assertEquals("hen gap lai", d.readUTF());
    }
}
