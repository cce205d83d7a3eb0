package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * B30 farm buildings on the farm map (cells from the shipped map pack): the row buy (behaviour
 * 95), the storage building (97) and the kitchen (98). The farm clock runs 1200 times faster, so
 * the storage fills within seconds.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class NongTraiNhaTest {
    @BeforeClass
    public static void batDau() throws Exception {
        System.setProperty("nongtrai.tocdo", "1200");
        NguoiChoiPhu.dangNhapManHinh("nhanong");
        NongTraiTest.vaoNongTrai();
        NguoiChoiPhu.choMoManHinh();
    }

    /** A tap on the first cell with the behaviour code, as the player's touch gives it. */
    static void cham(int ma) {
        int o = NongTraiTest.oCoMa(ma);
        ManHinhChinh.var_ea3.xuLyChamVao(o % BanDo.soCot * BanDo.kichThuocO + 2, o / BanDo.soCot * BanDo.kichThuocO + 2);
    }

    /** B30 widen: the row-buy cell asks the server; the money answer pays 500 and the farm grows a row. */
    @Test
    public void a_moRongMotHang() throws Exception {
        final long truoc = VatNuoiTest.tien();
        cham(95);
        NongTraiTest.choHoi("the row question");
        MoiTruongThu.bamPhim(-5);
        MoiTruongThu.cho("one row more", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return NongTrai.extraRows == 1;
            }
        }, 8000);
        assertEquals(truoc - 500, VatNuoiTest.tien());
    }

    /** B30 storage: hours on, its menu offers what it made; collecting adds it to the stock. */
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
        assertEquals(soLuong, NongTrai.sub_106b(152).var_ee);
        assertEquals(0, NongTrai.var_c57.var_143);
    }

    /** B30 kitchen, mistake: with no harvest the first dish is refused with the code's notice. */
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
}
