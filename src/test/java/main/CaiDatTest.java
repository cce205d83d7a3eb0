package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Settings: the city-map menu's settings panel (Lop_1384) changes sound, volume and the
 * on-screen keypad with the keys and saves them in RMS on close; the input method (MenuChonMuc ->
 * Lop_3eb) is saved too.
 * Both are read back by the classes' own loads, as at the next start.
 */
public class CaiDatTest {
    private static void phim(int ma, MoiTruongThu.DieuKien sau) throws Exception {
        MoiTruongThu.bamPhim(ma);
        MoiTruongThu.cho("key " + ma + " handled", sau, 5000);
    }

    @Test
    public void caiDatLuuVaDocLaiSauKhiKhoiDongLai() throws Exception {
        MoiTruongThu.khoiDong();
        MoiTruongThu.vaoThanhPho("caidat", "mk");
        Lop_dcb.sub_35().sub_33b(1, 0);
        MoiTruongThu.choManHinh(Lop_1384.class, 5000);
        final Lop_1384 caiDat = Lop_1384.sub_2f();
        assertEquals(0, caiDat.var_147[0]);
        phim(-4, new MoiTruongThu.DieuKien() {   // right: sound "Bật"
            public boolean dung() {
                return caiDat.var_147[0] == 1;
            }
        });
        MoiTruongThu.bamPhim(-2);
        MoiTruongThu.bamPhim(-2);                   // down twice: the level row
        phim(-4, new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return caiDat.mucDoChinh == 10;
            }
        });
        MoiTruongThu.bamPhim(-2);                   // down: the keypad row (touch screen)
        phim(-4, new MoiTruongThu.DieuKien() {
            public boolean dung() {
                return caiDat.var_147[4] == 1;
            }
        });
        MoiTruongThu.bamPhim(-6);                   // the panel's soft key saves and closes
        MoiTruongThu.choManHinh(Lop_dcb.class, 5000);
        assertNotNull(ManHinhChinh.virtualKeyboard);

        // A restart: a fresh settings object reads the record back.
        Lop_1384.single = null;
        Lop_1384 moi = Lop_1384.sub_2f();
        moi.var_147 = new int[5];
        moi.docAvatar();
        assertEquals(1, moi.var_147[0]);
        assertEquals(0, moi.var_147[1]);
        assertEquals(10, moi.mucDoChinh);
        assertEquals(1, TrinhPhatNhac.instance.cheDoPhat);   // "Âm thanh" on: music plays unasked
        assertTrue(Lop_1384.var_29e);

        // Input method: the mod menu's "Telex" choice.
        new MenuChonMuc(1).thucHien();
        MoiTruongThu.choThongBao(ChuoiModAuto.var_81c[5], 5000);
        MoiTruongThu.bamPhim(-5);
        Lop_3eb.var_111 = 0;
        java.lang.reflect.Method doc = Lop_3eb.class.getDeclaredMethod("docKieuGo");
        doc.setAccessible(true);
        assertEquals(1, doc.invoke(null));
        MoiTruongThu.dangXuat();
    }
}
