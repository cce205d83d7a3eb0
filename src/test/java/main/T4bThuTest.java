package main;

import org.junit.BeforeClass;
import org.junit.Test;

public class T4bThuTest {
    @BeforeClass
    public static void batDau() throws Exception {
        System.setProperty("nongtrai.tocdo", "1200");
        NguoiChoiPhu.dangNhapManHinh("thu4b");
        NongTraiTest.vaoNongTrai();
        VatNuoiTest.raSanh();
    }

    static int f(String ten) throws Exception {
        java.lang.reflect.Field f = RuongDo.class.getDeclaredField(ten);
        f.setAccessible(true);
        return f.getInt(null);
    }
    static int[] muiTen(boolean tang) throws Exception {
        int k = RuongDo.var_86b, cot = f("columns"), pw = f("popupWidth"), ph = f("popupHeight");
        int x = (RuongDo.var_d79 % cot) * k;
        int y = (RuongDo.var_d79 / cot + 1) * k;
        if (x + (k / 2) - pw / 2 + f("gridX") + 5 < 0) x = -k / 2 + pw / 2 - f("gridX") - 5;
        else if (x + (k / 2) - pw / 2 + pw > ManHinhChinh.var_b27) x = ManHinhChinh.var_b27 - pw - k / 2 + pw / 2;
        int px = x + f("gridX"), py = y + (RuongDo.var_787 + Lop_a33.var_45a + GiaoDienCoSo.var_19d);
        int rh = (ph - (GiaoDienCoSo.var_19d << 1)) / 4;
        int cy = py + GiaoDienCoSo.var_19d + 8;
        int lx = px + (k / 2) - (35 * (ManHinhChinh.var_1534 + 1)) / 2 - 2 - 10 - (10 * GiaoDienCoSo.var_30);
        int ay = cy + rh / 2 + rh + GiaoDienCoSo.var_503 / 2;
        return new int[] { lx + (tang ? 35 * (ManHinhChinh.var_1534 + 1) : 0) + 10, ay - 5 };
    }

    @Test
    public void thu() throws Exception {
        int o = NongTraiTest.oCoMa(52);
        ManHinhChinh.var_ea3.xuLyChamVao(o % BanDo.soCot * BanDo.kichThuocO + 2, o / BanDo.soCot * BanDo.kichThuocO + 2);
        MoiTruongThu.choManHinh(RuongDo.class, 5000);
        NguoiChoiPhu.choMoManHinh();
        System.out.println("TAB " + RuongDo.var_a97 + " sel " + RuongDo.var_d79 + " popup " + RuongDo.sub_2e8());
        MoiTruongThu.bamPhim(-5);
        Thread.sleep(300);
        System.out.println("TAB " + RuongDo.var_a97 + " sel " + RuongDo.var_d79 + " popup " + RuongDo.sub_2e8() + " q " + RuongDo.sub_201());
        MoiTruongThu.bamPhim(-4);
        Thread.sleep(300);
        System.out.println("q " + RuongDo.sub_201());
        int[] xy = muiTen(true);
        System.out.println("arrow at " + xy[0] + "," + xy[1] + " touch " + ManHinhChinh.var_1179);
        ManHinhChinh.var_293.pointerPressed(xy[0], xy[1]);
        Thread.sleep(150);
        ManHinhChinh.var_293.pointerReleased(xy[0], xy[1]);
        Thread.sleep(300);
        System.out.println("q " + RuongDo.sub_201() + " cur " + ManHinhChinh.var_d66 + " da1 " + ManHinhChinh.var_da1 + " e6a " + ManHinhChinh.var_e6a + " f22 " + ManHinhChinh.var_f22+ " 106a " + ManHinhChinh.var_106a);
        long tien = GameMidlet.var_887.var_105[0];
        MoiTruongThu.bamPhim(-5);
        Thread.sleep(300);
        System.out.println("msg " + MoiTruongThu.thongBao());
        MoiTruongThu.bamPhim(-5);
        Thread.sleep(1000);
        System.out.println("paid " + (tien - GameMidlet.var_887.var_105[0]) + " seeds " + NongTraiTest.soHat() + " msg " + MoiTruongThu.thongBao() + " popup " + RuongDo.sub_2e8());
    }
}
