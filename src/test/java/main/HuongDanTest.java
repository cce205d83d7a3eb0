package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * A new player's first city map runs the tutorial. Fire turns its pages and hides it after
 * the last; each visit of the city map shows the next step and points at the next place; the
 * left soft key ("Bỏ qua") ends it.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)   // the tutorial's counters outlive an account
public class HuongDanTest {
    private static int so(String ten, Object doiTuong) throws Exception {
        java.lang.reflect.Field f = Lop_3aa1.class.getDeclaredField(ten);
        f.setAccessible(true);
        return f.getInt(doiTuong);
    }

    private static void cho(String moTa, MoiTruongThu.DieuKien dk) throws Exception {
        MoiTruongThu.cho(moTa, dk, 10000);
    }

    /** Waits for the step's bubble and for the screen change to end (keys are dropped until then). */
    private static void choBuoc(final int buoc) throws Exception {
        cho("tutorial step " + buoc, new MoiTruongThu.DieuKien() {
            public boolean dung() throws Exception {
                return ManHinhChinh.var_106a != null && Lop_3aa1.dangHienThi && so("buocTuyenBo", null) == buoc
                        && ManHinhChinh.var_11da == -1;
            }
        });
    }

    /** A new account's first login: its character made, on the city map, the tutorial left on. */
    private static void taiKhoanMoi(String ten) throws Exception {
        MoiTruongThu.khoiDong();
        MoiTruongThu.dangNhap(ten, "mk");
        MoiTruongThu.choManHinh(ManHinhChonHat.class, 30000);
        MoiTruongThu.xacNhan();
        MoiTruongThu.choManHinh(Lop_dcb.class, 30000);
    }

