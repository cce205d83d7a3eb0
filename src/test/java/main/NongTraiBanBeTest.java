package main;

import static org.junit.Assert.assertEquals;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A friend's farm: in the farm lobby the friends' farms cell (behaviour 53) opens the friend
 * list whose select key enters the chosen friend's farm, as the stand-in keeps it for his account.
 */
public class NongTraiBanBeTest {
    static NguoiChoiPhu ban;

    @BeforeClass
    public static void batDau() throws Exception {
        System.setProperty("nongtrai.tocdo", "1200");
        NguoiChoiPhu.dangNhapManHinh("khach");
        ban = new NguoiChoiPhu("chutrai");
        ban.gui(-1, NguoiChoiPhu.goi().b(10));   // the friend plants crop 1 on plot 2, buys a chicken
        ban.cho(-1);
        ban.gui(64, NguoiChoiPhu.goi().i(ban.ma).b(2).b(1));
        ban.cho(64);
        ban.gui(71, NguoiChoiPhu.goi().b(50).b(1));
        ban.cho(71);
        DichVuCongVien.layDoiTuong().sub_133(ban.ma);   // friends: asked here, he accepts
        ban.cho(-21);
        ban.gui(-19, NguoiChoiPhu.goi().i(GameMidlet.var_887.var_5a).b(1));
        MoiTruongThu.choThongBao("chutrai da dong y ket ban.", 10000);
        MoiTruongThu.bamPhim(-5);
    }

    @AfterClass
    public static void ketThuc() throws Exception {
        ban.dong();
    }

    @Test
    public void vaoNongTraiCuaBan() throws Exception {
        NongTraiTest.vaoSanh();
        NguoiChoiPhu.choMoManHinh();
        NongTraiNhaTest.cham(53);
        MoiTruongThu.choManHinh(BanCo.class, 5000);
        MoiTruongThu.cho("the friend in the list", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return BanCo.nhanVatList != null && BanCo.sub_1fa(ban.ma) != null;
            }
        }, 5000);
        NguoiChoiPhu.choMoManHinh();
        MoiTruongThu.bamPhim(-5);
        MoiTruongThu.cho("the friend's farm", new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return NongTrai.farmId == ban.ma && ManHinhChinh.var_d66 instanceof NongTrai && BanDo.var_41 == 53;
            }
        }, 15000);
        assertEquals(1, NongTraiTest.o(2).var_34f);
        assertEquals(-1, NongTraiTest.o(0).var_34f);
        assertEquals(1, NongTrai.animals.size());
        assertEquals(50, ((VatNuoi) NongTrai.animals.elementAt(0)).var_588);
        java.lang.reflect.Field ten = NongTrai.class.getDeclaredField("ownerName");   // the owner label
        ten.setAccessible(true);
        assertEquals("chutrai", ten.get(NongTrai.sub_51()));
    }
}
