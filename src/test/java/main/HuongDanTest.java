package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * B41: a new player's first city map runs the tutorial. Fire turns its pages and hides it after
 * the last; each visit of the city map shows the next step and points at the next place; the
 * left soft key ("Bỏ qua") ends it.
 */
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

    @Test
    public void nguoiMoiDuocHuongDanTungBuocRoiBoQua() throws Exception {
        MoiTruongThu.khoiDong();
        MoiTruongThu.dangNhap("tanbinh", "mk");
        MoiTruongThu.choManHinh(ManHinhChonHat.class, 30000);
        MoiTruongThu.xacNhan();
        MoiTruongThu.choManHinh(Lop_dcb.class, 30000);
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
}
