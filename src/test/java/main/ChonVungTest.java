package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** On the first run the start screen takes key '3' (region 1) through its sub_1ed hook. */
public class ChonVungTest {
    @Test
    public void phim3ChonVungMotVaMoManHinhDangNhap() throws Exception {
        MoiTruongThu.khoiDong();
        MoiTruongThu.choManHinh(ManHinhKhoiDong.class, 10000);
        MoiTruongThu.bamPhim('3');
        MoiTruongThu.choManHinh(ManHinhDangNhap.class, 10000);
        assertEquals(1, Lop_1384.sub_2f().var_147[4]);
        assertSame(ManHinhDangNhap.var_2d, ManHinhChinh.var_d66);
    }
}
