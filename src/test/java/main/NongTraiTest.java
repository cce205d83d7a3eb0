package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Enter one's farm, plots (plant, harvest after growth, no seed left), leave the
 * farm. The farm clock of the stand-in runs 1200 times faster, so a one-hour crop ripens in 3 s.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class NongTraiTest {
    @BeforeClass
    public static void batDau() throws Exception {
        System.setProperty("nongtrai.tocdo", "1200");
        NguoiChoiPhu.dangNhapManHinh("nongdan");
    }

    /** From the city map to the farm lobby, then a tap on its farm gate (code 24). */
    static void vaoNongTrai() throws Exception {
        vaoSanh();
        int o = oCoMa(24);
        ManHinhChinh.var_ea3.xuLyChamVao(o % BanDo.soCot * BanDo.kichThuocO + 2, o / BanDo.soCot * BanDo.kichThuocO + 2);
        MoiTruongThu.cho("the farm screen", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return ManHinhChinh.var_d66 instanceof NongTrai && BanDo.var_41 == 24;
            }
        }, 20000);
        NguoiChoiPhu.choMoManHinh();
    }

    /** From the city map: fire on place 7 (the farm); waits for the farm lobby (map 25). */
    static void vaoSanh() throws Exception {
        MoiTruongThu.choManHinh(Lop_dcb.class, 20000);
        NguoiChoiPhu.choMoManHinh();
        assertEquals(7, Lop_dcb.sub_35().chiSoChon);
        MoiTruongThu.bamPhim(-5);
        MoiTruongThu.cho("the farm lobby (map 25)", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return ManHinhChinh.var_d66 instanceof CongVien && BanDo.var_41 == 25 && NongTrai.plots != null;
            }
        }, 20000);
    }

    /** The first map cell with the behaviour code. */
    static int oCoMa(int ma) {
        for (int k = 0; k < BanDo.loaiO.length; k++) {
            if (BanDo.loaiO[k] == ma) {
                return k;
            }
        }
        throw new AssertionError("no cell with code " + ma);
    }

    /** The plot button on a plot (cursor on it), as walking next to it and pressing it does. */
    static void bamO(int chiSo) throws Exception {
        final CayTrong o = (CayTrong) NongTrai.plots.elementAt(chiSo);
        // The player stands just left of the plot, facing it, as fire needs: every tick the farm
        // puts its cursor on the tile in front of the player (NongTrai.updateCursor).
        NhanVat p = GameMidlet.var_887;
        p.var_14 = p.var_4cc = o.var_e0 * BanDo.kichThuocO - 11;
        p.var_77 = p.var_57c = o.var_2e7 * BanDo.kichThuocO + 12;
        p.var_7b2 = 0;
        MoiTruongThu.cho("the cursor on plot " + chiSo, new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return NongTrai.cursorTile.var_28d == o.var_e0 && NongTrai.cursorTile.var_2bb == o.var_2e7;
            }
        }, 5000);
        new NutBam("", 0).sub_a8();
    }

    static CayTrong o(int chiSo) {
        return (CayTrong) NongTrai.plots.elementAt(chiSo);
    }

    /**
     * Taps an empty plot: the player hoes it (on the plot that can be raised a level a menu opens
     * first, whose first entry is "hoe").
     */
    static void cuoc(final int chiSo) throws Exception {
        bamO(chiSo);
        if (ManHinhChinh.var_da1 == HopThoaiThongBao.sub_43()) {
            HopThoaiThongBao.sub_43().sub_c9d(0, 0);
        }
        MoiTruongThu.cho("plot " + chiSo + " hoed", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return o(chiSo).var_778 == 34;
            }
        }, 5000);
        Thread.sleep(300);
    }

    /** Hoes an empty plot, taps it again and picks the first seed of the menu that opens. */
    static void trong(final int chiSo) throws Exception {
        cuoc(chiSo);
        bamO(chiSo);
        assertSame(HopThoaiThongBao.sub_43(), ManHinhChinh.var_da1);
        HopThoaiThongBao.sub_43().sub_c9d(0, 0);
        MoiTruongThu.cho("plot " + chiSo + " planted", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return o(chiSo).var_34f == 1;
            }
        }, 5000);
    }

    /** Seeds of crop 1 in the farm's seed stock (NongTrai.warehouseItems, private). */
    static int soHat() throws Exception {
        java.lang.reflect.Field f = NongTrai.class.getDeclaredField("warehouseItems");
        f.setAccessible(true);
        Lop_178c hat = Lop_178c.sub_47((java.util.Vector) f.get(null), 1);
        return hat == null ? 0 : hat.var_ee;
    }

    /** In the farm lobby: a tap on the shop cell (code 52) opens the farm shop. */
    static void moCuaHang() throws Exception {
        int o = oCoMa(52);
        ManHinhChinh.var_ea3.xuLyChamVao(o % BanDo.soCot * BanDo.kichThuocO + 2, o / BanDo.soCot * BanDo.kichThuocO + 2);
        MoiTruongThu.choManHinh(RuongDo.class, 5000);
        NguoiChoiPhu.choMoManHinh();
    }

    /**
     * In the shop: tab, cell, fire (the amount box, which keeps the last amount), the arrow toward
     * soLuong until the amount is soLuong, each press seen before the next, fire, and the price
     * question's first button (money).
     */
    static void mua(int tab, int o, int soLuong) throws Exception {
        RuongDo.sub_1a8().sub_542(tab - RuongDo.var_a97);
        RuongDo.sub_1a8().sub_ee(o, true);
        MoiTruongThu.bamPhim(-5);
        assertTrue(RuongDo.sub_2e8());
        while (RuongDo.sub_201() != soLuong) {
            final int truoc = RuongDo.sub_201();
            MoiTruongThu.bamPhim(truoc < soLuong ? -4 : -3);
            MoiTruongThu.cho("the amount changes", new MoiTruongThu.DieuKien() {
                public boolean dung() {
                    return RuongDo.sub_201() != truoc;
                }
            }, 5000);
        }
        MoiTruongThu.xacNhan();
    }

    /** From the farm lobby back into the farm (its gate, code 24); the farm is read anew. */
    static void quayLaiTrai() throws Exception {
        int o = oCoMa(24);
        ManHinhChinh.var_ea3.xuLyChamVao(o % BanDo.soCot * BanDo.kichThuocO + 2, o / BanDo.soCot * BanDo.kichThuocO + 2);
        MoiTruongThu.cho("the farm screen", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return ManHinhChinh.var_d66 instanceof NongTrai && BanDo.var_41 == 24 && NongTrai.plots != null;
            }
        }, 20000);
        NguoiChoiPhu.choMoManHinh();
    }

    /** Waits for the server's question (after the "please wait" notice the code shows first). */
    /** A tap on a farm tile, which the farm takes itself (NongTrai.pendingTouch from press to release). */
    static void chamO(int x, int y) throws Exception {
        final int sx = x - OngKinhCamera.sub_2a().var_76;
        final int sy = y - OngKinhCamera.sub_2a().var_9a;
        final NongTrai nt = NongTrai.sub_51();
        ManHinhChinh.var_293.pointerPressed(sx, sy);
        MoiTruongThu.cho("the farm takes the press", new MoiTruongThu.DieuKien() {
            public boolean dung() throws Exception {
                if (((Boolean) BaiTest.truong(nt, "pendingTouch")).booleanValue()) {
                    return true;
                }
                ManHinhChinh.var_293.pointerPressed(sx, sy);
                return false;
            }
        }, 5000);
        ManHinhChinh.var_293.pointerReleased(sx, sy);
        MoiTruongThu.cho("the farm takes the release", new MoiTruongThu.DieuKien() {
            public boolean dung() throws Exception {
                if (!((Boolean) BaiTest.truong(nt, "pendingTouch")).booleanValue()) {
                    return true;
                }
                ManHinhChinh.var_293.pointerReleased(sx, sy);
                return false;
            }
        }, 5000);
    }

    static void choHoi(String moTa) throws Exception {
        MoiTruongThu.cho(moTa, new MoiTruongThu.DieuKien() {
            public boolean dung() throws Exception {
                String s = MoiTruongThu.thongBao();
                return s != null && !s.equals(NgonNguGame.var_1e0);
            }
        }, 5000);
        NguoiChoiPhu.choMoManHinh();
    }

    /** Count of a care item (id >= 111) in the farm's item stock. */
    static int soVatPham(int ma) {
        Lop_178c v = Lop_178c.sub_47(NongTrai.seedItems, ma);
        return v == null ? 0 : v.var_ee;
    }

    /** Waits until the plot's flag (read through the condition) holds. */
    static void choO(String moTa, MoiTruongThu.DieuKien dk) throws Exception {
        MoiTruongThu.cho(moTa, dk, 8000);
        Thread.sleep(300);
    }

    /** The first lobby entry from the city sets the player down at its arrival (139); he walks. */
    @Test
    public void a0_sanhTuThanhPho() throws Exception {
        vaoSanh();
        final NhanVat p = GameMidlet.var_887;
        MoiTruongThu.cho("the player at the arrival", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return !Lop_17c8.var_29c && p.var_14 == p.var_4cc && BanDo.sub_885(p.var_14, p.var_77 + 24) == -1;
            }
        }, 10000);
        final int y = p.var_77;
        MoiTruongThu.giuPhim(-1, "the player walks up", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return p.var_77 < y - 24;
            }
        });
        NongTrai.sub_51().sub_19d();   // from the farm area to the city
    }

    /** The own farm opens with its six plots and the five starting seeds. */
    @Test
    public void a_vaoNongTraiCuaMinh() throws Exception {
        vaoNongTrai();
        assertEquals(GameMidlet.var_887.var_5a, NongTrai.farmId);
        assertEquals(6, NongTrai.plots.size());
        assertEquals(-1, o(0).var_34f);
        assertEquals(5, soHat());
    }

    /**
     * By the farm's exit cell (code 25), from a farm point that is no floor in the lobby: the
     * join sets his target with his point (no move sync in area 10), so he rests there and walks.
     */
    @Test
    public void b0_raSanhBangOCua() throws Exception {
        int o = oCoMa(25);
        GameMidlet.var_887.sub_58(228, 156);
        ManHinhChinh.var_ea3.xuLyChamVao(o % BanDo.soCot * BanDo.kichThuocO + 2, o / BanDo.soCot * BanDo.kichThuocO + 2);
        final NhanVat p = GameMidlet.var_887;
        MoiTruongThu.cho("the player at rest in the farm lobby", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return ManHinhChinh.var_d66 instanceof CongVien && BanDo.var_41 == 25 && ManHinhChinh.var_11da == -1
                        && p.var_14 == p.var_4cc && p.var_77 == p.var_57c;
            }
        }, 20000);
        final int y = p.var_77;
        MoiTruongThu.giuPhim(-1, "the player walks up", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return p.var_77 < y - 24;
            }
        });
        quayLaiTrai();
    }

    /** Two seeds planted; out to the city and back in; both plots harvested. */
    @Test
    public void b_trongHaiHatRaVaoLaiRoiThuHoach() throws Exception {
        trong(0);
        trong(1);
        assertEquals(3, soHat());
        Thread.sleep(3500);   // more than the crop's hour on the farm clock
        NongTrai.sub_51().sub_c9d(54, 0);   // the farm's "leave" command
        MoiTruongThu.cho("back in the farm lobby", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return ManHinhChinh.var_d66 instanceof CongVien && BanDo.var_41 == 25;
            }
        }, 20000);
        NongTrai.sub_51().sub_19d();   // from the farm area to the city
        vaoNongTrai();
        MoiTruongThu.cho("both plots ripe", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return o(0).var_85e == 5 && o(1).var_85e == 5;
            }
        }, 5000);
        bamO(0);
        MoiTruongThu.cho("the first harvest stored", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return NongTrai.sub_1096(1) != null;
            }
        }, 5000);
        final int motLan = NongTrai.sub_1096(1).var_ee;
        assertTrue(motLan > 0);
        bamO(1);
        MoiTruongThu.cho("the second harvest added", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return NongTrai.sub_1096(1).var_ee > motLan;
            }
        }, 5000);
    }

    /** Mistake: with every seed planted, tapping an empty plot shows the code's "no seed". */
    @Test
    public void c_oTrongKhiHetHat() throws Exception {
        trong(2);
        trong(3);
        trong(4);
        assertEquals(0, soHat());
        cuoc(5);
        bamO(5);
        MoiTruongThu.choThongBao(NgonNguGame.var_36fd, 3000);
        assertNotNull(NgonNguGame.var_36fd);
    }

    /**
     * Buy seeds and items in the lobby shop: the amount box's right arrow (0 -> 1), paid
     * with money: a tomato seed (40) and fertiliser, pest spray and weeding hoe (20, 10, 10).
     */
    @Test
    public void d_muaHatVaVatPham() throws Exception {
        VatNuoiTest.raSanh();
        moCuaHang();
        final long truoc = VatNuoiTest.tien();
        mua(0, 2, 1);
        MoiTruongThu.cho("the seed paid", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return VatNuoiTest.tien() == truoc - 40;
            }
        }, 5000);
        assertEquals(1, Lop_178c.sub_47(NongTrai.sub_1240(), 3).var_ee);
        mua(1, 0, 1);
        mua(1, 1, 1);
        mua(1, 2, 1);
        MoiTruongThu.cho("the three items paid", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return VatNuoiTest.tien() == truoc - 80;
            }
        }, 5000);
        assertEquals(1, soVatPham(111));
        assertEquals(1, soVatPham(123));
        assertEquals(1, soVatPham(124));
        RuongDo.sub_1a8().sub_c9d(0, 0);
        quayLaiTrai();
    }

    /**
     * Water and weeds: three farm hours after planting the tomato is dry, weedy and has
     * pests; one tap waters it, then uses the weeding hoe.
     */
    @Test
    public void e_tuoiVaNhoCo() throws Exception {
        cuoc(5);
        bamO(5);
        assertSame(HopThoaiThongBao.sub_43(), ManHinhChinh.var_da1);
        HopThoaiThongBao.sub_43().sub_c9d(0, 0);
        choO("tomato planted", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return o(5).var_34f == 3;
            }
        });
        Thread.sleep(6500);
        NongTrai.sub_51().sub_adf(NongTrai.farmId, true);   // the farm's own periodic reload
        choO("dry, weedy, with pests", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return o(5).var_561 && o(5).var_5d6 && o(5).var_622;
            }
        });
        bamO(5);
        choO("watered and weeded", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return !o(5).var_561 && !o(5).var_5d6 && soVatPham(124) == 0;
            }
        });
        assertTrue(o(5).var_622);
    }

    /** Pests: the next tap sprays the pests with the item bought. */
    @Test
    public void f_batSau() throws Exception {
        bamO(5);
        choO("pests gone", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return !o(5).var_622 && soVatPham(123) == 0;
            }
        });
        assertEquals(100, o(5).var_71f);
    }

    /**
     * Fertilise: a healthy plot's tap opens its menu listing the fertiliser; picking it
     * spends it and the crop's growth leaps ahead (a tenth of its time).
     */
    @Test
    public void g_bonPhan() throws Exception {
        final long truoc = o(5).var_44b;
        bamO(5);
        VatNuoiTest.chonMuc(Lop_2347.class);
        choO("fertilised", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return soVatPham(111) == 0 && o(5).var_44b >= truoc + 24;
            }
        });
    }

    /**
     * Buy land: a tap on the tile past the last plot walks the player there and asks the
     * server; its question's money answer pays 600 and the farm, read again, has a seventh plot.
     */
    @Test
    public void h_muaDat() throws Exception {
        final long truoc = VatNuoiTest.tien();
        // plot 6: the same column as plot 5, one row down
        chamO(o(5).var_e0 * 24 + 12, (o(5).var_2e7 + 1) * 24 + 12);
        choHoi("the land question");
        MoiTruongThu.bamPhim(-5);
        MoiTruongThu.cho("seven plots", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return NongTrai.plots != null && NongTrai.plots.size() == 7;
            }
        }, 5000);
        assertEquals(truoc - 600, VatNuoiTest.tien());
    }
}