    /** A new account whose tutorial, restarted from the city menu, shows city step 1 (buocTuyenBo 2). */
    private static void buocMotThanhPho(String ten) throws Exception {
        taiKhoanMoi(ten);
        cho("the arrival's step", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return ManHinhChinh.var_106a != null && ManHinhChinh.var_11da == -1;
            }
        });
        Lop_dcb.sub_35().sub_33b(7, 0);             // the city menu's tutorial, from its start
        choBuoc(1);
        Lop_dcb.sub_35().sub_a2();
        choBuoc(2);
    }

    @Test
    public void nguoiMoiDuocHuongDanTungBuocRoiBoQua() throws Exception {
        taiKhoanMoi("tanbinh");
        assertTrue(ManHinhChinh.var_119a);
        choBuoc(1);
        // Step 0 points at place 3 and has two pages.
        assertEquals(3, Lop_dcb.sub_35().chiSoChon);
        MoiTruongThu.bamPhim(-5);
        cho("page 2", new MoiTruongThu.DieuKien() {
            public boolean dung() throws Exception {
                return so("chiSoTrang", ManHinhChinh.var_106a) == 1;
            }
        });
        MoiTruongThu.bamPhim(-5);
        cho("the bubble hidden", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return !Lop_3aa1.dangHienThi;
            }
        });
        // "Chọn" on the place it points at enters map 9, which starts no step and keeps its keys.
        MoiTruongThu.bamPhim(-5);
        cho("map 9", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return ManHinhChinh.var_d66 instanceof CongVien && BanDo.var_41 == 9
                        && ManHinhChinh.var_11da == -1;
            }
        });
        assertNull(ManHinhChinh.var_106a);
        assertNotNull(CongVien.sub_13().var_322);
        // Coming back to the city map shows step 1, which points at place 7.
        Lop_dcb.sub_35().sub_a2();
        choBuoc(2);
        assertEquals(7, Lop_dcb.sub_35().chiSoChon);
        // "Bỏ qua" ends the tutorial; the next visit shows none.
        MoiTruongThu.bamPhim(-6);
        cho("the tutorial ended", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return ManHinhChinh.var_106a == null && !ManHinhChinh.var_119a;
            }
        });
        // The city map's "Menu" key is back at once.
        assertSame(Lop_dcb.sub_35().nutMacDinh, Lop_dcb.sub_35().var_322);
        Lop_dcb.sub_35().sub_a2();
        Thread.sleep(500);
        assertNull(ManHinhChinh.var_106a);
        MoiTruongThu.dangXuat();
    }

    /** Waits for the step of the shopping area map 23 (or its shop, map 57) to be on show. */
    private static void choBanDo(final int banDo, final String buoc, final int so) throws Exception {
        cho("map " + banDo + ", " + buoc + " " + so, new MoiTruongThu.DieuKien() {
            public boolean dung() throws Exception {
                return BanDo.var_41 == banDo && ManHinhChinh.var_11da == -1 && ManHinhChinh.var_106a != null
                        && Lop_3aa1.dangHienThi && so(buoc, null) == so;
            }
        });
    }

    /**
     * City step 2 leads to map 23, whose steps wait for taps on the cells 57, 104 and 58 under
     * their markers; the first takes the player to the shop (map 57) and its way out back to the
     * next step; "Bỏ qua" there gives the park's Menu back at once.
     */
    @Test
    public void quaKhuMuaSamTungBuocRoiBoQua() throws Exception {
        buocMotThanhPho("muasam");
        Lop_dcb.sub_35().sub_a2();
        choBuoc(3);
        assertEquals(4, Lop_dcb.sub_35().chiSoChon);
        MoiTruongThu.bamPhim(-5);
        cho("the bubble hidden", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return !Lop_3aa1.dangHienThi;
            }
        });
        MoiTruongThu.bamPhim(-5);
        choBanDo(23, "buocThuHai", 1);
        assertNull(CongVien.sub_13().var_322);
        assertEquals(57, BanDo.sub_885(865, 50));
        assertEquals(104, BanDo.sub_885(445, 50));
        assertEquals(58, BanDo.sub_885(95, 50));
        // Its second page shows the marker; the shop under it opens map 57 and its own steps.
        MoiTruongThu.bamPhim(-5);
        cho("page 2 and its marker in view", new MoiTruongThu.DieuKien() {
            public boolean dung() throws Exception {
                return so("chiSoTrang", ManHinhChinh.var_106a) == 1 && OngKinhCamera.sub_2a().var_76 == 720;
            }
        });
        NguoiChoiPhu.chamBanDo(865, 60);
        choBanDo(57, "buocNho", 1);
        MoiTruongThu.bamPhim(-5);
        NguoiChoiPhu.chamBanDo(204, 132);          // the counter: the shop's grid
        MoiTruongThu.choManHinh(RuongDo.class, 10000);
        MoiTruongThu.bamPhim(-5);
        MoiTruongThu.bamPhim(-7);                   // "Đóng": its end points at the way out
        cho("the shop's end", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return ManHinhChinh.var_d66 instanceof CongVien && Lop_3aa1.daHoanThanh && Lop_3aa1.dangHienThi;
            }
        });
        MoiTruongThu.bamPhim(-5);
        NguoiChoiPhu.chamBanDo(180, 252);
        choBanDo(23, "buocThuHai", 2);
        assertNull(CongVien.sub_13().var_322);
        MoiTruongThu.bamPhim(-6);
        cho("the tutorial ended", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return ManHinhChinh.var_106a == null && !ManHinhChinh.var_119a;
            }
        });
        assertNotNull(CongVien.sub_13().var_322);
        new Lop_2d60().thucHien();                 // the park menu's "Đăng xuất"
        MoiTruongThu.choManHinh(ManHinhDangNhap.class, 10000);
    }

    /** Waits for the farm lobby's step (buocBatDau) and hides its bubble. */
    private static void choSanh(final int buoc) throws Exception {
        cho("lobby step " + buoc, new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return Lop_3aa1.buocBatDau == buoc && Lop_3aa1.dangHienThi;
            }
        });
        MoiTruongThu.bamPhim(-5);
    }

    /**
     * City step 1 points at the farm; the lobby's steps point at its shop (a seed chosen, the shop
     * closed), then at its gate; on the farm, at its step 2 (the hoe and the sowing each show
     * the next, Lop_3aa1.sub_322), which took the farm's "Menu" key.
     */
    private static void trangTraiBuoc2(String ten) throws Exception {
        buocMotThanhPho(ten);
        MoiTruongThu.bamPhim(-5);
        cho("the bubble hidden", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return !Lop_3aa1.dangHienThi;
            }
        });
        NongTraiTest.vaoSanh();
        choSanh(1);                                 // the lobby's steps: its shop, then its gate
        assertEquals(52, BanDo.sub_885(372, 25));   // under the markers (Lop_3aa1.sub_1be)
        assertEquals(24, BanDo.sub_885(220, 25));
        NongTraiTest.moCuaHang();
        MoiTruongThu.bamPhim(-5);                   // fire on a seed: the next step
        cho("lobby step 2", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return Lop_3aa1.buocBatDau == 2;
            }
        });
        MoiTruongThu.bamPhim(-7);
        choSanh(4);
        NongTraiTest.quayLaiTrai();
        cho("farm step 0", new MoiTruongThu.DieuKien() {
            public boolean dung() throws Exception {
                return so("chiSoBuoc5", null) == 1;
            }
        });
        Lop_3aa1.sub_322();
        Lop_3aa1.sub_322();
        assertNull(NongTrai.sub_51().var_322);
    }

    /** The farm's steps and the city's, each followed to its end, give that map's "Menu" key back at once. */
    @Test
    public void trangTraiVaThanhPhoDenCuoi() throws Exception {
        trangTraiBuoc2("dencuoi");
        for (int k = 0; k < 12 && !(Lop_3aa1.daHoanThanh && !Lop_3aa1.dangHienThi); k++) {
            MoiTruongThu.bamPhim(-5);
        }
        assertSame(NongTrai.btnHome, NongTrai.sub_51().var_322);
        for (int buoc = 3; buoc <= 6; buoc++) {     // city steps 2 to 5, one on each visit
            Lop_dcb.sub_35().sub_a2();
            choBuoc(buoc);
        }
        MoiTruongThu.bamPhim(-5);
        cho("the tutorial ended", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return ManHinhChinh.var_106a == null && !ManHinhChinh.var_119a;
            }
        });
        assertSame(Lop_dcb.sub_35().nutMacDinh, Lop_dcb.sub_35().var_322);
        MoiTruongThu.dangXuat();
    }

    /** "Bỏ qua" at a later farm step gives the farm's "Menu" key back at once. */
    @Test
    public void trangTraiBoQuaOBuocSau() throws Exception {
        trangTraiBuoc2("boquatrai");
        MoiTruongThu.bamPhim(-5);
        cho("farm step 3", new MoiTruongThu.DieuKien() {
            public boolean dung() throws Exception {
                return so("chiSoBuoc5", null) == 4;
            }
        });
        MoiTruongThu.bamPhim(-6);
        cho("the tutorial ended", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return ManHinhChinh.var_106a == null;
            }
        });
        assertSame(NongTrai.btnHome, NongTrai.sub_51().var_322);
        new Lop_2d60().thucHien();
        MoiTruongThu.choManHinh(ManHinhDangNhap.class, 10000);
    }
}
