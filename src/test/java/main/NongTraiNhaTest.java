package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Farm buildings on the farm map (cells from the shipped map pack): the row buy (behaviour
 * 95), the storage building (97), the kitchen (98); in the farm lobby the bank (55). The farm
 * clock runs 1200 times faster, so the storage fills within seconds.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class NongTraiNhaTest {
    @BeforeClass
    public static void batDau() throws Exception {
        System.setProperty("nongtrai.tocdo", "1200");
        NguoiChoiPhu.dangNhapManHinh("nhanong");
        NongTraiTest.vaoNongTrai();
    }

    /** A tap on the first cell with the behaviour code, as the player's touch gives it. */
    static void cham(int ma) {
        int o = NongTraiTest.oCoMa(ma);
        ManHinhChinh.var_ea3.xuLyChamVao(o % BanDo.soCot * BanDo.kichThuocO + 2, o / BanDo.soCot * BanDo.kichThuocO + 2);
    }

    /**
     * Widen: the row-buy cell asks the server; the money answer pays 500 and the farm grows a
     * row (a column of its map); the column-buy cell likewise. The widened map keeps its buildings
     * (95-98) and its exit (25) on the bottom row.
     */
    @Test
    public void a_moRongMotHangMotCot() throws Exception {
        final long truoc = VatNuoiTest.tien();
        final int soCot = BanDo.soCot;
        cham(95);
        NongTraiTest.choHoi("the row question");
        MoiTruongThu.bamPhim(-5);
        MoiTruongThu.cho("one row more", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return NongTrai.extraRows == 1 && BanDo.soCot == soCot + 1;
            }
        }, 8000);
        NguoiChoiPhu.choMoManHinh();
        cham(96);
        NongTraiTest.choHoi("the column question");
        MoiTruongThu.bamPhim(-5);
        MoiTruongThu.cho("one column more", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return NongTrai.extraCols == 1 && BanDo.soCot == soCot + 2;
            }
        }, 8000);
        NguoiChoiPhu.choMoManHinh();
        assertEquals(truoc - 1000, VatNuoiTest.tien());
        for (int ma = 95; ma <= 98; ma++) {
            NongTraiTest.oCoMa(ma);
        }
        NongTraiTest.oCoMa(25);
        assertEquals(BanDo.soHang - 1, NongTraiTest.oCoMa(25) / BanDo.soCot);   // the exit's row
    }

    /** Storage: hours on, its menu offers what it made; collecting adds it to the stock. */
    @Test
    public void b_nhaKhoThuSanPham() throws Exception {
        Thread.sleep(3500);
        NongTrai.sub_51().sub_adf(NongTrai.farmId, true);
        MoiTruongThu.cho("the storage has goods", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return NongTrai.var_c57 != null && NongTrai.var_c57.var_143 > 0;
            }
        }, 8000);
        NguoiChoiPhu.choMoManHinh();
        final int soLuong = NongTrai.var_c57.var_143;
        cham(97);
        VatNuoiTest.chonMuc(Lop_444.class);
        MoiTruongThu.cho("the goods stored", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return NongTrai.sub_106b(152) != null;
            }
        }, 5000);
        // The storage goes on making goods until the collect reaches the server.
        assertTrue(NongTrai.sub_106b(152).var_ee >= soLuong);
        assertEquals(0, NongTrai.var_c57.var_143);
    }

    /** Kitchen, mistake: with no harvest the first dish is refused with the code's notice. */
    @Test
    public void c_bepThieuNguyenLieu() throws Exception {
        cham(98);
        MoiTruongThu.choManHinh(RuongDo.class, 5000);
        NguoiChoiPhu.choMoManHinh();
        MoiTruongThu.bamPhim(-5);
        String ten = KhoVatPham.sub_367(((Lop_c6b) KhoVatPham.var_50c.elementAt(0)).var_15a[0]).var_74;
        MoiTruongThu.choThongBao(NgonNguGame.var_422d + ten, 3000);
        assertTrue(ManHinhChinh.var_d66 instanceof RuongDo);
    }

    /** Storage info: its menu's last entry (87) gets the server's account of the building. */
    @Test
    public void d_thongTinNhaKho() throws Exception {
        cham(97);
        VatNuoiTest.chonMuc(Lop_26f.class);
        MoiTruongThu.cho("the storage info", new MoiTruongThu.DieuKien() {
            public boolean dung() throws Exception {
                String s = MoiTruongThu.thongBao();
                return s != null && s.startsWith("Nha kho cap " + NongTrai.var_c57.var_82 + ":");
            }
        }, 5000);
        MoiTruongThu.bamPhim(-5);
    }

    /**
     * Bank, in the lobby: the bank cell opens the deposit form (PaymentScreen on map 25), which
     * shows the balance; "Gửi vào" 150 moves money into the bank, "Rút ra" 50 takes some back.
     */
    @Test
    public void e_nganHangGuiVaRut() throws Exception {
        cham(25);
        MoiTruongThu.cho("the farm lobby", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return ManHinhChinh.var_d66 instanceof CongVien && BanDo.var_41 == 25;
            }
        }, 20000);
        NguoiChoiPhu.choMoManHinh();
        final long truoc = VatNuoiTest.tien();
        cham(55);
        MoiTruongThu.choManHinh(PaymentScreen.class, 5000);
        MoiTruongThu.choThongBao("Ngan hang: 0 xu.", 5000);
        MoiTruongThu.bamPhim(-5);
        guiNganHang("150", "Da gui 150 xu.");
        assertEquals(truoc - 150, VatNuoiTest.tien());
        MoiTruongThu.bamPhim(-2);   // down to "Rút ra"
        guiNganHang("50", "Da rut 50 xu.");
        assertEquals(truoc - 100, VatNuoiTest.tien());
        assertEquals(100, GameMidlet.var_887.var_105[1]);
    }

    /** Fire on the selected row opens the amount box; the amount and its OK go to the bank. */
    static void guiNganHang(String soTien, String traLoi) throws Exception {
        NguoiChoiPhu.choMoManHinh();
        MoiTruongThu.bamPhim(-5);
        MoiTruongThu.nhap(soTien);
        MoiTruongThu.choThongBao(traLoi, 5000);
        MoiTruongThu.bamPhim(-5);
    }
}
